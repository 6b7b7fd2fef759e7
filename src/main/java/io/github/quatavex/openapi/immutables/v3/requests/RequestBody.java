package io.github.quatavex.openapi.immutables.v3.requests;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.content.Content;
import io.github.quatavex.openapi.immutables.v3.examples.Example;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.WithMultipleExamples;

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
 * This class is an immutable implementation of {@link RequestBodyIF}.
 * <p>
 * Use the builder to create immutable instances: {@code RequestBody.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressWarnings({"nullness"})
public final class RequestBody implements RequestBodyIF {
  /**
   * Whether the request body is required in the request.
   * @see RequestBodyIF#getRequired() getRequired()
   */
  private final @Nullable Boolean required;
  /**
   * REQUIRED. The content of the request body.
   * @see RequestBodyIF#getContent() getContent()
   */
  private final Content content;
  /**
   * A brief description of the request body.
   * @see RequestBodyIF#getDescription() getDescription()
   */
  private final @Nullable String description;
  /**
   * @see RequestBodyIF#getExtensions() getExtensions()
   */
  private final ImmutableMap<String, Object> extensions;
  /**
   * Examples of the request body.
   * @see RequestBodyIF#getExamples() getExamples()
   */
  private final ImmutableMap<String, Example> examples;
  /**
   * Whether this instance is referential.
   * @see RequestBodyIF#isReferential() isReferential()
   */
  private final boolean referential;

  private RequestBody(
      @Nullable Boolean required,
      Content content,
      @Nullable String description,
      ImmutableMap<String, Object> extensions,
      ImmutableMap<String, Example> examples) {
    // There are no null checks here. Callers pass content already checked by requireNonNull and
    // maps already built as ImmutableMap.
    this.required = required;
    this.content = content;
    this.description = description;
    this.extensions = extensions;
    this.examples = examples;
    // Whatever RequestBodyIF inherits for isReferential is evaluated once here and stored, so
    // equals and hashCode compare the stored value.
    this.referential = RequestBodyIF.super.isReferential();
  }

  /**
   * @return The value of the {@code required} attribute
   */
  @Override
  @JsonProperty("required")
  public Optional<Boolean> getRequired() {
    return Optional.ofNullable(required);
  }

  /**
   * REQUIRED. The content of the request body.
   * @return The value of the {@code content} attribute
   */
  @Override
  @JsonProperty("content")
  public Content getContent() {
    return content;
  }

  /**
   * A brief description of the request body.
   * @return The value of the {@code description} attribute
   */
  @Override
  @JsonProperty("description")
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * @return The value of the {@code extensions} attribute
   */
  @Override
  @JsonProperty("extensions")
  @JsonAnyGetter
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * Examples of the request body.
   * @return The value of the {@code examples} attribute
   */
  @Override
  @JsonProperty("examples")
  @JsonInclude(JsonInclude.Include.NON_EMPTY)
  public ImmutableMap<String, Example> getExamples() {
    return examples;
  }

  /**
   * @return {@link #referential}
   */
  @Override
  @JsonProperty("referential")
  @JsonIgnore
  public boolean isReferential() {
    return referential;
  }

  /**
   * Copy current immutable object with {@link #getRequired() required} attribute changed to a supplied value.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for required (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final RequestBody withRequired(@Nullable Boolean value) {
    // Passing null clears the attribute, so getRequired() then returns Optional.empty(). An equal
    // Boolean value keeps this instance.
    if (Objects.equals(this.required, value)) return this;
    return new RequestBody(value, this.content, this.description, this.extensions, this.examples);
  }

  /**
   * Copy current immutable object with {@link #getRequired() required} attribute changed to an {@link Optional} value.
   * A value equality check against inner value object is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for required
   * @return A modified copy or the {@code this} object
   */
  public final RequestBody withRequired(Optional<Boolean> optional) {
    // The Optional itself must not be null. An empty one clears required, just as
    // withRequired(null) does.
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.required, value)) return this;
    return new RequestBody(value, this.content, this.description, this.extensions, this.examples);
  }

  /**
   * Copy current immutable object with {@link #getContent() content} attribute changed to a supplied value.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for content
   * @return A modified copy or the {@code this} object
   */
  public final RequestBody withContent(Content value) {
    // This is a reference comparison only, so an equal but distinct Content still yields a new
    // copy. A null value never matches the non-null field and is rejected by requireNonNull.
    if (this.content == value) return this;
    Content newValue = Objects.requireNonNull(value, "content");
    return new RequestBody(this.required, newValue, this.description, this.extensions, this.examples);
  }

  /**
   * Copy current immutable object with {@link #getDescription() description} attribute changed to a supplied value.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final RequestBody withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) return this;
    return new RequestBody(this.required, this.content, value, this.extensions, this.examples);
  }

  /**
   * Copy current immutable object with {@link #getDescription() description} attribute changed to an {@link Optional} value.
   * A value equality check against inner value object is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy or the {@code this} object
   */
  public final RequestBody withDescription(Optional<String> optional) {
    // An empty Optional clears description, matching withDescription(null).
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new RequestBody(this.required, this.content, value, this.extensions, this.examples);
  }

  /**
   * Copy current immutable object by replacing the {@link #getExtensions() extensions} map with a specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final RequestBody withExtensions(Map<String, ? extends Object> entries) {
    // Only the identical map object short-circuits, so passing back the result of getExtensions()
    // returns this. Any other map is copied, even one with equal entries.
    if (this.extensions == entries) return this;
    // ImmutableMap.copyOf throws NullPointerException on a null key or value, which enforces the
    // no-nulls rule stated above.
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return new RequestBody(this.required, this.content, this.description, newValue, this.examples);
  }

  /**
   * Copy current immutable object by replacing the {@link #getExamples() examples} map with a specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the examples map
   * @return A modified copy of {@code this} object
   */
  public final RequestBody withExamples(Map<String, ? extends Example> entries) {
    // This uses the same identity shortcut as withExtensions. Passing back getExamples() returns
    // this, while an equal but distinct map is copied and null keys or values are rejected.
    if (this.examples == entries) return this;
    ImmutableMap<String, Example> newValue = ImmutableMap.copyOf(entries);
    return new RequestBody(this.required, this.content, this.description, this.extensions, newValue);
  }

  /**
   * This instance is equal to all instances of {@code RequestBody} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof RequestBody
        && equalTo((RequestBody) another);
  }

  private boolean equalTo(RequestBody another) {
    // Nullable attributes go through Objects.equals. Content and the maps are never null, so their
    // own equals is called directly.
    return Objects.equals(required, another.required)
        && content.equals(another.content)
        && Objects.equals(description, another.description)
        && extensions.equals(another.extensions)
        && examples.equals(another.examples)
        && referential == another.referential;
  }

  /**
   * Computes a hash code from attributes: {@code required}, {@code content}, {@code description}, {@code extensions}, {@code examples}, {@code referential}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    // This uses the same h * 33 + x scheme as Ref. A null required contributes 0, so an instance
    // with required unset starts from 5381 * 33 = 177573.
    h += (h << 5) + Objects.hashCode(required);
    h += (h << 5) + content.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + examples.hashCode();
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * Prints the immutable value {@code RequestBody} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops an unset required or description from the output. Empty maps are still
    // printed.
    return MoreObjects.toStringHelper("RequestBody")
        .omitNullValues()
        .add("required", required)
        .add("content", content)
        .add("description", description)
        .add("extensions", extensions)
        .add("examples", examples)
        .add("referential", referential)
        .toString();
  }

  /**
   * @deprecated This class is not intended to be used by client code.
   */
  @Deprecated
  @SuppressWarnings("all")
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements RequestBodyIF {
    /**
     * The defaults let fromJson treat an omitted property as empty. The null checks in fromJson
     * still cover a setter invoked with null.
     */
    @Nullable Optional<Boolean> required = Optional.empty();
    @Nullable Content content;
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Map<String, Example> examples = ImmutableMap.of();
    final Map<String, Object> extensions = new HashMap<>();

    @JsonProperty("required")
    public void setRequired(Optional<Boolean> required) {
      this.required = required;
    }

    @JsonProperty("content")
    public void setContent(Content content) {
      this.content = content;
    }

    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }

    @JsonProperty("examples")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    public void setExamples(Map<String, Example> examples) {
      this.examples = examples;
    }

    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      // Every JSON property not bound by a setter above lands here as an extension. A property
      // whose value is JSON null is kept in this HashMap, but ImmutableMap.Builder throws
      // NullPointerException for it when fromJson copies the map.
      this.extensions.put(key, value);
    }

    /**
     * Only the fields of this holder are read, by fromJson. These accessors exist to satisfy
     * RequestBodyIF and throw if called.
     */
    @Override
    public Optional<Boolean> getRequired() { throw new UnsupportedOperationException(); }

    @Override
    public Content getContent() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); }

    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }

    @Override
    public Map<String, Example> getExamples() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isReferential() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated This creator is not intended to be used by client code.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static RequestBody fromJson(Json json) {
    RequestBody.Builder builder = RequestBody.builder();
    // An omitted "required" keeps the Optional.empty() default, which setRequired turns back into
    // a null field.
    if (json.required != null) {
      builder.setRequired(json.required);
    }
    // A body without "content" skips this call and leaves INIT_BIT_CONTENT set, so build() throws
    // IllegalStateException naming "content".
    if (json.content != null) {
      builder.setContent(json.content);
    }
    if (json.description != null) {
      builder.setDescription(json.description);
    }
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    if (json.examples != null) {
      builder.putAllExamples(json.examples);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link RequestBodyIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RequestBody instance
   */
  public static RequestBody copyOf(RequestBodyIF instance) {
    // An existing RequestBody is returned unchanged. Any other RequestBodyIF is rebuilt through
    // the builder, which throws if its getContent() returns null.
    if (instance instanceof RequestBody) {
      return (RequestBody) instance;
    }
    return RequestBody.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link RequestBody RequestBody}.
   * @return A new RequestBody builder
   */
  public static RequestBody.Builder builder() {
    return new RequestBody.Builder();
  }

  /**
   * Builds instances of type {@link RequestBody RequestBody}. Initialize attributes and then invoke the
   * {@link #build()} method to create an immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field
   * or collection, but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CONTENT = 0x1L;
    /**
     * There is one bit per required attribute, and content is the only one. setContent clears it,
     * and build() fails while it is still set.
     */
    private long initBits = INIT_BIT_CONTENT;

    private @Nullable Boolean required;
    private @Nullable Content content;
    private @Nullable String description;
    /**
     * These map builders accumulate entries. ImmutableMap.Builder rejects null keys and values on
     * put, and duplicate keys when build() is called.
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Example> examples = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.WithMultipleExamples} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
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
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Describable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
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
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.requests.RequestBodyIF} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(RequestBodyIF instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * All four public from overloads funnel here, so an object implementing several of the
     * interfaces, such as any RequestBodyIF, has each attribute copied exactly once.
     */
    private void from(Object object) {
      // Map entries are appended, not replaced. Copying from the same source twice, or from two
      // sources sharing a key, makes build() throw IllegalArgumentException for the duplicate key.
      if (object instanceof WithMultipleExamples) {
        WithMultipleExamples instance = (WithMultipleExamples) object;
        putAllExamples(instance.getExamples());
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof Describable) {
        Describable instance = (Describable) object;
        Optional<String> descriptionOptional = instance.getDescription();
        // An absent description leaves any value already set in place. Only a present one
        // overwrites it.
        if (descriptionOptional.isPresent()) setDescription(descriptionOptional);
      }
      if (object instanceof RequestBodyIF) {
        RequestBodyIF instance = (RequestBodyIF) object;
        Optional<Boolean> requiredOptional = instance.getRequired();
        if (requiredOptional.isPresent()) setRequired(requiredOptional);
        // Content is required on RequestBodyIF, so it is always copied, and copying it clears
        // INIT_BIT_CONTENT.
        setContent(instance.getContent());
      }
    }

    /**
     * Initializes the optional value {@link RequestBodyIF#getRequired() required} to required.
     * @param required The value for required
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setRequired(@Nullable Boolean required) {
      // null is allowed and clears any earlier value.
      this.required = required;
      return this;
    }

    /**
     * Initializes the optional value {@link RequestBodyIF#getRequired() required} to required.
     * @param required The value for required
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("required")
    @CanIgnoreReturnValue 
    public final Builder setRequired(Optional<Boolean> required) {
      // The Optional must be non-null. An empty one resets required to null even if a value was
      // set before.
      this.required = required.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link RequestBodyIF#getContent() content} attribute.
     * @param content The value for content 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("content")
    @CanIgnoreReturnValue 
    public final Builder setContent(Content content) {
      // Null is rejected before the bit is cleared, so a failed call leaves the builder still
      // missing content.
      this.content = Objects.requireNonNull(content, "content");
      initBits &= ~INIT_BIT_CONTENT;
      return this;
    }

    /**
     * Initializes the optional value {@link RequestBodyIF#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link RequestBodyIF#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue 
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link RequestBodyIF#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      // This method carries the Jackson any-setter annotation. Repeating a key across puts is
      // accepted here but fails at build().
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link RequestBodyIF#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link RequestBodyIF#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions elements that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("extensions")
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // A fresh builder discards earlier entries, which makes this a replace rather than an add.
      // putAllExtensions only appends.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link RequestBodyIF#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions elements that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Put one entry to the {@link RequestBodyIF#getExamples() examples} map.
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
     * Put one entry to the {@link RequestBodyIF#getExamples() examples} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExamples(Map.Entry<String, ? extends Example> entry) {
      this.examples.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link RequestBodyIF#getExamples() examples} map. Nulls are not permitted
     * @param examples The examples elements that will be added to the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("examples")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @CanIgnoreReturnValue 
    public final Builder setExamples(Map<String, ? extends Example> examples) {
      // The builder is reset first for the same reason as in setExtensions, so repeated calls
      // replace entries rather than collide on duplicate keys.
      this.examples = ImmutableMap.builder();
      return putAllExamples(examples);
    }

    /**
     * Put all mappings from the specified map as entries to {@link RequestBodyIF#getExamples() examples} map. Nulls are not permitted
     * @param examples The examples elements that will be added to the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExamples(Map<String, ? extends Example> examples) {
      this.examples.putAll(examples);
      return this;
    }

    /**
     * Builds a new {@link RequestBody RequestBody}.
     * @return An immutable instance of RequestBody
     * @throws IllegalStateException if any required attributes are missing
     */
    public RequestBody build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The maps are built only here, so duplicate-key errors surface from build() rather than
      // from the put that added the second entry.
      return new RequestBody(required, content, description, extensions.build(), examples.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // This lists every required attribute whose bit is still set. Content is the only one, so
      // the message ends with [content].
      if ((initBits & INIT_BIT_CONTENT) != 0) attributes.add("content");
      return "Cannot build RequestBody, some of required attributes are not set " + attributes;
    }
  }
}
