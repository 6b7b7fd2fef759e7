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
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.WithSingleExample;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * The Boolean Schema Object.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class BooleanSchema extends io.github.quatavex.openapi.immutables.v3.schemas.AbstractBooleanSchema {
  // Never null once constructed. It comes from the builder or, if none was set, from the parent's
  // getType() default.
  private final TypedSchema.Type type;
  private final @Nullable Boolean nullable;
  private final @Nullable String title;
  private final @Nullable Object getDefault;
  private final @Nullable XmlObject xml;
  private final @Nullable String description;
  private final @Nullable Object example;
  private final ImmutableMap<String, Object> extensions;
  // Derived in the constructor from the parent's isReferential(). No setter or with-method assigns
  // it directly.
  private final boolean referential;

  private BooleanSchema(
      BooleanSchema.Builder builder) {
    // The plain attributes are assigned before the shim is consulted. A parent default for type or
    // referential that reads title, xml or the other attributes therefore sees the built values
    // rather than nulls.
    this.nullable = builder.nullable;
    this.title = builder.title;
    this.getDefault = builder.getDefault;
    this.xml = builder.xml;
    this.description = builder.description;
    this.example = builder.example;
    this.extensions = builder.extensions.build();
    // A null builder type means setType was never called, so the shim derives the value from the
    // parent's getType().
    if (builder.type != null) {
      initShim.setType(builder.type);
    }
    // Type is resolved before referential, and the shim is cleared only after both are stored.
    // Clearing it earlier would make the getters return the still-unassigned fields.
    this.type = initShim.getType();
    this.referential = initShim.isReferential();
    this.initShim = null;
  }

  private BooleanSchema(
      TypedSchema.Type type,
      @Nullable Boolean nullable,
      @Nullable String title,
      @Nullable Object getDefault,
      @Nullable XmlObject xml,
      @Nullable String description,
      @Nullable Object example,
      ImmutableMap<String, Object> extensions) {
    this.type = type;
    this.nullable = nullable;
    this.title = title;
    this.getDefault = getDefault;
    this.xml = xml;
    this.description = description;
    this.example = example;
    this.extensions = extensions;
    // A copy always carries a type, so only referential is derived again. It is recomputed for
    // every copy because it may depend on the attribute that changed.
    this.initShim.setType(this.type);
    this.referential = initShim.isReferential();
    this.initShim = null;
  }

  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  // Non-null only while a constructor runs. Both constructors set it to null as their last step,
  // and from then on the getters read the final fields. It is transient, so it never takes part in
  // Java serialization.
  private transient volatile InitShim initShim = new InitShim();

  // Holds the two derived attributes, type and referential, while the constructor runs. This lets
  // the parent's default logic call the public getters before the final fields are assigned. Each
  // attribute moves from STAGE_UNINITIALIZED through STAGE_INITIALIZING to STAGE_INITIALIZED.
  // Meeting STAGE_INITIALIZING a second time means a default called back into itself, so an
  // IllegalStateException is thrown instead of recursing until the stack overflows.
  private final class InitShim {
    private int typeBuildStage = STAGE_UNINITIALIZED;
    private TypedSchema.Type type;

    TypedSchema.Type getType() {
      // STAGE_INITIALIZING here means the parent's getType() called back into getType() before
      // returning a value, either directly or through isReferential().
      if (typeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (typeBuildStage == STAGE_UNINITIALIZED) {
        typeBuildStage = STAGE_INITIALIZING;
        // Reached only when no type was supplied, so the parent's default decides the value. A
        // null default fails construction with a NullPointerException whose message is "type".
        this.type = Objects.requireNonNull(BooleanSchema.super.getType(), "type");
        typeBuildStage = STAGE_INITIALIZED;
      }
      return this.type;
    }

    /**
     * An explicit value marks the attribute as initialized, so the parent's default is never
     * consulted for it.
     */
    void setType(TypedSchema.Type type) {
      this.type = type;
      typeBuildStage = STAGE_INITIALIZED;
    }

    private int referentialBuildStage = STAGE_UNINITIALIZED;
    private boolean referential;

    boolean isReferential() {
      // Same cycle guard as for type. The parent's isReferential() may read getType(), but it must
      // not reach isReferential() again before it returns.
      if (referentialBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (referentialBuildStage == STAGE_UNINITIALIZED) {
        referentialBuildStage = STAGE_INITIALIZING;
        this.referential = BooleanSchema.super.isReferential();
        referentialBuildStage = STAGE_INITIALIZED;
      }
      return this.referential;
    }

    /**
     * Names every attribute still being initialized. For example, the message ends in "[type,
     * referential]" when each default reads the other.
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (typeBuildStage == STAGE_INITIALIZING) attributes.add("type");
      if (referentialBuildStage == STAGE_INITIALIZING) attributes.add("referential");
      return "Cannot build BooleanSchema, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * The type of the schema.
   * <p><em>See:</em> {@link TypedSchema#getType()}
   * @return The type value
   */
  @JsonProperty("type")
  @Override
  public TypedSchema.Type getType() {
    // The shim is read once into a local, so the null check and the use see the same reference.
    // During construction the shim answers; afterwards the final field does.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getType()
        : this.type;
  }

  /**
   * Allows sending a {@code null} value for the attribute.
   * @return The value of the {@code nullable} attribute
   */
  @JsonProperty("nullable")
  @Override
  public Optional<Boolean> isNullable() {
    return Optional.ofNullable(nullable);
  }

  /**
   * The title of the defined Schema.
   * <p><em>See:</em> {@link Schema#getTitle()}
   * @return The value of the {@code title} attribute
   */
  @JsonProperty("title")
  @Override
  public Optional<String> getTitle() {
    return Optional.ofNullable(title);
  }

  /**
   * A {@code default} value.
   * <p><em>See:</em> {@link Schema#getDefault()}
   * @return The value of the {@code default} attribute
   */
  @JsonProperty("default")
  @Override
  public Optional<Object> getDefault() {
    return Optional.ofNullable(getDefault);
  }

  /**
   * A metadata object that allows for more fine-tuned XML model definitions.
   * <p><em>See:</em> {@link Schema#getXml()}
   * @return The value of the {@code xml} attribute
   */
  @JsonProperty("xml")
  @Override
  public Optional<XmlObject> getXml() {
    return Optional.ofNullable(xml);
  }

  /**
   * A description of the schema.
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * An example of how this schema is used.
   * @return The value of the {@code example} attribute
   */
  @JsonProperty("example")
  @JsonInclude(value=JsonInclude.Include.NON_ABSENT, content=JsonInclude.Include.ALWAYS)
  @Override
  public Optional<Object> getExample() {
    return Optional.ofNullable(example);
  }

  /**
   * Captures all extensions defined in this object.
   * <p><em>See:</em> {@link Extensible#getExtensions()}
   * @return The extensions
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * Whether the object is a reference to another definition.
   * @return The value of the {@code referential} attribute
   */
  @JsonProperty("referential")
  @JsonIgnore
  @Override
  public boolean isReferential() {
    // Same pattern as getType(): the shim answers during construction, the final field afterwards.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isReferential()
        : this.referential;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBooleanSchema#getType() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final BooleanSchema withType(TypedSchema.Type value) {
    TypedSchema.Type newValue = Objects.requireNonNull(value, "type");
    // Reference comparison: a distinct but equal type value still produces a new copy.
    if (this.type == newValue) return this;
    return validate(new BooleanSchema(newValue, this.nullable, this.title, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link AbstractBooleanSchema#isNullable() nullable} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for nullable
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withNullable(@Nullable Boolean value) {
    // Objects.equals treats two nulls as equal, so clearing an already absent value returns this.
    if (Objects.equals(this.nullable, value)) return this;
    return validate(new BooleanSchema(this.type, value, this.title, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractBooleanSchema#isNullable() nullable} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for nullable
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withNullable(Optional<Boolean> optional) {
    // An empty Optional clears the attribute. It returns this only when the attribute was already
    // absent.
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.nullable, value)) return this;
    return validate(new BooleanSchema(this.type, value, this.title, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link AbstractBooleanSchema#getTitle() title} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for title
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withTitle(@Nullable String value) {
    if (Objects.equals(this.title, value)) return this;
    return validate(new BooleanSchema(this.type, this.nullable, value, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractBooleanSchema#getTitle() title} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for title
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withTitle(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.title, value)) return this;
    return validate(new BooleanSchema(this.type, this.nullable, value, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link AbstractBooleanSchema#getDefault() getDefault} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for getDefault
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withDefault(@Nullable Object value) {
    // Reference comparison, unlike title and description. An equal but distinct default yields a
    // new instance that still equals this one.
    if (this.getDefault == value) return this;
    return validate(new BooleanSchema(this.type, this.nullable, this.title, value, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractBooleanSchema#getDefault() getDefault} attribute.
   * A shallow reference equality check on the underlying value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for getDefault
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withDefault(Optional<? extends Object> optional) {
    @Nullable Object value = optional.orElse(null);
    if (this.getDefault == value) return this;
    return validate(new BooleanSchema(this.type, this.nullable, this.title, value, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link AbstractBooleanSchema#getXml() xml} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for xml
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withXml(@Nullable XmlObject value) {
    // Reference comparison: an equal but distinct XmlObject still yields a new copy.
    if (this.xml == value) return this;
    return validate(new BooleanSchema(this.type, this.nullable, this.title, this.getDefault, value, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractBooleanSchema#getXml() xml} attribute.
   * A shallow reference equality check on the underlying value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for xml
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withXml(Optional<? extends XmlObject> optional) {
    @Nullable XmlObject value = optional.orElse(null);
    if (this.xml == value) return this;
    return validate(new BooleanSchema(this.type, this.nullable, this.title, this.getDefault, value, this.description, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link AbstractBooleanSchema#getDescription() description} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) return this;
    return validate(new BooleanSchema(this.type, this.nullable, this.title, this.getDefault, this.xml, value, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractBooleanSchema#getDescription() description} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(new BooleanSchema(this.type, this.nullable, this.title, this.getDefault, this.xml, value, this.example, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a <em>present</em> value for the optional {@link AbstractBooleanSchema#getExample() example} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for example
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withExample(@Nullable Object value) {
    // Reference comparison: an equal but distinct example still yields a new copy.
    if (this.example == value) return this;
    return validate(new BooleanSchema(this.type, this.nullable, this.title, this.getDefault, this.xml, this.description, value, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractBooleanSchema#getExample() example} attribute.
   * A shallow reference equality check on the underlying value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for example
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withExample(Optional<? extends Object> optional) {
    @Nullable Object value = optional.orElse(null);
    if (this.example == value) return this;
    return validate(new BooleanSchema(this.type, this.nullable, this.title, this.getDefault, this.xml, this.description, value, this.extensions));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractBooleanSchema#getExtensions() extensions} map.
   * This instance is immutable and unaffected by this operation.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final BooleanSchema withExtensions(Map<String, ? extends Object> entries) {
    // Only the identical map instance short-circuits; an equal map is copied anyway.
    // ImmutableMap.copyOf throws a NullPointerException on a null key or value.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new BooleanSchema(this.type, this.nullable, this.title, this.getDefault, this.xml, this.description, this.example, newValue));
  }

  /**
   * This instance is equal to all instances of {@code BooleanSchema} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BooleanSchema
        && equalTo((BooleanSchema) another);
  }

  private boolean equalTo(BooleanSchema another) {
    // Type and extensions are never null after construction, so they are compared directly.
    // Referential takes part even though it is derived rather than supplied.
    return type.equals(another.type)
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
   * Computes a hash code from attributes: {@code type}, {@code nullable}, {@code title}, {@code getDefault}, {@code xml}, {@code description}, {@code example}, {@code extensions}, {@code referential}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h * 33 + the next field's hash, wrapping silently on int overflow. After
    // the first step h = 5381 * 33 + type.hashCode() = 177573 + type.hashCode(). The fields hashed
    // must stay the same set as those compared in equalTo.
    int h = 5381;
    h += (h << 5) + type.hashCode();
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
   * Prints the immutable value {@code BooleanSchema} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops absent optional attributes. Type, extensions and referential are always
    // printed.
    return MoreObjects.toStringHelper("BooleanSchema")
        .omitNullValues()
        .add("type", type)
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
   * @deprecated Used only for JSON deserialization. Use {@link BooleanSchema.Builder} instead.
   */
  @Deprecated
  @SuppressWarnings("javadoc")
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  static final class Json extends io.github.quatavex.openapi.immutables.v3.schemas.AbstractBooleanSchema {
    @Nullable TypedSchema.Type type;
    /**
     * The optionals start empty, but a setter may still store null. fromJson treats a null the
     * same as absent.
     */
    @Nullable Optional<Boolean> nullable = Optional.empty();
    @Nullable Optional<String> title = Optional.empty();
    @Nullable Optional<Object> getDefault = Optional.empty();
    @Nullable Optional<XmlObject> xml = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<Object> example = Optional.empty();
    final Map<String, Object> extensions = new HashMap<>();

    @JsonProperty("type")
    public void setType(TypedSchema.Type type) {
      this.type = type;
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
    @JsonInclude(value=JsonInclude.Include.NON_ABSENT, content=JsonInclude.Include.ALWAYS)
    public void setExample(Optional<Object> example) {
      this.example = example;
    }

    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      // Every property not matched by a named setter lands here, so a misspelled standard key
      // becomes an extension entry. A repeated key overwrites the earlier value in this HashMap,
      // so the last one wins.
      this.extensions.put(key, value);
    }

    @Override
    public TypedSchema.Type getType() { throw new UnsupportedOperationException(); } // Should not be called on this type

    @Override
    public Optional<Boolean> isNullable() { throw new UnsupportedOperationException(); } // Should not be called on this type

    @Override
    public Optional<String> getTitle() { throw new UnsupportedOperationException(); } // Should not be called on this type

    @Override
    public Optional<Object> getDefault() { throw new UnsupportedOperationException(); } // Should not be called on this type

    @Override
    public Optional<XmlObject> getXml() { throw new UnsupportedOperationException(); } // Should not be called on this type

    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); } // Should not be called on this type

    @Override
    public Optional<Object> getExample() { throw new UnsupportedOperationException(); } // Should not be called on this type

    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); } // Should not be called on this type

    @Override
    public boolean isReferential() { throw new UnsupportedOperationException(); } // Should not be called on this type
  }

  /**
   * @deprecated Used only for JSON deserialization. Use {@link BooleanSchema.Builder} instead.
   */
  @Deprecated
  @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
  static BooleanSchema fromJson(Json json) {
    // Jackson first fills a Json holder and then hands it here. A missing "type" leaves the
    // builder's type unset, so the parent default applies. An extension whose value is null is left
    // out, as putAllExtensions would reject it.
    BooleanSchema.Builder builder = BooleanSchema.builder();
    if (json.type != null) {
      builder.setType(json.type);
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

  // Every builder build and with-method passes through here. normalizeExtensions() must return a
  // BooleanSchema, or this cast throws ClassCastException.
  private static BooleanSchema validate(BooleanSchema instance) {
    return (BooleanSchema) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractBooleanSchema} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BooleanSchema instance
   */
  public static BooleanSchema copyOf(io.github.quatavex.openapi.immutables.v3.schemas.AbstractBooleanSchema instance) {
    // An existing BooleanSchema is returned as is rather than rebuilt, since its state cannot
    // change.
    if (instance instanceof BooleanSchema) {
      return (BooleanSchema) instance;
    }
    return BooleanSchema.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link BooleanSchema BooleanSchema}.
   * @return A new BooleanSchema builder
   */
  public static BooleanSchema.Builder builder() {
    return new BooleanSchema.Builder();
  }

  /**
   * Builds instances of type {@link BooleanSchema BooleanSchema}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private @Nullable TypedSchema.Type type;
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
     * Collection elements will be added for map elements.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder from(WithSingleExample instance) {
      Objects.requireNonNull(instance, "instance");
      // The cast to Object selects the private from(Object). Without it the call would resolve to
      // this same overload and recurse until the stack overflows. The other from overloads rely on
      // the same cast.
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractBooleanSchema} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added for map elements.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder from(AbstractBooleanSchema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Extensible} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added for map elements.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder from(Extensible instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Describable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added for map elements.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder from(Describable instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code TypedSchema} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added for map elements.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder from(TypedSchema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Schema} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements will be added for map elements.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder from(Schema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // Bit 0x1 records that type has already been copied. An instance that is both an
      // AbstractBooleanSchema and a TypedSchema has getType() read only once, and the first branch
      // wins.
      long bits = 0;
      if (object instanceof WithSingleExample) {
        WithSingleExample instance = (WithSingleExample) object;
        Optional<Object> exampleOptional = instance.getExample();
        // Absent optionals are skipped, so copying never clears a value the builder already holds.
        if (exampleOptional.isPresent()) {
          setExample(exampleOptional);
        }
      }
      if (object instanceof AbstractBooleanSchema) {
        AbstractBooleanSchema instance = (AbstractBooleanSchema) object;
        if ((bits & 0x1L) == 0) {
          setType(instance.getType());
          bits |= 0x1L;
        }
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        // Extensions are appended, not replaced. A key already present in the builder makes
        // build() throw IllegalArgumentException for the duplicate key.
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
     * Initializes the value for the {@link AbstractBooleanSchema#getType() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setType(TypedSchema.Type type) {
      // Rejects null here. Leaving type unset is the way to get the parent's default.
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#isNullable() nullable} to nullable.
     * @param nullable The value for nullable
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setNullable(@Nullable Boolean nullable) {
      this.nullable = nullable;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#isNullable() nullable} to optional.
     * @param nullable The value for nullable
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setNullable(Optional<Boolean> nullable) {
      this.nullable = nullable.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#getTitle() title} to title.
     * @param title The value for title
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#getTitle() title} to optional.
     * @param title The value for title
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setTitle(Optional<String> title) {
      this.title = title.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#getDefault() getDefault} to getDefault.
     * @param getDefault The value for getDefault
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setDefault(@Nullable Object getDefault) {
      this.getDefault = getDefault;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#getDefault() getDefault} to optional.
     * @param getDefault The value for getDefault
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setDefault(Optional<? extends Object> getDefault) {
      this.getDefault = getDefault.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#getXml() xml} to xml.
     * @param xml The value for xml
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setXml(@Nullable XmlObject xml) {
      this.xml = xml;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#getXml() xml} to optional.
     * @param xml The value for xml
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setXml(Optional<? extends XmlObject> xml) {
      this.xml = xml.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#getDescription() description} to optional.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#getExample() example} to example.
     * @param example The value for example
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setExample(@Nullable Object example) {
      this.example = example;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractBooleanSchema#getExample() example} to optional.
     * @param example The value for example
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setExample(Optional<? extends Object> example) {
      this.example = example.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractBooleanSchema#getExtensions() extensions} map.
     * Nulls are not permitted
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder putExtensions(String key, Object value) {
      // ImmutableMap.Builder rejects a null key or value with a NullPointerException right away. A
      // repeated key is accepted here but makes build() throw IllegalArgumentException.
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractBooleanSchema#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractBooleanSchema#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder setExtensions(Map<String, ? extends Object> extensions) {
      // ImmutableMap.Builder offers no way to remove entries, so replacing it is the only way to
      // drop earlier extensions.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractBooleanSchema#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BooleanSchema.Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link BooleanSchema BooleanSchema}.
     * @return An immutable instance of BooleanSchema
     */
    public BooleanSchema build() {
      // A builder whose type was never set still builds, because the constructor falls back to the
      // parent's default type.
      return BooleanSchema.validate(new BooleanSchema(this));
    }
  }
}
