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
 * {@code AnyOfSchema} is the Java representation of an OpenAPI schema that contains an
 * {@code anyOf} field.
 *
 * <p>Note: The {@link AnyOfSchema} class works as both the model and the builder. Instances of this
 * class are immutable, whereas instances of the {@link Builder} class are mutable. Collection
 * fields on this class are represented with immutable sets, lists and maps.
 */
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class AnyOfSchema extends AbstractAnyOfSchema {
  /**
   * Never null: every path passes an ImmutableList, which is empty when no elements were added.
   */
  private final ImmutableList<Referenceable<Schema>> anyOf;
  /**
   * Null means absent here and for the other nullable fields. Their accessors expose null as
   * Optional.empty().
   */
  @Nullable private final Boolean nullable;
  @Nullable private final String title;
  @Nullable private final Object defaultValue;
  @Nullable private final XmlObject xml;
  @Nullable private final String description;
  @Nullable private final Object example;
  private final ImmutableMap<String, Object> extensions;
  private final boolean referential;

  /**
   * Private, and every caller wraps the new instance in validate(). anyOf and extensions are
   * stored as given, so the callers must already pass immutable collections.
   */
  private AnyOfSchema(
      ImmutableList<Referenceable<Schema>> anyOf,
      @Nullable Boolean nullable,
      @Nullable String title,
      @Nullable Object defaultValue,
      @Nullable XmlObject xml,
      @Nullable String description,
      @Nullable Object example,
      ImmutableMap<String, Object> extensions) {
    this.anyOf = anyOf;
    this.nullable = nullable;
    this.title = title;
    this.defaultValue = defaultValue;
    this.xml = xml;
    this.description = description;
    this.example = example;
    this.extensions = extensions;
    // Computed once, after every field is assigned, so whatever the inherited isReferential reads
    // already sees this instance's values. The result is cached and returned by isReferential
    // without being computed again.
    this.referential = super.isReferential();
  }

  /** @return The value of the {@code anyOf} attribute */
  @Override
  @JsonProperty("anyOf")
  public ImmutableList<Referenceable<Schema>> getAnyOf() {
    return anyOf;
  }

  /** @return The value of the {@code nullable} attribute */
  @Override
  @JsonProperty("nullable")
  public Optional<Boolean> isNullable() {
    return Optional.ofNullable(nullable);
  }

  /** @return The value of the {@code title} attribute */
  @Override
  @JsonProperty("title")
  public Optional<String> getTitle() {
    return Optional.ofNullable(title);
  }

  /** @return The value of the {@code default} attribute */
  @Override
  @JsonProperty("default")
  public Optional<Object> getDefault() {
    return Optional.ofNullable(defaultValue);
  }

  /** @return The value of the {@code xml} attribute */
  @Override
  @JsonProperty("xml")
  public Optional<XmlObject> getXml() {
    return Optional.ofNullable(xml);
  }

  /** @return The value of the {@code description} attribute */
  @Override
  @JsonProperty("description")
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /** @return The value of the {@code example} attribute */
  @Override
  @JsonProperty("example")
  @JsonInclude(
      value = JsonInclude.Include.NON_ABSENT,
      content = JsonInclude.Include.ALWAYS)
  public Optional<Object> getExample() {
    // With NON_ABSENT, an empty example is left out of the written JSON rather than written as
    // null.
    return Optional.ofNullable(example);
  }

  /** @return The value of the {@code extensions} attribute */
  @Override
  @JsonProperty("extensions")
  @JsonAnyGetter
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  @Override
  @JsonProperty("referential")
  @JsonIgnore
  public boolean isReferential() {
    return referential;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link
   * AbstractAnyOfSchema#getAnyOf() anyOf}.
   *
   * <p>A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  @SafeVarargs
  public final AnyOfSchema withAnyOf(Referenceable<Schema>... elements) {
    // The varargs form has no identity shortcut, so it always builds a new instance, even when the
    // elements match the current list.
    ImmutableList<Referenceable<Schema>> newValue = ImmutableList.copyOf(elements);
    return validate(
        new AnyOfSchema(
            newValue, this.nullable, this.title, this.defaultValue, this.xml, this.description,
            this.example, this.extensions));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link
   * AbstractAnyOfSchema#getAnyOf() anyOf}.
   *
   * <p>A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param elements An iterable of anyOf elements to set
   * @return A modified copy of {@code this} object
   */
  public final AnyOfSchema withAnyOf(Iterable<? extends Referenceable<Schema>> elements) {
    // This is an identity check only. Passing back the exact list from getAnyOf() returns this,
    // but an equal list in a different object still produces a new validated copy. Null elements
    // make ImmutableList.copyOf throw NullPointerException.
    if (this.anyOf == elements) return this;
    ImmutableList<Referenceable<Schema>> newValue = ImmutableList.copyOf(elements);
    return validate(
        new AnyOfSchema(
            newValue, this.nullable, this.title, this.defaultValue, this.xml, this.description,
            this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link
   * AbstractAnyOfSchema#isNullable() nullable} attribute.
   *
   * <p>An equality check is used on inner value to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value The value for nullable, may be {@code null}
   * @return A modified copy of the {@code this} object
   */
  public final AnyOfSchema withNullable(@Nullable Boolean value) {
    // Boolean and String attributes are compared with Objects.equals. A new Boolean or String with
    // the same content returns this, and null on both sides counts as equal.
    if (Objects.equals(this.nullable, value)) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, value, this.title, this.defaultValue, this.xml, this.description,
            this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link
   * AbstractAnyOfSchema#isNullable() nullable} attribute. An equality check is used on inner value
   * to prevent copying of the same value by returning {@code this}.
   *
   * @param optional The value for nullable
   * @return A modified copy of {@code this} object
   */
  public final AnyOfSchema withNullable(Optional<Boolean> optional) {
    // An empty Optional unwraps to null, so it clears nullable. It is not ignored.
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.nullable, value)) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, value, this.title, this.defaultValue, this.xml, this.description,
            this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link
   * AbstractAnyOfSchema#getTitle() title} attribute.
   *
   * <p>An equality check is used on inner value to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value The value for title, may be {@code null}
   * @return A modified copy of the {@code this} object
   */
  public final AnyOfSchema withTitle(@Nullable String value) {
    if (Objects.equals(this.title, value)) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, this.nullable, value, this.defaultValue, this.xml, this.description,
            this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link
   * AbstractAnyOfSchema#getTitle() title} attribute. An equality check is used on inner value to
   * prevent copying of the same value by returning {@code this}.
   *
   * @param optional The value for title
   * @return A modified copy of {@code this} object
   */
  public final AnyOfSchema withTitle(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.title, value)) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, this.nullable, value, this.defaultValue, this.xml, this.description,
            this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link
   * AbstractAnyOfSchema#getDefault() default} attribute.
   *
   * <p>A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value The value for default
   * @return A modified copy of {@code this} object
   */
  public final AnyOfSchema withDefault(@Nullable Object value) {
    // Reference equality is used here, not equals(). An equal but distinct default value still
    // produces a new instance, and passing null clears the attribute.
    if (this.defaultValue == value) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, this.nullable, this.title, value, this.xml, this.description,
            this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link
   * AbstractAnyOfSchema#getDefault() default} attribute. A shallow reference equality check is used
   * on unboxed optional value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional The value for default
   * @return A modified copy of {@code this} object
   */
  public final AnyOfSchema withDefault(Optional<? extends Object> optional) {
    Object value = optional.orElse(null);
    // An empty Optional unwraps to null, so it clears default. The same reference rule applies: a
    // present value equal to the current one but not the same object still produces a copy.
    if (this.defaultValue == value) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, this.nullable, this.title, value, this.xml, this.description, this.example,
            this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractAnyOfSchema#getXml()
   * xml} attribute.
   *
   * <p>A shallow reference equality check is used on unboxed value of xml to prevent copying of the
   * same value by returning {@code this}.
   *
   * @param value The value for xml, may be {@code null}
   * @return A modified copy of {@code this} object
   */
  public final AnyOfSchema withXml(@Nullable XmlObject value) {
    // Reference equality is used for xml as well, so an equal XmlObject that is a different
    // instance produces a new instance.
    if (this.xml == value) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, this.nullable, this.title, this.defaultValue, value, this.description,
            this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link
   * AbstractAnyOfSchema#getXml() xml} attribute.
   *
   * <p>A shallow reference equality check is used on unboxed optional value of xml to prevent
   * copying of the same value by returning {@code this}.
   *
   * @param optional The value for xml
   * @return A modified copy of {@code this} object
   */
  public final AnyOfSchema withXml(Optional<? extends XmlObject> optional) {
    XmlObject value = optional.orElse(null);
    if (this.xml == value) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, this.nullable, this.title, this.defaultValue, value, this.description,
            this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link
   * AbstractAnyOfSchema#getDescription() description} attribute.
   *
   * <p>An equality check is used on inner value to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value The value for description, may be {@code null}
   * @return A modified copy of the {@code this} object
   */
  public final AnyOfSchema withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, this.nullable, this.title, this.defaultValue, this.xml, value,
            this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link
   * AbstractAnyOfSchema#getDescription() description} attribute. An equality check is used on inner
   * value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional The value for description
   * @return A modified copy of {@code this} object
   */
  public final AnyOfSchema withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, this.nullable, this.title, this.defaultValue, this.xml, value,
            this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link
   * AbstractAnyOfSchema#getExample() example} attribute.
   *
   * <p>A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param value The value for example
   * @return A modified copy of {@code this} object
   */
  public final AnyOfSchema withExample(@Nullable Object value) {
    // Reference equality is used, as for default. Passing null clears example, and Jackson then
    // leaves it out of the output.
    if (this.example == value) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, this.nullable, this.title, this.defaultValue, this.xml, this.description,
            value, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link
   * AbstractAnyOfSchema#getExample() example} attribute. A shallow reference equality check is used
   * on unboxed optional value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional The value for example
   * @return A modified copy of {@code this} object
   */
  public final AnyOfSchema withExample(Optional<? extends Object> optional) {
    Object value = optional.orElse(null);
    if (this.example == value) return this;
    return validate(
        new AnyOfSchema(
            this.anyOf, this.nullable, this.title, this.defaultValue, this.xml, this.description,
            value, this.extensions));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link
   * AbstractAnyOfSchema#getExtensions() extensions}.
   *
   * <p>A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final AnyOfSchema withExtensions(Map<String, ? extends Object> entries) {
    // This is an identity check only. Any other map, even with equal entries, is copied.
    // ImmutableMap.copyOf throws NullPointerException on a null key or value.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(
        new AnyOfSchema(
            this.anyOf, this.nullable, this.title, this.defaultValue, this.xml, this.description,
            this.example, newValue));
  }

  /** This instance is equal to all instances of {@code AnyOfSchema} that have equal attribute values. */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof AnyOfSchema && equalTo((AnyOfSchema) another);
  }

  /**
   * Compares every attribute that hashCode uses, including the cached referential flag.
   * Reference-compared attributes in the with* methods are still compared by equals() here.
   */
  private boolean equalTo(AnyOfSchema another) {
    return anyOf.equals(another.anyOf)
        && Objects.equals(nullable, another.nullable)
        && Objects.equals(title, another.title)
        && Objects.equals(defaultValue, another.defaultValue)
        && Objects.equals(xml, another.xml)
        && Objects.equals(description, another.description)
        && Objects.equals(example, another.example)
        && extensions.equals(another.extensions)
        && referential == another.referential;
  }

  /**
   * Computes a hash code from attributes: {@code anyOf}, {@code nullable}, {@code title}, {@code
   * default}, {@code xml}, {@code description}, {@code example}, {@code extensions}, {@code
   * referential}.
   *
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This is a shift-add hash in which each step computes h = h * 33 + next. For example, 5381 *
    // 33 = 177573, so after the first step h = 177573 + anyOf.hashCode(). Overflow wraps silently,
    // which is harmless for a hash. Field order matters, so it must stay in step with equalTo.
    int h = 5381;
    h += (h << 5) + anyOf.hashCode();
    h += (h << 5) + Objects.hashCode(nullable);
    h += (h << 5) + Objects.hashCode(title);
    h += (h << 5) + Objects.hashCode(defaultValue);
    h += (h << 5) + Objects.hashCode(xml);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(example);
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * Prints the immutable value {@code AnyOfSchema} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops unset optional attributes. anyOf, extensions and referential are always
    // printed because they are never null.
    return MoreObjects.toStringHelper("AnyOfSchema")
        .omitNullValues()
        .add("anyOf", anyOf)
        .add("nullable", nullable)
        .add("title", title)
        .add("default", defaultValue)
        .add("xml", xml)
        .add("description", description)
        .add("example", example)
        .add("extensions", extensions)
        .add("referential", referential)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   *
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractAnyOfSchema {
    /**
     * Defaults stand in for keys missing from the input. A setter called with null can still
     * replace them, which is why fromJson checks each field for null.
     */
    @Nullable List<Referenceable<Schema>> anyOf = ImmutableList.of();
    @Nullable Optional<Boolean> nullable = Optional.empty();
    @Nullable Optional<String> title = Optional.empty();
    @Nullable Optional<Object> defaultValue = Optional.empty();
    @Nullable Optional<XmlObject> xml = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<Object> example = Optional.empty();
    /**
     * Collects every property without a named setter. A repeated key keeps the last value, because
     * this is a plain HashMap.
     */
    final Map<String, Object> extensions = new HashMap<>();

    @JsonProperty("anyOf")
    public void setAnyOf(List<Referenceable<Schema>> anyOf) {
      this.anyOf = anyOf;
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
    public void setDefault(Optional<Object> defaultValue) {
      this.defaultValue = defaultValue;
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
    @JsonInclude(
        value = JsonInclude.Include.NON_ABSENT,
        content = JsonInclude.Include.ALWAYS)
    public void setExample(Optional<Object> example) {
      this.example = example;
    }

    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    /**
     * This holder only carries values for Jackson and is never used as a schema, so every accessor
     * throws.
     */
    @Override
    public List<Referenceable<Schema>> getAnyOf() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Boolean> isNullable() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<String> getTitle() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Object> getDefault() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<XmlObject> getXml() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<String> getDescription() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Object> getExample() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, Object> getExtensions() {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isReferential() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static AnyOfSchema fromJson(Json json) {
    // Jackson binds the input to Json first, and this method then converts it through the builder.
    // As a result, JSON input goes through the same validate() step as code-built instances.
    Builder builder = AnyOfSchema.builder();
    if (json.anyOf != null) {
      builder.addAllAnyOf(json.anyOf);
    }
    if (json.nullable != null) {
      builder.setNullable(json.nullable);
    }
    if (json.title != null) {
      builder.setTitle(json.title);
    }
    if (json.defaultValue != null) {
      builder.setDefault(json.defaultValue);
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
    // Extension values go into an ImmutableMap.Builder, which rejects a null value, such as an
    // explicit JSON null in an extension property, so such an entry is left out.
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }

  private static AnyOfSchema validate(AnyOfSchema instance) {
    // Every instance from build() and from each with* method passes through here, so extension
    // normalization always runs before callers see the object. The result is cast back, so
    // normalizeExtensions must return an AnyOfSchema or this throws ClassCastException.
    return (AnyOfSchema) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractAnyOfSchema} value. Uses accessors to get values to
   * initialize the new immutable instance. If an instance is already immutable, it is returned as
   * is.
   *
   * @param instance The instance to copy
   * @return A copied immutable AnyOfSchema instance
   */
  public static AnyOfSchema copyOf(AbstractAnyOfSchema instance) {
    // An instance that is already immutable is returned as is and is not validated again. Any
    // other implementation is read through its accessors.
    if (instance instanceof AnyOfSchema) {
      return (AnyOfSchema) instance;
    }
    return AnyOfSchema.builder().from(instance).build();
  }

  /**
   * Creates a builder for {@link AnyOfSchema AnyOfSchema}.
   *
   * @return A new AnyOfSchema builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link AnyOfSchema AnyOfSchema}. Initialize attributes and then invoke
   * the {@link #build()} method to create an immutable instance.
   *
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or
   * collection, but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * ImmutableList.Builder rejects null elements with NullPointerException when they are added,
     * not when build() runs.
     */
    private ImmutableList.Builder<Referenceable<Schema>> anyOf = ImmutableList.builder();
    @Nullable private Boolean nullable;
    @Nullable private String title;
    @Nullable private Object defaultValue;
    @Nullable private XmlObject xml;
    @Nullable private String description;
    @Nullable private Object example;
    /**
     * ImmutableMap.Builder rejects null keys and values when they are put. Duplicate keys are only
     * detected in build().
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {}

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractAnyOfSchema instance) {
      // Each public overload only rejects null and then delegates. The private from(Object) checks
      // every interface the object implements, so one call copies all attributes it exposes.
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     *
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
     * Fill a builder with attribute values from the provided {@code instance}.
     *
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
     * Fill a builder with attribute values from the provided {@code instance}.
     *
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
     * Fill a builder with attribute values from the provided {@code instance}.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(Schema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // anyOf is appended, not replaced. Calling from twice, or after addAnyOf, yields a list with
      // repeated elements.
      if (object instanceof AbstractAnyOfSchema) {
        AbstractAnyOfSchema instance = (AbstractAnyOfSchema) object;
        addAllAnyOf(instance.getAnyOf());
      }
      if (object instanceof WithSingleExample) {
        WithSingleExample instance = (WithSingleExample) object;
        Optional<Object> exampleOptional = instance.getExample();
        // Only present values are copied. An absent value leaves whatever the builder already
        // holds.
        if (exampleOptional.isPresent()) {
          setExample(exampleOptional);
        }
      }
      // Extensions are added to the existing map builder. If a key is already present from an
      // earlier put or from call, build() throws IllegalArgumentException for the duplicate key.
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
      // default, nullable, title and xml are only reachable through Schema. An object that is only
      // Describable or Extensible contributes nothing to them.
      if (object instanceof Schema) {
        Schema instance = (Schema) object;
        Optional<Object> defaultOptional = instance.getDefault();
        if (defaultOptional.isPresent()) {
          setDefault(defaultOptional);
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
     * Adds one element to {@link AbstractAnyOfSchema#getAnyOf() anyOf} list.
     *
     * @param element A anyOf element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAnyOf(Referenceable<Schema> element) {
      anyOf.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractAnyOfSchema#getAnyOf() anyOf} list.
     *
     * @param elements An array of anyOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @SafeVarargs
    @CanIgnoreReturnValue
    public final Builder addAnyOf(Referenceable<Schema>... elements) {
      anyOf.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link AbstractAnyOfSchema#getAnyOf() anyOf} list.
     *
     * @param elements An iterable of anyOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("anyOf")
    @CanIgnoreReturnValue
    public final Builder setAnyOf(Iterable<? extends Referenceable<Schema>> elements) {
      // Replaces the list builder, so earlier addAnyOf calls are discarded. addAllAnyOf, by
      // contrast, keeps them.
      this.anyOf = ImmutableList.builder();
      return addAllAnyOf(elements);
    }

    /**
     * Adds elements to {@link AbstractAnyOfSchema#getAnyOf() anyOf} list.
     *
     * @param elements An iterable of anyOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllAnyOf(Iterable<? extends Referenceable<Schema>> elements) {
      this.anyOf.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractAnyOfSchema#isNullable() nullable} attribute.
     *
     * @param nullable The value for nullable (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setNullable(@Nullable Boolean nullable) {
      this.nullable = nullable;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAnyOfSchema#isNullable() nullable} to nullable.
     *
     * @param nullable The value for nullable
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("nullable")
    @CanIgnoreReturnValue
    public final Builder setNullable(Optional<Boolean> nullable) {
      // An empty Optional resets the builder value to null. It does not keep a previously set
      // value.
      this.nullable = nullable.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractAnyOfSchema#getTitle() title} attribute.
     *
     * @param title The value for title (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAnyOfSchema#getTitle() title} to title.
     *
     * @param title The value for title
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("title")
    @CanIgnoreReturnValue
    public final Builder setTitle(Optional<String> title) {
      this.title = title.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the optional {@link AbstractAnyOfSchema#getDefault() default}
     * attribute.
     *
     * @param defaultValue The value for default (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDefault(@Nullable Object defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAnyOfSchema#getDefault() default} to defaultValue.
     *
     * @param defaultValue The value for default
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("default")
    @CanIgnoreReturnValue
    public final Builder setDefault(Optional<? extends Object> defaultValue) {
      // An empty Optional clears any earlier default, the same way the other Optional setters
      // clear their fields.
      this.defaultValue = defaultValue.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractAnyOfSchema#getXml() xml} attribute.
     *
     * @param xml The value for xml (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setXml(@Nullable XmlObject xml) {
      this.xml = xml;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAnyOfSchema#getXml() xml} to xml.
     *
     * @param xml The value for xml
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("xml")
    @CanIgnoreReturnValue
    public final Builder setXml(Optional<? extends XmlObject> xml) {
      this.xml = xml.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractAnyOfSchema#getDescription() description} attribute.
     *
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAnyOfSchema#getDescription() description} to
     * description.
     *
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
     * Initializes the value for the optional {@link AbstractAnyOfSchema#getExample() example}
     * attribute.
     *
     * @param example The value for example (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExample(@Nullable Object example) {
      this.example = example;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractAnyOfSchema#getExample() example} to example.
     *
     * @param example The value for example
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("example")
    @JsonInclude(
        value = JsonInclude.Include.NON_ABSENT,
        content = JsonInclude.Include.ALWAYS)
    @CanIgnoreReturnValue
    public final Builder setExample(Optional<? extends Object> example) {
      this.example = example.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractAnyOfSchema#getExtensions() extensions} map.
     *
     * @param key The key in the extensions map
     * @param value The associated value in the map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue
    public final Builder putExtensions(String key, Object value) {
      // Both key and value must be non-null. Putting a key that is already present is only
      // reported when build() throws IllegalArgumentException.
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractAnyOfSchema#getExtensions() extensions} map. Nulls are not
     * permitted
     *
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link
     * AbstractAnyOfSchema#getExtensions() extensions} map. Nulls are not permitted
     *
     * @param entries The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("extensions")
    @CanIgnoreReturnValue
    public final Builder setExtensions(Map<String, ? extends Object> entries) {
      // A fresh map builder discards earlier entries, so keys set before this call cannot collide
      // with the new ones.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractAnyOfSchema#getExtensions()
     * extensions} map. Nulls are not permitted
     *
     * @param entries The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllExtensions(Map<String, ? extends Object> entries) {
      // Adds to the existing entries. A key repeated across calls makes build() throw
      // IllegalArgumentException.
      this.extensions.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link AnyOfSchema AnyOfSchema}.
     *
     * @return An immutable instance of AnyOfSchema
     */
    public AnyOfSchema build() {
      // Can be called more than once. Each call builds from the current state, and the resulting
      // instances share no mutable state with this builder.
      return validate(
          new AnyOfSchema(
              anyOf.build(),
              nullable,
              title,
              defaultValue,
              xml,
              description,
              example,
              extensions.build()));
    }
  }
}
