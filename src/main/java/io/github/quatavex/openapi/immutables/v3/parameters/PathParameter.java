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
 * Describes a path parameter.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class PathParameter extends AbstractPathParameter {
    /**
     * Raw attributes hold the caller's values, with null meaning absent. The superclass computes
     * in, requiredOrDefault, styleOrDefault, explodeOrDefault and referential once during
     * construction, and they are stored here, so later reads never recompute them.
     */
    private final Parameter.Location in;
    private final @Nullable Boolean required;
    private final @Nullable Style style;
    private final @Nullable Boolean explode;
    /**
     * These derived values take part in equals, hashCode and toString alongside the raw
     * attributes.
     */
    private final boolean requiredOrDefault;
    private final Style styleOrDefault;
    private final boolean explodeOrDefault;
    private final String name;
    private final Referenceable<Schema> schema;
    /**
     * A field cannot be called default, a reserved word. Its JSON name is still "default".
     */
    private final @Nullable Object getDefault;
    private final ImmutableMap<String, Example> examples;
    private final @Nullable Boolean deprecated;
    private final @Nullable String description;
    private final ImmutableMap<String, Object> extensions;
    private final boolean referential;

    /**
     * Performs no null or copy checks of its own. The builder, the with methods and fromJson
     * supply non-null name and schema and immutable maps.
     */
    private PathParameter(
            @Nullable Boolean required, @Nullable Style style, @Nullable Boolean explode, String name,
            Referenceable<Schema> schema, @Nullable Object getDefault,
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
        // Derived values are read only after every raw field above is set, because the superclass
        // computations run against this object and may call its accessors. Moved above these
        // assignments, they would see nulls.
        this.in = this.initShim.getIn();
        this.requiredOrDefault = this.initShim.getRequiredOrDefault();
        this.styleOrDefault = this.initShim.getStyleOrDefault();
        this.explodeOrDefault = this.initShim.getExplodeOrDefault();
        this.referential = this.initShim.isReferential();
        // Clearing the shim switches every derived accessor to its stored final field. Until this
        // line, calls made while the constructor runs, including those from the superclass, go
        // through the shim.
        this.initShim = null;
    }

    /**
     * Per-attribute progress markers: -1 computing, 0 not yet computed, 1 stored. Finding -1 on
     * entry means a derived computation reached itself again through other accessors.
     */
    private static final int STAGE_INITIALIZING = -1;
    private static final int STAGE_UNINITIALIZED = 0;
    private static final int STAGE_INITIALIZED = 1;
    /**
     * A field initializer, so it runs before the constructor body and the shim already exists when
     * the first derived value is asked for. Accessors read this volatile field once to choose
     * between the shim and the stored final fields.
     */
    private transient volatile InitShim initShim = new InitShim();

    /**
     * Computes each derived attribute at most once and throws IllegalStateException when the
     * computations depend on each other in a cycle. Used only while the constructor runs.
     */
    private final class InitShim {
        private Parameter.Location in;
        private int inBuildStage = STAGE_UNINITIALIZED;

        Parameter.Location getIn() {
            if (inBuildStage == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }

            // The stage moves to computing before the superclass call and to stored after it. If
            // the call throws, the stage stays at -1 and construction fails with that exception.
            if (inBuildStage == STAGE_UNINITIALIZED) {
                inBuildStage = STAGE_INITIALIZING;
                // The superclass must supply a non-null location. Null fails construction with a
                // NullPointerException naming "in".
                this.in = Objects.requireNonNull(PathParameter.super.getIn(), "in");
                inBuildStage = STAGE_INITIALIZED;
            }
            return this.in;
        }

        private boolean requiredOrDefault;
        private int requiredOrDefaultBuildStage = STAGE_UNINITIALIZED;

        boolean getRequiredOrDefault() {
            if (requiredOrDefaultBuildStage == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }

            if (requiredOrDefaultBuildStage == STAGE_UNINITIALIZED) {
                requiredOrDefaultBuildStage = STAGE_INITIALIZING;
                this.requiredOrDefault = PathParameter.super.getRequiredOrDefault();
                requiredOrDefaultBuildStage = STAGE_INITIALIZED;
            }
            return this.requiredOrDefault;
        }

        private Style styleOrDefault;
        private int styleOrDefaultBuildStage = STAGE_UNINITIALIZED;

        Style getStyleOrDefault() {
            if (styleOrDefaultBuildStage == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }

            if (styleOrDefaultBuildStage == STAGE_UNINITIALIZED) {
                styleOrDefaultBuildStage = STAGE_INITIALIZING;
                // Null fails construction with a NullPointerException naming "styleOrDefault", so
                // the stored field is never null.
                this.styleOrDefault = Objects.requireNonNull(PathParameter.super.getStyleOrDefault(), "styleOrDefault");
                styleOrDefaultBuildStage = STAGE_INITIALIZED;
            }
            return this.styleOrDefault;
        }

        private boolean explodeOrDefault;
        private int explodeOrDefaultBuildStage = STAGE_UNINITIALIZED;

        boolean getExplodeOrDefault() {
            if (explodeOrDefaultBuildStage == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }

            if (explodeOrDefaultBuildStage == STAGE_UNINITIALIZED) {
                explodeOrDefaultBuildStage = STAGE_INITIALIZING;
                this.explodeOrDefault = PathParameter.super.getExplodeOrDefault();
                explodeOrDefaultBuildStage = STAGE_INITIALIZED;
            }
            return this.explodeOrDefault;
        }

        private boolean referential;
        private int referentialBuildStage = STAGE_UNINITIALIZED;

        boolean isReferential() {
            if (referentialBuildStage == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }

            if (referentialBuildStage == STAGE_UNINITIALIZED) {
                referentialBuildStage = STAGE_INITIALIZING;
                this.referential = PathParameter.super.isReferential();
                referentialBuildStage = STAGE_INITIALIZED;
            }
            return this.referential;
        }

        /**
         * Lists every attribute still at -1 in field order, not call order. For example, if
         * computing in asks for styleOrDefault, which asks for in again, the message ends with
         * "[in, styleOrDefault]".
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

            return "Cannot build PathParameter, attribute initializers form cycle" + attributes;
        }
    }

    @Override
    @JsonProperty("in")
    public Parameter.Location getIn() {
        // The field is read once so the null test and the call see the same value. It is non-null
        // only while the constructor is still running.
        final InitShim shim = this.initShim;
        return shim != null
                ? shim.getIn()
                : this.in;
    }

    @Override
    @JsonProperty("required")
    public Optional<Boolean> getRequired() {
        // Null is stored for an absent value and becomes Optional.empty() here.
        return Optional.ofNullable(required);
    }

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
     * JsonIgnore keeps the derived values out of serialized output. Only raw attributes and in are
     * written.
     */
    @Override
    @JsonProperty("requiredOrDefault")
    @JsonIgnore
    public boolean getRequiredOrDefault() {
        final InitShim shim = this.initShim;
        return shim != null
                ? shim.getRequiredOrDefault()
                : this.requiredOrDefault;
    }

    @Override
    @JsonProperty("styleOrDefault")
    @JsonIgnore
    public Style getStyleOrDefault() {
        final InitShim shim = this.initShim;
        return shim != null
                ? shim.getStyleOrDefault()
                : this.styleOrDefault;
    }

    @Override
    @JsonProperty("explodeOrDefault")
    @JsonIgnore
    public boolean getExplodeOrDefault() {
        final InitShim shim = this.initShim;
        return shim != null
                ? shim.getExplodeOrDefault()
                : this.explodeOrDefault;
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
     * NON_EMPTY: an empty examples map is left out of the JSON output entirely.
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
     * The any-getter writes each extension entry as a top-level property of the parameter object.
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
        final InitShim shim = this.initShim;
        return shim != null
                ? shim.isReferential()
                : this.referential;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathParameter#getRequired()
     * required} attribute. An equality check is used to
     * prevent copying of the same value by returning {@code this}.
     * 
     * @param value
     *              A value for required
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withRequired(@Nullable Boolean value) {
        // Objects.equals treats an equal Boolean, or null against null, as unchanged and returns
        // this without another validate pass.
        if (Objects.equals(this.required, value)) {
            return this;
        }

        return validate(new PathParameter(value, this.style, this.explode, this.name, this.schema, this.getDefault,
                this.examples, this.deprecated, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathParameter#getRequired() required}
     * attribute to an Optional value. An equality check is used to prevent copying
     * of the same value by returning {@code this}.
     * 
     * @param optional
     *              The value for required
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withRequired(Optional<Boolean> optional) {
        final @Nullable
        Boolean value = optional.orElse(null);
        if (Objects.equals(this.required, value)) {
            return this;
        }

        return validate(new PathParameter(value, this.style, this.explode, this.name, this.schema, this.getDefault,
                this.examples, this.deprecated, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathParameter#getStyle() style}
     * attribute. A shallow reference equality check is used to prevent copying
     * of the same value by returning {@code this}.
     * 
     * @param value
     *              A value for style
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withStyle(@Nullable Style value) {
        // Identity check: a distinct but equal Style value still produces a new instance. The
        // Optional overload below compares with equals instead.
        if (this.style == value) {
            return this;
        }

        return validate(new PathParameter(this.required, value, this.explode, this.name, this.schema,
                this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathParameter#getStyle() style}
     * attribute to an Optional value. An equality check is used to prevent copying
     * of the same value by returning {@code this}.
     * 
     * @param optional
     *              The value for style
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withStyle(Optional<? extends Style> optional) {
        final @Nullable
        Style value = optional.orElse(null);
        if (Objects.equals(this.style, value)) {
            return this;
        }

        return validate(new PathParameter(this.required, value, this.explode, this.name, this.schema, this.getDefault,
                this.examples, this.deprecated, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathParameter#getExplode() explode}
     * attribute. An equality check is used to prevent copying
     * of the same value by returning {@code this}.
     * 
     * @param value
     *              A value for explode
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withExplode(@Nullable Boolean value) {
        if (Objects.equals(this.explode, value)) {
            return this;
        }

        return validate(new PathParameter(this.required, this.style, value, this.name, this.schema, this.getDefault,
                this.examples, this.deprecated, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathParameter#getExplode() explode}
     * attribute to an Optional value. An equality check is used to prevent copying
     * of the same value by returning {@code this}.
     * 
     * @param optional
     *              The value for explode
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withExplode(Optional<Boolean> optional) {
        final @Nullable
        Boolean value = optional.orElse(null);
        if (Objects.equals(this.explode, value)) {
            return this;
        }

        return validate(new PathParameter(this.required, this.style, value, this.name, this.schema, this.getDefault,
                this.examples, this.deprecated, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Parameter#getName() name} attribute. An equality
     * check prevents copying of the same value by returning {@code this}.
     * 
     * @param value
     *              A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final PathParameter withName(String value) {
        // name.equals(null) is false, so a null argument falls through to requireNonNull and
        // throws NullPointerException rather than returning this.
        if (this.name.equals(value)) {
            return this;
        }

        String newValue = Objects.requireNonNull(value, "name");
        return validate(new PathParameter(this.required, this.style, this.explode, newValue, this.schema,
                this.getDefault, this.examples, this.deprecated, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Parameter#getSchema() schema} attribute. A
     * shallow reference equality check prevents copying of the same value by returning {@code this}.
     * 
     * @param value
     *              A new value for schema
     * @return A modified copy of the {@code this} object
     */
    public final PathParameter withSchema(Referenceable<Schema> value) {
        // Identity check: an equal but distinct schema is copied. Null is never == the stored
        // non-null schema, so it reaches requireNonNull and throws.
        if (this.schema == value) {
            return this;
        }

        Referenceable<Schema> newValue = Objects.requireNonNull(value, "schema");
        return validate(new PathParameter(this.required, this.style, this.explode, this.name, newValue, this.getDefault,
                this.examples, this.deprecated, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Parameter#getDefault() default} attribute. A shallow
     * reference equality check is used to prevent copying of the same value by
     * returning {@code this}.
     * 
     * @param value
     *              A value for default
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withDefault(@Nullable Object value) {
        // Identity check: an equal but distinct object, such as a second list with the same
        // elements, still produces a copy.
        if (this.getDefault == value) {
            return this;
        }

        return validate(new PathParameter(this.required, this.style, this.explode, this.name, this.schema, value,
                this.examples, this.deprecated, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Parameter#getDefault() default} attribute. A shallow
     * reference equality check is used to prevent copying of the same value by
     * returning {@code this}.
     * 
     * @param optional
     *              The value for default
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withDefault(Optional<? extends Object> optional) {
        final @Nullable
        Object value = optional.orElse(null);
        // Also identity, unlike the other Optional overloads. Optional.empty() while default is
        // absent returns this.
        if (this.getDefault == value) {
            return this;
        }

        return validate(new PathParameter(this.required, this.style, this.explode, this.name, this.schema, value,
                this.examples, this.deprecated, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by replacing the {@link Parameter#getExamples() examples} map with the specified map.
     * Nulls are not permitted as keys or values. A shallow reference equality check
     * is used to prevent copying of the same value by returning {@code this}.
     * 
     * @param entries
     *                The entries to be added to the examples map
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withExamples(Map<String, ? extends Example> entries) {
        // Only the very same map returns this. Any other map, even one with equal entries, is
        // copied. ImmutableMap.copyOf throws NullPointerException on a null map, key or value.
        if (this.examples == entries) {
            return this;
        }

        ImmutableMap<String, Example> newValue = ImmutableMap.copyOf(entries);
        return validate(new PathParameter(this.required, this.style, this.explode, this.name, this.schema,
                this.getDefault, newValue, this.deprecated, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathParameter#getDeprecated() deprecated}
     * attribute. An equality check is used to prevent
     * copying of the same value by returning {@code this}.
     * 
     * @param value
     *              A value for deprecated
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withDeprecated(@Nullable Boolean value) {
        if (Objects.equals(this.deprecated, value)) {
            return this;
        }

        return validate(new PathParameter(this.required, this.style, this.explode, this.name, this.schema,
                this.getDefault, this.examples, value, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathParameter#getDeprecated() deprecated}
     * attribute to an Optional value. An equality check is used to prevent
     * copying of the same value by returning {@code this}.
     * 
     * @param optional
     *              The value for deprecated
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withDeprecated(Optional<Boolean> optional) {
        final @Nullable
        Boolean value = optional.orElse(null);
        if (Objects.equals(this.deprecated, value)) {
            return this;
        }

        return validate(new PathParameter(this.required, this.style, this.explode, this.name, this.schema,
                this.getDefault, this.examples, value, this.description, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathParameter#getDescription() description}
     * attribute. An equality check is used to prevent
     * copying of the same value by returning {@code this}.
     * 
     * @param value
     *              A value for description
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withDescription(@Nullable String value) {
        if (Objects.equals(this.description, value)) {
            return this;
        }

        return validate(new PathParameter(this.required, this.style, this.explode, this.name, this.schema,
                this.getDefault, this.examples, this.deprecated, value, this.extensions));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathParameter#getDescription() description}
     * attribute to an Optional value. An equality check is used to prevent
     * copying of the same value by returning {@code this}.
     * 
     * @param optional
     *              The value for description
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withDescription(Optional<String> optional) {
        final @Nullable
        String value = optional.orElse(null);
        if (Objects.equals(this.description, value)) {
            return this;
        }

        return validate(new PathParameter(this.required, this.style, this.explode, this.name, this.schema,
                this.getDefault, this.examples, this.deprecated, value, this.extensions));
    }

    /**
     * Copy the current immutable object by replacing the {@link Parameter#getExtensions() extensions} map with the specified
     * map. Nulls are not permitted as keys or values. A shallow reference equality
     * check is used to prevent copying of the same value by returning {@code this}.
     * 
     * @param entries
     *                The entries to be added to the extensions map
     * @return A modified copy of {@code this} object
     */
    public final PathParameter withExtensions(Map<String, ? extends Object> entries) {
        // Same rule as examples: identity short-cut, then copyOf, which rejects nulls anywhere in
        // the map.
        if (this.extensions == entries) {
            return this;
        }

        ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
        return validate(new PathParameter(this.required, this.style, this.explode, this.name, this.schema,
                this.getDefault, this.examples, this.deprecated, this.description, newValue));
    }

    /**
     * This instance is equal to all instances of {@code PathParameter} that have equal attribute values.
     * 
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another)
            return true;
        return another instanceof PathParameter
                && equalTo((PathParameter) another);
    }

    private boolean equalTo(PathParameter another) {
        // Derived attributes are compared too. in and styleOrDefault call equals directly because
        // construction guarantees both are non-null.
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
        // h + (h << 5) equals 33 * h, so each step is h = 33 * h + next hash. Starting at 5381,
        // the first step gives 5381 * 33 = 177573, plus in.hashCode(). int overflow wraps, and the
        // attribute order affects the result.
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
     * Prints the immutable value {@code PathParameter} with attribute values.
     * 
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // omitNullValues drops absent optional attributes from the text. in, the maps and the
        // derived values always print.
        return MoreObjects.toStringHelper("PathParameter")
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
     * Utility type used to correctly read immutable object from JSON representation.
     * 
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends AbstractPathParameter {
        /**
         * Mutable holder that Jackson fills first; fromJson then copies it into a Builder. Field
         * visibility is NONE, so only the annotated setters bind, and fromJson reads the fields
         * directly. Fields start absent or empty, so a property missing from the input stays
         * absent.
         */
        @Nullable
        Optional<Boolean> required = Optional.empty();
        @Nullable
        Optional<Style> style = Optional.empty();
        @Nullable
        Optional<Boolean> explode = Optional.empty();
        /**
         * name and schema start null, and build() fails if the input never sets them.
         */
        @Nullable
        String name;
        @Nullable
        Referenceable<Schema> schema;
        @Nullable
        Optional<Object> getDefault = Optional.empty();
        @Nullable
        Map<String, Example> examples = ImmutableMap.of();
        @Nullable
        Optional<Boolean> deprecated = Optional.empty();
        @Nullable
        Optional<String> description = Optional.empty();
        /**
         * Final and never null. Properties without their own setter collect here through
         * setExtensions.
         */
        final Map<String, Object> extensions = new HashMap<>();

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
         * Any JSON property with no dedicated setter arrives here. A repeated key overwrites the
         * earlier value because this is a HashMap.
         */
        @JsonAnySetter
        public void setExtensions(String key, Object value) {
            this.extensions.put(key, value);
        }

        /**
         * The holder only carries parsed input. Every accessor throws because nothing reads
         * attribute values through it.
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
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static PathParameter fromJson(Json json) {
        // Goes through the Builder so parsed input gets the same required-attribute check and
        // extension normalization as values built in code.
        Builder builder = PathParameter.builder();
        // Each field is copied only when non-null. A field left null keeps the builder's absent or
        // empty default.
        if (json.required != null) {
            builder.setRequired(json.required);
        }
        if (json.style != null) {
            builder.setStyle(json.style);
        }
        if (json.explode != null) {
            builder.setExplode(json.explode);
        }
        // A missing name or schema is simply not set, so build() throws IllegalStateException
        // naming it.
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
     * Every built or copied instance passes through normalizeExtensions, and its result replaces
     * the argument. The result must be a PathParameter, or the cast throws ClassCastException.
     */
    private static PathParameter validate(PathParameter instance) {
        return (PathParameter) instance.normalizeExtensions();
    }

    /**
     * Creates an immutable copy of a {@link AbstractPathParameter} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * 
     * @param instance The instance to copy
     * @return A copied immutable PathParameter instance
     */
    public static PathParameter copyOf(AbstractPathParameter instance) {
        // An instance that is already immutable is returned as is, with no copy and no second
        // validate pass.
        if (instance instanceof PathParameter) {
            return (PathParameter) instance;
        }

        return PathParameter.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@code PathParameter}.
     * 
     * <pre>
     * PathParameter.builder()
     *     .setExplode(Boolean | Optional&lt;Boolean&gt;) // {@link AbstractPathParameter#getExplode() explode} optional {@code explode}
     *     .setStyle(AbstractPathParameter.Style | Optional&lt;AbstractPathParameter.Style&gt;) // {@link AbstractPathParameter#getStyle() style} optional {@code style}
     *     .setRequired(Boolean | Optional&lt;Boolean&gt;) // {@link AbstractPathParameter#getRequired() required} optional {@code required}
     *     .setName(String) // required {@link Parameter#getName() name}
     *     .setSchema(io.github.quatavex.openapi.immutables.v3.references.Referenceable&lt;Schema&gt;) // required {@link Parameter#getSchema() schema}
     *     .setDefault(Object | Optional&lt;Object&gt;) // {@link Parameter#getDefault() default} optional {@code default}
     *     .putExamples|putAllExamples(String =&gt; Example) // {@link Parameter#getExamples() examples} mappings
     *     .setDeprecated(Boolean | Optional&lt;Boolean&gt;) // {@link Deprecatable#getDeprecated() deprecated} optional {@code deprecated}
     *     .setDescription(String | Optional&lt;String&gt;) // {@link Describable#getDescription() description} optional {@code description}
     *     .putExtensions|putAllExtensions(String =&gt; Object) // {@link Extensible#getExtensions() extensions} mappings
     *     .build();
     * </pre>
     * 
     * @return A new PathParameter builder
     */
    public static PathParameter.Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link PathParameter PathParameter}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * 
     * <p>
     * <em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        /**
         * One bit per required attribute. A set bit means that attribute is still missing.
         */
        private static final long INIT_BIT_NAME = 0x1L;
        private static final long INIT_BIT_SCHEMA = 0x2L;

        /**
         * Starts at 0x3 with name and schema both missing. setName clears 0x1, leaving 0x2; after
         * setSchema it is 0, which build() requires.
         */
        private long initBits = 0x3L;

        private @Nullable Boolean required;
        private @Nullable Style style;
        private @Nullable Boolean explode;
        private @Nullable String name;
        private @Nullable Referenceable<Schema> schema;
        private @Nullable Object getDefault;
        /**
         * Guava map builders only accumulate entries, and build() throws IllegalArgumentException
         * on a duplicate key. setExamples and setExtensions swap in a fresh builder to drop
         * earlier entries.
         */
        private ImmutableMap.Builder<String, Example> examples = ImmutableMap.builder();
        private @Nullable Boolean deprecated;
        private @Nullable String description;
        private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@link AbstractPathParameter} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * 
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder from(AbstractPathParameter instance) {
            // Null is rejected before the instanceof dispatch in from(Object). That dispatch would
            // otherwise match no type and silently copy nothing.
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@link WithMultipleExamples} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Injection of specified multiple attribute values into equivalent collection is performed.
         * 
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder from(WithMultipleExamples instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@link Deprecatable} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * 
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder from(Deprecatable instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@link Parameter} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * 
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder from(Parameter instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@link Extensible} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Injection of specified multiple attribute values into equivalent collection is performed.
         * 
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder from(Extensible instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@link Describable} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * 
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder from(Describable instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * One object may implement several of these types. Each matching block copies its own
         * attributes in this order, so a later block overwrites an earlier one where they overlap.
         */
        private void from(Object object) {
            // Bit 0x1 records that required has already been handled, so it is read from the first
            // matching type only. The AbstractPathParameter block runs first and wins over the
            // Parameter block.
            long bits = 0;
            if (object instanceof AbstractPathParameter) {
                AbstractPathParameter instance = (AbstractPathParameter) object;
                {
                    @Nullable
                    Optional<Boolean> optional = instance.getExplode();
                    // Present values replace what the builder holds. Absent ones leave it
                    // untouched.
                    if (optional.isPresent()) {
                        setExplode(optional);
                    }
                }
                {
                    @Nullable
                    Optional<Style> optional = instance.getStyle();
                    if (optional.isPresent()) {
                        setStyle(optional);
                    }
                }
                if ((bits & 0x1L) == 0) {
                    @Nullable
                    Optional<Boolean> optional = instance.getRequired();
                    if (optional.isPresent()) {
                        setRequired(optional);
                    }
                    bits |= 0x1L;
                }
            }
            if (object instanceof WithMultipleExamples) {
                WithMultipleExamples instance = (WithMultipleExamples) object;
                // Examples are added, not replaced. Calling from twice with the same example key
                // makes build() throw on the duplicate.
                putAllExamples(instance.getExamples());
            }
            if (object instanceof Deprecatable) {
                Deprecatable instance = (Deprecatable) object;
                {
                    @Nullable
                    Optional<Boolean> optional = instance.getDeprecated();
                    if (optional.isPresent()) {
                        setDeprecated(optional);
                    }
                }
            }
            if (object instanceof Parameter) {
                Parameter instance = (Parameter) object;
                // Name and schema are always overwritten here, and setting them clears their
                // required bits.
                setSchema(instance.getSchema());
                setName(instance.getName());
                {
                    @Nullable
                    Optional<Object> optional = instance.getDefault();
                    if (optional.isPresent()) {
                        setDefault(optional);
                    }
                }
                // Skipped when the AbstractPathParameter block already handled required, even if
                // that instance reported it absent.
                if ((bits & 0x1L) == 0) {
                    @Nullable
                    Optional<Boolean> optional = instance.getRequired();
                    if (optional.isPresent()) {
                        setRequired(optional);
                    }
                    bits |= 0x1L;
                }
            }
            if (object instanceof Extensible) {
                Extensible instance = (Extensible) object;
                // Added like examples, so a repeated key across calls makes build() throw.
                putAllExtensions(instance.getExtensions());
            }
            if (object instanceof Describable) {
                Describable instance = (Describable) object;
                {
                    @Nullable
                    Optional<String> optional = instance.getDescription();
                    if (optional.isPresent()) {
                        setDescription(optional);
                    }
                }
            }
        }

        /**
         * Initializes the value for the {@link AbstractPathParameter#getRequired() required} attribute.
         * 
         * @param required The value for required (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setRequired(@Nullable Boolean required) {
            this.required = required;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathParameter#getRequired() required} to required.
         * 
         * @param required The value for required
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setRequired(Optional<Boolean> required) {
            // An empty Optional clears a previously set value back to null.
            this.required = required.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathParameter#getStyle() style} attribute.
         * 
         * @param style The value for style (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setStyle(@Nullable Style style) {
            this.style = style;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathParameter#getStyle() style} to style.
         * 
         * @param style The value for style
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setStyle(Optional<? extends Style> style) {
            this.style = style.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathParameter#getExplode() explode} attribute.
         * 
         * @param explode The value for explode (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setExplode(@Nullable Boolean explode) {
            this.explode = explode;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathParameter#getExplode() explode} to explode.
         * 
         * @param explode The value for explode
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setExplode(Optional<Boolean> explode) {
            this.explode = explode.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link Parameter#getName() name} attribute.
         * 
         * @param name The value for name
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setName(String name) {
            // A null name throws before the bit is cleared, so build() still reports it as
            // missing.
            this.name = Objects.requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Initializes the value for the {@link Parameter#getSchema() schema} attribute.
         * 
         * @param schema The value for schema
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setSchema(Referenceable<Schema> schema) {
            // A null schema throws before the bit is cleared, so build() still reports it as
            // missing.
            this.schema = Objects.requireNonNull(schema, "schema");
            initBits &= ~INIT_BIT_SCHEMA;
            return this;
        }

        /**
         * Initializes the value for the {@link Parameter#getDefault() default} attribute.
         * 
         * @param getDefault The value for default (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setDefault(@Nullable Object getDefault) {
            this.getDefault = getDefault;
            return this;
        }

        /**
         * Initializes the optional value {@link Parameter#getDefault() default} to getDefault.
         * 
         * @param getDefault The value for default
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setDefault(Optional<? extends Object> getDefault) {
            this.getDefault = getDefault.orElse(null);
            return this;
        }

        /**
         * Put one entry to the {@link Parameter#getExamples() examples} map.
         * 
         * @param key   The key in the examples map
         * @param value The associated value in the examples map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder putExamples(String key, Example value) {
            // Entries accumulate. The Guava builder rejects a null key or value at once, and the
            // same key put twice makes build() throw.
            this.examples.put(key, value);
            return this;
        }

        /**
         * Put one entry to the {@link Parameter#getExamples() examples} map. Nulls are not permitted
         * 
         * @param entry The key and value entry
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder putExamples(Map.Entry<String, ? extends Example> entry) {
            this.examples.put(entry);
            return this;
        }

        /**
         * Sets or replaces all mappings from the specified map as entries for the {@link Parameter#getExamples() examples} map. Nulls are not permitted
         * 
         * @param examples The entries that will be added to the examples map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setExamples(Map<String, ? extends Example> examples) {
            // A new builder discards every earlier entry, because the old one cannot remove
            // entries.
            this.examples = ImmutableMap.builder();
            return putAllExamples(examples);
        }

        /**
         * Put all mappings from the specified map as entries to {@link Parameter#getExamples() examples} map. Nulls are not permitted
         * 
         * @param examples The entries that will be added to the examples map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder putAllExamples(Map<String, ? extends Example> examples) {
            this.examples.putAll(examples);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathParameter#getDeprecated() deprecated} attribute.
         * 
         * @param deprecated The value for deprecated (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setDeprecated(@Nullable Boolean deprecated) {
            this.deprecated = deprecated;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathParameter#getDeprecated() deprecated} to deprecated.
         * 
         * @param deprecated The value for deprecated
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setDeprecated(Optional<Boolean> deprecated) {
            this.deprecated = deprecated.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathParameter#getDescription() description} attribute.
         * 
         * @param description The value for description (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setDescription(@Nullable String description) {
            this.description = description;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathParameter#getDescription() description} to description.
         * 
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setDescription(Optional<String> description) {
            this.description = description.orElse(null);
            return this;
        }

        /**
         * Put one entry to the {@link Parameter#getExtensions() extensions} map.
         * 
         * @param key   The key in the extensions map
         * @param value The associated value in the extensions map
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonAnySetter
        @CanIgnoreReturnValue
        public final PathParameter.Builder putExtensions(String key, Object value) {
            // Same accumulation rules as examples: nulls throw here, and duplicate keys throw in
            // build().
            this.extensions.put(key, value);
            return this;
        }

        /**
         * Put one entry to the {@link Parameter#getExtensions() extensions} map. Nulls are not permitted
         * 
         * @param entry The key and value entry
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
            this.extensions.put(entry);
            return this;
        }

        /**
         * Sets or replaces all mappings from the specified map as entries for the {@link Parameter#getExtensions() extensions} map. Nulls are not permitted
         * 
         * @param extensions The entries that will be added to the extensions map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder setExtensions(Map<String, ? extends Object> extensions) {
            // A new builder discards every earlier entry, because the old one cannot remove
            // entries.
            this.extensions = ImmutableMap.builder();
            return putAllExtensions(extensions);
        }

        /**
         * Put all mappings from the specified map as entries to {@link Parameter#getExtensions() extensions} map. Nulls are not permitted
         * 
         * @param extensions The entries that will be added to the extensions map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final PathParameter.Builder putAllExtensions(Map<String, ? extends Object> extensions) {
            this.extensions.putAll(extensions);
            return this;
        }

        /**
         * Builds a new {@link PathParameter PathParameter}.
         * 
         * @return An immutable instance of PathParameter
         * @throws IllegalStateException if any required attributes are missing
         */
        public PathParameter build() {
            // Required attributes are checked first, so a missing name or schema fails here with
            // IllegalStateException before anything is built.
            if (this.initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            // The map builds throw IllegalArgumentException if any examples or extensions key was
            // put twice.
            return PathParameter.validate(
                    new PathParameter(
                            this.required,
                            this.style,
                            this.explode,
                            this.name,
                            this.schema,
                            this.getDefault,
                            this.examples.build(),
                            this.deprecated,
                            this.description,
                            this.extensions.build()));
        }

        /**
         * Names every missing attribute. For example, initBits 0x3 gives "[name, schema]" and 0x2
         * gives "[schema]".
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = Lists.newArrayList();
            if ((initBits & INIT_BIT_NAME) != 0) {
                attributes.add("name");
            }
            if ((initBits & INIT_BIT_SCHEMA) != 0) {
                attributes.add("schema");
            }
            return "Cannot build PathParameter, some of required attributes are not set " + attributes;
        }
    }
}
