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
 * Immutable implementation of {@link AbstractOneOfSchema}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class OneOfSchema extends AbstractOneOfSchema {
  /**
   * Creates a builder for {@code OneOfSchema}.
   *
   * @return A new OneOfSchema builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link OneOfSchema OneOfSchema}. Initialize attributes and then invoke
   * the {@link #build()} method to create an immutable instance.
   *
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or
   * collection, but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private @Nullable Discriminator discriminator;
    /**
     * A Boolean rather than boolean keeps three states: unset (null), true and false. Only null is
     * reported as an absent Optional.
     */
    private @Nullable Boolean nullable;
    private @Nullable String title;
    /**
     * The field is named after its accessor, but it binds to the JSON key "default".
     */
    private @Nullable Object getDefault;
    private @Nullable XmlObject xml;
    private @Nullable String description;
    private @Nullable Object example;

    /**
     * ImmutableList.Builder rejects null elements with NullPointerException but keeps duplicates
     * and insertion order.
     */
    private ImmutableList.Builder<Referenceable<Schema>> oneOf = ImmutableList.builder();
    /**
     * ImmutableMap.Builder rejects null keys and values at put time and duplicate keys at build().
     * For example, putExtensions("x-a", 1) followed by putExtensions("x-a", 2) only fails later,
     * when build() throws IllegalArgumentException.
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
      // use static builder()
    }

    /**
     * All public from overloads require a non-null argument and funnel into the same private
     * method. The static type only picks the overload; the attributes copied depend on the runtime
     * type.
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractOneOfSchema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder from(WithSingleExample instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder from(Extensible instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder from(Describable instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder from(Schema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Each type check is independent, so one object that implements several of these types fills
     * every matching attribute in a single call. Absent Optionals are skipped rather than cleared,
     * so values set earlier on the builder survive. The oneOf list and the extensions map are
     * appended to, not replaced. Calling from twice with the same source therefore doubles the
     * oneOf list, and build() then fails on the repeated extension keys.
     */
    private void from(Object object) {
      if (object instanceof AbstractOneOfSchema) {
        AbstractOneOfSchema instance = (AbstractOneOfSchema) object;
        addAllOneOf(instance.getOneOf());
        Optional<Discriminator> discriminatorOptional = instance.getDiscriminator();
        if (discriminatorOptional.isPresent()) {
          setDiscriminator(discriminatorOptional);
        }
      }
      if (object instanceof WithSingleExample) {
        WithSingleExample instance = (WithSingleExample) object;
        Optional<Object> exampleOptional = instance.getExample();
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
     * Adds one element to {@link OneOfSchema#getOneOf() oneOf} list.
     *
     * @param element A oneOf element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addOneOf(Referenceable<Schema> element) {
      this.oneOf.add(element);
      return this;
    }

    /**
     * Adds elements to {@link OneOfSchema#getOneOf() oneOf} list.
     *
     * @param elements An array of oneOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @SafeVarargs
    @CanIgnoreReturnValue
    public final Builder addOneOf(Referenceable<Schema>... elements) {
      this.oneOf.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link OneOfSchema#getOneOf() oneOf} list.
     *
     * @param elements An iterable of oneOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("oneOf")
    @CanIgnoreReturnValue
    public final Builder setOneOf(Iterable<? extends Referenceable<Schema>> elements) {
      // A fresh builder discards everything added so far. Jackson binds "oneOf" through this
      // method, so the JSON value replaces the list rather than extending it.
      this.oneOf = ImmutableList.builder();
      return addAllOneOf(elements);
    }

    /**
     * Adds elements for {@link OneOfSchema#getOneOf() oneOf} list.
     *
     * @param elements An iterable of oneOf elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllOneOf(Iterable<? extends Referenceable<Schema>> elements) {
      this.oneOf.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the optional {@link OneOfSchema#getDiscriminator() discriminator}
     * attribute.
     *
     * @param discriminator The value for discriminator
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDiscriminator(@Nullable Discriminator discriminator) {
      this.discriminator = discriminator;
      return this;
    }

    /**
     * Initializes the optional value {@link OneOfSchema#getDiscriminator() discriminator} to
     * discriminator.
     *
     * @param discriminator The value for discriminator
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("discriminator")
    @CanIgnoreReturnValue
    public final Builder setDiscriminator(Optional<? extends Discriminator> discriminator) {
      // An empty Optional clears any earlier value here. This differs from from(), which leaves
      // the builder untouched when the source value is absent.
      this.discriminator = discriminator.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setNullable(@Nullable Boolean nullable) {
      this.nullable = nullable;
      return this;
    }

    @JsonProperty("nullable")
    @CanIgnoreReturnValue
    public final Builder setNullable(Optional<Boolean> nullable) {
      this.nullable = nullable.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    @JsonProperty("title")
    @CanIgnoreReturnValue
    public final Builder setTitle(Optional<String> title) {
      this.title = title.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setDefault(@Nullable Object value) {
      this.getDefault = value;
      return this;
    }

    @JsonProperty("default")
    @CanIgnoreReturnValue
    public final Builder setDefault(Optional<? extends Object> value) {
      this.getDefault = value.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setXml(@Nullable XmlObject xml) {
      this.xml = xml;
      return this;
    }

    @JsonProperty("xml")
    @CanIgnoreReturnValue
    public final Builder setXml(Optional<? extends XmlObject> xml) {
      this.xml = xml.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    @JsonProperty("description")
    @CanIgnoreReturnValue
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setExample(@Nullable Object example) {
      this.example = example;
      return this;
    }

    /**
     * NON_ABSENT with content ALWAYS omits a missing example but still writes one whose content is
     * a JSON null.
     */
    @JsonProperty("example")
    @JsonInclude(value = JsonInclude.Include.NON_ABSENT, content = JsonInclude.Include.ALWAYS)
    @CanIgnoreReturnValue
    public final Builder setExample(Optional<? extends Object> example) {
      this.example = example.orElse(null);
      return this;
    }

    /**
     * Jackson routes every JSON property that matches no named setter here, so unknown keys end up
     * as extensions.
     */
    @JsonAnySetter
    @CanIgnoreReturnValue
    public final Builder putExtensions(String key, Object value) {
      this.extensions.put(key, value);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    @JsonProperty("extensions")
    @CanIgnoreReturnValue
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Replaces rather than merges, so earlier putExtensions calls are discarded.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    @CanIgnoreReturnValue
    public final Builder putAllExtensions(Map<String, ? extends Object> entries) {
      this.extensions.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link OneOfSchema OneOfSchema}.
     *
     * @return An immutable instance of OneOfSchema
     */
    public OneOfSchema build() {
      // Both collection builders are consumed here. A duplicate extension key surfaces at this
      // point as IllegalArgumentException rather than at put time.
      return OneOfSchema.validate(
          new OneOfSchema(
              oneOf.build(),
              discriminator,
              nullable,
              title,
              getDefault,
              xml,
              description,
              example,
              extensions.build()));
    }
  }

  private final ImmutableList<Referenceable<Schema>> oneOf;
  private final @Nullable Discriminator discriminator;
  private final @Nullable Boolean nullable;
  private final @Nullable String title;
  private final @Nullable Object getDefault;
  private final @Nullable XmlObject xml;
  private final @Nullable String description;
  private final @Nullable Object example;
  private final ImmutableMap<String, Object> extensions;
  private final boolean referential;

  private OneOfSchema(
      ImmutableList<Referenceable<Schema>> oneOf,
      @Nullable Discriminator discriminator,
      @Nullable Boolean nullable,
      @Nullable String title,
      @Nullable Object getDefault,
      @Nullable XmlObject xml,
      @Nullable String description,
      @Nullable Object example,
      ImmutableMap<String, Object> extensions) {
    this.oneOf = oneOf;
    this.discriminator = discriminator;
    this.nullable = nullable;
    this.title = title;
    this.getDefault = getDefault;
    this.xml = xml;
    this.description = description;
    this.example = example;
    this.extensions = extensions;
    // Computed once and cached, so isReferential() never re-evaluates. It stays after the other
    // assignments so that any accessor the inherited check calls already returns the assigned
    // field. Because referential is also compared in equals and hashed, changing how it is derived
    // changes equality between instances.
    this.referential = super.isReferential();
  }

  /**
   * {@inheritDoc}
   *
   * @return The value of the {@code oneOf} attribute
   */
  @JsonProperty("oneOf")
  @Override
  public ImmutableList<Referenceable<Schema>> getOneOf() {
    return oneOf;
  }

  /**
   * {@inheritDoc}
   *
   * @return The value of the {@code discriminator} attribute
   */
  @JsonProperty("discriminator")
  @Override
  public Optional<Discriminator> getDiscriminator() {
    return Optional.ofNullable(discriminator);
  }

  /**
   * {@inheritDoc}
   *
   * @return The value of the {@code nullable} attribute
   */
  @JsonProperty("nullable")
  @Override
  public Optional<Boolean> isNullable() {
    return Optional.ofNullable(nullable);
  }

  /**
   * {@inheritDoc}
   *
   * @return The value of the {@code title} attribute
   */
  @JsonProperty("title")
  @Override
  public Optional<String> getTitle() {
    return Optional.ofNullable(title);
  }

  /**
   * {@inheritDoc}
   *
   * @return The value of the {@code getDefault} attribute
   */
  @JsonProperty("default")
  @Override
  public Optional<Object> getDefault() {
    return Optional.ofNullable(getDefault);
  }

  /**
   * {@inheritDoc}
   *
   * @return The value of the {@code xml} attribute
   */
  @JsonProperty("xml")
  @Override
  public Optional<XmlObject> getXml() {
    return Optional.ofNullable(xml);
  }

  /**
   * {@inheritDoc}
   *
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * {@inheritDoc}
   *
   * @return The value of the {@code example} attribute
   */
  @JsonProperty("example")
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT, content = JsonInclude.Include.ALWAYS)
  @Override
  public Optional<Object> getExample() {
    return Optional.ofNullable(example);
  }

  /**
   * {@inheritDoc}
   *
   * @return The value of the {@code extensions} attribute
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    // As an any-getter, the entries are written as top-level properties of the enclosing JSON
    // object. This mirrors the builder's any-setter, so extensions survive a write followed by a
    // read.
    return extensions;
  }

  /**
   * {@inheritDoc}
   *
   * @return The value of the {@code referential} attribute
   */
  @JsonProperty("referential")
  @JsonIgnore
  @Override
  public boolean isReferential() {
    // Excluded from JSON; the value is always derived again in the constructor, never read from
    // input.
    return referential;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link
   * OneOfSchema#getOneOf() oneOf}.
   *
   * @param elements The value for oneOf
   * @return A modified copy of the {@code this} object
   */
  @SafeVarargs
  public final OneOfSchema withOneOf(Referenceable<Schema>... elements) {
    // ImmutableList.copyOf throws NullPointerException for a null array or any null element.
    // Unlike the Iterable overload, this one always builds a new instance.
    ImmutableList<Referenceable<Schema>> newValue = ImmutableList.copyOf(elements);
    return validate(
        new OneOfSchema(
            newValue, discriminator, nullable, title, getDefault, xml, description, example,
            extensions));
  }

  /**
   * Copy the current immutable object by replacing the {@link OneOfSchema#getOneOf() oneOf}
   * attribute with the specified elements.
   *
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final OneOfSchema withOneOf(Iterable<? extends Referenceable<Schema>> elements) {
    // This is only an identity check, so passing this instance's own list returns this unchanged.
    // An equal but distinct iterable still produces a new copy, and a null element in it throws
    // NullPointerException in copyOf.
    if (this.oneOf == elements) {
      return this;
    }
    ImmutableList<Referenceable<Schema>> newValue = ImmutableList.copyOf(elements);
    return validate(
        new OneOfSchema(
            newValue, discriminator, nullable, title, getDefault, xml, description, example,
            extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link
   * OneOfSchema#getDiscriminator() discriminator} attribute. A shallow reference equality check is
   * used to prevent copying of the same value by returning {@code this}.
   *
   * @param discriminator The value for discriminator
   * @return A modified copy of {@code this} object
   */
  public final OneOfSchema withDiscriminator(@Nullable Discriminator discriminator) {
    @Nullable Discriminator newValue = discriminator;
    // Reference comparison only, so an equal but distinct Discriminator still yields a new
    // instance. The same holds for default, xml and example below.
    if (this.discriminator == newValue) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, newValue, nullable, title, getDefault, xml, description, example, extensions));
  }

  /**
   * Copy the current immutable object with an optional value for the {@link
   * OneOfSchema#getDiscriminator() discriminator} attribute. A shallow reference equality check is
   * used to prevent copying of the same value by returning {@code this}.
   *
   * @param discriminator The value for discriminator
   * @return A modified copy of {@code this} object
   */
  public final OneOfSchema withDiscriminator(Optional<? extends Discriminator> discriminator) {
    @Nullable Discriminator value = discriminator.orElse(null);
    if (this.discriminator == value) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, value, nullable, title, getDefault, xml, description, example, extensions));
  }

  public final OneOfSchema withNullable(@Nullable Boolean nullable) {
    @Nullable Boolean newValue = nullable;
    // Boolean, String title and description are compared with Objects.equals, so an equal value
    // returns this even when it is a different object.
    if (Objects.equals(this.nullable, newValue)) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, newValue, title, getDefault, xml, description, example,
            extensions));
  }

  public final OneOfSchema withNullable(Optional<Boolean> nullable) {
    @Nullable Boolean value = nullable.orElse(null);
    if (Objects.equals(this.nullable, value)) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, value, title, getDefault, xml, description, example, extensions));
  }

  public final OneOfSchema withTitle(@Nullable String title) {
    @Nullable String newValue = title;
    if (Objects.equals(this.title, newValue)) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, nullable, newValue, getDefault, xml, description, example,
            extensions));
  }

  public final OneOfSchema withTitle(Optional<String> title) {
    @Nullable String value = title.orElse(null);
    if (Objects.equals(this.title, value)) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, nullable, value, getDefault, xml, description, example,
            extensions));
  }

  public final OneOfSchema withDefault(@Nullable Object value) {
    if (this.getDefault == value) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, nullable, title, value, xml, description, example,
            extensions));
  }

  public final OneOfSchema withDefault(Optional<? extends Object> value) {
    @Nullable Object newValue = value.orElse(null);
    if (this.getDefault == newValue) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, nullable, title, newValue, xml, description, example,
            extensions));
  }

  public final OneOfSchema withXml(@Nullable XmlObject xml) {
    @Nullable XmlObject newValue = xml;
    if (this.xml == newValue) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, nullable, title, getDefault, newValue, description, example,
            extensions));
  }

  public final OneOfSchema withXml(Optional<? extends XmlObject> xml) {
    @Nullable XmlObject value = xml.orElse(null);
    if (this.xml == value) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, nullable, title, getDefault, value, description, example,
            extensions));
  }

  public final OneOfSchema withDescription(@Nullable String description) {
    @Nullable String newValue = description;
    if (Objects.equals(this.description, newValue)) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, nullable, title, getDefault, xml, newValue, example,
            extensions));
  }

  public final OneOfSchema withDescription(Optional<String> description) {
    @Nullable String value = description.orElse(null);
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, nullable, title, getDefault, xml, value, example, extensions));
  }

  public final OneOfSchema withExample(@Nullable Object example) {
    @Nullable Object newValue = example;
    if (this.example == newValue) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, nullable, title, getDefault, xml, description, newValue,
            extensions));
  }

  public final OneOfSchema withExample(Optional<? extends Object> example) {
    @Nullable Object value = example.orElse(null);
    if (this.example == value) {
      return this;
    }
    return validate(
        new OneOfSchema(
            oneOf, discriminator, nullable, title, getDefault, xml, description, value, extensions));
  }

  public final OneOfSchema withExtensions(Map<String, ? extends Object> entries) {
    // Identity check only; an equal but distinct map is still copied. A null key or value in it
    // throws NullPointerException.
    if (this.extensions == entries) {
      return this;
    }
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(
        new OneOfSchema(
            oneOf, discriminator, nullable, title, getDefault, xml, description, example, newValue));
  }

  /**
   * This instance is equal to all instances of {@code OneOfSchema} that have equal attribute
   * values.
   *
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    // Only another OneOfSchema can be equal. A different AbstractOneOfSchema with the same values
    // is not.
    if (this == another) {
      return true;
    }
    return another instanceof OneOfSchema && equalTo((OneOfSchema) another);
  }

  private boolean equalTo(OneOfSchema another) {
    return oneOf.equals(another.oneOf)
        && Objects.equals(discriminator, another.discriminator)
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
   * Computes a hash code from attributes: {@code oneOf}, {@code discriminator}, {@code nullable},
   * {@code title}, {@code getDefault}, {@code xml}, {@code description}, {@code example}, {@code
   * extensions}, {@code referential}.
   *
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This is the 33 * h + x scheme written as a shift, since h + (h << 5) equals 33 * h. The
    // first step gives 5381 * 33 + oneOf.hashCode() = 177573 + oneOf.hashCode(). Overflow wraps
    // silently, which is harmless for a hash. It covers the same fields, referential included, as
    // equalTo, and the two must stay in step.
    int h = 5381;
    h += (h << 5) + oneOf.hashCode();
    h += (h << 5) + Objects.hashCode(discriminator);
    h += (h << 5) + Objects.hashCode(nullable);
    h += (h << 5) + Objects.hashCode(title);
    h += (h << 5) + Objects.hashCode(getDefault);
    h += (h << 5) + Objects.hashCode(xml);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(example);
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * Prints the immutable value {@code OneOfSchema} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Null fields are omitted, so absent optional attributes do not appear. referential is always
    // printed because a boxed boolean is never null.
    return MoreObjects.toStringHelper("OneOfSchema")
        .omitNullValues()
        .add("oneOf", oneOf)
        .add("discriminator", discriminator)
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
   * Utility type used to correctly read immutable object from JSON representation.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractOneOfSchema {
    /**
     * Fields start empty so that a property missing from the JSON yields an empty value rather
     * than null.
     */
    @Nullable List<Referenceable<Schema>> oneOf = ImmutableList.of();
    @Nullable java.util.Optional<Discriminator> discriminator = java.util.Optional.empty();
    @Nullable Optional<Boolean> nullable = Optional.empty();
    @Nullable Optional<String> title = Optional.empty();
    @Nullable Optional<Object> getDefault = Optional.empty();
    @Nullable Optional<XmlObject> xml = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<Object> example = Optional.empty();
    /**
     * Unknown JSON properties collect here through the any-setter. Because this is a HashMap, the
     * order they arrive in is lost when fromJson copies them into the ImmutableMap.
     */
    final Map<String, Object> extensions = new HashMap<>();

    @JsonProperty("oneOf")
    public void setOneOf(List<Referenceable<Schema>> oneOf) {
      this.oneOf = oneOf;
    }

    @JsonProperty("discriminator")
    public void setDiscriminator(java.util.Optional<Discriminator> discriminator) {
      this.discriminator = discriminator;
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
      // A repeated key in the input overwrites the earlier value here, so it never reaches the
      // builder as a duplicate.
      this.extensions.put(key, value);
    }

    @Override
    public List<Referenceable<Schema>> getOneOf() {
      // The Json holder is only read through its fields by fromJson. Its accessors exist solely to
      // satisfy the abstract type and always throw.
      throw new UnsupportedOperationException();
    } // Should not be called on abstract type

    @Override
    public java.util.Optional<Discriminator> getDiscriminator() {
      throw new UnsupportedOperationException();
    } // Should not be called on abstract type

    @Override
    public Optional<Boolean> isNullable() {
      throw new UnsupportedOperationException();
    } // Should not be called on abstract type

    @Override
    public Optional<String> getTitle() {
      throw new UnsupportedOperationException();
    } // Should not be called on abstract type

    @Override
    public Optional<Object> getDefault() {
      throw new UnsupportedOperationException();
    } // Should not be called on abstract type

    @Override
    public Optional<XmlObject> getXml() {
      throw new UnsupportedOperationException();
    } // Should not be called on abstract type

    @Override
    public Optional<String> getDescription() {
      throw new UnsupportedOperationException();
    } // Should not be called on abstract type

    @Override
    public Optional<Object> getExample() {
      throw new UnsupportedOperationException();
    } // Should not be called on abstract type

    @Override
    public Map<String, Object> getExtensions() {
      throw new UnsupportedOperationException();
    } // Should not be called on abstract type

    @Override
    public boolean isReferential() {
      throw new UnsupportedOperationException();
    } // Should not be called on abstract type
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This method is meant to be used by Jackson
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OneOfSchema fromJson(Json json) {
    // Jackson first binds the whole JSON object into Json and then hands it over here. Each null
    // check covers a property that was present with an explicit JSON null, which leaves the
    // builder default in place instead of failing.
    Builder builder = OneOfSchema.builder();
    if (json.oneOf != null) {
      builder.addAllOneOf(json.oneOf);
    }
    if (json.discriminator != null) {
      builder.setDiscriminator(json.discriminator);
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
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }

  private static OneOfSchema validate(OneOfSchema instance) {
    // Every construction path (build, fromJson, copyOf through the builder, and every with*
    // method) goes through here, so normalizeExtensions always runs before an instance is handed
    // out. The cast throws ClassCastException if normalizeExtensions ever returns something other
    // than a OneOfSchema.
    return (OneOfSchema) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractOneOfSchema} value. Uses accessors to get values
   * to initialize the new immutable instance. If an instance is already a {@code OneOfSchema}, it
   * is returned as is.
   *
   * @param instance The instance to copy
   * @return A copied immutable OneOfSchema instance
   */
  public static OneOfSchema copyOf(AbstractOneOfSchema instance) {
    // An existing OneOfSchema is returned as is, with no copy and no second pass through validate.
    if (instance instanceof OneOfSchema) {
      return (OneOfSchema) instance;
    }
    return OneOfSchema.builder().from(instance).build();
  }
}
