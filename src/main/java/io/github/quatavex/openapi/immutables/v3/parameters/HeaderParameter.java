/*
 * Holds one immutable OpenAPI header parameter. Its explicit attributes come from the caller. Its
 * derived attributes (in, the three OrDefault values and referential) are computed once in the
 * constructor from the superclass's methods through InitShim, then frozen in fields. New instances
 * come from the Builder, the with-methods, copyOf, or the Jackson path, where Jackson fills the
 * Json holder and fromJson replays it into a Builder; each path ends in validate. Optional
 * attributes are kept as nullable fields and wrapped in Optional on read, while name and schema
 * are required and non-null. Equality, hashing and toString cover both the explicit and the
 * derived attributes.
 */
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
 * Instances are never changed after construction: every with-method returns this or a new object,
 * and derived fields are computed once in the constructor and never recomputed.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class HeaderParameter extends AbstractHeaderParameter {
  /**
   * Not settable through the Builder or any with-method: it is whatever the superclass's getIn
   * returns, captured at construction and checked to be non-null.
   */
  private final Parameter.Location in;
  /**
   * Nullable Boolean, so null means the attribute is absent; getRequired wraps it in Optional,
   * while requiredOrDefault keeps the superclass's resolved value separately.
   */
  @Nullable
  private final Boolean required;
  @Nullable
  private final AbstractHeaderParameter.Style style;
  @Nullable
  private final Boolean explode;
  /**
   * Cached result of the superclass's getRequiredOrDefault, fixed at construction and included in
   * equals, hashCode and toString.
   */
  private final boolean requiredOrDefault;
  private final AbstractHeaderParameter.Style styleOrDefault;
  private final boolean explodeOrDefault;
  private final String name;
  private final Referenceable<Schema> schema;
  /**
   * Since default is a reserved word in Java, the field carries this name, while JSON and toString
   * use the key default.
   */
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
   * Per-attribute build stages used by InitShim: computing (a re-entry means a cycle), not yet
   * computed (zero, the int default, so new shim counters start here), and done.
   */
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;

  /**
   * Assigns the explicit attributes before asking the shim for derived ones, so any of them that
   * the superclass methods read are already set; the shim is then dropped and the getters switch
   * to the cached fields.
   */
  private HeaderParameter(@Nullable Boolean required, @Nullable AbstractHeaderParameter.Style style,
      @Nullable Boolean explode, String name, Referenceable<Schema> schema, @Nullable Object getDefault,
      ImmutableMap<String, Example> examples, @Nullable Boolean deprecated, @Nullable String description,
      ImmutableMap<String, Object> extensions) {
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
    this.in = initShim.getIn();
    this.requiredOrDefault = initShim.getRequiredOrDefault();
    this.styleOrDefault = initShim.getStyleOrDefault();
    this.explodeOrDefault = initShim.getExplodeOrDefault();
    this.referential = initShim.isReferential();
    // Once the shim is null, the public derived getters return the cached fields instead of
    // routing through it.
    this.initShim = null;
  }

  /**
   * Instance field initializers run before the constructor body, so the shim already exists when
   * the constructor asks it for derived values. Volatile makes the null written at the end of
   * construction visible to threads that later call the getters; transient keeps it out of Java
   * serialization.
   */
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Computes derived attributes during construction and detects initializers that depend on each other.
   */
  private final class InitShim {
    /**
     * Each derived value is paired with a stage counter that starts at STAGE_UNINITIALIZED because
     * int fields default to zero.
     */
    private Parameter.Location in;
    private int inBuildStage;
    private boolean requiredOrDefault;
    private int requiredOrDefaultBuildStage;
    private AbstractHeaderParameter.Style styleOrDefault;
    private int styleOrDefaultBuildStage;
    private boolean explodeOrDefault;
    private int explodeOrDefaultBuildStage;
    private boolean referential;
    private int referentialBuildStage;

    /**
     * Computes in at most once: the first call marks it in progress, asks the superclass, rejects
     * null with a NullPointerException naming in, and marks it done; later calls return the cached
     * value. A call arriving while it is still in progress means the superclass computation led
     * back here, so it fails with the cycle message instead of recursing without end.
     */
    Parameter.Location getIn() {
      if (inBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (inBuildStage == STAGE_UNINITIALIZED) {
        inBuildStage = STAGE_INITIALIZING;
        in = Objects.requireNonNull(HeaderParameter.super.getIn(), "in");
        inBuildStage = STAGE_INITIALIZED;
      }
      return in;
    }

    /**
     * Same three-stage memoization as getIn, without a null check because the result is a
     * primitive boolean.
     */
    boolean getRequiredOrDefault() {
      if (requiredOrDefaultBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (requiredOrDefaultBuildStage == STAGE_UNINITIALIZED) {
        requiredOrDefaultBuildStage = STAGE_INITIALIZING;
        requiredOrDefault = HeaderParameter.super.getRequiredOrDefault();
        requiredOrDefaultBuildStage = STAGE_INITIALIZED;
      }
      return requiredOrDefault;
    }

    /**
     * Like getIn, a null from the superclass fails construction with a NullPointerException naming
     * styleOrDefault.
     */
    AbstractHeaderParameter.Style getStyleOrDefault() {
      if (styleOrDefaultBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (styleOrDefaultBuildStage == STAGE_UNINITIALIZED) {
        styleOrDefaultBuildStage = STAGE_INITIALIZING;
        styleOrDefault = Objects.requireNonNull(HeaderParameter.super.getStyleOrDefault(), "styleOrDefault");
        styleOrDefaultBuildStage = STAGE_INITIALIZED;
      }
      return styleOrDefault;
    }

    /**
     * Same memoization and cycle detection for explodeOrDefault.
     */
    boolean getExplodeOrDefault() {
      if (explodeOrDefaultBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (explodeOrDefaultBuildStage == STAGE_UNINITIALIZED) {
        explodeOrDefaultBuildStage = STAGE_INITIALIZING;
        explodeOrDefault = HeaderParameter.super.getExplodeOrDefault();
        explodeOrDefaultBuildStage = STAGE_INITIALIZED;
      }
      return explodeOrDefault;
    }

    /**
     * Same memoization and cycle detection for referential.
     */
    boolean isReferential() {
      if (referentialBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (referentialBuildStage == STAGE_UNINITIALIZED) {
        referentialBuildStage = STAGE_INITIALIZING;
        referential = HeaderParameter.super.isReferential();
        referentialBuildStage = STAGE_INITIALIZED;
      }
      return referential;
    }

    /**
     * Lists every attribute still marked in progress, which is the chain that formed the cycle.
     * Example: if the superclass computed styleOrDefault by calling getExplodeOrDefault, which
     * called getStyleOrDefault again, both are in progress and the message ends with
     * [styleOrDefault, explodeOrDefault], in the order the checks run.
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (inBuildStage == STAGE_INITIALIZING) {
        attributes.add("in");
      }
      if (requiredOrDefaultBuildStage == STAGE_INITIALIZING) {
        attributes.add("requiredOrDefault");
      }
      if (styleOrDefaultBuildStage == STAGE_INITIALIZING) {
        attributes.add("styleOrDefault");
      }
      if (explodeOrDefaultBuildStage == STAGE_INITIALIZING) {
        attributes.add("explodeOrDefault");
      }
      if (referentialBuildStage == STAGE_INITIALIZING) {
        attributes.add("referential");
      }
      return "Cannot build HeaderParameter, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * While construction is running, delegates to the shim so superclass methods that call getIn get
   * a computed value; afterwards it returns the field. Copying the volatile field to a local reads
   * it once, so the null check and the call use the same reference.
   */
  @Override
  @JsonProperty("in")
  public Parameter.Location getIn() {
    InitShim shim = this.initShim;
    return shim != null ? shim.getIn() : this.in;
  }

  @Override
  @JsonProperty("required")
  public Optional<Boolean> getRequired() {
    return Optional.ofNullable(required);
  }

  @Override
  @JsonProperty("style")
  public Optional<AbstractHeaderParameter.Style> getStyle() {
    return Optional.ofNullable(style);
  }

  @Override
  @JsonProperty("explode")
  public Optional<Boolean> getExplode() {
    return Optional.ofNullable(explode);
  }

  /**
   * JsonIgnore overrides the JsonProperty, so this derived value is never written out; only the
   * explicit required attribute reaches JSON.
   */
  @Override
  @JsonProperty("requiredOrDefault")
  @JsonIgnore
  public boolean getRequiredOrDefault() {
    InitShim shim = this.initShim;
    return shim != null ? shim.getRequiredOrDefault() : this.requiredOrDefault;
  }

  @Override
  @JsonProperty("styleOrDefault")
  @JsonIgnore
  public AbstractHeaderParameter.Style getStyleOrDefault() {
    InitShim shim = this.initShim;
    return shim != null ? shim.getStyleOrDefault() : this.styleOrDefault;
  }

  @Override
  @JsonProperty("explodeOrDefault")
  @JsonIgnore
  public boolean getExplodeOrDefault() {
    InitShim shim = this.initShim;
    return shim != null ? shim.getExplodeOrDefault() : this.explodeOrDefault;
  }

  @Override
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @Override
  @JsonProperty("schema")
  public Referenceable<Schema> getSchema() {
    return schema;
  }

  @Override
  @JsonProperty("default")
  public Optional<Object> getDefault() {
    return Optional.ofNullable(getDefault);
  }

  /**
   * NON_EMPTY leaves the examples key out of the JSON when the map is empty.
   */
  @Override
  @JsonProperty("examples")
  @JsonInclude(JsonInclude.Include.NON_EMPTY)
  public ImmutableMap<String, Example> getExamples() {
    return examples;
  }

  @Override
  @JsonProperty("deprecated")
  public Optional<Boolean> getDeprecated() {
    return Optional.ofNullable(deprecated);
  }

  @Override
  @JsonProperty("description")
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * JsonAnyGetter writes each extension entry as a top-level property of the parameter object
   * rather than under an extensions key.
   */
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
    InitShim shim = this.initShim;
    return shim != null ? shim.isReferential() : this.referential;
  }

  /**
   * Returns this when the value is unchanged, so nothing is allocated; otherwise copies every
   * other attribute into a new instance, which recomputes the derived attributes and passes
   * through validate. Null clears the attribute.
   */
  public final HeaderParameter withRequired(@Nullable Boolean value) {
    if (Objects.equals(this.required, value)) {
      return this;
    }
    return validate(new HeaderParameter(value, this.style, this.explode, this.name, this.schema,
        this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * An empty Optional is treated as null and clears required.
   */
  public final HeaderParameter withRequired(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.required, value)) {
      return this;
    }
    return validate(new HeaderParameter(value, this.style, this.explode, this.name, this.schema,
        this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Compares by reference only; an unchanged reference returns this.
   */
  public final HeaderParameter withStyle(@Nullable AbstractHeaderParameter.Style value) {
    if (this.style == value) {
      return this;
    }
    return validate(new HeaderParameter(this.required, value, this.explode, this.name, this.schema,
        this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  public final HeaderParameter withStyle(Optional<? extends AbstractHeaderParameter.Style> optional) {
    AbstractHeaderParameter.Style value = optional.orElse(null);
    if (Objects.equals(this.style, value)) {
      return this;
    }
    return validate(new HeaderParameter(this.required, value, this.explode, this.name, this.schema,
        this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  public final HeaderParameter withExplode(@Nullable Boolean value) {
    if (Objects.equals(this.explode, value)) {
      return this;
    }
    return validate(new HeaderParameter(this.required, this.style, value, this.name, this.schema,
        this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  public final HeaderParameter withExplode(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.explode, value)) {
      return this;
    }
    return validate(new HeaderParameter(this.required, this.style, value, this.name, this.schema,
        this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * A null value fails equals and then fails requireNonNull with a NullPointerException, so name
   * stays non-null.
   */
  public final HeaderParameter withName(String value) {
    if (this.name.equals(value)) {
      return this;
    }
    String newValue = Objects.requireNonNull(value, "name");
    return validate(new HeaderParameter(this.required, this.style, this.explode, newValue, this.schema,
        this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Reference check only: an equal but distinct schema object still produces a new, equal
   * instance.
   */
  public final HeaderParameter withSchema(Referenceable<Schema> value) {
    if (this.schema == value) {
      return this;
    }
    Referenceable<Schema> newValue = Objects.requireNonNull(value, "schema");
    return validate(new HeaderParameter(this.required, this.style, this.explode, this.name, newValue,
        this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Reference check: an equal but distinct default object yields a new, equal instance rather than
   * this; null clears the default.
   */
  public final HeaderParameter withDefault(@Nullable Object value) {
    if (this.getDefault == value) {
      return this;
    }
    return validate(new HeaderParameter(this.required, this.style, this.explode, this.name, this.schema,
        value, this.examples, this.deprecated, this.description, this.extensions));
  }

  public final HeaderParameter withDefault(Optional<? extends Object> optional) {
    Object value = optional.orElse(null);
    if (this.getDefault == value) {
      return this;
    }
    return validate(new HeaderParameter(this.required, this.style, this.explode, this.name, this.schema,
        value, this.examples, this.deprecated, this.description, this.extensions));
  }

  /**
   * Returns this only for the very map already held. Any other map, even one with equal entries,
   * is copied into a new ImmutableMap, which rejects null keys or values.
   */
  public final HeaderParameter withExamples(Map<String, ? extends Example> entries) {
    if (this.examples == entries) {
      return this;
    }
    ImmutableMap<String, Example> newValue = ImmutableMap.copyOf(entries);
    return validate(new HeaderParameter(this.required, this.style, this.explode, this.name, this.schema,
        this.getDefault, newValue, this.deprecated, this.description, this.extensions));
  }

  public final HeaderParameter withDeprecated(@Nullable Boolean value) {
    if (Objects.equals(this.deprecated, value)) {
      return this;
    }
    return validate(new HeaderParameter(this.required, this.style, this.explode, this.name, this.schema,
        this.getDefault, this.examples, value, this.description, this.extensions));
  }

  public final HeaderParameter withDeprecated(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.deprecated, value)) {
      return this;
    }
    return validate(new HeaderParameter(this.required, this.style, this.explode, this.name, this.schema,
        this.getDefault, this.examples, value, this.description, this.extensions));
  }

  public final HeaderParameter withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new HeaderParameter(this.required, this.style, this.explode, this.name, this.schema,
        this.getDefault, this.examples, this.deprecated, value, this.extensions));
  }

  public final HeaderParameter withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new HeaderParameter(this.required, this.style, this.explode, this.name, this.schema,
        this.getDefault, this.examples, this.deprecated, value, this.extensions));
  }

  /**
   * Like withExamples, only the identical map returns this; the copied map then passes through
   * validate, which applies the superclass's normalizeExtensions to the new instance.
   */
  public final HeaderParameter withExtensions(Map<String, ? extends Object> entries) {
    if (this.extensions == entries) {
      return this;
    }
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new HeaderParameter(this.required, this.style, this.explode, this.name, this.schema,
        this.getDefault, this.examples, this.deprecated, this.description, newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof HeaderParameter
        && equalTo((HeaderParameter) another);
  }

  /**
   * Compares every field, explicit and derived. Fields that are never null here (in,
   * styleOrDefault, name, schema, examples, extensions) are compared directly, and nullable ones
   * use Objects.equals.
   */
  private boolean equalTo(HeaderParameter another) {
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
   * Starting at 5381, each step computes h = h * 33 + fieldHash, because h + (h << 5) equals 33h;
   * overflow wraps silently. First step: 5381 * 33 = 177573, plus in.hashCode(). Fields are folded
   * in the same order that equalTo checks them.
   */
  @Override
  public int hashCode() {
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
   * omitNullValues drops absent optional attributes. A parameter with only name and schema set
   * still shows the derived values and both maps, because those are never null.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("HeaderParameter")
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
   * Mutable holder that Jackson fills property by property before fromJson converts it. Field
   * auto-detection is off, so only the annotated setters bind, and JsonTypeInfo NONE means no type
   * id is expected. Every getter throws because the holder is only a data carrier.
   */
  @Deprecated
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractHeaderParameter {
    /**
     * Optional fields start empty, so a property missing from the JSON reaches fromJson as empty;
     * fromJson still skips any field a setter left null.
     */
    @Nullable Optional<Boolean> required = Optional.empty();
    @Nullable Optional<AbstractHeaderParameter.Style> style = Optional.empty();
    @Nullable Optional<Boolean> explode = Optional.empty();
    @Nullable String name;
    @Nullable Referenceable<Schema> schema;
    @Nullable Optional<Object> getDefault = Optional.empty();
    @Nullable Map<String, Example> examples = ImmutableMap.of();
    @Nullable Optional<Boolean> deprecated = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    /**
     * Collects every JSON property that has no dedicated setter.
     */
    final Map<String, Object> extensions = new HashMap<>();

    Json() {}

    @JsonProperty("required")
    public void setRequired(Optional<Boolean> required) {
      this.required = required;
    }

    @JsonProperty("style")
    public void setStyle(Optional<AbstractHeaderParameter.Style> style) {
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
     * JsonAnySetter routes each unmatched JSON property here; when a key repeats, the last value
     * wins.
     */
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    @Override
    public Parameter.Location getIn() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Boolean> getRequired() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<AbstractHeaderParameter.Style> getStyle() {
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
    public AbstractHeaderParameter.Style getStyleOrDefault() {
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
   * Jackson calls this delegating creator with a bound Json, and it copies each non-null value
   * into a Builder. build then requires that name and schema were present, failing with
   * IllegalStateException otherwise.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static HeaderParameter fromJson(Json json) {
    var builder = HeaderParameter.builder();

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
      // Null-valued extension entries, such as an unmatched property whose JSON value is null, are
      // dropped first because Guava's ImmutableMap builder rejects null values.
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }

    return builder.build();
  }

  /**
   * Every construction path ends here. normalizeExtensions is the superclass's method and its
   * result is cast back, so it has to return a HeaderParameter or this throws ClassCastException.
   */
  private static HeaderParameter validate(HeaderParameter instance) {
    return (HeaderParameter) instance.normalizeExtensions();
  }

  /**
   * Returns the argument itself when it is already this immutable type, without copying. Anything
   * else is read through the Builder, so a missing or null name or schema in the source fails
   * there.
   */
  public static HeaderParameter copyOf(AbstractHeaderParameter instance) {
    return instance instanceof HeaderParameter
        ? ((HeaderParameter) instance)
        : builder().from(instance).build();
  }


  public static Builder builder() {
    return new Builder();
  }


  /**
   * Accumulates attributes before build. initBits tracks the two required attributes still unset:
   * it starts at 0x3, with the name bit 0x1 and the schema bit 0x2. Example: after only setName,
   * initBits is 0x2 and build fails, listing [schema].
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_SCHEMA = 0x2L;
    private long initBits = 0x3L;

    @Nullable
    private Boolean required;
    @Nullable
    private AbstractHeaderParameter.Style style;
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

    private Builder() {}

    /**
     * Each typed from overload null-checks its argument and then copies through the shared
     * from(Object), so an object that implements several of these interfaces is copied in full
     * whichever overload is chosen.
     */
    @CanIgnoreReturnValue
    public final Builder from(WithMultipleExamples instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder from(Deprecatable instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder from(Parameter instance) {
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
    public final Builder from(AbstractHeaderParameter instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Copies the attributes of each interface the object implements, in a fixed order. Optional
     * values are copied only when present, so absent ones leave earlier builder values in place;
     * examples and extensions are added to existing entries, not replaced.
     */
    private void from(Object object) {
      // Marks attributes shared by several supertypes so they are copied only once.
      long bits = 0;
      if (object instanceof WithMultipleExamples) {
        WithMultipleExamples instance = (WithMultipleExamples) object;
        // A key already in the builder makes build throw later, because Guava's ImmutableMap
        // builder rejects duplicate keys.
        putAllExamples(instance.getExamples());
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
        // name and schema are not optional here: a null from the source fails in these setters
        // with a NullPointerException.
        setSchema(instance.getSchema());
        setName(instance.getName());
        Optional<Object> getDefaultOptional = instance.getDefault();
        if (getDefaultOptional.isPresent()) {
          setDefault(getDefaultOptional);
        }
        // required is read through both Parameter and AbstractHeaderParameter. The bit set here
        // makes the later branch skip it, so it is copied once.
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
      if (object instanceof AbstractHeaderParameter) {
        AbstractHeaderParameter instance = (AbstractHeaderParameter) object;
        Optional<Boolean> explodeOptional = instance.getExplode();
        if (explodeOptional.isPresent()) {
          setExplode(explodeOptional);
        }
        Optional<AbstractHeaderParameter.Style> styleOptional = instance.getStyle();
        if (styleOptional.isPresent()) {
          setStyle(styleOptional);
        }
        if ((bits & 0x1L) == 0) {
          Optional<Boolean> requiredOptional = instance.getRequired();
          if (requiredOptional.isPresent()) {
            setRequired(requiredOptional);
          }
          bits |= 0x1L;
        }
      }
    }

    @CanIgnoreReturnValue
    public final Builder setRequired(@Nullable Boolean required) {
      this.required = required;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setRequired(Optional<Boolean> required) {
      // An empty Optional clears the attribute, unlike from, which skips empty values.
      this.required = required.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setStyle(@Nullable AbstractHeaderParameter.Style style) {
      this.style = style;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setStyle(Optional<? extends AbstractHeaderParameter.Style> style) {
      this.style = style.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setExplode(@Nullable Boolean explode) {
      this.explode = explode;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setExplode(Optional<Boolean> explode) {
      this.explode = explode.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setName(String name) {
      // Clearing the bit records that the required name is set; a later call just overwrites the
      // value.
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setSchema(Referenceable<Schema> schema) {
      // Clears the schema bit; a null schema is rejected before the bit changes.
      this.schema = Objects.requireNonNull(schema, "schema");
      initBits &= ~INIT_BIT_SCHEMA;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setDefault(@Nullable Object getDefault) {
      this.getDefault = getDefault;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setDefault(Optional<? extends Object> getDefault) {
      this.getDefault = getDefault.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putExamples(String key, Example value) {
      this.examples.put(key, value);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putExamples(Map.Entry<String, ? extends Example> entry) {
      this.examples.put(entry);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setExamples(Map<String, ? extends Example> examples) {
      // Discards earlier entries by starting a fresh map builder, then adds the given ones.
      this.examples = ImmutableMap.builder();
      return putAllExamples(examples);
    }

    @CanIgnoreReturnValue
    public final Builder putAllExamples(Map<String, ? extends Example> examples) {
      // Adds to any entries already present; duplicate keys are only detected when build freezes
      // the map.
      this.examples.putAll(examples);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setDeprecated(@Nullable Boolean deprecated) {
      this.deprecated = deprecated;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setDeprecated(Optional<Boolean> deprecated) {
      this.deprecated = deprecated.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    @JsonAnySetter
    @CanIgnoreReturnValue
    public final Builder putExtensions(String key, Object value) {
      // The Guava builder rejects a null key or value here with a NullPointerException.
      this.extensions.put(key, value);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Replaces all earlier extensions, unlike putAllExtensions, which accumulates.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    @CanIgnoreReturnValue
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Fails before construction if name or schema was never set. Otherwise it freezes both map
     * builders, which throws on duplicate keys, and passes the new instance through validate.
     */
    public HeaderParameter build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return HeaderParameter.validate(new HeaderParameter(required, style, explode, name, schema, getDefault,
          examples.build(), deprecated, description, extensions.build()));
    }

    /**
     * Names each required attribute whose bit is still set, in bit order. Example: initBits 0x3
     * gives [name, schema].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_NAME) != 0) {
        attributes.add("name");
      }
      if ((initBits & INIT_BIT_SCHEMA) != 0) {
        attributes.add("schema");
      }
      return "Cannot build HeaderParameter, some of required attributes are not set " + attributes;
    }
  }
}
