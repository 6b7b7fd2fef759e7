package io.github.quatavex.openapi.immutables.v3.schemas;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.WithSingleExample;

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
 * Composition and Inheritance Schemas --- {@code allOf}
 * 
 * <p>
 * A more traditional schema representation is shown below.
 * <p>
 * 
 * <pre>
 *     schemas:
 *         ErrorModel:
 *             type: object
 *             required:
 *             - message
 *             - code
 *             properties:
 *                 message:
 *                 type: string
 *                 code:
 *                 type: integer
 *                 minimum: 100
 *                 maximum: 600
 *         ExtendedErrorModel:
 *             allOf:
 *             - $ref: '#/components/schemas/ErrorModel'
 *             - type: object
 *             required:
 *             - rootCause
 *             properties:
 *                 rootCause:
 *                 type: string
 *         </pre>
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class AllOfSchema extends AbstractAllOfSchema {
  /**
   * Unset optional attributes are stored as null and wrapped by the accessors. The list and map
   * fields are never null, since they always come from Guava builders or copies.
   */
  private final ImmutableList<Referenceable<Schema>> allOf;
  private final @Nullable Boolean nullable;
  private final @Nullable String title;
  private final @Nullable Object getDefault;
  private final @Nullable XmlObject xml;
  private final @Nullable String description;
  private final @Nullable Object example;
  private final ImmutableMap<String, Object> extensions;
  /**
   * This is not a constructor argument. It is taken from the inherited isReferential() at
   * construction, so every with-copy recomputes it instead of carrying the old value.
   */
  private final boolean referential;

  private AllOfSchema(
      ImmutableList<Referenceable<Schema>> allOf,
      @Nullable Boolean nullable,
      @Nullable String title,
      @Nullable Object getDefault,
      @Nullable XmlObject xml,
      @Nullable String description,
      @Nullable Object example,
      ImmutableMap<String, Object> extensions) {
    this.allOf = allOf;
    this.nullable = nullable;
    this.title = title;
    this.getDefault = getDefault;
    this.xml = xml;
    this.description = description;
    this.example = example;
    this.extensions = extensions;
    // Assigned last so that every field is already set if the inherited isReferential() reads any
    // accessor.
    this.referential = super.isReferential();
  }

  /**
   * The sub-schemas combined by {@code allOf}.
   */
  @JsonProperty("allOf")
  @Override
  public ImmutableList<Referenceable<Schema>> getAllOf() {
    return allOf;
  }

  /** {@inheritDoc} */
  @JsonProperty("nullable")
  @Override
  public Optional<Boolean> isNullable() {
    // A null field reads as Optional.empty(), so an attribute that was never set and one set to
    // null look the same.
    return Optional.ofNullable(nullable);
  }

  /** {@inheritDoc} */
  @JsonProperty("title")
  @Override
  public Optional<String> getTitle() {
    return Optional.ofNullable(title);
  }

  /** {@inheritDoc} */
  @JsonProperty("default")
  @Override
  public Optional<Object> getDefault() {
    return Optional.ofNullable(getDefault);
  }

  /** {@inheritDoc} */
  @JsonProperty("xml")
  @Override
  public Optional<XmlObject> getXml() {
    return Optional.ofNullable(xml);
  }

  /** {@inheritDoc} */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /** {@inheritDoc} */
  @JsonProperty("example")
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT, content = JsonInclude.Include.ALWAYS)
  @Override
  public Optional<Object> getExample() {
    // NON_ABSENT leaves the example property out of the JSON when no example is set.
    return Optional.ofNullable(example);
  }

  /** {@inheritDoc} */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    // @JsonAnyGetter writes these entries as top-level JSON properties next to the schema fields.
    return extensions;
  }

  /** {@inheritDoc} */
  @JsonProperty("referential")
  @JsonIgnore
  @Override
  public boolean isReferential() {
    // Jackson ignores this attribute, so it is neither written nor read; its value always comes
    // from construction.
    return referential;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractAllOfSchema#getAllOf() allOf}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  @SafeVarargs
  public final AllOfSchema withAllOf(Referenceable<Schema>... elements) {
    // There is no identity shortcut here, so every call yields a new instance.
    // ImmutableList.copyOf throws NullPointerException on a null element.
    ImmutableList<Referenceable<Schema>> newValue = ImmutableList.copyOf(elements);
    return validate(new AllOfSchema(
        newValue,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractAllOfSchema#getAllOf() allOf}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of allOf elements to set
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withAllOf(Iterable<? extends Referenceable<Schema>> elements) {
    // Only the very same list object returns this. An equal but distinct iterable still produces a
    // copy, which is equal to this one.
    if (this.allOf == elements) return this;
    ImmutableList<Referenceable<Schema>> newValue = ImmutableList.copyOf(elements);
    return validate(new AllOfSchema(
        newValue,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link AbstractAllOfSchema#isNullable() nullable} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for nullable
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withNullable(@Nullable Boolean value) {
    // Boolean and String attributes compare by value. Passing null clears the attribute.
    if (Objects.equals(this.nullable, value)) return this;
    return validate(new AllOfSchema(this.allOf, value, this.title, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractAllOfSchema#isNullable() nullable} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for nullable
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withNullable(Optional<Boolean> optional) {
    // An empty Optional clears the attribute, unlike Builder.from, which leaves a value alone when
    // the source is absent. A null Optional throws at orElse.
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.nullable, value)) return this;
    return validate(new AllOfSchema(this.allOf, value, this.title, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link AbstractAllOfSchema#getTitle() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for title
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withTitle(@Nullable String value) {
    if (Objects.equals(this.title, value)) return this;
    return validate(new AllOfSchema(this.allOf, this.nullable, value, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractAllOfSchema#getTitle() title} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for title
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withTitle(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.title, value)) return this;
    return validate(new AllOfSchema(this.allOf, this.nullable, value, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link AbstractAllOfSchema#getDefault() default} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for default
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withDefault(@Nullable Object value) {
    // Default, xml and example compare by reference only. An equal but distinct value builds a
    // new, equal instance instead of returning this.
    if (this.getDefault == value) return this;
    return validate(new AllOfSchema(this.allOf, this.nullable, this.title, value, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractAllOfSchema#getDefault() default} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for default
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withDefault(Optional<? extends Object> optional) {
    @Nullable Object value = optional.orElse(null);
    if (this.getDefault == value) return this;
    return validate(new AllOfSchema(this.allOf, this.nullable, this.title, value, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link AbstractAllOfSchema#getXml() xml} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for xml
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withXml(@Nullable XmlObject value) {
    if (this.xml == value) return this;
    return validate(new AllOfSchema(this.allOf, this.nullable, this.title, this.getDefault, value, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractAllOfSchema#getXml() xml} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for xml
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withXml(Optional<? extends XmlObject> optional) {
    @Nullable XmlObject value = optional.orElse(null);
    if (this.xml == value) return this;
    return validate(new AllOfSchema(this.allOf, this.nullable, this.title, this.getDefault, value, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link AbstractAllOfSchema#getDescription() description} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) return this;
    return validate(new AllOfSchema(this.allOf, this.nullable, this.title, this.getDefault, this.xml, value, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractAllOfSchema#getDescription() description} attribute.
   * A value equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(new AllOfSchema(this.allOf, this.nullable, this.title, this.getDefault, this.xml, value, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link AbstractAllOfSchema#getExample() example} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for example
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withExample(@Nullable Object value) {
    if (this.example == value) return this;
    return validate(new AllOfSchema(this.allOf, this.nullable, this.title, this.getDefault, this.xml, this.description, value, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractAllOfSchema#getExample() example} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for example
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withExample(Optional<? extends Object> optional) {
    @Nullable Object value = optional.orElse(null);
    if (this.example == value) return this;
    return validate(new AllOfSchema(this.allOf, this.nullable, this.title, this.getDefault, this.xml, this.description, value, this.extensions));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractAllOfSchema#getExtensions() extensions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries that replace the extensions map
   * @return A modified copy of {@code this} object
   */
  public final AllOfSchema withExtensions(Map<String, ? extends Object> entries) {
    // ImmutableMap.copyOf rejects null keys or values with NullPointerException. The copy then
    // passes through validate like every other with-copy.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new AllOfSchema(this.allOf, this.nullable, this.title, this.getDefault, this.xml, this.description, this.example, newValue));
  }

  /**
   * This instance is equal to all instances of {@code AllOfSchema} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    // Only another AllOfSchema can be equal. An AbstractAllOfSchema of another subclass with the
    // same values is not equal.
    if (this == another) return true;
    return another instanceof AllOfSchema
        && equalTo((AllOfSchema) another);
  }

  private boolean equalTo(AllOfSchema another) {
    // referential is compared as well, even though it is derived at construction instead of being
    // set.
    return allOf.equals(another.allOf)
        && Objects.equals(nullable, another.nullable)
        && Objects.equals(title, another.title)
        && Objects.equals(getDefault, another.getDefault)
        && Objects.equals(xml, another.xml)
        && Objects.equals(description, another.description)
        && Objects.equals(example, another.example)
        && extensions.equals(another.extensions)
        && referential == another.referential;
  }

  /**
   * Computes a hash code from attributes: {@code allOf}, {@code nullable}, {@code title}, {@code default}, {@code xml}, {@code description}, {@code example}, {@code extensions}, {@code referential}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + field hash from the seed 5381. For example, the first step
    // gives 5381 * 33 + allOf.hashCode() = 177573 + allOf.hashCode(). Overflow wraps as int
    // arithmetic does. Reordering the steps changes hash codes but not equality.
    int h = 5381;
    h += (h << 5) + allOf.hashCode();
    h += (h << 5) + Objects.hashCode(nullable);
    h += (h << 5) + Objects.hashCode(title);
    h += (h << 5) + Objects.hashCode(getDefault);
    h += (h << 5) + Objects.hashCode(xml);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(example);
    h += (h << 5) + extensions.hashCode();
    // Booleans.hashCode gives 1231 for true and 1237 for false, matching Boolean.hashCode.
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * Prints the immutable value {@code AllOfSchema} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops unset optionals. allOf, extensions and referential are always printed,
    // even when empty.
    return MoreObjects.toStringHelper("AllOfSchema")
        .omitNullValues()
        .add("allOf", allOf)
        .add("nullable", nullable)
        .add("title", title)
        .add("default", getDefault)
        .add("xml", xml)
        .add("description", description)
        .add("example", example)
        .add("extensions", extensions)
        .add("referential", referential)
        .toString();
  }

  /**
   * Construct an immutable AllOfSchema from the json data binding type.
   * Needed only by json data binding.
   * @param json The deserialized json data
   * @return An immutable AllOfSchema
   * @deprecated This is a factory method for json data binding.  Use the builder.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static AllOfSchema fromJson(Json json) {
    // The Json holder starts with empty values, so a field is null only when Jackson passed null
    // to its setter. Skipping that field keeps the builder default.
    Builder builder = builder();
    if (json.allOf != null) {
      builder.addAllAllOf(json.allOf);
    }
    if (json.nullable != null) {
      builder.setNullable(json.nullable);
    }
    if (json.title != null) {
      builder.setTitle(json.title);
    }
    if (json.getDefault != null) {
      builder.setDefault(json.getDefault);
    }
    if (json.xml != null) {
      builder.setXml(json.xml);
    }
    if (json.description != null) {
      builder.setDescription(json.description);
    }
    if (json.example != null) {
      builder.setExample(json.example);
    }
    if (json.extensions != null) {
      // The extensions come from a HashMap, so their keys are unique here. A key put twice would
      // make build throw.
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    // build() runs validate, so the returned value is already normalized.
    return builder.build();
  }

  /** Json template implementation used by json binding. */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractAllOfSchema {
    /**
     * Jackson fills this mutable holder only through the annotated setters. Field auto-detection
     * is off, so these fields are never bound directly.
     */
    @Nullable List<Referenceable<Schema>> allOf = ImmutableList.of();
    @Nullable Optional<Boolean> nullable = Optional.empty();
    @Nullable Optional<String> title = Optional.empty();
    @Nullable Optional<Object> getDefault = Optional.empty();
    @Nullable Optional<XmlObject> xml = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<Object> example = Optional.empty();
    final Map<String, Object> extensions = new HashMap<>();

    Json() {
    }

    @JsonProperty("allOf")
    public void setAllOf(List<Referenceable<Schema>> allOf) {
      this.allOf = allOf;
    }

    @JsonProperty("nullable")
    public void setNullable(Optional<Boolean> nullable) {
      this.nullable = nullable;
    }

    @JsonProperty("title")
    public void setTitle(Optional<String> title) {
      this.title = title;
    }

    @JsonProperty("default")
    public void setDefault(Optional<Object> getDefault) {
      this.getDefault = getDefault;
    }

    @JsonProperty("xml")
    public void setXml(Optional<XmlObject> xml) {
      this.xml = xml;
    }

    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }

    @JsonProperty("example")
    @JsonInclude(value = JsonInclude.Include.NON_ABSENT, content = JsonInclude.Include.ALWAYS)
    public void setExample(Optional<Object> example) {
      this.example = example;
    }

    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    /**
     * fromJson reads the fields directly. These accessors exist only to satisfy the abstract type
     * and throw if anything calls them.
     */
    @Override
    public List<Referenceable<Schema>> getAllOf() { throw new UnsupportedOperationException(); } // Should not be called on the json data binding wrapper.

    @Override
    public Optional<Boolean> isNullable() { throw new UnsupportedOperationException(); } // Should not be called on the json data binding wrapper.

    @Override
    public Optional<String> getTitle() { throw new UnsupportedOperationException(); } // Should not be called on the json data binding wrapper.

    @Override
    public Optional<Object> getDefault() { throw new UnsupportedOperationException(); } // Should not be called on the json data binding wrapper.

    @Override
    public Optional<XmlObject> getXml() { throw new UnsupportedOperationException(); } // Should not be called on the json data binding wrapper.

    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); } // Should not be called on the json data binding wrapper.

    @Override
    public Optional<Object> getExample() { throw new UnsupportedOperationException(); } // Should not be called on the json data binding wrapper.

    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); } // Should not be called on the json data binding wrapper.

    @Override
    public boolean isReferential() { throw new UnsupportedOperationException(); } // Should not be called on the json data binding wrapper.
  }

  /** Applies the instance check that normalizes the extensions. */
  private static AllOfSchema validate(AllOfSchema instance) {
    // normalizeExtensions may return a different instance. The cast relies on that instance being
    // an AllOfSchema; anything else throws ClassCastException.
    return (AllOfSchema) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractAllOfSchema} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AllOfSchema instance
   */
  public static AllOfSchema copyOf(AbstractAllOfSchema instance) {
    // An existing AllOfSchema is returned without copying or revalidation. Other implementations
    // go through the builder and therefore through validate.
    if (instance instanceof AllOfSchema) {
      return (AllOfSchema) instance;
    }
    return AllOfSchema.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link AllOfSchema AllOfSchema}.
   * <pre>
   * AllOfSchema.builder()
   *    .addAllOf(io.github.quatavex.openapi.immutables.v3.references.Referenceable&lt;Schema&gt;) // {@link AbstractAllOfSchema#getAllOf() allOf} elements
   *    .setNullable(Boolean) // optional {@link AbstractAllOfSchema#isNullable() nullable}
   *    .setTitle(String) // optional {@link AbstractAllOfSchema#getTitle() title}
   *    .setDefault(Object) // optional {@link AbstractAllOfSchema#getDefault() default}
   *    .setXml(io.github.quatavex.openapi.immutables.v3.schemas.XmlObject) // optional {@link AbstractAllOfSchema#getXml() xml}
   *    .setDescription(String) // optional {@link AbstractAllOfSchema#getDescription() description}
   *    .setExample(Object) // optional {@link AbstractAllOfSchema#getExample() example}
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link AbstractAllOfSchema#getExtensions() extensions} mappings
   *    .build();
   * </pre>
   * @return A new AllOfSchema builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link AllOfSchema AllOfSchema}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Values accumulate across calls: list elements and map entries are appended, never replaced,
     * except by setAllOf and setExtensions.
     */
    private ImmutableList.Builder<Referenceable<Schema>> allOf = ImmutableList.builder();
    private @Nullable Boolean nullable;
    private @Nullable String title;
    private @Nullable Object getDefault;
    private @Nullable XmlObject xml;
    private @Nullable String description;
    private @Nullable Object example;
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractAllOfSchema} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractAllOfSchema instance) {
      Objects.requireNonNull(instance, "instance");
      // All typed overloads funnel into from(Object), so an instance that implements several of
      // these interfaces still has each attribute copied once.
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code WithSingleExample} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(WithSingleExample instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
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
     * Fill a builder with attribute values from the provided {@code Describable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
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
     * Fill a builder with attribute values from the provided {@code Schema} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Schema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Internal fill from method
     */
    private void from(Object object) {
      // Copying appends rather than replaces. Calling from twice doubles the allOf list and puts
      // every extension key twice, which makes build throw on the duplicate keys.
      if (object instanceof AbstractAllOfSchema) {
        AbstractAllOfSchema instance = (AbstractAllOfSchema) object;
        addAllAllOf(instance.getAllOf());
      }
      if (object instanceof WithSingleExample) {
        WithSingleExample instance = (WithSingleExample) object;
        Optional<Object> exampleOptional = instance.getExample();
        // Absent source values are skipped, so they never clear a value already set on this
        // builder.
        if (exampleOptional.isPresent()) {
          setExample(exampleOptional);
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
      if (object instanceof Schema) {
        Schema instance = (Schema) object;
        Optional<Object> getDefaultOptional = instance.getDefault();
        if (getDefaultOptional.isPresent()) {
          setDefault(getDefaultOptional);
        }
        Optional<Boolean> nullableOptional = instance.isNullable();
        if (nullableOptional.isPresent()) {
          setNullable(nullableOptional);
        }
        Optional<String> titleOptional = instance.getTitle();
        if (titleOptional.isPresent()) {
          setTitle(titleOptional);
        }
        Optional<XmlObject> xmlOptional = instance.getXml();
        if (xmlOptional.isPresent()) {
          setXml(xmlOptional);
        }
      }
    }

    /**
     * Adds one element to {@link AbstractAllOfSchema#getAllOf() allOf} list.
     * @param element A allOf element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllOf(Referenceable<Schema> element) {
      // ImmutableList.Builder rejects a null element with NullPointerException immediately.
      this.allOf.add(element);
      return this;
    }   

    /**
     * Adds elements to {@link AbstractAllOfSchema#getAllOf() allOf} list.
     * @param elements An array of allOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @SafeVarargs
    @CanIgnoreReturnValue 
    public final Builder addAllOf(Referenceable<Schema>... elements) {
      this.allOf.add(elements);
      return this;
    }
        

    /**
     * Sets or replaces all elements for {@link AbstractAllOfSchema#getAllOf() allOf} list.
     * @param elements An iterable of allOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("allOf")
    @CanIgnoreReturnValue 
    public final Builder setAllOf(Iterable<? extends Referenceable<Schema>> elements) {
      // A fresh list builder discards everything added before, including elements copied in by
      // from.
      this.allOf = ImmutableList.builder();
      return addAllAllOf(elements);
    }

    /**
     * Adds elements to {@link AbstractAllOfSchema#getAllOf() allOf} list.
     * @param elements An iterable of allOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllAllOf(Iterable<? extends Referenceable<Schema>> elements) {
      this.allOf.addAll(elements);
      return this;
    }

    /**
     * Initializes a nullable to {@code nullable}.
     * @param nullable The value for {@link AbstractAllOfSchema#isNullable() nullable} to set
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setNullable(@Nullable Boolean nullable) {
      this.nullable = nullable;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAllOfSchema#isNullable() nullable} from {@code nullable}.
     * @param nullable A value for nullable
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("nullable")
    @CanIgnoreReturnValue 
    public final Builder setNullable(Optional<Boolean> nullable) {
      // An empty Optional clears any value set earlier.
      this.nullable = nullable.orElse(null);
      return this;
    }

    /**
     * Initializes a title to {@code title}.
     * @param title The value for {@link AbstractAllOfSchema#getTitle() title} to set
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAllOfSchema#getTitle() title} from {@code title}.
     * @param title A value for title
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("title")
    @CanIgnoreReturnValue 
    public final Builder setTitle(Optional<String> title) {
      this.title = title.orElse(null);
      return this;
    }

    /**
     * Initializes a getDefault to {@code getDefault}.
     * @param getDefault The value for {@link AbstractAllOfSchema#getDefault() default} to set
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDefault(@Nullable Object getDefault) {
      this.getDefault = getDefault;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAllOfSchema#getDefault() default} from {@code getDefault}.
     * @param getDefault A value for default
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("default")
    @CanIgnoreReturnValue 
    public final Builder setDefault(Optional<? extends Object> getDefault) {
      this.getDefault = getDefault.orElse(null);
      return this;
    }

    /**
     * Initializes a xml to {@code xml}.
     * @param xml The value for {@link AbstractAllOfSchema#getXml() xml} to set
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setXml(@Nullable XmlObject xml) {
      this.xml = xml;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAllOfSchema#getXml() xml} from {@code xml}.
     * @param xml A value for xml
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("xml")
    @CanIgnoreReturnValue 
    public final Builder setXml(Optional<? extends XmlObject> xml) {
      this.xml = xml.orElse(null);
      return this;
    }

    /**
     * Initializes a description to {@code description}.
     * @param description The value for {@link AbstractAllOfSchema#getDescription() description} to set
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAllOfSchema#getDescription() description} from {@code description}.
     * @param description A value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue 
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Initializes a example to {@code example}.
     * @param example The value for {@link AbstractAllOfSchema#getExample() example} to set
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExample(@Nullable Object example) {
      this.example = example;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAllOfSchema#getExample() example} from {@code example}.
     * @param example A value for example
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("example")
    @JsonInclude(value = JsonInclude.Include.NON_ABSENT, content = JsonInclude.Include.ALWAYS)
    @CanIgnoreReturnValue 
    public final Builder setExample(Optional<? extends Object> example) {
      this.example = example.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractAllOfSchema#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      // ImmutableMap.Builder accepts a repeated key here and fails only when build is called.
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractAllOfSchema#getExtensions() extensions} map.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      // A null key or value in the entry is rejected with NullPointerException.
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for {@link AbstractAllOfSchema#getExtensions() extensions} map.
     * @param extensions The entries that will be used to replace the content of the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("extensions")
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Replacing the map builder drops all earlier entries. This is the only way to overwrite a
      // key that was already put.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractAllOfSchema#getExtensions() extensions} map.
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link AllOfSchema AllOfSchema}.
     * @return An immutable instance of AllOfSchema
     */
    public AllOfSchema build() {
      // Every build goes through validate. If normalizeExtensions replaces the extensions, the
      // returned instance may carry different extensions than were put.
      return AllOfSchema.validate(new AllOfSchema(
          allOf.build(),
          nullable,
          title,
          getDefault,
          xml,
          description,
          example,
          extensions.build()));
    }
  }
}
