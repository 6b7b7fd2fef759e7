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
 * Immutable license value with a required name, an optional url and an extensions map that is
 * never null. Every creation path passes through validate.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class License extends io.github.quatavex.openapi.immutables.v3.metadata.AbstractLicense {
  private final String name;
  private final @Nullable String url;
  private final ImmutableMap<String, Object> extensions;
  // Only of uses this constructor. It checks name itself because of passes caller input straight
  // through. It always starts with empty extensions, and the url Optional itself must not be null.
  private License(String name, Optional<String> url) {
    this.name = Objects.requireNonNull(name, "name");
    this.url = url.orElse(null);
    this.extensions = ImmutableMap.of();
  }
  // Nothing is checked here. The builder and the with methods ensure a non-null name and
  // extensions map.
  private License(String name, @Nullable String url, ImmutableMap<String, Object> extensions) {
    this.name = name;
    this.url = url;
    this.extensions = extensions;
  }
  /**
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String getName() {
    return name;
  }
  /**
   * @return The value of the {@code url} attribute
   */
  @JsonProperty("url")
  @Override
  public Optional<String> getUrl() {
    return Optional.ofNullable(url);
  }
  /**
   * @return The value of the {@code extensions} attribute
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }
  /**
   * Copy the current immutable object by setting a value for the {@link AbstractLicense#getName() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final License withName(String value) {
    // withName(null) fails this equals and then throws NullPointerException from requireNonNull.
    if (this.name.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "name");
    return validate(new License(newValue, this.url, this.extensions));
  }
  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractLicense#getUrl() url} attribute.
   * @param value The value for url
   * @return A modified copy of {@code this} object
   */
  public final License withUrl(@Nullable String value) {
    // A null argument clears the url. The current value, or null when none is set, returns this
    // unchanged.
    if (Objects.equals(this.url, value)) return this;
    return validate(new License(this.name, value, this.extensions));
  }
  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractLicense#getUrl() url} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for url
   * @return A modified copy of {@code this} object
   */
  public final License withUrl(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.url, value)) return this;
    return validate(new License(this.name, value, this.extensions));
  }
  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractLicense#getExtensions() extensions}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final License withExtensions(Map<String, ? extends Object> entries) {
    // Only the same map reference returns this; an equal but different map is copied. copyOf
    // rejects a null key or value.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new License(this.name, this.url, newValue));
  }
  /**
   * This instance is equal to all instances of {@code License} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof License
        && equalTo((License) another);
  }
  private boolean equalTo(License another) {
    return name.equals(another.name)
        && Objects.equals(url, another.url)
        && extensions.equals(another.extensions);
  }
  /**
   * Computes a hash code from attributes: {@code name}, {@code url}, {@code extensions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // As in Info, each step is h = 33 * h + fieldHash. The first step gives 5381 * 33 = 177573
    // plus the name hash. Overflow wraps within int.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(url);
    h += (h << 5) + extensions.hashCode();
    return h;
  }
  /**
   * Prints the immutable value {@code License} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("License")
        .omitNullValues()
        .add("name", name)
        .add("url", url)
        .add("extensions", extensions)
        .toString();
  }
  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractLicense {
    @Nullable String name;
    @Nullable Optional<String> url = Optional.empty();
    final Map<String, Object> extensions = new HashMap<String, Object>();
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("url")
    public void setUrl(Optional<String> url) {
      this.url = url;
    }
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }
    @Override
    public String getName() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getUrl() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
  }
  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static License fromJson(Json json) {
    Builder builder = License.builder();
    if (json.name != null) {
      builder.setName(json.name);
    }
    if (json.url != null) {
      builder.setUrl(json.url);
    }
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }
  /**
   * Construct a new immutable {@code License} instance.
   * @param name The value for the {@code name} attribute
   * @param url The value for the {@code url} attribute
   * @return An immutable License instance
   */
  public static License of(String name, Optional<String> url) {
    // Instances built this way always have empty extensions; the builder is needed to add any.
    return validate(new License(name, url));
  }
  // The cast requires normalizeExtensions to return a License; anything else throws
  // ClassCastException.
  private static License validate(License instance) {
    return (License) instance.normalizeExtensions();
  }
  /**
   * Creates an immutable copy of a {@link AbstractLicense} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable License instance
   */
  public static License copyOf(AbstractLicense instance) {
    // A License is already immutable, so it is returned as is. A source without a name makes build
    // throw IllegalStateException.
    if (instance instanceof License) {
      return (License) instance;
    }
    return License.builder()
        .from(instance)
        .build();
  }
  /**
   * Creates a builder for {@link License License}.
   * <pre>
   * License.builder()
   *    .setName(String name) // required {@link AbstractLicense#getName() name}
   *    .setUrl(@Nullable String | Optional&lt;java.lang.String&gt;) // optional {@link AbstractLicense#getUrl() url}
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link AbstractLicense#getExtensions() extensions} mappings
   *    .build();
   * </pre>
   * @return A new License builder
   */
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Builds instances of type {@link License License}.
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    /**
     * Starting at 0x1 marks name as unset. setName clears the bit, and build requires zero.
     */
    private long initBits = INIT_BIT_NAME;
    private @Nullable String name;
    private @Nullable String url;
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
    private Builder() {
    }
    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.metadata.AbstractLicense} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection and map elements will be added to the respective collections and maps contained in this builder.
     * @param instance The instance from which to copy values
     * @return A modified {@code License} object
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractLicense instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }
    /**
     * Fill a builder with attribute values from the provided {@code Extensible} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection and map elements will be added to the respective collections and maps contained in this builder.
     * @param instance The instance from which to copy values
     * @return A modified {@code License} object
     */
    @CanIgnoreReturnValue 
    public final Builder from(Extensible instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }
    /**
     * Name is always overwritten. A present url overwrites and an absent url keeps the builder's
     * current value. Extensions are appended, so a key already in the builder makes build throw
     * IllegalArgumentException.
     */
    private void from(Object object) {
      if (object instanceof AbstractLicense) {
        AbstractLicense instance = (AbstractLicense) object;
        setName(instance.getName());
        Optional<String> urlOptional = instance.getUrl();
        if (urlOptional.isPresent()) {
          setUrl(urlOptional);
        }
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
    }
    /**
     * Initializes the value for the {@link AbstractLicense#getName() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setName(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }
    /**
     * Initializes the optional value {@link AbstractLicense#getUrl() url} to url.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setUrl(@Nullable String url) {
      this.url = url;
      return this;
    }
    /**
     * Initializes the optional value {@link AbstractLicense#getUrl() url} to url.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setUrl(Optional<String> url) {
      this.url = url.orElse(null);
      return this;
    }
    /**
     * Put one entry to the {@link AbstractLicense#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      // A null key or value throws NullPointerException. A duplicate key only fails at build, with
      // IllegalArgumentException.
      this.extensions.put(key, value);
      return this;
    }
    /**
     * Put one entry to the {@link AbstractLicense#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }
    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractLicense#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions entries
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // A fresh builder discards every entry put earlier.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }
    /**
     * Put all mappings from the specified map as entries to {@link AbstractLicense#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions entries
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }
    /**
     * Builds a new {@link License License}.
     * @return An immutable instance of License
     * @throws IllegalStateException if any required attributes are missing
     */
    public License build() {
      // This check runs before construction, so no License can be built with a null name.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return License.validate(new License(name, url, extensions.build()));
    }
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build License, some of required attributes are not set " + attributes;
    }
  }
}
