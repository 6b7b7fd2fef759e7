package io.github.quatavex.openapi.immutables.v3;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class Paths extends AbstractPaths {
  private final ImmutableMap<String, PathItem> asMap;
  private final ImmutableMap<String, Object> extensions;

  private Paths(
      ImmutableMap<String, PathItem> asMap,
      ImmutableMap<String, Object> extensions) {
    this.asMap = asMap;
    this.extensions = extensions;
  }

  /**
   * @return The value
   */
  @JsonProperty("asMap")
  @JsonUnwrapped
  @Override
  public ImmutableMap<String, PathItem> getAsMap() {
    return asMap;
  }

  /**
   * @return The value
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * Copy the current immutable object by replacing the {@link AbstractPaths#getAsMap() asMap} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the asMap map
   * @return A modified copy of {@code this} object
   */
  public final Paths withAsMap(Map<String, ? extends PathItem> entries) {
    // Only a reference check: an equal but distinct map is still copied into a new instance.
    if (this.asMap == entries) return this;
    ImmutableMap<String, PathItem> newValue = ImmutableMap.copyOf(entries);
    return new Paths(newValue, this.extensions);
  }

  /**
   * Copy the current immutable object by replacing the {@link Extensible#getExtensions() extensions} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final Paths withExtensions(Map<String, ? extends Object> entries) {
    // Reference check only, as in withAsMap.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return new Paths(this.asMap, newValue);
  }

  /**
   * This instance is equal to all instances of {@code Paths} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Paths
        && equalTo((Paths) another);
  }

  private boolean equalTo(Paths another) {
    return asMap.equals(another.asMap)
        && extensions.equals(another.extensions);
  }

  /**
   * Computes a hash code from attributes: {@code asMap}, {@code extensions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same scheme as a djb2 string hash: each step is h = h * 33 + field hash, and int overflow
    // wraps silently. With both maps empty (hash 0): 5381 * 33 = 177573, then 177573 * 33 =
    // 5859909.
    int h = 5381;
    h += (h << 5) + asMap.hashCode();
    h += (h << 5) + extensions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Paths} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues has no effect here, because neither field can be null.
    return MoreObjects.toStringHelper("Paths")
        .omitNullValues()
        .add("asMap", asMap)
        .add("extensions", extensions)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractPaths {
    /**
     * Starts empty so a document with no path entries still yields an empty map. A Jackson call
     * with null can replace it, which is why fromJson checks for null.
     */
    @Nullable Map<String, PathItem> asMap = ImmutableMap.of();
    /**
     * Collects every property Jackson does not bind elsewhere, through the any-setter below. A
     * HashMap accepts null values, but putAllExtensions will throw NullPointerException on them.
     */
    final Map<String, Object> extensions = new HashMap<>();
    @JsonProperty("asMap")
    @JsonUnwrapped
    public void setAsMap(Map<String, PathItem> asMap) {
      this.asMap = asMap;
    }
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }
    /**
     * This holder only carries parsed values into fromJson; its accessors are never meant to be
     * read.
     */
    @Override
    public Map<String, PathItem> getAsMap() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Paths fromJson(Json json) {
    // Goes through the builder so parsed maps become immutable copies, with the same null and
    // duplicate-key rules as hand-built instances.
    Builder builder = Paths.builder();
    if (json.asMap != null) {
      builder.putAllAsMap(json.asMap);
    }
    if (json.extensions != null) {
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractPaths} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Paths instance
   */
  public static Paths copyOf(AbstractPaths instance) {
    // An existing Paths is already immutable, so it is returned as is, without copying.
    if (instance instanceof Paths) {
      return (Paths) instance;
    }
    return Paths.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Paths Paths}.
   * @return A new Paths builder
   */
  public static Builder builder() {
    return new Builder();
  }

  @NotThreadSafe
  public static final class Builder {
    /**
     * ImmutableMap.Builder keeps insertion order, throws NullPointerException on a null key or
     * value at put time, and throws IllegalArgumentException from build() when a key was put
     * twice. So put methods add entries; they never overwrite one.
     */
    private ImmutableMap.Builder<String, PathItem> asMap = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Extensible} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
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
     * Fill a builder with attribute values from the provided {@code Paths} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractPaths instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * One object that is both Extensible and AbstractPaths gets both maps copied here in one pass.
     * Calling from(Extensible) and then from(AbstractPaths) on the same object adds the same keys
     * twice, and build() then throws IllegalArgumentException for any map that is not empty.
     */
    private void from(Object object) {
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof AbstractPaths) {
        AbstractPaths instance = (AbstractPaths) object;
        putAllAsMap(instance.getAsMap());
      }
    }

    /**
     * Put one entry to the {@link AbstractPaths#getAsMap() asMap} map.
     * @param key The key in the asMap map
     * @param value The associated value in the asMap map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAsMap(String key, PathItem value) {
      this.asMap.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractPaths#getAsMap() asMap} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAsMap(Map.Entry<String, ? extends PathItem> entry) {
      this.asMap.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractPaths#getAsMap() asMap} map. Nulls are not permitted
     * @param asMap The entries that will be added to the asMap map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("asMap")
    @JsonUnwrapped
    @CanIgnoreReturnValue
    public final Builder setAsMap(Map<String, ? extends PathItem> asMap) {
      // Starting a fresh builder discards every entry put so far, so this replaces the map rather
      // than merging into it.
      this.asMap = ImmutableMap.builder();
      return putAllAsMap(asMap);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractPaths#getAsMap() asMap} map. Nulls are not permitted
     * @param asMap The entries that will be added to the asMap map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllAsMap(Map<String, ? extends PathItem> asMap) {
      this.asMap.putAll(asMap);
      return this;
    }

    /**
     * Put one entry to the {@link Extensible#getExtensions() extensions} map.
     * Nulls are not permitted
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
     * Put one entry to the {@link Extensible#getExtensions() extensions} map.
     * Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets all mappings from the specified map to {@link Extensible#getExtensions() extensions} map.
     * Nulls are not permitted as keys or values.
     * @param extensions The entries to be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("extensions")
    @CanIgnoreReturnValue
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Same reset as setAsMap: earlier extension entries are dropped before the new ones are
      // added.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Adds all mappings from the specified map to {@link Extensible#getExtensions() extensions} map.
     * Nulls are not permitted as keys or values.
     * @param extensions The entries to be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link Paths Paths}.
     * @return An immutable instance of Paths
     */
    public Paths build() {
      return new Paths(
          asMap.build(),
          extensions.build());
    }
  }
}
