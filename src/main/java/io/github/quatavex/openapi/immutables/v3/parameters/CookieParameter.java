package io.github.quatavex.openapi.immutables.v3.parameters;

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

import io.github.quatavex.openapi.immutables.v3.examples.Example;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.schemas.Schema;
import io.github.quatavex.openapi.immutables.v3.shared.Deprecatable;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.WithMultipleExamples;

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
 * Immutable value for a cookie parameter. Every instance is created through the private
 * constructor and then passed through validate(), whether it comes from the builder, a wither or
 * fromJson. Stored attributes are fixed at construction. The derived attributes (in,
 * requiredOrDefault, styleOrDefault, explodeOrDefault, referential) are computed once during
 * construction and then kept in final fields.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class CookieParameter extends AbstractCookieParameter {
  private final Parameter.Location in;
  @Nullable
  private final Boolean required;
  @Nullable
  private final Style style;
  @Nullable
  private final Boolean explode;
  private final boolean requiredOrDefault;
  private final Style styleOrDefault;
  private final boolean explodeOrDefault;
  private final String name;
  private final Referenceable<Schema> schema;
  @Nullable
  private final Object getDefault;
  private final ImmutableMap<String, Example> examples;
  @Nullable
  private final Boolean deprecated;
  @Nullable
  private final String description;
  private final ImmutableMap<String, Object> extensions;
  private final boolean referential;
  /**
   * Build stages for each derived attribute in InitShim. A new shim's int counters start at 0,
   * which is STAGE_UNINITIALIZED, so no explicit setup is needed. -1 marks an attribute whose
   * initializer is still running and is how a cycle is detected.
   */
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;

  /**
   * The order matters. All stored fields must be assigned before any derived value is computed,
   * because the superclass computations may call the stored-attribute getters. A derived value
   * read before its stored inputs were set would see null.
   */
  private CookieParameter(@Nullable Boolean required, @Nullable Style style, @Nullable Boolean explode, String name, Referenceable<Schema> schema, @Nullable Object getDefault, ImmutableMap<String, Example> examples, @Nullable Boolean deprecated, @Nullable String description, ImmutableMap<String, Object> extensions) {
    this.required = required;
    this.style = style;
    this.explode = explode;
    this.name = name;
    this.schema = schema;
    this.getDefault = getDefault;
    this.examples = examples;
    this.deprecated = deprecated;
    this.description = description;
    this.extensions = extensions;
    // The initShim field initializer has already run, since instance initializers run before the
    // constructor body whatever their position in the file. Each call here computes the value
    // through the superclass and caches it in the shim. If one derived computation asks for
    // another, the shim serves it on demand.
    this.in = this.initShim.getIn();
    this.requiredOrDefault = this.initShim.getRequiredOrDefault();
    this.styleOrDefault = this.initShim.getStyleOrDefault();
    this.explodeOrDefault = this.initShim.getExplodeOrDefault();
    this.referential = this.initShim.isReferential();
    // Clearing the shim switches every derived getter over to the final fields. After this line
    // the superclass computations are never run again for this instance.
    this.initShim = null;
  }

  /**
   * Exists only while the constructor runs. It is transient so it is never serialized, and every
   * getter reads it once into a local variable so the null check and the call see the same
   * reference.
   */
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Lazily computes each derived attribute at most once during construction. It also detects
   * initializers that depend on each other in a loop, which would otherwise recurse without end.
   */
  private final class InitShim {
    private Parameter.Location in;
    private int inBuildStage;
    private boolean requiredOrDefault;
    private int requiredOrDefaultBuildStage;
    private Style styleOrDefault;
    private int styleOrDefaultBuildStage;
    private boolean explodeOrDefault;
    private int explodeOrDefaultBuildStage;
    private boolean referential;
    private int referentialBuildStage;

    /**
     * Same pattern for every derived attribute. A stage of 0 means compute now, 1 means return the
     * cached value, and -1 means this attribute's own computation has led back to itself.
     */
    Parameter.Location getIn() {
      // Reached only when a superclass computation for in calls getIn() again, directly or through
      // another derived attribute. The thrown message names every attribute still at the
      // initializing stage.
      if (this.inBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (this.inBuildStage == STAGE_UNINITIALIZED) {
        this.inBuildStage = STAGE_INITIALIZING;
        // The superclass must not return null for in. A null here fails construction with a
        // NullPointerException naming "in".
        this.in = Objects.requireNonNull(CookieParameter.super.getIn(), "in");
        this.inBuildStage = STAGE_INITIALIZED;
      }
      return this.in;
    }

    boolean getRequiredOrDefault() {
      if (this.requiredOrDefaultBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (this.requiredOrDefaultBuildStage == STAGE_UNINITIALIZED) {
        this.requiredOrDefaultBuildStage = STAGE_INITIALIZING;
        this.requiredOrDefault = CookieParameter.super.getRequiredOrDefault();
        this.requiredOrDefaultBuildStage = STAGE_INITIALIZED;
      }
      return this.requiredOrDefault;
    }

    Style getStyleOrDefault() {
      if (this.styleOrDefaultBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (this.styleOrDefaultBuildStage == STAGE_UNINITIALIZED) {
        this.styleOrDefaultBuildStage = STAGE_INITIALIZING;
        // The effective style must be non-null even when the explicit style is absent. A null from
        // the superclass fails construction with "styleOrDefault".
        this.styleOrDefault = Objects.requireNonNull(CookieParameter.super.getStyleOrDefault(), "styleOrDefault");
        this.styleOrDefaultBuildStage = STAGE_INITIALIZED;
      }
      return this.styleOrDefault;
    }

    boolean getExplodeOrDefault() {
      if (this.explodeOrDefaultBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (this.explodeOrDefaultBuildStage == STAGE_UNINITIALIZED) {
        this.explodeOrDefaultBuildStage = STAGE_INITIALIZING;
        this.explodeOrDefault = CookieParameter.super.getExplodeOrDefault();
        this.explodeOrDefaultBuildStage = STAGE_INITIALIZED;
      }
      return this.explodeOrDefault;
    }

    boolean isReferential() {
      if (this.referentialBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (this.referentialBuildStage == STAGE_UNINITIALIZED) {
        this.referentialBuildStage = STAGE_INITIALIZING;
        this.referential = CookieParameter.super.isReferential();
        this.referentialBuildStage = STAGE_INITIALIZED;
      }
      return this.referential;
    }

    /**
     * Lists every attribute currently at stage -1. For example, if styleOrDefault's computation
     * reads explodeOrDefault and that in turn reads styleOrDefault, the message ends in
     * [styleOrDefault, explodeOrDefault].
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (this.inBuildStage == STAGE_INITIALIZING) attributes.add("in");
      if (this.requiredOrDefaultBuildStage == STAGE_INITIALIZING) attributes.add("requiredOrDefault");
      if (this.styleOrDefaultBuildStage == STAGE_INITIALIZING) attributes.add("styleOrDefault");
      if (this.explodeOrDefaultBuildStage == STAGE_INITIALIZING) attributes.add("explodeOrDefault");
      if (this.referentialBuildStage == STAGE_INITIALIZING) attributes.add("referential");
      return "Cannot build CookieParameter, attribute initializers form cycle" + attributes;
    }
  }

  @Override
  @JsonProperty("in")
  public Parameter.Location getIn() {
    // While the constructor is running the shim is non-null and the value comes from it.
    // Afterwards the final field is returned.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getIn()
        : this.in;
  }

  @Override
  @JsonProperty("required")
  public Optional<Boolean> getRequired() {
    return Optional.ofNullable(required);
  }

  /**
   * Only the explicitly configured style. Use {@link #getStyleOrDefault()} for the effective style.
   */
  @Override
  @JsonProperty("style")
  public Optional<Style> getStyle() {
    return Optional.ofNullable(style);
  }

  @Override
  @JsonProperty("explode")
  public Optional<Boolean> getExplode() {
    return Optional.ofNullable(explode);
  }

  /**
   * The effective required flag, cached at construction. It is not serialized.
   */
  @Override
  @JsonProperty("requiredOrDefault")
  @JsonIgnore
  public boolean getRequiredOrDefault() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getRequiredOrDefault()
        : this.requiredOrDefault;
  }

  @Override
  @JsonProperty("styleOrDefault")
  @JsonIgnore
  public Style getStyleOrDefault() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getStyleOrDefault()
        : this.styleOrDefault;
  }

  @Override
  @JsonProperty("explodeOrDefault")
  @JsonIgnore
  public boolean getExplodeOrDefault() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getExplodeOrDefault()
        : this.explodeOrDefault;
  }

  @Override
  @JsonProperty("name")
  public String getName() {
    return this.name;
  }

  @Override
  @JsonProperty("schema")
  public Referenceable<Schema> getSchema() {
    return this.schema;
  }

  @Override
  @JsonProperty("default")
  public Optional<Object> getDefault() {
    return Optional.ofNullable(this.getDefault);
  }

  /**
   * An empty examples map is left out of serialized output.
   */
  @Override
  @JsonProperty("examples")
  @JsonInclude(JsonInclude.Include.NON_EMPTY)
  public ImmutableMap<String, Example> getExamples() {
    return this.examples;
  }

  @Override
  @JsonProperty("deprecated")
  public Optional<Boolean> getDeprecated() {
    return Optional.ofNullable(this.deprecated);
  }

  @Override
  @JsonProperty("description")
  public Optional<String> getDescription() {
    return Optional.ofNullable(this.description);
  }

  /**
   * Each extension entry is written as a top-level property of the parameter object, not nested
   * under an "extensions" key.
   */
  @Override
  @JsonProperty("extensions")
  @JsonAnyGetter
  public ImmutableMap<String, Object> getExtensions() {
    return this.extensions;
  }

  /**
   * Cached at construction like the other derived attributes. It is not serialized.
   */
  @Override
  @JsonProperty("referential")
  @JsonIgnore
  public boolean isReferential() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isReferential()
        : this.referential;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCookieParameter#getRequired() required} attribute.
   *
   * @param value The required value for this new instance
   * @return A modified copy of the {@code this} object
   */
  public final CookieParameter withRequired(@Nullable Boolean value) {
    // Returns this when the value is equal, so withRequired(current) does not allocate. Any other
    // value builds a new instance and passes it through validate().
    if (Objects.equals(this.required, value)) return this;
    return validate(new CookieParameter(value, this.style, this.explode, this.name, this.schema, this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractCookieParameter#getRequired() required} attribute.
   *
   * @param optional A value for required
   * @return A modified copy of {@code this} object
   */
  public final CookieParameter withRequired(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.required, value)) return this;
    return validate(new CookieParameter(value, this.style, this.explode, this.name, this.schema, this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCookieParameter#getStyle() style} attribute.
   *
   * @param value The style value to set
   * @return A modified copy of the {@code this} object
   */
  public final CookieParameter withStyle(@Nullable Style value) {
    // Compared by reference, not by equals().
    if (this.style == value) return this;
    return validate(new CookieParameter(this.required, value, this.explode, this.name, this.schema, this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractCookieParameter#getStyle() style} attribute.
   *
   * @param optional A value for style
   * @return A modified copy of {@code this} object
   */
  public final CookieParameter withStyle(Optional<? extends Style> optional) {
    @Nullable Style value = optional.orElse(null);
    if (Objects.equals(this.style, value)) return this;
    return validate(new CookieParameter(this.required, value, this.explode, this.name, this.schema, this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCookieParameter#getExplode() explode} attribute.
   *
   * @param value The explode value for this new instance
   * @return A modified copy of the {@code this} object
   */
  public final CookieParameter withExplode(@Nullable Boolean value) {
    if (Objects.equals(this.explode, value)) return this;
    return validate(new CookieParameter(this.required, this.style, value, this.name, this.schema, this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractCookieParameter#getExplode() explode} attribute.
   *
   * @param optional A value for explode
   * @return A modified copy of {@code this} object
   */
  public final CookieParameter withExplode(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.explode, value)) return this;
    return validate(new CookieParameter(this.required, this.style, value, this.name, this.schema, this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Parameter#getName() name} attribute.
   *
   * @param value The name value to set
   * @return A modified copy of the {@code this} object
   */
  public final CookieParameter withName(String value) {
    // Compared before the null check. A null argument therefore fails in requireNonNull and never
    // matches the current name.
    if (this.name.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "name");
    return validate(new CookieParameter(this.required, this.style, this.explode, newValue, this.schema, this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Parameter#getSchema() schema} attribute.
   *
   * @param value The schema value to set
   * @return A modified copy of the {@code this} object
   */
  public final CookieParameter withSchema(Referenceable<Schema> value) {
    // Only the identical schema object short-circuits. An equal but distinct object still yields a
    // new instance.
    if (this.schema == value) return this;
    Referenceable<Schema> newValue = Objects.requireNonNull(value, "schema");
    return validate(new CookieParameter(this.required, this.style, this.explode, this.name, newValue, this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Parameter#getDefault() default} attribute.
   *
   * @param value The getDefault value for this new instance
   * @return A modified copy of the {@code this} object
   */
  public final CookieParameter withDefault(@Nullable Object value) {
    // Compared by reference, so an equal but distinct default still produces a new instance.
    if (this.getDefault == value) return this;
    return validate(new CookieParameter(this.required, this.style, this.explode, this.name, this.schema, value, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Parameter#getDefault() default} attribute.
   *
   * @param optional A value for getDefault
   * @return A modified copy of {@code this} object
   */
  public final CookieParameter withDefault(Optional<? extends Object> optional) {
    @Nullable Object value = optional.orElse(null);
    if (this.getDefault == value) return this;
    return validate(new CookieParameter(this.required, this.style, this.explode, this.name, this.schema, value, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by replacing the {@link AbstractCookieParameter#getExamples() examples} map with the specified map.
   *
   * @param entries A map of entries to set in examples. The keys and values from this map will replace existing keys and values in this attribute.
   * @return A modified copy of {@code this} object
   */
  public final CookieParameter withExamples(Map<String, ? extends Example> entries) {
    // Short-circuits only when the very map object held by this instance is passed back. Any other
    // map is copied, and ImmutableMap.copyOf rejects null keys or values.
    if (this.examples == entries) return this;
    ImmutableMap<String, Example> newValue = ImmutableMap.copyOf(entries);
    return validate(new CookieParameter(this.required, this.style, this.explode, this.name, this.schema, this.getDefault, newValue, this.deprecated, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCookieParameter#getDeprecated() deprecated} attribute.
   *
   * @param value The deprecated value for this new instance
   * @return A modified copy of the {@code this} object
   */
  public final CookieParameter withDeprecated(@Nullable Boolean value) {
    if (Objects.equals(this.deprecated, value)) return this;
    return validate(new CookieParameter(this.required, this.style, this.explode, this.name, this.schema, this.getDefault, this.examples, value, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractCookieParameter#getDeprecated() deprecated} attribute.
   *
   * @param optional A value for deprecated
   * @return A modified copy of {@code this} object
   */
  public final CookieParameter withDeprecated(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.deprecated, value)) return this;
    return validate(new CookieParameter(this.required, this.style, this.explode, this.name, this.schema, this.getDefault, this.examples, value, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCookieParameter#getDescription() description} attribute.
   *
   * @param value The description value to set
   * @return A modified copy of the {@code this} object
   */
  public final CookieParameter withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) return this;
    return validate(new CookieParameter(this.required, this.style, this.explode, this.name, this.schema, this.getDefault, this.examples, this.deprecated, value, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractCookieParameter#getDescription() description} attribute.
   *
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final CookieParameter withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(new CookieParameter(this.required, this.style, this.explode, this.name, this.schema, this.getDefault, this.examples, this.deprecated, value, this.extensions));
  }

  /**
   * Copy the current immutable object by replacing the {@link AbstractCookieParameter#getExtensions() extensions} map with the specified map.
   *
   * @param entries A map of entries to set in extensions. The keys and values from this map will replace existing keys and values in this attribute.
   * @return A modified copy of {@code this} object
   */
  public final CookieParameter withExtensions(Map<String, ? extends Object> entries) {
    // Same reference shortcut as withExamples. The given map replaces all current extensions and
    // is not merged with them.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new CookieParameter(this.required, this.style, this.explode, this.name, this.schema, this.getDefault, this.examples, this.deprecated, this.description, newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof CookieParameter
        && equalTo((CookieParameter) another);
  }

  /**
   * Compares the derived fields directly. This is valid only after construction, when the shim is
   * null and every final field is set.
   */
  private boolean equalTo(CookieParameter another) {
    return in.equals(another.in)
        && Objects.equals(required, another.required)
        && Objects.equals(style, another.style)
        && Objects.equals(explode, another.explode)
        && requiredOrDefault == another.requiredOrDefault
        && styleOrDefault.equals(another.styleOrDefault)
        && explodeOrDefault == another.explodeOrDefault
        && name.equals(another.name)
        && schema.equals(another.schema)
        && Objects.equals(getDefault, another.getDefault)
        && examples.equals(another.examples)
        && Objects.equals(deprecated, another.deprecated)
        && Objects.equals(description, another.description)
        && extensions.equals(another.extensions)
        && referential == another.referential;
  }

  /**
   * Computes a hash code from attributes: {@code in}, {@code required}, {@code style}, {@code explode}, {@code requiredOrDefault}, {@code styleOrDefault}, {@code explodeOrDefault}, {@code name}, {@code schema}, {@code getDefault}, {@code examples}, {@code deprecated}, {@code description}, {@code extensions}, {@code referential}.
   *
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + next hash, because h + (h << 5) equals 33h, and int overflow
    // simply wraps around. After the first step h is 5381 * 33 + in.hashCode(), which is 177573 +
    // in.hashCode().
    int h = 5381;
    h += (h << 5) + in.hashCode();
    h += (h << 5) + Objects.hashCode(required);
    h += (h << 5) + Objects.hashCode(style);
    h += (h << 5) + Objects.hashCode(explode);
    h += (h << 5) + Booleans.hashCode(requiredOrDefault);
    h += (h << 5) + styleOrDefault.hashCode();
    h += (h << 5) + Booleans.hashCode(explodeOrDefault);
    h += (h << 5) + name.hashCode();
    h += (h << 5) + schema.hashCode();
    h += (h << 5) + Objects.hashCode(getDefault);
    h += (h << 5) + examples.hashCode();
    h += (h << 5) + Objects.hashCode(deprecated);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * Prints the immutable value {@code CookieParameter} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Attributes that are null are left out, so an unset style or description does not appear. The
    // boolean and map attributes always appear.
    return MoreObjects.toStringHelper("CookieParameter")
        .omitNullValues()
        .add("in", in)
        .add("required", required)
        .add("style", style)
        .add("explode", explode)
        .add("requiredOrDefault", requiredOrDefault)
        .add("styleOrDefault", styleOrDefault)
        .add("explodeOrDefault", explodeOrDefault)
        .add("name", name)
        .add("schema", schema)
        .add("default", getDefault)
        .add("examples", examples)
        .add("deprecated", deprecated)
        .add("description", description)
        .add("extensions", extensions)
        .add("referential", referential)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link AbstractCookieParameter} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   *
   * @param instance The instance to copy
   * @return A copied immutable CookieParameter instance
   */
  public static CookieParameter copyOf(AbstractCookieParameter instance) {
    // An existing CookieParameter is returned unchanged, with no copy and no second validate().
    // Any other implementation is read through its accessors and must supply name and schema, or
    // build() throws.
    if (instance instanceof CookieParameter) {
      return (CookieParameter) instance;
    }
    return CookieParameter.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link CookieParameter CookieParameter}.
   *
   * @return A new CookieParameter builder
   */
  public static CookieParameter.Builder builder() {
    return new CookieParameter.Builder();
  }

  /**
   * Builds instances of type {@link CookieParameter CookieParameter}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each mandatory attribute owns one bit of initBits. The starting value 0x3 is 0x1 | 0x2,
     * meaning both name and schema are missing.
     */
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_SCHEMA = 0x2L;
    private long initBits = 0x3L;

    @Nullable
    private Boolean required;
    @Nullable
    private Style style;
    @Nullable
    private Boolean explode;
    @Nullable
    private String name;
    @Nullable
    private Referenceable<Schema> schema;
    @Nullable
    private Object getDefault;
    private ImmutableMap.Builder<String, Example> examples = ImmutableMap.builder();
    @Nullable
    private Boolean deprecated;
    @Nullable
    private String description;
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Map entries from the given instance will be put into this builder instance.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(WithMultipleExamples instance) {
      // A null source is rejected before any attribute is touched. The builder therefore stays
      // unchanged on that failure.
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractCookieParameter instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(Deprecatable instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(Parameter instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code instance}.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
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
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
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
     * Shared target of all the public from overloads, which cast to Object so they reach this
     * method and not themselves. One object may implement several of the checked interfaces, so
     * each matching block runs in turn. Map attributes are appended, optional attributes are
     * copied only when present, and name and schema are always overwritten.
     */
    private void from(Object object) {
      long bits = 0;
      // Entries are added on top of any already in the builder. Copying two sources that share an
      // example key makes build() throw, because ImmutableMap.Builder rejects duplicate keys.
      if (object instanceof WithMultipleExamples) {
        WithMultipleExamples instance = (WithMultipleExamples) object;
        putAllExamples(instance.getExamples());
      }
      if (object instanceof AbstractCookieParameter) {
        AbstractCookieParameter instance = (AbstractCookieParameter) object;
        Optional<Boolean> explodeOptional = instance.getExplode();
        if (explodeOptional.isPresent()) {
          setExplode(explodeOptional);
        }
        Optional<Style> styleOptional = instance.getStyle();
        if (styleOptional.isPresent()) {
          setStyle(styleOptional);
        }
        // The bit records that required has already been copied. The Parameter block below would
        // otherwise read getRequired() a second time from the same object.
        if ((bits & 0x1L) == 0) {
          Optional<Boolean> requiredOptional = instance.getRequired();
          if (requiredOptional.isPresent()) {
            setRequired(requiredOptional);
          }
          bits |= 0x1L;
        }
      }
      if (object instanceof Deprecatable) {
        Deprecatable instance = (Deprecatable) object;
        Optional<Boolean> deprecatedOptional = instance.getDeprecated();
        if (deprecatedOptional.isPresent()) {
          setDeprecated(deprecatedOptional);
        }
      }
      if (object instanceof Parameter) {
        Parameter instance = (Parameter) object;
        // A Parameter source always supplies name and schema. This clears both missing-attribute
        // bits, and a null from either getter throws a NullPointerException in the setter.
        setSchema(instance.getSchema());
        setName(instance.getName());
        Optional<Object> getDefaultOptional = instance.getDefault();
        if (getDefaultOptional.isPresent()) {
          setDefault(getDefaultOptional);
        }
        // Skipped when the AbstractCookieParameter block already handled required, because bit 0x1
        // is then set.
        if ((bits & 0x1L) == 0) {
          Optional<Boolean> requiredOptional = instance.getRequired();
          if (requiredOptional.isPresent()) {
            setRequired(requiredOptional);
          }
          bits |= 0x1L;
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
    }

    /**
     * Initializes the value for the {@link AbstractCookieParameter#getRequired() required} attribute.
     *
     * @param value The required value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setRequired(@Nullable Boolean value) {
      this.required = value;
      return this;
    }

    /**
     * Initializes the optional value for the {@link AbstractCookieParameter#getRequired() required} attribute.
     *
     * @param optional A value for required
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setRequired(Optional<Boolean> optional) {
      this.required = optional.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCookieParameter#getStyle() style} attribute.
     *
     * @param value The style value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setStyle(@Nullable Style value) {
      this.style = value;
      return this;
    }

    /**
     * Initializes the optional value for the {@link AbstractCookieParameter#getStyle() style} attribute.
     *
     * @param optional A value for style
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setStyle(Optional<? extends Style> optional) {
      this.style = optional.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCookieParameter#getExplode() explode} attribute.
     *
     * @param value The explode value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExplode(@Nullable Boolean value) {
      this.explode = value;
      return this;
    }

    /**
     * Initializes the optional value for the {@link AbstractCookieParameter#getExplode() explode} attribute.
     *
     * @param optional A value for explode
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExplode(Optional<Boolean> optional) {
      this.explode = optional.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link Parameter#getName() name} attribute.
     *
     * @param value The name value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setName(String value) {
      this.name = Objects.requireNonNull(value, "name");
      // Clears bit 0x1. Setting name again keeps it cleared; no setter ever puts a bit back.
      this.initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link Parameter#getSchema() schema} attribute.
     *
     * @param value The schema value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setSchema(Referenceable<Schema> value) {
      this.schema = Objects.requireNonNull(value, "schema");
      this.initBits &= ~INIT_BIT_SCHEMA;
      return this;
    }

    /**
     * Initializes the value for the {@link Parameter#getDefault() default} attribute.
     *
     * @param value The getDefault value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDefault(@Nullable Object value) {
      this.getDefault = value;
      return this;
    }

    /**
     * Initializes the optional value for the {@link Parameter#getDefault() default} attribute.
     *
     * @param optional A value for getDefault
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDefault(Optional<? extends Object> optional) {
      this.getDefault = optional.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractCookieParameter#getExamples() examples} map.
     *
     * @param key   The key in the examples map
     * @param value The associated value in the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putExamples(String key, Example value) {
      // ImmutableMap.Builder rejects a null key or value with a NullPointerException at the time
      // of the put.
      this.examples.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractCookieParameter#getExamples() examples} map. Nulls are not permitted
     *
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putExamples(Map.Entry<String, ? extends Example> entry) {
      this.examples.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractCookieParameter#getExamples() examples} map. Nulls are not permitted
     *
     * @param examples The entries to be added to the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExamples(Map<String, ? extends Example> examples) {
      // Replaces the accumulated entries by starting a fresh map builder. Plain put calls can only
      // add entries.
      this.examples = ImmutableMap.builder();
      return putAllExamples(examples);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractCookieParameter#getExamples() examples} map. Nulls are not permitted
     *
     * @param examples The entries to be added to the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllExamples(Map<String, ? extends Example> examples) {
      this.examples.putAll(examples);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCookieParameter#getDeprecated() deprecated} attribute.
     *
     * @param value The deprecated value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDeprecated(@Nullable Boolean value) {
      this.deprecated = value;
      return this;
    }

    /**
     * Initializes the optional value for the {@link AbstractCookieParameter#getDeprecated() deprecated} attribute.
     *
     * @param optional A value for deprecated
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDeprecated(Optional<Boolean> optional) {
      this.deprecated = optional.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCookieParameter#getDescription() description} attribute.
     *
     * @param value The description value
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(@Nullable String value) {
      this.description = value;
      return this;
    }

    /**
     * Initializes the optional value for the {@link AbstractCookieParameter#getDescription() description} attribute.
     *
     * @param optional A value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(Optional<String> optional) {
      this.description = optional.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractCookieParameter#getExtensions() extensions} map.
     *
     * @param key   The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue
    public final Builder putExtensions(String key, Object value) {
      // Also used as the any-setter when a Builder is deserialized directly, so unknown JSON
      // properties end up in extensions.
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractCookieParameter#getExtensions() extensions} map. Nulls are not permitted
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
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractCookieParameter#getExtensions() extensions} map. Nulls are not permitted
     *
     * @param extensions The entries to be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Starts a fresh builder so earlier extension entries are dropped, not merged.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractCookieParameter#getExtensions() extensions} map. Nulls are not permitted
     *
     * @param extensions The entries to be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link CookieParameter CookieParameter}.
     *
     * @return An immutable instance of CookieParameter
     * @throws IllegalStateException if any required attributes are missing
     */
    public CookieParameter build() {
      // Any bit still set means a mandatory attribute was never given. For example, a builder with
      // only name set has initBits 0x2, and the message lists [schema].
      if (this.initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The map builders are built here. Duplicate keys added through the put methods throw an
      // IllegalArgumentException at this point, not when they were added.
      return CookieParameter.validate(new CookieParameter(this.required, this.style, this.explode, this.name, this.schema, this.getDefault, this.examples.build(), this.deprecated, this.description, this.extensions.build()));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_SCHEMA) != 0) attributes.add("schema");
      return "Cannot build CookieParameter, some of required attributes are not set " + attributes;
    }
  }

  /**
   * A reimplementation of the {@link AbstractCookieParameter} abstract value type to support Jackson deserialization.
   */
  @Deprecated
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractCookieParameter {
    /**
     * Mutable holder that Jackson fills during deserialization, after which fromJson copies its
     * contents into a builder. Optional fields start empty. Field detection is turned off, so only
     * the annotated setters bind properties.
     */
    @Nullable
    Optional<Boolean> required = Optional.empty();

    @Nullable
    Optional<Style> style = Optional.empty();

    @Nullable
    Optional<Boolean> explode = Optional.empty();

    @Nullable
    String name;

    @Nullable
    Referenceable<Schema> schema;

    @Nullable
    Optional<Object> getDefault = Optional.empty();

    /**
     * Starts as an empty map so that an absent "examples" property adds nothing in fromJson.
     */
    @Nullable
    Map<String, Example> examples = ImmutableMap.of();

    @Nullable
    Optional<Boolean> deprecated = Optional.empty();

    @Nullable
    Optional<String> description = Optional.empty();

    /**
     * Collects every JSON property that no named setter handles. They are passed to the builder as
     * extensions.
     */
    final Map<String, Object> extensions = new HashMap<>();

    Json() {
    }

    @JsonProperty("required")
    public void setRequired(Optional<Boolean> required) {
      this.required = required;
    }

    @JsonProperty("style")
    public void setStyle(Optional<Style> style) {
      this.style = style;
    }

    @JsonProperty("explode")
    public void setExplode(Optional<Boolean> explode) {
      this.explode = explode;
    }

    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }

    @JsonProperty("schema")
    public void setSchema(Referenceable<Schema> schema) {
      this.schema = schema;
    }

    @JsonProperty("default")
    public void setDefault(Optional<Object> getDefault) {
      this.getDefault = getDefault;
    }

    @JsonProperty("examples")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    public void setExamples(Map<String, Example> examples) {
      this.examples = examples;
    }

    @JsonProperty("deprecated")
    public void setDeprecated(Optional<Boolean> deprecated) {
      this.deprecated = deprecated;
    }

    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }

    /**
     * Keys are put into a HashMap, so a later value for the same key replaces the earlier one
     * before the entries reach the builder.
     */
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    /**
     * The holder is read only through its fields in fromJson, so every accessor throws instead of
     * returning partial data.
     */
    @Override
    public Parameter.Location getIn() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Boolean> getRequired() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Style> getStyle() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Boolean> getExplode() {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean getRequiredOrDefault() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Style getStyleOrDefault() {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean getExplodeOrDefault() {
      throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Referenceable<Schema> getSchema() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Object> getDefault() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, Example> getExamples() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Boolean> getDeprecated() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<String> getDescription() {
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
   * @deprecated Do not use this method, it is used by JSON integration
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static CookieParameter fromJson(Json json) {
    // Attributes the holder left null are skipped. A missing "name" or "schema" property therefore
    // makes build() throw an IllegalStateException listing those attributes.
    CookieParameter.Builder builder = CookieParameter.builder();
    if (json.required != null) {
      builder.setRequired(json.required);
    }
    if (json.style != null) {
      builder.setStyle(json.style);
    }
    if (json.explode != null) {
      builder.setExplode(json.explode);
    }
    if (json.name != null) {
      builder.setName(json.name);
    }
    if (json.schema != null) {
      builder.setSchema(json.schema);
    }
    if (json.getDefault != null) {
      builder.setDefault(json.getDefault);
    }
    if (json.examples != null) {
      builder.putAllExamples(json.examples);
    }
    if (json.deprecated != null) {
      builder.setDeprecated(json.deprecated);
    }
    if (json.description != null) {
      builder.setDescription(json.description);
    }
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }

  /**
   * The cast requires normalizeExtensions() to return a CookieParameter when called on one. Any
   * other type fails here with a ClassCastException.
   */
  private static CookieParameter validate(CookieParameter instance) {
    return (CookieParameter) instance.normalizeExtensions();
  }
}
