package io.github.quatavex.openapi.immutables.v3.content;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.examples.Example;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.schemas.Schema;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.WithMultipleExamples;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implementation of {@link MediaTypeIF}.
 *
 * <p>Use the builder to create immutable instances:
 * {@code MediaType.builder()}.
 *
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class MediaType implements MediaTypeIF {
  private final Referenceable<Schema> schema;
  // Guava ImmutableMap holds no null keys or values and keeps insertion order.
  private final ImmutableMap<String, Example> examples;
  private final ImmutableMap<String, Object> extensions;

  private MediaType(
      Referenceable<Schema> schema,
      ImmutableMap<String, Example> examples,
      ImmutableMap<String, Object> extensions) {
    this.schema = schema;
    this.examples = examples;
    this.extensions = extensions;
  }

  /**
   * @return The value of the {@code schema} attribute
   */
  @JsonProperty("schema")
  @Override
  public Referenceable<Schema> getSchema() {
    return schema;
  }

  /**
   * @return The value of the {@code examples} attribute
   */
  @JsonProperty("examples")
  @JsonInclude(JsonInclude.Include.NON_EMPTY)
  @Override
  public ImmutableMap<String, Example> getExamples() {
    // NON_EMPTY leaves an empty examples map out of the JSON output.
    return examples;
  }

  /**
   * @return The value of the {@code extensions} attribute
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    // JsonAnyGetter writes each extension entry as a top-level property of this object, not nested
    // under "extensions".
    return extensions;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MediaTypeIF#getSchema() schema} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for schema
   * @return A modified copy of the {@code this} object
   */
  public final MediaType withSchema(Referenceable<Schema> value) {
    if (this.schema == value) return this;
    Referenceable<Schema> newValue = Objects.requireNonNull(value, "schema");
    return new MediaType(newValue, this.examples, this.extensions);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link MediaTypeIF#getExamples() examples}.
   * @param entries The entries to be added to the examples map
   * @return A modified copy of {@code this} object
   */
  public final MediaType withExamples(Map<String, ? extends Example> entries) {
    // Only a reference check. copyOf throws NullPointerException on a null key or value.
    if (this.examples == entries) return this;
    ImmutableMap<String, Example> newValue = ImmutableMap.copyOf(entries);
    return new MediaType(this.schema, newValue, this.extensions);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link MediaTypeIF#getExtensions() extensions}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final MediaType withExtensions(Map<String, ? extends Object> entries) {
    // Same identity shortcut and null rule as withExamples.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return new MediaType(this.schema, this.examples, newValue);
  }

  /**
   * This instance is equal to all instances of {@code MediaType} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof MediaType
        && equalTo((MediaType) another);
  }

  private boolean equalTo(MediaType another) {
    return schema.equals(another.schema)
        && examples.equals(another.examples)
        && extensions.equals(another.extensions);
  }

  /**
   * Computes a hash code from attributes: {@code schema}, {@code examples}, {@code extensions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same scheme as Header: h = 33 * h + attributeHash per attribute. With all hashes 0, the
    // result is 5381 * 35937 = 193376997.
    int h = 5381;
    h += (h << 5) + schema.hashCode();
    h += (h << 5) + examples.hashCode();
    h += (h << 5) + extensions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MediaType} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MediaType")
        .omitNullValues()
        .add("schema", schema)
        .add("examples", examples)
        .add("extensions", extensions)
        .toString();
  }

  /**
   * Mutable holder used by Jackson to deserialize {@code MediaType}.
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Deprecated static final class Json implements MediaTypeIF {
    @Nullable Referenceable<Schema> schema;
    /**
     * Defaults to an empty map, so a missing "examples" key builds an empty map. An explicit JSON
     * null sets it to null, and fromJson skips that case.
     */
    @Nullable Map<String, Example> examples = ImmutableMap.of();
    /**
     * Collects every JSON property that no other setter claims. A repeated key overwrites the
     * earlier value here, so the last one wins.
     */
    final Map<String, Object> extensions = new HashMap<>();
    @JsonProperty("schema") public void setSchema(Referenceable<Schema> schema) {
      this.schema = schema;
    }
    @JsonProperty("examples")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    public void setExamples(Map<String, Example> examples) {
      this.examples = examples;
    }
    /**
     * The value is stored as given. A JSON null is accepted here but later rejected by the
     * ImmutableMap builder with NullPointerException.
     */
    @JsonAnySetter public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }
    /**
     * These accessors always throw; fromJson reads the holder's fields directly.
     */
    @Override public Referenceable<Schema> getSchema() { throw new UnsupportedOperationException(); }
    @Override public Map<String, Example> getExamples() { throw new UnsupportedOperationException(); }
    @Override public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
  }

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated static MediaType fromJson(Json json) {
    MediaType.Builder builder = MediaType.builder();
    // Without a schema, build throws IllegalStateException naming "schema".
    if (json.schema != null) {
      builder.setSchema(json.schema);
    }
    if (json.examples != null) {
      builder.putAllExamples(json.examples);
    }
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link MediaTypeIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MediaType instance
   */
  public static MediaType copyOf(MediaTypeIF instance) {
    // An existing MediaType is returned as-is, without a copy.
    if (instance instanceof MediaType) {
      return (MediaType) instance;
    }
    return MediaType.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link MediaType MediaType}.
   * <pre>
   * MediaType.builder()
   *    .setSchema(io.github.quatavex.openapi.immutables.v3.references.Referenceable&lt;io.github.quatavex.openapi.immutables.v3.schemas.Schema&gt;) // required {@link MediaTypeIF#getSchema() schema}
   *    .putExamples|putAllExamples(String =&gt; io.github.quatavex.openapi.immutables.v3.examples.Example) // {@link MediaTypeIF#getExamples() examples} mappings
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link MediaTypeIF#getExtensions() extensions} mappings
   *    .from(io.github.quatavex.openapi.immutables.v3.content.MediaTypeIF) // Take attributes from a shallow instance
   *    .build();
   * </pre>
   * @return A new MediaType builder
   */
  public static MediaType.Builder builder() {
    return new MediaType.Builder();
  }

  /**
   * Builds instances of type {@link MediaType MediaType}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SCHEMA = 0x1L;
    /**
     * The schema bit starts set and setSchema clears it; build needs all bits cleared.
     */
    private long initBits = INIT_BIT_SCHEMA;

    private @Nullable Referenceable<Schema> schema;
    /**
     * ImmutableMap.Builder keeps every put. Two puts with the same key make build throw
     * IllegalArgumentException.
     */
    private ImmutableMap.Builder<String, Example> examples = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.content.MediaTypeIF} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(MediaTypeIF instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.WithMultipleExamples} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(WithMultipleExamples instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Extensible} instance.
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
     * Maps are added to, not replaced. Calling from twice with overlapping keys, or after earlier
     * puts of the same keys, makes build throw.
     */
    private void from(Object object) {
      if (object instanceof MediaTypeIF) {
        MediaTypeIF instance = (MediaTypeIF) object;
        setSchema(instance.getSchema());
      }
      if (object instanceof WithMultipleExamples) {
        WithMultipleExamples instance = (WithMultipleExamples) object;
        putAllExamples(instance.getExamples());
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
    }

    /**
     * Initializes the value for the {@link MediaTypeIF#getSchema() schema} attribute.
     * @param schema The value for schema 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setSchema(Referenceable<Schema> schema) {
      this.schema = Objects.requireNonNull(schema, "schema");
      initBits &= ~INIT_BIT_SCHEMA;
      return this;
    }

    /**
     * Put one entry to the {@link MediaTypeIF#getExamples() examples} map.
     * @param key The key in the examples map
     * @param value The associated value in the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExamples(String key, Example value) {
      this.examples.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link MediaTypeIF#getExamples() examples} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExamples(Map.Entry<String, ? extends Example> entry) {
      this.examples.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link MediaTypeIF#getExamples() examples} map. Nulls are not permitted
     * @param examples The entries that will be added to the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExamples(Map<String, ? extends Example> examples) {
      // A fresh builder drops all earlier entries; this is the only way to replace examples rather
      // than add to them.
      this.examples = ImmutableMap.builder();
      return putAllExamples(examples);
    }

    /**
     * Put all mappings from the specified map as entries to {@link MediaTypeIF#getExamples() examples} map. Nulls are not permitted
     * @param examples The entries that will be added to the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExamples(Map<String, ? extends Example> examples) {
      this.examples.putAll(examples);
      return this;
    }

    /**
     * Put one entry to the {@link MediaTypeIF#getExtensions() extensions} map.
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
     * Put one entry to the {@link MediaTypeIF#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link MediaTypeIF#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // A fresh builder drops all earlier extension entries before adding these.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link MediaTypeIF#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link MediaType MediaType}.
     * @return An immutable instance of MediaType
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public MediaType build() {
      // A nonzero value means setSchema was never called.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The maps are built here, so duplicate keys or nulls from earlier puts only fail at this
      // point.
      return new MediaType(schema, examples.build(), extensions.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_SCHEMA) != 0) attributes.add("schema");
      return "Cannot build MediaType, some of required attributes are not set " + attributes;
    }
  }
}
