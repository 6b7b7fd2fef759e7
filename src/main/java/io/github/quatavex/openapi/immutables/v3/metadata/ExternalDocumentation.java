package io.github.quatavex.openapi.immutables.v3.metadata;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * The url is required; every instance made by the builder or a with method passes through
 * validate, so the extension normalization always runs.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ExternalDocumentation extends AbstractExternalDocumentation {
  @Nullable
  private final String description;
  /**
   * Never null: the constructor is private, and every caller passes a value checked by
   * requireNonNull.
   */
  private final String url;
  private final ImmutableMap<String, Object> extensions;

  private ExternalDocumentation(
      @Nullable String description,
      String url,
      ImmutableMap<String, Object> extensions) {
    this.description = description;
    this.url = url;
    this.extensions = extensions;
  }

  /**
   * A description of the target documentation.
   */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * URL for the target documentation.
   */
  @JsonProperty("url")
  @Override
  public String getUrl() {
    return url;
  }

  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * Copy of this object with {@link AbstractExternalDocumentation#getDescription() description} set. An
   * equality check is used to prevent copying of unchanged values.
   * @param value New value for description
   * @return modified {@code this} object or {@code this} if nothing changed
   */
  public final ExternalDocumentation withDescription(@Nullable String value) {
    if (Objects.equals(description, value)) return this;
    // validate may return a different instance than the one constructed here, with normalized
    // extensions.
    return validate(new ExternalDocumentation(
        value,
        this.url,
        this.extensions));
  }

  /**
   * Copy of this object with {@link AbstractExternalDocumentation#getDescription() description} set to {@link Optional#ofNullable(Object)}.
   * An equality check is used to prevent copying of unchanged values.
   * @param optional A value for description
   * @return modified {@code this} object or {@code this} if nothing changed
   */
  public final ExternalDocumentation withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(description, value)) return this;
    return validate(new ExternalDocumentation(
        value,
        this.url,
        this.extensions));
  }

  /**
   * Copy of this object with {@link AbstractExternalDocumentation#getUrl() url} set. A value is strictly required.
   * An equality check is used to prevent copying of unchanged values.
   * @param value New value for url
   * @return modified {@code this} object or {@code this} if nothing changed
   */
  public final ExternalDocumentation withUrl(String value) {
    // Comparing first means a null value is not equal to the current url and then reaches
    // requireNonNull, which throws NullPointerException with the message "url".
    if (this.url.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "url");
    return validate(new ExternalDocumentation(
        this.description,
        newValue,
        this.extensions));
  }

  /**
   * Copy of this object with {@link AbstractExternalDocumentation#getExtensions() extensions} set.
   * A reference equality check is used on entries map to prevent copying of unchanged values.
   * @param entries The entries to be set
   * @return A copy of this instance with updated map
   */
  public final ExternalDocumentation withExtensions(Map<String, ? extends Object> entries) {
    // Only reference equality is checked, so an equal but distinct map still yields a new,
    // re-validated instance.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new ExternalDocumentation(
        this.description,
        this.url,
        newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ExternalDocumentation
        && equalTo((ExternalDocumentation) another);
  }

  private boolean equalTo(ExternalDocumentation another) {
    // url.equals is called without a null guard because url is never null.
    return Objects.equals(description, another.description)
        && url.equals(another.url)
        && extensions.equals(another.extensions);
  }

  /**
   * Computes a hash code from attributes: {@code description}, {@code url}, {@code extensions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + fieldHash in wrapping int arithmetic. With a null
    // description the first step gives 5381 * 33 = 177573.
    int h = 5381;
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + url.hashCode();
    h += (h << 5) + extensions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ExternalDocumentation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ExternalDocumentation")
        .omitNullValues()
        .add("description", description)
        .add("url", url)
        .add("extensions", extensions)
        .toString();
  }

  /**
   * @deprecated Do not use this type, it is left for JSON-binding
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractExternalDocumentation {
    /**
     * url stays null when the JSON has no url property; fromJson then leaves it unset, and build()
     * throws IllegalStateException.
     */
    @Nullable Optional<String> description = Optional.empty();
    @Nullable String url;
    final Map<String, Object> extensions = new HashMap<>();
    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }
    @JsonProperty("url")
    public void setUrl(String url) {
      this.url = url;
    }
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }
    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); }
    @Override
    public String getUrl() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
  }
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ExternalDocumentation fromJson(Json json) {
    Builder builder = ExternalDocumentation.builder();
    if (json.description != null) {
      builder.setDescription(json.description);
    }
    // A missing url is not set on the builder, so build() fails with "...some of required
    // attributes are not set [url]".
    if (json.url != null) {
      builder.setUrl(json.url);
    }
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }

  private static ExternalDocumentation validate(ExternalDocumentation instance) {
    return (ExternalDocumentation) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractExternalDocumentation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ExternalDocumentation instance
   */
  public static ExternalDocumentation copyOf(AbstractExternalDocumentation instance) {
    // An existing ExternalDocumentation is returned as is, with no copy made.
    if (instance instanceof ExternalDocumentation) {
      return (ExternalDocumentation) instance;
    }
    return ExternalDocumentation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ExternalDocumentation ExternalDocumentation}.
   * <pre>
   * ExternalDocumentation.builder()
   *    .setDescription(Optional&lt;String&gt;) // optional {@link AbstractExternalDocumentation#getDescription() description}
   *    .setUrl(String) // required {@link AbstractExternalDocumentation#getUrl() url}
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link AbstractExternalDocumentation#getExtensions() extensions} mappings
   *    .build();
   * </pre>
   * @return A new ExternalDocumentation builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ExternalDocumentation ExternalDocumentation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * One bit for each required attribute; url is the only one.
     */
    private static final long INIT_BIT_URL = 0x1L;
    /**
     * Starts with the url bit set, meaning url is missing. setUrl clears it, and build() requires
     * initBits to be 0.
     */
    private long initBits = INIT_BIT_URL;

    @Nullable private String description;
    @Nullable private String url;
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Extensible} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Extensible instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractExternalDocumentation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractExternalDocumentation instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Merges into the current state: extensions are appended, description is overwritten only when
     * present, and url is always overwritten because it is required.
     */
    private void from(Object object) {
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof AbstractExternalDocumentation) {
        AbstractExternalDocumentation instance = (AbstractExternalDocumentation) object;
        Optional<String> descriptionOptional = instance.getDescription();
        if (descriptionOptional.isPresent()) {
          setDescription(descriptionOptional);
        }
        setUrl(instance.getUrl());
      }
    }

    /**
     * Initializes the value for the {@link AbstractExternalDocumentation#getDescription() description} attribute.
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractExternalDocumentation#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractExternalDocumentation#getUrl() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setUrl(String url) {
      // A null url is rejected here rather than at build(). The bit is cleared only after the
      // check passes, so a failed call leaves url marked missing.
      this.url = Objects.requireNonNull(url, "url");
      // Clears the url bit: 0x1 & ~0x1 = 0.
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Put one entry to the {@link AbstractExternalDocumentation#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter 
    @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractExternalDocumentation#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractExternalDocumentation#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Clear original map
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractExternalDocumentation#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link ExternalDocumentation ExternalDocumentation}.
     * @return An immutable instance of ExternalDocumentation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ExternalDocumentation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Both build() and the with methods pass through validate, so a built instance may carry
      // fewer extensions than were put.
      return ExternalDocumentation.validate(new ExternalDocumentation(
        description,
        url,
        extensions.build()));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // With initBits 0x1 the message ends in "[url]".
      if ((initBits & INIT_BIT_URL) != 0) attributes.add("url");
      return "Cannot build ExternalDocumentation, some of required attributes are not set " + attributes;
    }
  }
}
