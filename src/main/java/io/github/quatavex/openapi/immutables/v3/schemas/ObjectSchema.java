package io.github.quatavex.openapi.immutables.v3.schemas;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.WithSingleExample;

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

/**
 * Immutable object schema, built through Builder, fromJson or the with* copy methods. Each copy
 * method returns this when its comparison finds the value unchanged. Otherwise it returns a new
 * instance that shares the other attributes. Collections are Guava immutable types. Optional
 * attributes are stored as nullable fields and exposed as Optional.
 */
@SuppressWarnings("DeprecatedIsStillUsed")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ObjectSchema implements ObjectSchemaIF {
  private final Type type;
  private final ImmutableMap<String, Referenceable<Schema>> properties;
  private final ImmutableList<String> required;
  private final @Nullable Referenceable<Schema> additionalProperties;
  private final @Nullable Boolean nullable;
  private final @Nullable String title;
  private final @Nullable Object getDefault;
  private final @Nullable XmlObject xml;
  private final @Nullable String description;
  private final @Nullable Object example;
  private final ImmutableMap<String, Object> extensions;
  private final boolean referential;
  private ObjectSchema(Builder builder) {
    this.properties = builder.properties.build();
    this.required = builder.required.build();
    this.additionalProperties = builder.additionalProperties;
    this.nullable = builder.nullable;
    this.title = builder.title;
    this.getDefault = builder.getDefault;
    this.xml = builder.xml;
    this.description = builder.description;
    this.example = builder.example;
    this.extensions = builder.extensions.build();
    // Only a type the builder received overrides the interface default. With none set, getType
    // below runs the default initializer.
    if (builder.type != null) {
      initShim.setType(builder.type);
    }
    // These two reads must follow the field assignments above, because the interface defaults they
    // may call can read the other attributes through the accessors.
    this.type = initShim.getType();
    // referential has no builder setter. It is always taken from the interface default, which may
    // depend on type.
    this.referential = initShim.isReferential();
    // From here on the accessors read the fields directly.
    this.initShim = null;
  }
  /**
   * Used by the with* copy methods. The arguments are already immutable, so no builder is
   * involved.
   */
  private ObjectSchema(
      Type type,
      ImmutableMap<String, Referenceable<Schema>> properties,
      ImmutableList<String> required,
      @Nullable Referenceable<Schema> additionalProperties,
      @Nullable Boolean nullable,
      @Nullable String title,
      @Nullable Object getDefault,
      @Nullable XmlObject xml,
      @Nullable String description,
      @Nullable Object example,
      ImmutableMap<String, Object> extensions) {
    this.type = type;
    this.properties = properties;
    this.required = required;
    this.additionalProperties = additionalProperties;
    this.nullable = nullable;
    this.title = title;
    this.getDefault = getDefault;
    this.xml = xml;
    this.description = description;
    this.example = example;
    this.extensions = extensions;
    // Recomputed on every copy rather than taken from the source instance, since a new type may
    // change what the default yields.
    this.initShim.setType(this.type);
    this.referential = initShim.isReferential();
    this.initShim = null;
  }
  /**
   * Created by the field initializer, which runs before either constructor body, so it exists
   * while the constructors compute type and referential. Each constructor sets it to null as its
   * last step. Volatile makes that null visible to other threads reading through the accessors.
   */
  private transient volatile InitShim initShim = new InitShim();
  /**
   * Guards the two attributes whose values may come from interface defaults. Each attribute has a
   * stage: 0 not yet computed, -1 being computed, 1 done. If a getter is reached while its own
   * stage is -1, a default initializer has depended on itself, directly or through the other
   * attribute. The build then fails with IllegalStateException instead of recursing without end.
   */
  private final class InitShim {
    private static final int STAGE_INITIALIZING = -1;
    private static final int STAGE_UNINITIALIZED = 0;
    private static final int STAGE_INITIALIZED = 1;
    private Type type;
    private int typeBuildStage;
    private boolean referential;
    private int referentialBuildStage;
    Type getType() {
      // Stage -1 here means getType was re-entered from its own default initializer.
      if (typeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (typeBuildStage == STAGE_UNINITIALIZED) {
        typeBuildStage = STAGE_INITIALIZING;
        // A null from the interface default fails with NullPointerException naming "type"; there
        // is no fallback value.
        this.type = Objects.requireNonNull(getTypeInitialize(), "type");
        typeBuildStage = STAGE_INITIALIZED;
      }
      return this.type;
    }
    /**
     * A supplied type marks the stage done, so the default initializer never runs for it.
     */
    void setType(Type type) {
      this.type = type;
      typeBuildStage = STAGE_INITIALIZED;
    }
    boolean isReferential() {
      if (referentialBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (referentialBuildStage == STAGE_UNINITIALIZED) {
        referentialBuildStage = STAGE_INITIALIZING;
        this.referential = isReferentialInitialize();
        referentialBuildStage = STAGE_INITIALIZED;
      }
      return this.referential;
    }
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (typeBuildStage == STAGE_INITIALIZING) attributes.add("type");
      if (referentialBuildStage == STAGE_INITIALIZING) attributes.add("referential");
      // Lists every attribute still at stage -1, e.g. "...cycle[type, referential]" when each
      // default reads the other.
      return "Cannot build ObjectSchema, attribute initializers form cycle" + attributes;
    }
  }
  private Type getTypeInitialize() {
    return ObjectSchemaIF.super.getType();
  }
  private boolean isReferentialInitialize() {
    return ObjectSchemaIF.super.isReferential();
  }
  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public Type getType() {
    // The shim is non-null only during construction, when an interface default may call this
    // accessor before the field is assigned.
    InitShim shim = initShim;
    return shim != null
        ? shim.getType()
        : this.type;
  }
  /**
   * @return The value of the {@code properties} attribute
   */
  @JsonProperty("properties")
  @Override
  public ImmutableMap<String, Referenceable<Schema>> getProperties() {
    return properties;
  }
  /**
   * @return The required object property names.
   */
  @JsonProperty("required")
  @Override
  public ImmutableList<String> getRequired() {
    return required;
  }
  /**
   * @return The additionalProperties
   */
  @JsonProperty("additionalProperties")
  @Override
  public Optional<Referenceable<Schema>> getAdditionalProperties() {
    return Optional.ofNullable(additionalProperties);
  }
  /**
   * @return Allows sending a null value for the defined schema.
   */
  @JsonProperty("nullable")
  @Override
  public Optional<Boolean> isNullable() {
    return Optional.ofNullable(nullable);
  }
  /**
   * @return The title
   */
  @JsonProperty("title")
  @Override
  public Optional<String> getTitle() {
    return Optional.ofNullable(title);
  }
  /**
   * @return The value of the {@code default} attribute
   */
  @JsonProperty("default")
  @Override
  public Optional<Object> getDefault() {
    return Optional.ofNullable(getDefault);
  }
  /**
   * @return The xml
   */
  @JsonProperty("xml")
  @Override
  public Optional<XmlObject> getXml() {
    return Optional.ofNullable(xml);
  }
  /**
   * @return The description
   */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }
  /**
   * @return The example
   */
  @JsonProperty("example")
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT, content = JsonInclude.Include.ALWAYS)
  @Override
  public Optional<Object> getExample() {
    // NON_ABSENT drops an empty Optional from the output, while content ALWAYS writes a present
    // example whatever its content.
    return Optional.ofNullable(example);
  }
  /**
   * @return Additional extension attributes for this Extensible object
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    // The any-getter writes each extension entry as a top-level field of the schema object.
    return extensions;
  }
  /**
   * @return The value of the {@code referential} attribute
   */
  @JsonProperty("referential")
  @JsonIgnore
  @Override
  public boolean isReferential() {
    // Excluded from JSON by @JsonIgnore. As with getType, during construction the value is
    // computed on demand through the shim.
    InitShim shim = initShim;
    return shim != null
        ? shim.isReferential()
        : this.referential;
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getType() type} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ObjectSchema withType(Type value) {
    // Compared by reference, so an equal but distinct Type still yields a copy. A null value
    // reaches requireNonNull and throws NullPointerException, because the current type is never
    // null.
    if (this.type == value) return this;
    Type newValue = Objects.requireNonNull(value, "type");
    return new ObjectSchema(
        newValue,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object with elements that replace the content of {@link ObjectSchemaIF#getProperties() properties}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the properties map
   * @return A modified copy of {@code this} object
   */
  public final ObjectSchema withProperties(Map<String, ? extends Referenceable<Schema>> entries) {
    // Only the very same map instance returns this; an equal map in another instance produces a
    // copy. ImmutableMap.copyOf rejects null keys and values.
    if (this.properties == entries) return this;
    ImmutableMap<String, Referenceable<Schema>> newValue = ImmutableMap.copyOf(entries);
    return new ObjectSchema(
        this.type,
        newValue,
        this.required,
        this.additionalProperties,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object with elements that replace the content of {@link ObjectSchemaIF#getRequired() required}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ObjectSchema withRequired(String... elements) {
    // Never returns this. Every call produces a new instance, even with the current elements.
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ObjectSchema(
        this.type,
        this.properties,
        newValue,
        this.additionalProperties,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object with elements that replace the content of {@link ObjectSchemaIF#getRequired() required}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of required elements to set
   * @return A modified copy of {@code this} object
   */
  public final ObjectSchema withRequired(Iterable<String> elements) {
    // Only the very same list instance returns this. The copy rejects null elements and keeps
    // duplicates.
    if (this.required == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new ObjectSchema(
        this.type,
        this.properties,
        newValue,
        this.additionalProperties,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getAdditionalProperties() additionalProperties} attribute.
   * A value identity check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for additionalProperties (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ObjectSchema withAdditionalProperties(@Nullable Referenceable<Schema> value) {
    // Identity comparison, so an equal but distinct value still produces a copy.
    if (this.additionalProperties == value) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        value,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getAdditionalProperties() additionalProperties} attribute.
   * An identity check is used on unwrapped optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for additionalProperties
   * @return A modified copy of {@code this} object
   */
  public final ObjectSchema withAdditionalProperties(Optional<? extends Referenceable<Schema>> optional) {
    // An empty Optional clears the value.
    Referenceable<Schema> value = optional.orElse(null);
    if (this.additionalProperties == value) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        value,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#isNullable() nullable} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for nullable (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ObjectSchema withNullable(@Nullable Boolean value) {
    // Equality comparison: an equal Boolean, or null when already absent, returns this unchanged.
    if (Objects.equals(this.nullable, value)) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        value,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#isNullable() nullable} attribute.
   * An equality check is used on unwrapped optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for nullable
   * @return A modified copy of {@code this} object
   */
  public final ObjectSchema withNullable(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.nullable, value)) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        value,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getTitle() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ObjectSchema withTitle(@Nullable String value) {
    if (Objects.equals(this.title, value)) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        value,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getTitle() title} attribute.
   * An equality check is used on unwrapped optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for title
   * @return A modified copy of {@code this} object
   */
  public final ObjectSchema withTitle(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.title, value)) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        value,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getDefault() default} attribute.
   * A value identity check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for getDefault (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ObjectSchema withDefault(@Nullable Object value) {
    // Identity comparison: an equal but distinct default, such as a new String with the same text,
    // still produces a copy.
    if (this.getDefault == value) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        this.title,
        value,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getDefault() default} attribute.
   * An identity check is used on unwrapped optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for getDefault
   * @return A modified copy of {@code this} object
   */
  public final ObjectSchema withDefault(Optional<? extends Object> optional) {
    Object value = optional.orElse(null);
    if (this.getDefault == value) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        this.title,
        value,
        this.xml,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getXml() xml} attribute.
   * A value identity check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for xml (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ObjectSchema withXml(@Nullable XmlObject value) {
    if (this.xml == value) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        this.title,
        this.getDefault,
        value,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getXml() xml} attribute.
   * An identity check is used on unwrapped optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for xml
   * @return A modified copy of {@code this} object
   */
  public final ObjectSchema withXml(Optional<? extends XmlObject> optional) {
    XmlObject value = optional.orElse(null);
    if (this.xml == value) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        this.title,
        this.getDefault,
        value,
        this.description,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getDescription() description} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ObjectSchema withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        value,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getDescription() description} attribute.
   * An equality check is used on unwrapped optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ObjectSchema withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        value,
        this.example,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getExample() example} attribute.
   * A value identity check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for example (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ObjectSchema withExample(@Nullable Object value) {
    if (this.example == value) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        value,
        this.extensions);
  }
  /**
   * Copy the current immutable object by setting a value for the {@link ObjectSchemaIF#getExample() example} attribute.
   * An identity check is used on unwrapped optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for example
   * @return A modified copy of {@code this} object
   */
  public final ObjectSchema withExample(Optional<? extends Object> optional) {
    Object value = optional.orElse(null);
    if (this.example == value) return this;
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        value,
        this.extensions);
  }
  /**
   * Copy the current immutable object with elements that replace the content of {@link ObjectSchemaIF#getExtensions() extensions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final ObjectSchema withExtensions(Map<String, ? extends Object> entries) {
    // As for properties, only the same map instance returns this.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return new ObjectSchema(
        this.type,
        this.properties,
        this.required,
        this.additionalProperties,
        this.nullable,
        this.title,
        this.getDefault,
        this.xml,
        this.description,
        this.example,
        newValue);
  }
  /**
   * This instance is equal to all instances of {@code ObjectSchema} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ObjectSchema
        && equalTo((ObjectSchema) another);
  }
  /**
   * Compares every attribute, including referential. Optional attributes use null-safe
   * Objects.equals. The collections compare by content: map equality ignores entry order, list
   * equality does not.
   */
  private boolean equalTo(ObjectSchema another) {
    return type.equals(another.type)
        && properties.equals(another.properties)
        && required.equals(another.required)
        && Objects.equals(additionalProperties, another.additionalProperties)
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
   * Computes a hash code from attributes: {@code type}, {@code properties}, {@code required}, {@code additionalProperties}, {@code nullable}, {@code title}, {@code getDefault}, {@code xml}, {@code description}, {@code example}, {@code extensions}, {@code referential}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + next, since h + (h << 5) equals h * 33. The first step gives
    // 5381 * 33 = 177573 plus the type's hash. Overflow wraps silently, which only changes the
    // hash value.
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + properties.hashCode();
    h += (h << 5) + required.hashCode();
    h += (h << 5) + Objects.hashCode(additionalProperties);
    h += (h << 5) + Objects.hashCode(nullable);
    h += (h << 5) + Objects.hashCode(title);
    h += (h << 5) + Objects.hashCode(getDefault);
    h += (h << 5) + Objects.hashCode(xml);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(example);
    h += (h << 5) + extensions.hashCode();
    // Booleans.hashCode gives 1231 for true and 1237 for false.
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }
  /**
   * Prints the immutable value {@code ObjectSchema} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues leaves out absent optional attributes. The collections and referential are
    // always printed, even when empty.
    return MoreObjects.toStringHelper("ObjectSchema")
        .omitNullValues()
        .add("type", type)
        .add("properties", properties)
        .add("required", required)
        .add("additionalProperties", additionalProperties)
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
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements ObjectSchemaIF {
    /**
     * Collects raw JSON fields before fromJson converts them. Fields start as empty collections or
     * Optional.empty, so a key missing from the JSON yields an empty value rather than null. They
     * are marked nullable because a setter may still store null. type starts null, which lets the
     * interface default supply it.
     */
    @Nullable Type type;
    @Nullable Map<String, Referenceable<Schema>> properties = ImmutableMap.of();
    @Nullable List<String> required = ImmutableList.of();
    @Nullable Optional<Referenceable<Schema>> additionalProperties = Optional.empty();
    @Nullable Optional<Boolean> nullable = Optional.empty();
    @Nullable Optional<String> title = Optional.empty();
    @Nullable Optional<Object> getDefault = Optional.empty();
    @Nullable Optional<XmlObject> xml = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<Object> example = Optional.empty();
    /**
     * Every JSON key not matched by a setter lands here through the any-setter, so unknown fields
     * become extensions instead of failing. A repeated key keeps the last value.
     */
    final Map<String, Object> extensions = new HashMap<>();
    @JsonProperty("type")
    public void setType(Type type) {
      this.type = type;
    }
    @JsonProperty("properties")
    public void setProperties(Map<String, Referenceable<Schema>> properties) {
      this.properties = properties;
    }
    @JsonProperty("required")
    public void setRequired(List<String> required) {
      this.required = required;
    }
    @JsonProperty("additionalProperties")
    public void setAdditionalProperties(Optional<Referenceable<Schema>> additionalProperties) {
      this.additionalProperties = additionalProperties;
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
     * This type only gathers input for fromJson and is never a usable ObjectSchemaIF; every
     * accessor throws.
     */
    @Override
    public Type getType() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Referenceable<Schema>> getProperties() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> getRequired() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Referenceable<Schema>> getAdditionalProperties() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Boolean> isNullable() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getTitle() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Object> getDefault() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<XmlObject> getXml() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Object> getExample() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isReferential() { throw new UnsupportedOperationException(); }
  }
  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ObjectSchema fromJson(Json json) {
    // Jackson binds the whole JSON object to Json first (delegating mode), then this method copies
    // it into a builder. Each null check skips a field that a setter set to null, so the builder's
    // default stays.
    ObjectSchema.Builder builder = ObjectSchema.builder();
    // Without a type in the JSON, build() falls back to the interface default.
    if (json.type != null) {
      builder.setType(json.type);
    }
    if (json.properties != null) {
      builder.putAllProperties(json.properties);
    }
    if (json.required != null) {
      builder.addAllRequired(json.required);
    }
    if (json.additionalProperties != null) {
      builder.setAdditionalProperties(json.additionalProperties);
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
  /**
   * Creates an immutable copy of a {@link ObjectSchemaIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ObjectSchema instance
   */
  public static ObjectSchema copyOf(ObjectSchemaIF instance) {
    // An ObjectSchema is already immutable and is returned as is. Any other implementation is read
    // through its accessors.
    if (instance instanceof ObjectSchema) {
      return (ObjectSchema) instance;
    }
    return ObjectSchema.builder()
        .from(instance)
        .build();
  }
  /**
   * Creates a builder for {@link ObjectSchema ObjectSchema}.
   * @return A new ObjectSchema builder
   */
  public static ObjectSchema.Builder builder() {
    return new ObjectSchema.Builder();
  }
  /**
   * Builds instances of type {@link ObjectSchema ObjectSchema}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private @Nullable Type type;
    private ImmutableMap.Builder<String, Referenceable<Schema>> properties = ImmutableMap.builder();
    private ImmutableList.Builder<String> required = ImmutableList.builder();
    private @Nullable Referenceable<Schema> additionalProperties;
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
     * Fill a builder with attribute values from the provided {@code WithSingleExample} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added to the respective collections that are contained in the builder.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(WithSingleExample instance) {
      // The cast to Object selects the private overload, which copies every interface the instance
      // implements, not just the declared parameter type.
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }
    /**
     * Fill a builder with attribute values from the provided {@code ObjectSchemaIF} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added to the respective collections that are contained in the builder.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ObjectSchemaIF instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }
    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Extensible} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added to the respective collections that are contained in the builder.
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
     * Collection elements will be added to the respective collections that are contained in the builder.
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
     * Fill a builder with attribute values from the provided {@code TypedSchema} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added to the respective collections that are contained in the builder.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(TypedSchema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }
    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.schemas.Schema} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added to the respective collections that are contained in the builder.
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
     * Shared by all public from overloads. Reads each interface the object actually implements.
     * Optional attributes are copied only when present, so an absent one leaves the builder's
     * current value. Properties, required names and extensions are appended, not replaced.
     */
    private void from(Object object) {
      // Bit 0x1 records that type was already copied, so an object that is both an ObjectSchemaIF
      // and a TypedSchema contributes its type only once.
      long bits = 0;
      if (object instanceof WithSingleExample) {
        WithSingleExample instance = (WithSingleExample) object;
        Optional<Object> exampleOptional = instance.getExample();
        if (exampleOptional.isPresent()) {
          setExample(exampleOptional);
        }
      }
      if (object instanceof ObjectSchemaIF) {
        ObjectSchemaIF instance = (ObjectSchemaIF) object;
        Optional<Referenceable<Schema>> additionalPropertiesOptional = instance.getAdditionalProperties();
        // The present check matters: passing an empty Optional to the setter would clear a value
        // set earlier.
        if (additionalPropertiesOptional.isPresent()) {
          setAdditionalProperties(additionalPropertiesOptional);
        }
        if ((bits & 0x1L) == 0) {
          setType(instance.getType());
          bits |= 0x1L;
        }
        // Appends to the existing entries. If a key was already put, build() throws
        // IllegalArgumentException on the duplicate key. For example, calling from twice with an
        // instance that has a property "id" fails at build.
        putAllProperties(instance.getProperties());
        // Appended with duplicates kept: calling from twice with required ["id"] builds ["id",
        // "id"].
        addAllRequired(instance.getRequired());
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        // The same duplicate-key rule as for properties applies at build time.
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof Describable) {
        Describable instance = (Describable) object;
        Optional<String> descriptionOptional = instance.getDescription();
        if (descriptionOptional.isPresent()) {
          setDescription(descriptionOptional);
        }
      }
      if (object instanceof TypedSchema) {
        TypedSchema instance = (TypedSchema) object;
        if ((bits & 0x1L) == 0) {
          setType(instance.getType());
          bits |= 0x1L;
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
     * Initializes the value for the {@link ObjectSchemaIF#getType() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setType(Type type) {
      // Unlike the optional attributes, type rejects null at once.
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }
    /**
     * Adds an entry to the {@link ObjectSchemaIF#getProperties() properties} map.
     * @param key The key in the properties map
     * @param value The associated value in the properties map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putProperties(String key, Referenceable<Schema> value) {
      // Guava map builders reject null keys and values with NullPointerException. Duplicate keys
      // are only detected in build().
      this.properties.put(key, value);
      return this;
    }
    /**
     * Adds an entry to the {@link ObjectSchemaIF#getProperties() properties} map.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putProperties(Map.Entry<String, ? extends Referenceable<Schema>> entry) {
      this.properties.put(entry);
      return this;
    }
    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link ObjectSchemaIF#getProperties() properties} map.
     * The builder instance is cleared and populated from the new map (effectively replaces map even if it's not empty).
     * Nulls are not permitted as keys or values.
     * @param properties The entries to be added to the properties map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setProperties(Map<String, ? extends Referenceable<Schema>> properties) {
      // Replacing the map builder discards all earlier puts, including those made by from().
      this.properties = ImmutableMap.builder();
      return putAllProperties(properties);
    }
    /**
     * Copies all mappings from the specified map to the <b>existing</b> {@link ObjectSchemaIF#getProperties() properties} map.
     * Nulls are not permitted as keys or values.
     * @param properties The entries to be added to the properties map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllProperties(Map<String, ? extends Referenceable<Schema>> properties) {
      this.properties.putAll(properties);
      return this;
    }
    /**
     * Adds an element to the {@link ObjectSchemaIF#getRequired() required} list.
     * @param element A required element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addRequired(String element) {
      // A null element is rejected with NullPointerException.
      this.required.add(element);
      return this;
    }
    /**
     * Adds elements to the {@link ObjectSchemaIF#getRequired() required} list.
     * @param elements An array of required elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addRequired(String... elements) {
      this.required.add(elements);
      return this;
    }
    /**
     * Sets or replaces all elements for {@link ObjectSchemaIF#getRequired() required} list.
     * @param elements An iterable of required elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setRequired(Iterable<String> elements) {
      // Discards elements added earlier, then appends the given ones.
      this.required = ImmutableList.builder();
      return addAllRequired(elements);
    }
    /**
     * Adds elements to the {@link ObjectSchemaIF#getRequired() required} list.
     * @param elements An iterable of required elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllRequired(Iterable<String> elements) {
      this.required.addAll(elements);
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getAdditionalProperties() additionalProperties} attribute.
     * @param additionalProperties The value for additionalProperties (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setAdditionalProperties(@Nullable Referenceable<Schema> additionalProperties) {
      this.additionalProperties = additionalProperties;
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getAdditionalProperties() additionalProperties} attribute.
     * @param additionalProperties The value for additionalProperties
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setAdditionalProperties(Optional<? extends Referenceable<Schema>> additionalProperties) {
      // An empty Optional clears a value set earlier.
      this.additionalProperties = additionalProperties.orElse(null);
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#isNullable() nullable} attribute.
     * @param nullable The value for nullable (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setNullable(@Nullable Boolean nullable) {
      this.nullable = nullable;
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#isNullable() nullable} attribute.
     * @param nullable The value for nullable
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setNullable(Optional<Boolean> nullable) {
      this.nullable = nullable.orElse(null);
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getTitle() title} attribute.
     * @param title The value for title (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getTitle() title} attribute.
     * @param title The value for title
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setTitle(Optional<String> title) {
      this.title = title.orElse(null);
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getDefault() default} attribute.
     * @param getDefault The value for getDefault (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDefault(@Nullable Object getDefault) {
      this.getDefault = getDefault;
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getDefault() default} attribute.
     * @param getDefault The value for getDefault
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDefault(Optional<? extends Object> getDefault) {
      this.getDefault = getDefault.orElse(null);
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getXml() xml} attribute.
     * @param xml The value for xml (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setXml(@Nullable XmlObject xml) {
      this.xml = xml;
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getXml() xml} attribute.
     * @param xml The value for xml
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setXml(Optional<? extends XmlObject> xml) {
      this.xml = xml.orElse(null);
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getDescription() description} attribute.
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getDescription() description} attribute.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getExample() example} attribute.
     * @param example The value for example (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExample(@Nullable Object example) {
      this.example = example;
      return this;
    }
    /**
     * Initializes the value for the {@link ObjectSchemaIF#getExample() example} attribute.
     * @param example The value for example
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExample(Optional<? extends Object> example) {
      this.example = example.orElse(null);
      return this;
    }
    /**
     * Adds an entry to the {@link ObjectSchemaIF#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      // Lets a Builder bound from JSON gather unknown keys as extensions. A key seen twice fails
      // at build().
      this.extensions.put(key, value);
      return this;
    }
    /**
     * Adds an entry to the {@link ObjectSchemaIF#getExtensions() extensions} map.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }
    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link ObjectSchemaIF#getExtensions() extensions} map.
     * The builder instance is cleared and populated from the new map (effectively replaces map even if it's not empty).
     * Nulls are not permitted as keys or values.
     * @param extensions The entries to be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Same replacement as setProperties: earlier extension entries are lost.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }
    /**
     * Copies all mappings from the specified map to the <b>existing</b> {@link ObjectSchemaIF#getExtensions() extensions} map.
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
     * Builds a new {@link ObjectSchema ObjectSchema}.
     * @return An immutable instance of ObjectSchema
     */
    public ObjectSchema build() {
      // The builder keeps its state, so it can build again. Entries added afterwards accumulate on
      // top of the earlier ones.
      return new ObjectSchema(this);
    }
  }
}
