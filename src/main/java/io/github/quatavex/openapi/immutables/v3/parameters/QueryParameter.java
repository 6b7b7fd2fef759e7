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
 * Immutable implementation of {@link AbstractQueryParameter}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class QueryParameter extends AbstractQueryParameter {
    private final Location in;
    private final @Nullable Boolean required;
    private final @Nullable Style style;
    private final @Nullable Boolean explode;
    /**
     * The OrDefault values and referential are not constructor arguments. They are computed once
     * per instance from the superclass, then compared, hashed and printed like stored attributes.
     */
    private final boolean requiredOrDefault;
    private final Style styleOrDefault;
    private final boolean explodeOrDefault;
    private final @Nullable Boolean allowReserved;
    private final @Nullable Boolean allowEmptyValue;
    private final String name;
    private final Referenceable<Schema> schema;
    private final @Nullable Object getDefault;
    private final ImmutableMap<String, Example> examples;
    private final @Nullable Boolean deprecated;
    private final @Nullable String description;
    private final ImmutableMap<String, Object> extensions;
    private final boolean referential;

    /**
     * Initializing is -1 so that 0, the default value of an int field, means uninitialized. A
     * fresh shim therefore needs no setup for its stage fields.
     */
    private static final int STAGE_INITIALIZING = -1;
    private static final int STAGE_UNINITIALIZED = 0;
    private static final int STAGE_INITIALIZED = 1;

    /**
     * Only the with-methods and the Builder call this constructor, and they always pass its result
     * through validate. Derived attributes are recomputed for every new instance, so they follow
     * changes to the attributes they read.
     */
    private QueryParameter(
            @Nullable Boolean required,
            @Nullable Style style,
            @Nullable Boolean explode,
            @Nullable Boolean allowReserved,
            @Nullable Boolean allowEmptyValue,
            String name,
            Referenceable<Schema> schema,
            @Nullable Object getDefault,
            ImmutableMap<String, Example> examples,
            @Nullable Boolean deprecated,
            @Nullable String description,
            ImmutableMap<String, Object> extensions) {
        this.required = required;
        this.style = style;
        this.explode = explode;
        this.allowReserved = allowReserved;
        this.allowEmptyValue = allowEmptyValue;
        this.name = name;
        this.schema = schema;
        this.getDefault = getDefault;
        this.examples = examples;
        this.deprecated = deprecated;
        this.description = description;
        this.extensions = extensions;
        // The stored attributes above are assigned before any derived one, because the derived
        // initializers run on this partly built object, and any accessor they reach returns these
        // fields. If they were assigned later, those accessors would see null.
        this.in = initShim.getIn();
        this.requiredOrDefault = initShim.getRequiredOrDefault();
        this.styleOrDefault = initShim.getStyleOrDefault();
        this.explodeOrDefault = initShim.getExplodeOrDefault();
        this.referential = initShim.isReferential();
        // Dropping the shim switches every derived accessor over to the final fields. It also lets
        // the per-attribute stage bookkeeping be collected once construction ends.
        this.initShim = null;
    }

    /**
     * Instance field initializers run before the rest of the constructor body, so this shim
     * already exists when the derived attributes are computed. The field is volatile, and each
     * accessor reads it into a local once, so the null check and the call see the same reference.
     */
    private transient volatile InitShim initShim = new InitShim();

    /**
     * Computes derived attributes during construction, detecting cycles between
     * their initializers.
     */
    private final class InitShim {
        private Location in;
        private int inBuildStage;
        private boolean requiredOrDefault;
        private int requiredOrDefaultBuildStage;
        private Style styleOrDefault;
        private int styleOrDefaultBuildStage;
        private boolean explodeOrDefault;
        private int explodeOrDefaultBuildStage;
        private boolean referential;
        private int referentialBuildStage;

        Location getIn() {
            if (inBuildStage == STAGE_INITIALIZING)
                throw new IllegalStateException(formatInitCycleMessage());
            if (inBuildStage == STAGE_UNINITIALIZED) {
                inBuildStage = STAGE_INITIALIZING;
                // The location must not be null. A null from the superclass fails construction
                // with a NullPointerException named "in".
                this.in = Objects.requireNonNull(QueryParameter.super.getIn(), "in");
                inBuildStage = STAGE_INITIALIZED;
            }
            return this.in;
        }

        boolean getRequiredOrDefault() {
            if (requiredOrDefaultBuildStage == STAGE_INITIALIZING)
                throw new IllegalStateException(formatInitCycleMessage());
            if (requiredOrDefaultBuildStage == STAGE_UNINITIALIZED) {
                requiredOrDefaultBuildStage = STAGE_INITIALIZING;
                this.requiredOrDefault = QueryParameter.super.getRequiredOrDefault();
                requiredOrDefaultBuildStage = STAGE_INITIALIZED;
            }
            return this.requiredOrDefault;
        }

        Style getStyleOrDefault() {
            if (styleOrDefaultBuildStage == STAGE_INITIALIZING)
                throw new IllegalStateException(formatInitCycleMessage());
            if (styleOrDefaultBuildStage == STAGE_UNINITIALIZED) {
                styleOrDefaultBuildStage = STAGE_INITIALIZING;
                // Same non-null rule as "in". requiredOrDefault, explodeOrDefault and referential
                // are primitives, so they cannot be null.
                this.styleOrDefault = Objects.requireNonNull(QueryParameter.super.getStyleOrDefault(), "styleOrDefault");
                styleOrDefaultBuildStage = STAGE_INITIALIZED;
            }
            return this.styleOrDefault;
        }

        boolean getExplodeOrDefault() {
            if (explodeOrDefaultBuildStage == STAGE_INITIALIZING)
                throw new IllegalStateException(formatInitCycleMessage());
            if (explodeOrDefaultBuildStage == STAGE_UNINITIALIZED) {
                explodeOrDefaultBuildStage = STAGE_INITIALIZING;
                this.explodeOrDefault = QueryParameter.super.getExplodeOrDefault();
                explodeOrDefaultBuildStage = STAGE_INITIALIZED;
            }
            return this.explodeOrDefault;
        }

        boolean isReferential() {
            if (referentialBuildStage == STAGE_INITIALIZING)
                throw new IllegalStateException(formatInitCycleMessage());
            if (referentialBuildStage == STAGE_UNINITIALIZED) {
                referentialBuildStage = STAGE_INITIALIZING;
                this.referential = QueryParameter.super.isReferential();
                referentialBuildStage = STAGE_INITIALIZED;
            }
            return this.referential;
        }

        /**
         * The list follows declaration order, not call order. It holds every attribute whose
         * initializer is on the current call stack.
         */
        private String formatInitCycleMessage() {
            ArrayList<String> attributes = Lists.newArrayList();
            if (inBuildStage == STAGE_INITIALIZING)
                attributes.add("in");
            if (requiredOrDefaultBuildStage == STAGE_INITIALIZING)
                attributes.add("requiredOrDefault");
            if (styleOrDefaultBuildStage == STAGE_INITIALIZING)
                attributes.add("styleOrDefault");
            if (explodeOrDefaultBuildStage == STAGE_INITIALIZING)
                attributes.add("explodeOrDefault");
            if (referentialBuildStage == STAGE_INITIALIZING)
                attributes.add("referential");
            return "Cannot build QueryParameter, attribute initializers form cycle" + attributes;
        }
    }

    /**
     * The location of the parameter.
     */
    @Override
    @JsonProperty("in")
    public Location getIn() {
        // While the constructor is running the shim computes the value; afterwards the final field
        // is returned.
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
    public Optional<Style> getStyle() {
        return Optional.ofNullable(style);
    }

    @Override
    @JsonProperty("explode")
    public Optional<Boolean> getExplode() {
        return Optional.ofNullable(explode);
    }

    /**
     * This is a derived value read from the shim during construction and from the field
     * afterwards, like the other OrDefault accessors.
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
    public Style getStyleOrDefault() {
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
    @JsonProperty("allowReserved")
    public Optional<Boolean> getAllowReserved() {
        return Optional.ofNullable(allowReserved);
    }

    @Override
    @JsonProperty("allowEmptyValue")
    public Optional<Boolean> getAllowEmptyValue() {
        return Optional.ofNullable(allowEmptyValue);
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
     * An empty examples map is left out when serializing, so it never appears as an empty object.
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
     * As an any-getter, each extension entry is written as a top-level property of the parameter
     * object.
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
     * Each with-method returns this instance when the value is unchanged. Otherwise it builds a
     * copy with only that attribute replaced and runs it through validate. A null clears the
     * optional attribute.
     */
    public final QueryParameter withRequired(@Nullable Boolean value) {
        if (Objects.equals(this.required, value)) return this;
        return validate(new QueryParameter(value, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withRequired(Optional<Boolean> optional) {
        // An empty Optional clears the attribute, the same as passing null.
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.required, value)) return this;
        return validate(new QueryParameter(value, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withStyle(@Nullable Style value) {
        // This compares references, not equals(); a value that is equal but a different object
        // still produces a new instance.
        if (this.style == value) return this;
        return validate(new QueryParameter(this.required, value, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withStyle(Optional<? extends Style> optional) {
        @Nullable Style value = optional.orElse(null);
        if (Objects.equals(this.style, value)) return this;
        return validate(new QueryParameter(this.required, value, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withExplode(@Nullable Boolean value) {
        if (Objects.equals(this.explode, value)) return this;
        return validate(new QueryParameter(this.required, this.style, value, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withExplode(Optional<Boolean> optional) {
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.explode, value)) return this;
        return validate(new QueryParameter(this.required, this.style, value, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withAllowReserved(@Nullable Boolean value) {
        if (Objects.equals(this.allowReserved, value)) return this;
        return validate(new QueryParameter(this.required, this.style, this.explode, value,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withAllowReserved(Optional<Boolean> optional) {
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.allowReserved, value)) return this;
        return validate(new QueryParameter(this.required, this.style, this.explode, value,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withAllowEmptyValue(@Nullable Boolean value) {
        if (Objects.equals(this.allowEmptyValue, value)) return this;
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                value, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withAllowEmptyValue(Optional<Boolean> optional) {
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.allowEmptyValue, value)) return this;
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                value, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withName(String value) {
        // The name is compared before the null check. A null value therefore fails equals() and
        // then throws a NullPointerException named "name".
        if (this.name.equals(value)) return this;
        String newValue = Objects.requireNonNull(value, "name");
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, newValue, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withSchema(Referenceable<Schema> value) {
        // Only the same schema reference returns this instance; an equal but distinct schema
        // builds a copy.
        if (this.schema == value) return this;
        Referenceable<Schema> newValue = Objects.requireNonNull(value, "schema");
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, newValue, this.getDefault, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withDefault(@Nullable Object value) {
        // The default is compared by reference, so an equal but distinct object still yields a new
        // instance.
        if (this.getDefault == value) return this;
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, value, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withDefault(Optional<? extends Object> optional) {
        @Nullable Object value = optional.orElse(null);
        // Here too only the identical object, or null when no default is set, returns this
        // instance.
        if (this.getDefault == value) return this;
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, value, this.examples, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withExamples(Map<String, ? extends Example> entries) {
        // Only the very map already held short-circuits. Any other map, even with equal contents,
        // is copied into a new ImmutableMap, and a null key or value makes that copy throw.
        if (this.examples == entries) return this;
        ImmutableMap<String, Example> newValue = ImmutableMap.copyOf(entries);
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, newValue, this.deprecated,
                this.description, this.extensions));
    }

    public final QueryParameter withDeprecated(@Nullable Boolean value) {
        if (Objects.equals(this.deprecated, value)) return this;
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, value,
                this.description, this.extensions));
    }

    public final QueryParameter withDeprecated(Optional<Boolean> optional) {
        @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.deprecated, value)) return this;
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, value,
                this.description, this.extensions));
    }

    public final QueryParameter withDescription(@Nullable String value) {
        if (Objects.equals(this.description, value)) return this;
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                value, this.extensions));
    }

    public final QueryParameter withDescription(Optional<String> optional) {
        @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.description, value)) return this;
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                value, this.extensions));
    }

    public final QueryParameter withExtensions(Map<String, ? extends Object> entries) {
        // The same reference rule as for examples applies. The copy is then normalized by
        // validate, like every new instance.
        if (this.extensions == entries) return this;
        ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
        return validate(new QueryParameter(this.required, this.style, this.explode, this.allowReserved,
                this.allowEmptyValue, this.name, this.schema, this.getDefault, this.examples, this.deprecated,
                this.description, newValue));
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof QueryParameter
                && equalTo((QueryParameter) another);
    }

    /**
     * The fields are read directly because equals only runs on finished instances, whose derived
     * fields are already set. Derived attributes take part in equality as well.
     */
    private boolean equalTo(QueryParameter another) {
        return in.equals(another.in)
                && Objects.equals(required, another.required)
                && Objects.equals(style, another.style)
                && Objects.equals(explode, another.explode)
                && requiredOrDefault == another.requiredOrDefault
                && styleOrDefault.equals(another.styleOrDefault)
                && explodeOrDefault == another.explodeOrDefault
                && Objects.equals(allowReserved, another.allowReserved)
                && Objects.equals(allowEmptyValue, another.allowEmptyValue)
                && name.equals(another.name)
                && schema.equals(another.schema)
                && Objects.equals(getDefault, another.getDefault)
                && examples.equals(another.examples)
                && Objects.equals(deprecated, another.deprecated)
                && Objects.equals(description, another.description)
                && extensions.equals(another.extensions)
                && referential == another.referential;
    }

    @Override
    public int hashCode() {
        // Each step computes h * 33 + the next hash, since h + (h << 5) equals 33h. With an "in"
        // hash of 7, the first step gives 5381 * 33 + 7 = 177580. Overflow wraps silently, which
        // is harmless for a hash.
        int h = 5381;
        h += (h << 5) + in.hashCode();
        h += (h << 5) + Objects.hashCode(required);
        h += (h << 5) + Objects.hashCode(style);
        h += (h << 5) + Objects.hashCode(explode);
        // Booleans.hashCode gives 1231 for true and 1237 for false.
        h += (h << 5) + Booleans.hashCode(requiredOrDefault);
        h += (h << 5) + styleOrDefault.hashCode();
        h += (h << 5) + Booleans.hashCode(explodeOrDefault);
        h += (h << 5) + Objects.hashCode(allowReserved);
        h += (h << 5) + Objects.hashCode(allowEmptyValue);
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

    @Override
    public String toString() {
        // Null optional attributes are skipped; primitives and both maps are always printed.
        return MoreObjects.toStringHelper("QueryParameter")
                .omitNullValues()
                .add("in", in)
                .add("required", required)
                .add("style", style)
                .add("explode", explode)
                .add("requiredOrDefault", requiredOrDefault)
                .add("styleOrDefault", styleOrDefault)
                .add("explodeOrDefault", explodeOrDefault)
                .add("allowReserved", allowReserved)
                .add("allowEmptyValue", allowEmptyValue)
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
     * Creates an immutable copy of an {@link AbstractQueryParameter} value.
     * 
     * @param instance The instance to copy
     * @return A copied immutable QueryParameter instance
     */
    public static QueryParameter copyOf(AbstractQueryParameter instance) {
        // An instance of this class is returned as is, since it cannot change. Any other
        // implementation is copied through the builder, and every accessor it uses must return a
        // value.
        if (instance instanceof QueryParameter) {
            return (QueryParameter) instance;
        }
        return QueryParameter.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link QueryParameter QueryParameter}.
     * 
     * @return A new QueryParameter builder
     */
    public static QueryParameter.Builder builder() {
        return new QueryParameter.Builder();
    }

    /**
     * Builds instances of type {@link QueryParameter QueryParameter}. Initialize
     * attributes and then invoke the {@link #build()} method to create an immutable
     * instance.
     * 
     * <p>
     * <em>{@code Builder} is not thread-safe and generally should not be stored in
     * a field or collection, but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        /**
         * Each required attribute owns one bit. Starting at 0x3 means both name and schema are
         * unset: setName clears bit 0 and leaves 0x2, then setSchema clears bit 1 and leaves 0. A
         * new required attribute needs its own bit and a wider starting mask.
         */
        private static final long INIT_BIT_NAME = 0x1L;
        private static final long INIT_BIT_SCHEMA = 0x2L;
        /**
         * build refuses to run until this is 0.
         */
        private long initBits = 0x3L;

        private @Nullable Boolean required;
        private @Nullable Style style;
        private @Nullable Boolean explode;
        private @Nullable Boolean allowReserved;
        private @Nullable Boolean allowEmptyValue;
        private @Nullable String name;
        private @Nullable Referenceable<Schema> schema;
        private @Nullable Object getDefault;
        /**
         * Guava map builders reject null keys and values as entries are added. build() also throws
         * IllegalArgumentException on a duplicate key, including one added twice by separate put
         * or from calls.
         */
        private ImmutableMap.Builder<String, Example> examples = ImmutableMap.builder();
        private @Nullable Boolean deprecated;
        private @Nullable String description;
        private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

        /**
         * Creates a builder for {@link QueryParameter QueryParameter} instances.
         * <p>
         * <em>Use {@link QueryParameter#builder()} to create a new builder.</em>
         */
        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code
         * AbstractQueryParameter} instance.
         * 
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder from(AbstractQueryParameter instance) {
            // Every from overload funnels into the Object version, so one call reads every
            // interface the instance implements.
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code
         * WithMultipleExamples} instance.
         * 
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder from(WithMultipleExamples instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code
         * Deprecatable} instance.
         * 
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder from(Deprecatable instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code
         * Parameter} instance.
         * 
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder from(Parameter instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code
         * Extensible} instance.
         * 
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder from(Extensible instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code
         * Describable} instance.
         * 
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder from(Describable instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Attributes that are absent on the source are skipped, so values already in the builder
         * remain. Examples and extensions are added to the existing entries rather than replacing
         * them, which makes a key already present a duplicate at build time.
         */
        private void from(Object object) {
            // This local mask is separate from initBits. Bit 0x1 records that "required" has been
            // copied, because both AbstractQueryParameter and Parameter declare it and it must be
            // read only once.
            long bits = 0;
            if (object instanceof AbstractQueryParameter) {
                AbstractQueryParameter instance = (AbstractQueryParameter) object;
                Optional<Style> styleOptional = instance.getStyle();
                if (styleOptional.isPresent()) {
                    setStyle(styleOptional);
                }
                Optional<Boolean> allowReservedOptional = instance.getAllowReserved();
                if (allowReservedOptional.isPresent()) {
                    setAllowReserved(allowReservedOptional);
                }
                Optional<Boolean> explodeOptional = instance.getExplode();
                if (explodeOptional.isPresent()) {
                    setExplode(explodeOptional);
                }
                // The required flag comes from the first matching interface here, and the
                // Parameter branch below then skips it.
                if ((bits & 0x1L) == 0) {
                    Optional<Boolean> requiredOptional = instance.getRequired();
                    if (requiredOptional.isPresent()) {
                        setRequired(requiredOptional);
                    }
                    bits |= 0x1L;
                }
                Optional<Boolean> allowEmptyValueOptional = instance.getAllowEmptyValue();
                if (allowEmptyValueOptional.isPresent()) {
                    setAllowEmptyValue(allowEmptyValueOptional);
                }
            }
            if (object instanceof WithMultipleExamples) {
                WithMultipleExamples instance = (WithMultipleExamples) object;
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
                // name and schema are taken unconditionally, and the setters clear their required
                // bits. A null from the source throws a NullPointerException.
                setSchema(instance.getSchema());
                setName(instance.getName());
                Optional<Object> getDefaultOptional = instance.getDefault();
                if (getDefaultOptional.isPresent()) {
                    setDefault(getDefaultOptional);
                }
                // Only reached for sources that are a Parameter but not an AbstractQueryParameter.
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
         * Initializes the value for the {@link AbstractQueryParameter#getRequired()
         * required} attribute.
         * 
         * @param required The value for required (nullable)
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setRequired(@Nullable Boolean required) {
            this.required = required;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractQueryParameter#getRequired()
         * required} to optional.
         * 
         * @param required The value for required
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setRequired(Optional<Boolean> required) {
            this.required = required.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractQueryParameter#getStyle()
         * style} attribute.
         * 
         * @param style The value for style (nullable)
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setStyle(@Nullable Style style) {
            this.style = style;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractQueryParameter#getStyle()
         * style} to optional.
         * 
         * @param style The value for style
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setStyle(Optional<? extends Style> style) {
            this.style = style.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractQueryParameter#getExplode()
         * explode} attribute.
         * 
         * @param explode The value for explode (nullable)
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setExplode(@Nullable Boolean explode) {
            this.explode = explode;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractQueryParameter#getExplode()
         * explode} to optional.
         * 
         * @param explode The value for explode
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setExplode(Optional<Boolean> explode) {
            this.explode = explode.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link
         * AbstractQueryParameter#getAllowReserved() allowReserved} attribute.
         * 
         * @param allowReserved The value for allowReserved (nullable)
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setAllowReserved(@Nullable Boolean allowReserved) {
            this.allowReserved = allowReserved;
            return this;
        }

        /**
         * Initializes the optional value {@link
         * AbstractQueryParameter#getAllowReserved() allowReserved} to optional.
         * 
         * @param allowReserved The value for allowReserved
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setAllowReserved(Optional<Boolean> allowReserved) {
            this.allowReserved = allowReserved.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link
         * AbstractQueryParameter#getAllowEmptyValue() allowEmptyValue} attribute.
         * 
         * @param allowEmptyValue The value for allowEmptyValue (nullable)
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setAllowEmptyValue(@Nullable Boolean allowEmptyValue) {
            this.allowEmptyValue = allowEmptyValue;
            return this;
        }

        /**
         * Initializes the optional value {@link
         * AbstractQueryParameter#getAllowEmptyValue() allowEmptyValue} to optional.
         * 
         * @param allowEmptyValue The value for allowEmptyValue
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setAllowEmptyValue(Optional<Boolean> allowEmptyValue) {
            this.allowEmptyValue = allowEmptyValue.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link Parameter#getName() name} attribute.
         * 
         * @param name The value for name
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setName(String name) {
            // A null name throws here, before any state changes, and leaves the required bit set.
            this.name = Objects.requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * Initializes the value for the {@link Parameter#getSchema() schema} attribute.
         * 
         * @param schema The value for schema
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setSchema(Referenceable<Schema> schema) {
            // A null schema throws here and leaves its required bit set.
            this.schema = Objects.requireNonNull(schema, "schema");
            initBits &= ~INIT_BIT_SCHEMA;
            return this;
        }

        /**
         * Initializes the value for the {@link Parameter#getDefault() default} attribute.
         * 
         * @param getDefault The value for getDefault (nullable)
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setDefault(@Nullable Object getDefault) {
            this.getDefault = getDefault;
            return this;
        }

        /**
         * Initializes the optional value {@link Parameter#getDefault()
         * default} to optional.
         * 
         * @param getDefault The value for getDefault
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setDefault(Optional<? extends Object> getDefault) {
            this.getDefault = getDefault.orElse(null);
            return this;
        }

        /**
         * Put one entry to the {@link WithMultipleExamples#getExamples() examples}
         * map.
         * 
         * @param key   The key in the examples map
         * @param value The associated value in the examples map
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder putExamples(String key, Example value) {
            // A null key or value throws immediately. A repeated key is only caught at build().
            examples.put(key, value);
            return this;
        }

        /**
         * Put one entry to the {@link WithMultipleExamples#getExamples() examples}
         * map. Nulls are not permitted
         * 
         * @param entry The key and value entry
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder putExamples(Map.Entry<String, ? extends Example> entry) {
            examples.put(entry);
            return this;
        }

        /**
         * Sets or replaces all mappings from the specified map as entries for the
         * {@link WithMultipleExamples#getExamples() examples} map. Nulls are not
         * permitted
         * 
         * @param entries The entries that will be used to populate the examples map
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setExamples(Map<String, ? extends Example> entries) {
            // A fresh map builder drops every earlier entry before the new ones are added.
            examples = ImmutableMap.builder();
            return putAllExamples(entries);
        }

        /**
         * Put all mappings from the specified map as entries to
         * {@link WithMultipleExamples#getExamples() examples} map. Nulls are not
         * permitted
         * 
         * @param entries The entries that will be added to the examples map
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder putAllExamples(Map<String, ? extends Example> entries) {
            examples.putAll(entries);
            return this;
        }

        /**
         * Initializes the value for the {@link Deprecatable#getDeprecated() deprecated}
         * attribute.
         * 
         * @param deprecated The value for deprecated (nullable)
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setDeprecated(@Nullable Boolean deprecated) {
            this.deprecated = deprecated;
            return this;
        }

        /**
         * Initializes the optional value {@link Deprecatable#getDeprecated()
         * deprecated} to optional.
         * 
         * @param deprecated The value for deprecated
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setDeprecated(Optional<Boolean> deprecated) {
            this.deprecated = deprecated.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link Describable#getDescription() description}
         * attribute.
         * 
         * @param description The value for description (nullable)
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setDescription(@Nullable String description) {
            this.description = description;
            return this;
        }

        /**
         * Initializes the optional value {@link Describable#getDescription()
         * description} to optional.
         * 
         * @param description The value for description
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setDescription(Optional<String> description) {
            this.description = description.orElse(null);
            return this;
        }

        /**
         * Put one entry to the {@link Extensible#getExtensions() extensions} map.
         * 
         * @param key   The key in the extensions map
         * @param value The associated value in the extensions map
         * @return A reference to this Builder
         */
        @JsonAnySetter
        @CanIgnoreReturnValue
        public final Builder putExtensions(String key, Object value) {
            // A null key or value throws immediately. A key already present makes build() throw.
            this.extensions.put(key, value);
            return this;
        }

        /**
         * Put one entry to the {@link Extensible#getExtensions() extensions} map.
         * Nulls are not permitted
         * 
         * @param entry The key and value entry
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
            this.extensions.put(entry);
            return this;
        }

        /**
         * Sets or replaces all mappings from the specified map as entries for the
         * {@link Extensible#getExtensions() extensions} map. Nulls are not
         * permitted
         * 
         * @param entries The entries that will be used to populate the extensions map
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setExtensions(Map<String, ? extends Object> entries) {
            // Earlier extension entries are discarded, so only the given map remains.
            this.extensions = ImmutableMap.builder();
            return putAllExtensions(entries);
        }

        /**
         * Put all mappings from the specified map as entries to
         * {@link Extensible#getExtensions() extensions} map. Nulls are not
         * permitted
         * 
         * @param entries The entries that will be added to the extensions map
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder putAllExtensions(Map<String, ? extends Object> entries) {
            this.extensions.putAll(entries);
            return this;
        }

        /**
         * Builds a new {@link QueryParameter QueryParameter}.
         * 
         * @return An immutable instance of QueryParameter
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public QueryParameter build() {
            // Missing name or schema fails here with an IllegalStateException that names them.
            // Example: neither set gives "...not set [name, schema]".
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            // Building the two map builders is where a duplicate key finally throws.
            return QueryParameter.validate(
                    new QueryParameter(
                            required,
                            style,
                            explode,
                            allowReserved,
                            allowEmptyValue,
                            name,
                            schema,
                            getDefault,
                            examples.build(),
                            deprecated,
                            description,
                            extensions.build()));
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = Lists.newArrayList();
            if ((initBits & INIT_BIT_NAME) != 0)
                attributes.add("name");
            if ((initBits & INIT_BIT_SCHEMA) != 0)
                attributes.add("schema");
            return "Cannot build QueryParameter, some of required attributes are not set " + attributes;
        }
    }

    @Deprecated
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends AbstractQueryParameter {
        /**
         * The fields start as empty Optionals, but an explicit JSON null can set them to null.
         * fromJson checks for that.
         */
        @Nullable
        Optional<Boolean> required = Optional.empty();
        @Nullable
        Optional<Style> style = Optional.empty();
        @Nullable
        Optional<Boolean> explode = Optional.empty();
        @Nullable
        Optional<Boolean> allowReserved = Optional.empty();
        @Nullable
        Optional<Boolean> allowEmptyValue = Optional.empty();
        /**
         * name and schema have no default. If they stay null, fromJson skips them and build()
         * fails on the missing attributes.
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
         * Properties that match no named setter are collected here through the any-setter below.
         */
        final Map<String, Object> extensions = new HashMap<String, Object>();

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

        @JsonProperty("allowReserved")
        public void setAllowReserved(Optional<Boolean> allowReserved) {
            this.allowReserved = allowReserved;
        }

        @JsonProperty("allowEmptyValue")
        public void setAllowEmptyValue(Optional<Boolean> allowEmptyValue) {
            this.allowEmptyValue = allowEmptyValue;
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

        @JsonAnySetter
        public void setExtensions(String key, Object value) {
            this.extensions.put(key, value);
        }

        @Override
        public Location getIn() {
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
        public Optional<Boolean> getAllowReserved() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Boolean> getAllowEmptyValue() {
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
     * As a delegating creator, Jackson first binds the whole object to Json and then calls this
     * method. Attributes left null are skipped so the builder keeps its defaults. Missing name or
     * schema makes build() throw.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static QueryParameter fromJson(Json json) {
        final QueryParameter.Builder builder = QueryParameter.builder();
        // A JSON null leaves the attribute unset, the same as leaving it out.
        if (json.required != null) {
            builder.setRequired(json.required);
        }
        if (json.style != null) {
            builder.setStyle(json.style);
        }
        if (json.explode != null) {
            builder.setExplode(json.explode);
        }
        if (json.allowReserved != null) {
            builder.setAllowReserved(json.allowReserved);
        }
        if (json.allowEmptyValue != null) {
            builder.setAllowEmptyValue(json.allowEmptyValue);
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
            // These entries are added to an empty builder, so no duplicate can arise at this
            // point.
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
     * Every construction path ends here, so extension normalization always runs. The cast requires
     * normalizeExtensions to return a QueryParameter; anything else fails with a
     * ClassCastException.
     */
    private static QueryParameter validate(QueryParameter instance) {
        return (QueryParameter) instance.normalizeExtensions();
    }
}
