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
 * The Array Schema Object: items (required) and the array constraints.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ArraySchema extends io.github.quatavex.openapi.immutables.v3.schemas.AbstractArraySchema {
  // Never null once constructed: set, or the parent's getType() default.
  private final TypedSchema.Type type;
  private final Referenceable<Schema> items;
  private final @Nullable Boolean uniqueItems;
  private final @Nullable Integer minItems;
  private final @Nullable Integer maxItems;
  private final @Nullable Boolean nullable;
  private final @Nullable String title;
  private final @Nullable Object getDefault;
  private final @Nullable XmlObject xml;
  private final @Nullable String description;
  private final @Nullable Object example;
  private final ImmutableMap<String, Object> extensions;
  // Derived from the parent's isReferential(); nothing sets it directly.
  private final boolean referential;

  // Used by of(items): every other attribute absent.
  private ArraySchema(Referenceable<Schema> items) {
    this.items = Objects.requireNonNull(items, "items");
    this.uniqueItems = null;
    this.minItems = null;
    this.maxItems = null;
    this.nullable = null;
    this.title = null;
    this.getDefault = null;
    this.xml = null;
    this.description = null;
    this.example = null;
    this.extensions = ImmutableMap.of();
    this.type = initShim.getType();
    this.referential = initShim.isReferential();
    this.initShim = null;
  }

  private ArraySchema(ArraySchema.Builder builder) {
    // Plain attributes first, so parent defaults read through the shim see built values.
    this.items = builder.items;
    this.uniqueItems = builder.uniqueItems;
    this.minItems = builder.minItems;
    this.maxItems = builder.maxItems;
    this.nullable = builder.nullable;
    this.title = builder.title;
    this.getDefault = builder.getDefault;
    this.xml = builder.xml;
    this.description = builder.description;
    this.example = builder.example;
    this.extensions = builder.extensions.build();
    // No type set on the builder: the shim takes the parent's default.
    if (builder.type != null) {
      initShim.setType(builder.type);
    }
    this.type = initShim.getType();
    this.referential = initShim.isReferential();
    this.initShim = null;
  }

  // Used by the with* copies; referential is derived again for each copy.
  private ArraySchema(
      TypedSchema.Type type,
      Referenceable<Schema> items,
      @Nullable Boolean uniqueItems,
      @Nullable Integer minItems,
      @Nullable Integer maxItems,
      @Nullable Boolean nullable,
      @Nullable String title,
      @Nullable Object getDefault,
      @Nullable XmlObject xml,
      @Nullable String description,
      @Nullable Object example,
      ImmutableMap<String, Object> extensions) {
    this.type = type;
    this.items = items;
    this.uniqueItems = uniqueItems;
    this.minItems = minItems;
    this.maxItems = maxItems;
    this.nullable = nullable;
    this.title = title;
    this.getDefault = getDefault;
    this.xml = xml;
    this.description = description;
    this.example = example;
    this.extensions = extensions;
    this.initShim.setType(this.type);
    this.referential = initShim.isReferential();
    this.initShim = null;
  }

  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  // Non-null only while a constructor runs; the getters read the final fields afterwards.
  private transient volatile InitShim initShim = new InitShim();

  // Computes type and referential during construction and detects a default that calls back into
  // itself (IllegalStateException instead of a stack overflow).
  private final class InitShim {
    private int typeBuildStage = STAGE_UNINITIALIZED;
    private TypedSchema.Type type;

    TypedSchema.Type getType() {
      if (typeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (typeBuildStage == STAGE_UNINITIALIZED) {
        typeBuildStage = STAGE_INITIALIZING;
        this.type = Objects.requireNonNull(ArraySchema.super.getType(), "type");
        typeBuildStage = STAGE_INITIALIZED;
      }
      return this.type;
    }

    void setType(TypedSchema.Type type) {
      this.type = type;
      typeBuildStage = STAGE_INITIALIZED;
    }

    private int referentialBuildStage = STAGE_UNINITIALIZED;
    private boolean referential;

    boolean isReferential() {
      if (referentialBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (referentialBuildStage == STAGE_UNINITIALIZED) {
        referentialBuildStage = STAGE_INITIALIZING;
        this.referential = ArraySchema.super.isReferential();
        referentialBuildStage = STAGE_INITIALIZED;
      }
      return this.referential;
    }

    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (typeBuildStage == STAGE_INITIALIZING) attributes.add("type");
      if (referentialBuildStage == STAGE_INITIALIZING) attributes.add("referential");
      return "Cannot build ArraySchema, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * @return The value of the {@code type} attribute, {@code ARRAY} unless set
   */
  @JsonProperty("type")
  @Override
  public TypedSchema.Type getType() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getType()
        : this.type;
  }

  /**
   * @return The schema, or reference to one, of the array's items
   */
  @JsonProperty("items")
  @Override
  public Referenceable<Schema> getItems() {
    return items;
  }

  /**
   * @return The value of the {@code uniqueItems} attribute
   */
  @JsonProperty("uniqueItems")
  @Override
  public Optional<Boolean> getUniqueItems() {
    return Optional.ofNullable(uniqueItems);
  }

  /**
   * @return The value of the {@code minItems} attribute
   */
  @JsonProperty("minItems")
  @Override
  public Optional<Integer> getMinItems() {
    return Optional.ofNullable(minItems);
  }

  /**
   * @return The value of the {@code maxItems} attribute
   */
  @JsonProperty("maxItems")
  @Override
  public Optional<Integer> getMaxItems() {
    return Optional.ofNullable(maxItems);
  }

  /**
   * @return The value of the {@code nullable} attribute
   */
  @JsonProperty("nullable")
  @Override
  public Optional<Boolean> isNullable() {
    return Optional.ofNullable(nullable);
  }

  /**
   * @return The value of the {@code title} attribute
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
   * @return The value of the {@code xml} attribute
   */
  @JsonProperty("xml")
  @Override
  public Optional<XmlObject> getXml() {
    return Optional.ofNullable(xml);
  }

  /**
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * @return The value of the {@code example} attribute
   */
  @JsonProperty("example")
  @JsonInclude(value=JsonInclude.Include.NON_ABSENT, content=JsonInclude.Include.ALWAYS)
  @Override
  public Optional<Object> getExample() {
    return Optional.ofNullable(example);
  }

  /**
   * @return The extensions, written as fields of this object
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * @return The value of the {@code referential} attribute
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
   * Copy with a new {@code type}; returns {@code this} for the same instance.
   */
  public final ArraySchema withType(TypedSchema.Type value) {
    TypedSchema.Type newValue = Objects.requireNonNull(value, "type");
    if (this.type == newValue) return this;
    return validate(new ArraySchema(newValue, this.items, this.uniqueItems, this.minItems, this.maxItems, this.nullable, this.title, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy with new {@code items}; returns {@code this} for the same instance.
   */
  public final ArraySchema withItems(Referenceable<Schema> value) {
    if (this.items == value) return this;
    Referenceable<Schema> newValue = Objects.requireNonNull(value, "items");
    return validate(new ArraySchema(this.type, newValue, this.uniqueItems, this.minItems, this.maxItems, this.nullable, this.title, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy with a new {@code uniqueItems} ({@code null} clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withUniqueItems(@Nullable Boolean value) {
    if (Objects.equals(this.uniqueItems, value)) return this;
    return validate(new ArraySchema(this.type, this.items, value, this.minItems, this.maxItems, this.nullable, this.title, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy with a new {@code uniqueItems} (empty clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withUniqueItems(Optional<Boolean> optional) {
    return withUniqueItems(optional.orElse(null));
  }

  /**
   * Copy with a new {@code minItems} ({@code null} clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withMinItems(@Nullable Integer value) {
    if (Objects.equals(this.minItems, value)) return this;
    return validate(new ArraySchema(this.type, this.items, this.uniqueItems, value, this.maxItems, this.nullable, this.title, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy with a new {@code minItems} (empty clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withMinItems(Optional<Integer> optional) {
    return withMinItems(optional.orElse(null));
  }

  /**
   * Copy with a new {@code maxItems} ({@code null} clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withMaxItems(@Nullable Integer value) {
    if (Objects.equals(this.maxItems, value)) return this;
    return validate(new ArraySchema(this.type, this.items, this.uniqueItems, this.minItems, value, this.nullable, this.title, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy with a new {@code maxItems} (empty clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withMaxItems(Optional<Integer> optional) {
    return withMaxItems(optional.orElse(null));
  }

  /**
   * Copy with a new {@code nullable} ({@code null} clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withNullable(@Nullable Boolean value) {
    if (Objects.equals(this.nullable, value)) return this;
    return validate(new ArraySchema(this.type, this.items, this.uniqueItems, this.minItems, this.maxItems, value, this.title, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy with a new {@code nullable} (empty clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withNullable(Optional<Boolean> optional) {
    return withNullable(optional.orElse(null));
  }

  /**
   * Copy with a new {@code title} ({@code null} clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withTitle(@Nullable String value) {
    if (Objects.equals(this.title, value)) return this;
    return validate(new ArraySchema(this.type, this.items, this.uniqueItems, this.minItems, this.maxItems, this.nullable, value, this.getDefault, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy with a new {@code title} (empty clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withTitle(Optional<String> optional) {
    return withTitle(optional.orElse(null));
  }

  /**
   * Copy with a new {@code default} ({@code null} clears it); returns {@code this} for the same instance.
   */
  public final ArraySchema withDefault(@Nullable Object value) {
    if (this.getDefault == value) return this;
    return validate(new ArraySchema(this.type, this.items, this.uniqueItems, this.minItems, this.maxItems, this.nullable, this.title, value, this.xml, this.description, this.example, this.extensions));
  }

  /**
   * Copy with a new {@code default} (empty clears it); returns {@code this} for the same instance.
   */
  public final ArraySchema withDefault(Optional<? extends Object> optional) {
    return withDefault(optional.orElse(null));
  }

  /**
   * Copy with a new {@code xml} ({@code null} clears it); returns {@code this} for the same instance.
   */
  public final ArraySchema withXml(@Nullable XmlObject value) {
    if (this.xml == value) return this;
    return validate(new ArraySchema(this.type, this.items, this.uniqueItems, this.minItems, this.maxItems, this.nullable, this.title, this.getDefault, value, this.description, this.example, this.extensions));
  }

  /**
   * Copy with a new {@code xml} (empty clears it); returns {@code this} for the same instance.
   */
  public final ArraySchema withXml(Optional<? extends XmlObject> optional) {
    return withXml(optional.orElse(null));
  }

  /**
   * Copy with a new {@code description} ({@code null} clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) return this;
    return validate(new ArraySchema(this.type, this.items, this.uniqueItems, this.minItems, this.maxItems, this.nullable, this.title, this.getDefault, this.xml, value, this.example, this.extensions));
  }

  /**
   * Copy with a new {@code description} (empty clears it); returns {@code this} for an equal value.
   */
  public final ArraySchema withDescription(Optional<String> optional) {
    return withDescription(optional.orElse(null));
  }

  /**
   * Copy with a new {@code example} ({@code null} clears it); returns {@code this} for the same instance.
   */
  public final ArraySchema withExample(@Nullable Object value) {
    if (this.example == value) return this;
    return validate(new ArraySchema(this.type, this.items, this.uniqueItems, this.minItems, this.maxItems, this.nullable, this.title, this.getDefault, this.xml, this.description, value, this.extensions));
  }

  /**
   * Copy with a new {@code example} (empty clears it); returns {@code this} for the same instance.
   */
  public final ArraySchema withExample(Optional<? extends Object> optional) {
    return withExample(optional.orElse(null));
  }

  /**
   * Copy with the extensions replaced by {@code entries}; keys without {@code x-} are dropped.
   */
  public final ArraySchema withExtensions(Map<String, ? extends Object> entries) {
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new ArraySchema(this.type, this.items, this.uniqueItems, this.minItems, this.maxItems, this.nullable, this.title, this.getDefault, this.xml, this.description, this.example, newValue));
  }

  /**
   * Equal to every {@code ArraySchema} with equal attribute values.
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ArraySchema
        && equalTo((ArraySchema) another);
  }

  private boolean equalTo(ArraySchema another) {
    return type.equals(another.type)
        && items.equals(another.items)
        && Objects.equals(uniqueItems, another.uniqueItems)
        && Objects.equals(minItems, another.minItems)
        && Objects.equals(maxItems, another.maxItems)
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
   * Hashes the same attributes that {@link #equals(Object)} compares.
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + items.hashCode();
    h += (h << 5) + Objects.hashCode(uniqueItems);
    h += (h << 5) + Objects.hashCode(minItems);
    h += (h << 5) + Objects.hashCode(maxItems);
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
   * Prints {@code ArraySchema} with its present attribute values.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ArraySchema")
        .omitNullValues()
        .add("type", type)
        .add("items", items)
        .add("uniqueItems", uniqueItems)
        .add("minItems", minItems)
        .add("maxItems", maxItems)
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
   * @deprecated Used only for JSON deserialization. Use {@link ArraySchema.Builder} instead.
   */
  @Deprecated
  @SuppressWarnings("javadoc")
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  static final class Json extends io.github.quatavex.openapi.immutables.v3.schemas.AbstractArraySchema {
    @Nullable TypedSchema.Type type;
    @Nullable Referenceable<Schema> items;
    // A setter may store null; fromJson treats it as absent.
    @Nullable Optional<Boolean> uniqueItems = Optional.empty();
    @Nullable Optional<Integer> minItems = Optional.empty();
    @Nullable Optional<Integer> maxItems = Optional.empty();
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

    @JsonProperty("items")
    public void setItems(Referenceable<Schema> items) {
      this.items = items;
    }

    @JsonProperty("uniqueItems")
    public void setUniqueItems(Optional<Boolean> uniqueItems) {
      this.uniqueItems = uniqueItems;
    }

    @JsonProperty("minItems")
    public void setMinItems(Optional<Integer> minItems) {
      this.minItems = minItems;
    }

    @JsonProperty("maxItems")
    public void setMaxItems(Optional<Integer> maxItems) {
      this.maxItems = maxItems;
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

    // Every property without a named setter lands here; the build drops keys without x-.
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    @Override
    public TypedSchema.Type getType() { throw new UnsupportedOperationException(); }

    @Override
    public Referenceable<Schema> getItems() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Boolean> getUniqueItems() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Integer> getMinItems() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Integer> getMaxItems() { throw new UnsupportedOperationException(); }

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
   * @deprecated Used only for JSON deserialization. Use {@link ArraySchema.Builder} instead.
   */
  @Deprecated
  @JsonCreator(mode=JsonCreator.Mode.DELEGATING)
  static ArraySchema fromJson(Json json) {
    // A missing "items" makes build() throw; a missing "type" leaves the parent default.
    ArraySchema.Builder builder = ArraySchema.builder();
    if (json.type != null) {
      builder.setType(json.type);
    }
    if (json.items != null) {
      builder.setItems(json.items);
    }
    if (json.uniqueItems != null) {
      builder.setUniqueItems(json.uniqueItems);
    }
    if (json.minItems != null) {
      builder.setMinItems(json.minItems);
    }
    if (json.maxItems != null) {
      builder.setMaxItems(json.maxItems);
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
    json.extensions.values().removeIf(Objects::isNull);
    builder.putAllExtensions(json.extensions);
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ArraySchema} of the given items.
   * @param items The value for the {@code items} attribute
   * @return An immutable ArraySchema instance
   */
  public static ArraySchema of(Referenceable<Schema> items) {
    return validate(new ArraySchema(items));
  }

  // Every construction passes through here; normalizeExtensions() drops keys without x-.
  private static ArraySchema validate(ArraySchema instance) {
    return (ArraySchema) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractArraySchema} value, or returns an
   * {@code ArraySchema} as is.
   */
  public static ArraySchema copyOf(io.github.quatavex.openapi.immutables.v3.schemas.AbstractArraySchema instance) {
    if (instance instanceof ArraySchema) {
      return (ArraySchema) instance;
    }
    return ArraySchema.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ArraySchema ArraySchema}.
   */
  public static ArraySchema.Builder builder() {
    return new ArraySchema.Builder();
  }

  /**
   * Builds instances of {@link ArraySchema ArraySchema}; {@code items} is required.
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ITEMS = 0x1L;
    // A set bit marks a required attribute not yet set.
    private long initBits = INIT_BIT_ITEMS;

    private @Nullable TypedSchema.Type type;
    private @Nullable Referenceable<Schema> items;
    private @Nullable Boolean uniqueItems;
    private @Nullable Integer minItems;
    private @Nullable Integer maxItems;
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
     * Copies the attributes of a {@code WithSingleExample}; absent optionals keep the builder's values.
     */
    @CanIgnoreReturnValue 
    public final ArraySchema.Builder from(WithSingleExample instance) {
      Objects.requireNonNull(instance, "instance");
      // The cast selects the private from(Object) rather than this overload.
      from((Object) instance);
      return this;
    }

    /**
     * Copies the attributes of an {@code AbstractArraySchema}; absent optionals keep the builder's values.
     */
    @CanIgnoreReturnValue 
    public final ArraySchema.Builder from(AbstractArraySchema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Adds the extensions of an {@code Extensible}.
     */
    @CanIgnoreReturnValue 
    public final ArraySchema.Builder from(Extensible instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Copies the attributes of a {@code Describable}; absent optionals keep the builder's values.
     */
    @CanIgnoreReturnValue 
    public final ArraySchema.Builder from(Describable instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Copies the attributes of a {@code TypedSchema}; absent optionals keep the builder's values.
     */
    @CanIgnoreReturnValue 
    public final ArraySchema.Builder from(TypedSchema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Copies the attributes of a {@code Schema}; absent optionals keep the builder's values.
     */
    @CanIgnoreReturnValue 
    public final ArraySchema.Builder from(Schema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // Bit 0x1: type already copied, so it is read only once.
      long bits = 0;
      if (object instanceof WithSingleExample) {
        WithSingleExample instance = (WithSingleExample) object;
        Optional<Object> exampleOptional = instance.getExample();
        if (exampleOptional.isPresent()) {
          setExample(exampleOptional);
        }
      }
      if (object instanceof AbstractArraySchema) {
        AbstractArraySchema instance = (AbstractArraySchema) object;
        if ((bits & 0x1L) == 0) {
          setType(instance.getType());
          bits |= 0x1L;
        }
        setItems(instance.getItems());
        Optional<Boolean> uniqueItemsOptional = instance.getUniqueItems();
        if (uniqueItemsOptional.isPresent()) {
          setUniqueItems(uniqueItemsOptional);
        }
        Optional<Integer> minItemsOptional = instance.getMinItems();
        if (minItemsOptional.isPresent()) {
          setMinItems(minItemsOptional);
        }
        Optional<Integer> maxItemsOptional = instance.getMaxItems();
        if (maxItemsOptional.isPresent()) {
          setMaxItems(maxItemsOptional);
        }
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        // Appended: a key already in the builder makes build() throw IllegalArgumentException.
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
     * Sets {@code type}; leave it unset for the default {@code ARRAY}.
     */
    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setType(TypedSchema.Type type) {
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }

    /**
     * Sets the required {@code items}.
     */
    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setItems(Referenceable<Schema> items) {
      this.items = Objects.requireNonNull(items, "items");
      initBits &= ~INIT_BIT_ITEMS;
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setUniqueItems(@Nullable Boolean uniqueItems) {
      this.uniqueItems = uniqueItems;
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setUniqueItems(Optional<Boolean> uniqueItems) {
      this.uniqueItems = uniqueItems.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setMinItems(@Nullable Integer minItems) {
      this.minItems = minItems;
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setMinItems(Optional<Integer> minItems) {
      this.minItems = minItems.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setMaxItems(@Nullable Integer maxItems) {
      this.maxItems = maxItems;
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setMaxItems(Optional<Integer> maxItems) {
      this.maxItems = maxItems.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setNullable(@Nullable Boolean nullable) {
      this.nullable = nullable;
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setNullable(Optional<Boolean> nullable) {
      this.nullable = nullable.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setTitle(Optional<String> title) {
      this.title = title.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setDefault(@Nullable Object getDefault) {
      this.getDefault = getDefault;
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setDefault(Optional<? extends Object> getDefault) {
      this.getDefault = getDefault.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setXml(@Nullable XmlObject xml) {
      this.xml = xml;
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setXml(Optional<? extends XmlObject> xml) {
      this.xml = xml.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setExample(@Nullable Object example) {
      this.example = example;
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setExample(Optional<? extends Object> example) {
      this.example = example.orElse(null);
      return this;
    }

    /**
     * Puts one extension; nulls are rejected, a repeated key fails at build().
     */
    @JsonAnySetter
    @CanIgnoreReturnValue 
    public final ArraySchema.Builder putExtensions(String key, Object value) {
      this.extensions.put(key, value);
      return this;
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Replaces all extensions with {@code extensions}.
     */
    @CanIgnoreReturnValue 
    public final ArraySchema.Builder setExtensions(Map<String, ? extends Object> extensions) {
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    @CanIgnoreReturnValue 
    public final ArraySchema.Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link ArraySchema ArraySchema}.
     * @throws IllegalStateException if {@code items} is not set
     */
    public ArraySchema build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ArraySchema.validate(new ArraySchema(this));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_ITEMS) != 0) attributes.add("items");
      return "Cannot build ArraySchema, some of required attributes are not set " + attributes;
    }
  }
}
