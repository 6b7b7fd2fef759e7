package io.github.quatavex.openapi.immutables.v3.security;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;

import java.util.ArrayList;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class HttpScheme extends AbstractHttpScheme {
  private final String scheme;
  private final @Nullable String bearerFormat;
  private final SecurityScheme.Type type;
  private final ImmutableMap<String, Object> extensions;
  private final @Nullable String description;
  private final boolean referential;

  /**
   * Field assignments come before the shim calls so that superclass defaults for type and
   * referential, which may read other accessors, already see scheme, bearerFormat, extensions and
   * description. The type and referential fields are assigned last and stay unset until then, so
   * equals, hashCode and toString must not run during construction.
   */
  private HttpScheme(String scheme, @Nullable String bearerFormat,
      ImmutableMap<String, Object> extensions, @Nullable String description) {
    this.scheme = scheme;
    this.bearerFormat = bearerFormat;
    this.extensions = extensions;
    this.description = description;
    this.type = initShim.getType();
    this.referential = initShim.isReferential();
    // Clearing the shim switches getType and isReferential over to the final fields. Because the
    // field is volatile, other threads reading it see the null.
    this.initShim = null;
  }

  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  /**
   * The field initializer runs before the constructor body, so the shim already exists when the
   * constructor calls it. It is transient so it is never part of a serialized form.
   */
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Computes each derived attribute at most once and detects cycles. A stage of INITIALIZING on
   * entry means a superclass default re-entered its own accessor, directly or through the other
   * one. That ends in IllegalStateException instead of unbounded recursion.
   */
  private final class InitShim {
    private SecurityScheme.Type type;
    private int typeBuildStage;
    private boolean referential;
    private int referentialBuildStage;

    SecurityScheme.Type getType() {
      if (typeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (typeBuildStage == STAGE_UNINITIALIZED) {
        typeBuildStage = STAGE_INITIALIZING;
        // A null from the superclass default fails construction with a NullPointerException naming
        // type.
        this.type = Objects.requireNonNull(HttpScheme.super.getType(), "type");
        typeBuildStage = STAGE_INITIALIZED;
      }
      return this.type;
    }

    boolean isReferential() {
      if (referentialBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (referentialBuildStage == STAGE_UNINITIALIZED) {
        referentialBuildStage = STAGE_INITIALIZING;
        this.referential = HttpScheme.super.isReferential();
        referentialBuildStage = STAGE_INITIALIZED;
      }
      return this.referential;
    }

    /**
     * Lists every attribute that is mid-computation. For example, the list is [type, referential]
     * when type's default called isReferential, which then called getType again.
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (typeBuildStage == STAGE_INITIALIZING) attributes.add("type");
      if (referentialBuildStage == STAGE_INITIALIZING) attributes.add("referential");
      return "Cannot build HttpScheme, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("scheme")
  @Override
  public String getScheme() {
    return scheme;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("bearerFormat")
  @Override
  public Optional<String> getBearerFormat() {
    return Optional.ofNullable(bearerFormat);
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("type")
  @Override
  public SecurityScheme.Type getType() {
    // Reads the volatile field once into a local, so the null check and the call use the same
    // reference.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getType()
        : this.type;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    // @JsonAnyGetter writes each entry as a property of the enclosing JSON object.
    return extensions;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("referential")
  @JsonIgnore
  @Override
  public boolean isReferential() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isReferential()
        : this.referential;
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractHttpScheme#getScheme() scheme} attribute.
   * @param value A new value for scheme (absence is not allowed)
   * @return A modified copy of the {@code this} object
   */
  public final HttpScheme withScheme(String value) {
    // An equal scheme returns this without copying. A null value fails equals and then
    // requireNonNull, which throws a NullPointerException naming scheme.
    if (this.scheme.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "scheme");
    // The copy goes through the constructor, so type and referential are derived again for the new
    // instance before validate runs.
    return validate(new HttpScheme(newValue, this.bearerFormat, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractHttpScheme#getBearerFormat() bearerFormat} attribute.
   * @param value A new value for bearerFormat (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final HttpScheme withBearerFormat(@Nullable String value) {
    // Objects.equals treats two nulls as equal, so clearing a format that is already absent
    // returns this.
    if (Objects.equals(this.bearerFormat, value)) return this;
    return validate(new HttpScheme(this.scheme, value, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object with {@link Optional} of value for the {@link AbstractHttpScheme#getBearerFormat() bearerFormat} attribute.
   * @param optional An optional of bearerFormat for this new object, absent optional value will reset 
   * attribute to the default value: {@code null}.
   * @return A modified copy of the {@code this} object
   */
  public final HttpScheme withBearerFormat(Optional<String> optional) {
    // An empty Optional clears the attribute to null.
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.bearerFormat, value)) return this;
    return validate(new HttpScheme(this.scheme, value, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractHttpScheme#getExtensions() extensions} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final HttpScheme withExtensions(Map<String, ? extends Object> entries) {
    // Only reference identity is checked, so a different map with equal entries still yields a new
    // copy. ImmutableMap.copyOf rejects null keys or values.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new HttpScheme(this.scheme, this.bearerFormat, newValue, this.description));
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractHttpScheme#getDescription() description} attribute.
   * @param value A new value for description (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final HttpScheme withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) return this;
    return validate(new HttpScheme(this.scheme, this.bearerFormat, this.extensions, value));
  }

  /**
   * Copy the current immutable object with {@link Optional} of value for the {@link AbstractHttpScheme#getDescription() description} attribute.
   * @param optional An optional of description for this new object, absent optional value will reset 
   * attribute to the default value: {@code null}.
   * @return A modified copy of the {@code this} object
   */
  public final HttpScheme withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(new HttpScheme(this.scheme, this.bearerFormat, this.extensions, value));
  }

  /**
   * This instance is equal to all instances of {@code HttpScheme} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof HttpScheme
        && equalTo((HttpScheme) another);
  }

  /**
   * Reads the derived type and referential fields directly. They are assigned before the
   * constructor returns, so they are present on every fully built instance.
   */
  private boolean equalTo(HttpScheme another) {
    return scheme.equals(another.scheme)
        && Objects.equals(bearerFormat, another.bearerFormat)
        && type.equals(another.type)
        && extensions.equals(another.extensions)
        && Objects.equals(description, another.description)
        && referential == another.referential;
  }

  /**
   * Computes a hash code from attributes: {@code scheme}, {@code bearerFormat}, {@code type}, {@code extensions}, {@code description}, {@code referential}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field hash, written as h += (h << 5) + x. With a scheme hash
    // of 0, the first step gives 5381 * 33 = 177573. int overflow wraps and does not break
    // agreement with equals.
    int h = 5381;
    h += (h << 5) + scheme.hashCode();
    h += (h << 5) + Objects.hashCode(bearerFormat);
    h += (h << 5) + type.hashCode();
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * Prints the immutable value {@code HttpScheme} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops bearerFormat and description from the output when they are absent.
    return MoreObjects.toStringHelper("HttpScheme")
        .omitNullValues()
        .add("scheme", scheme)
        .add("bearerFormat", bearerFormat)
        .add("type", type)
        .add("extensions", extensions)
        .add("description", description)
        .add("referential", referential)
        .toString();
  }

  /**
   * Holder used by Jackson to collect the deserialized properties before a {@code HttpScheme} is built.
   * Its accessors are not supported.
   */
  @Deprecated
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractHttpScheme {
    /**
     * Stays null when the input has no scheme; build then reports scheme as not set.
     */
    @Nullable String scheme;
    /**
     * Defaults to empty, so an absent property means no value. A null passed to the setter is
     * skipped by fromJson.
     */
    @Nullable Optional<String> bearerFormat = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();

    final Map<String, Object> extensions = new HashMap<>();

    @JsonProperty("scheme")
    public void setScheme(String scheme) {
      this.scheme = scheme;
    }

    @JsonProperty("bearerFormat")
    public void setBearerFormat(Optional<String> bearerFormat) {
      this.bearerFormat = bearerFormat;
    }

    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }

    /**
     * Every JSON property without its own setter is stored here as an extension entry.
     */
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    /**
     * Json only collects setter values. Its accessors exist to satisfy the superclass and always
     * throw.
     */
    @Override
    public String getScheme() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getBearerFormat() { throw new UnsupportedOperationException(); }

    @Override
    public SecurityScheme.Type getType() { throw new UnsupportedOperationException(); }

    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isReferential() { throw new UnsupportedOperationException(); }
  }

  /**
   * Jackson binds the whole input to Json, then this converts it through the builder. JSON input
   * therefore gets the same required-attribute check and the same validate step as hand-built
   * instances.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static HttpScheme fromJson(Json json) {
    HttpScheme.Builder builder = builder();
    // If scheme is missing, its init bit stays set and build throws IllegalStateException listing
    // scheme.
    if (json.scheme != null) {
      builder.setScheme(json.scheme);
    }
    if (json.bearerFormat != null) {
      builder.setBearerFormat(json.bearerFormat);
    }
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    if (json.description != null) {
      builder.setDescription(json.description);
    }
    return builder.build();
  }

  /**
   * Every instance built by the builder or the with-methods passes through here. The cast requires
   * normalizeExtensions to return an HttpScheme; any other type ends in ClassCastException.
   */
  private static HttpScheme validate(HttpScheme instance) {
    return (HttpScheme) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractHttpScheme} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable HttpScheme instance
   */
  public static HttpScheme copyOf(AbstractHttpScheme instance) {
    // An existing HttpScheme is returned as is. Other implementations are rebuilt from their
    // accessors, so their getScheme must return non-null.
    if (instance instanceof HttpScheme) {
      return (HttpScheme) instance;
    }
    return HttpScheme.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link HttpScheme HttpScheme}.
   * <pre>
   * HttpScheme.builder()
   *    .setScheme(String) // required {@link AbstractHttpScheme#getScheme() scheme}
   *    .setBearerFormat(String | Optional&lt;String&gt;) // optional {@link AbstractHttpScheme#getBearerFormat() bearerFormat}
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link AbstractHttpScheme#getExtensions() extensions} mappings
   *    .setDescription(String | Optional&lt;String&gt;) // optional {@link AbstractHttpScheme#getDescription() description}
   *    .build();
   * </pre>
   * @return A new HttpScheme builder
   */
  public static HttpScheme.Builder builder() {
    return new HttpScheme.Builder();
  }

  /**
   * Builds instances of type {@link HttpScheme HttpScheme}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SCHEME = 0x1L;
    /**
     * Starts with the scheme bit set, and setScheme clears it. For example, 0x1 & ~0x1 = 0, which
     * lets build proceed.
     */
    private long initBits = INIT_BIT_SCHEME;

    private @Nullable String scheme;
    private @Nullable String bearerFormat;
    /**
     * Guava's ImmutableMap.Builder rejects null keys and values on put. Its build throws
     * IllegalArgumentException if the same key was put twice.
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
    private @Nullable String description;

    private Builder() {}

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.security.AbstractHttpScheme} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractHttpScheme instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Extensible} instance.
     * Adds the mappings contained in {@link Extensible#getExtensions() extensions}.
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
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Describable} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(Describable instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * One object may implement several of these types, so each block is tested on its own and
     * applies once. Present values replace builder values, and absent optionals leave them
     * unchanged. Extensions are added, not replaced, so copying from two sources that share a key
     * makes build fail.
     */
    private void from(Object object) {
      if (object instanceof AbstractHttpScheme) {
        AbstractHttpScheme instance = (AbstractHttpScheme) object;
        setScheme(instance.getScheme());
        Optional<String> bearerFormatOptional = instance.getBearerFormat();
        if (bearerFormatOptional.isPresent()) {
          setBearerFormat(bearerFormatOptional);
        }
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof Describable) {
        Describable instance = (Describable) object;
        Optional<String> descriptionOptional = instance.getDescription();
        if (descriptionOptional.isPresent()) {
          setDescription(descriptionOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link AbstractHttpScheme#getScheme() scheme} attribute.
     * @param scheme The value for scheme 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setScheme(String scheme) {
      this.scheme = Objects.requireNonNull(scheme, "scheme");
      // The bit is cleared only after the null check passes, so a rejected null leaves scheme
      // marked unset.
      initBits &= ~INIT_BIT_SCHEME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractHttpScheme#getBearerFormat() bearerFormat} attribute.
     * @param bearerFormat The value for bearerFormat (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setBearerFormat(@Nullable String bearerFormat) {
      this.bearerFormat = bearerFormat;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractHttpScheme#getBearerFormat() bearerFormat} to bearerFormat.
     * @param bearerFormat The value for bearerFormat
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setBearerFormat(Optional<String> bearerFormat) {
      this.bearerFormat = bearerFormat.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractHttpScheme#getExtensions() extensions} map.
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
     * Put one entry to the {@link AbstractHttpScheme#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractHttpScheme#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be used to for the putExtensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Starts a fresh map builder and discards earlier entries, so keys put before cannot clash
      // with the new ones.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractHttpScheme#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractHttpScheme#getDescription() description} attribute.
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractHttpScheme#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link HttpScheme HttpScheme}.
     * @return An immutable instance of HttpScheme
     * @throws IllegalStateException if any required attributes are missing
     */
    public HttpScheme build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Duplicate extension keys surface here as an IllegalArgumentException from the map builder.
      return HttpScheme.validate(new HttpScheme(scheme, bearerFormat, extensions.build(), description));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // Produces, for example, "Cannot build HttpScheme, some of required attributes are not set
      // [scheme]".
      if ((initBits & INIT_BIT_SCHEME) != 0) attributes.add("scheme");
      return "Cannot build HttpScheme, some of required attributes are not set " + attributes;
    }
  }
}
