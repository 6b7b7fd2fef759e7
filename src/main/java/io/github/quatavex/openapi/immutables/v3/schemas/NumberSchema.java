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
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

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

@ParametersAreNonnullByDefault // Parameters are non-null unless marked @Nullable
@CheckReturnValue
@Immutable
public final class NumberSchema extends AbstractNumberSchema {
    /**
     * Not a constructor argument and has no wither or builder setter; it always comes from the
     * superclass default during construction.
     */
    private final TypedSchema.Type type;

    // Computes the derived attributes while the instance is being constructed
    private transient volatile InitShim initShim = new InitShim();

    // Validation
    @Nullable
    private final Format format;
    @Nullable
    private final Double minimum;
    @Nullable
    private final Double maximum;
    @Nullable
    private final Double multipleOf;
    @Nullable
    private final Boolean exclusiveMinimum;
    @Nullable
    private final Boolean exclusiveMaximum;

    // Metadata
    @Nullable
    private final Boolean nullable;
    @Nullable
    private final String title;
    @Nullable
    private final Object getDefault;
    @Nullable
    private final XmlObject xml;
    @Nullable
    private final String description;
    @Nullable
    private final Object example;
    private final ImmutableMap<String, Object> extensions;

    private final boolean referential;

    private final ImmutableList<Double> getEnum;

    /**
     * Arguments are positional and several share a type (three Doubles, then three Booleans), so
     * swapping two of them in a wither or in build() still compiles. The collections are stored as
     * given; every caller passes an ImmutableMap or ImmutableList that was built or copied
     * beforehand.
     */
    private NumberSchema(@Nullable final Format format, @Nullable final Double minimum,
            @Nullable final Double maximum, @Nullable final Double multipleOf,
            @Nullable final Boolean exclusiveMinimum, @Nullable final Boolean exclusiveMaximum,
            @Nullable final Boolean nullable, @Nullable final String title,
            @Nullable final Object getDefault, @Nullable final XmlObject xml,
            @Nullable final String description, @Nullable final Object example,
            final ImmutableMap<String, Object> extensions,
            final ImmutableList<Double> getEnum) {

        this.format = format;
        this.minimum = minimum;
        this.maximum = maximum;
        this.multipleOf = multipleOf;
        this.exclusiveMinimum = exclusiveMinimum;
        this.exclusiveMaximum = exclusiveMaximum;

        // Metadata
        this.nullable = nullable;
        this.title = title;
        this.getDefault = getDefault;
        this.xml = xml;
        this.description = description;
        this.example = example;

        this.extensions = extensions;

        this.getEnum = getEnum;

        // Derived attributes are computed only after every stored field is assigned, because the
        // superclass defaults may read other attributes through the accessors. While initShim is
        // non-null, those accessors go to the shim instead of the final fields that are still
        // unset.
        this.type = initShim.getType();
        // Also goes through the shim, so if the referential default calls getType() it gets the
        // value cached just above rather than the unassigned field.
        this.referential = initShim.isReferential();

        // Once the shim is cleared, accessors read the computed fields
        initShim = null;
    }

    /**
     * The int stage fields start at 0, so STAGE_UNINITIALIZED must stay 0 for a fresh shim to read
     * as not yet computed.
     */
    private static final int STAGE_INITIALIZING = -1;
    private static final int STAGE_UNINITIALIZED = 0;
    private static final int STAGE_INITIALIZED = 1;
    /**
     * Holds each derived attribute and a stage counter for it while the constructor runs. A call
     * that arrives while the same attribute is still INITIALIZING means its default depends on
     * itself, directly or through the other derived attribute. Such a call fails with
     * IllegalStateException instead of recursing until the stack overflows.
     */
    private final class InitShim {
        private TypedSchema.Type type;
        private int typeBuildStage;
        TypedSchema.Type getType() {
            if (typeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (typeBuildStage == STAGE_UNINITIALIZED) {
                // The stage is marked before the superclass is called, so a re-entrant call from
                // inside that default hits the cycle check above.
                typeBuildStage = STAGE_INITIALIZING;
                // The derived type must not be null. A null default aborts construction with a
                // NullPointerException naming "type", which is what lets equals, hashCode and
                // toString use type without a null check.
                this.type = Objects.requireNonNull(NumberSchema.super.getType(), "type");
                typeBuildStage = STAGE_INITIALIZED;
            }
            return this.type;
        }
        private boolean referential;
        private int referentialBuildStage;
        boolean isReferential() {
            if (referentialBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (referentialBuildStage == STAGE_UNINITIALIZED) {
                referentialBuildStage = STAGE_INITIALIZING;
                // No null check is needed since the value is a primitive boolean.
                this.referential = NumberSchema.super.isReferential();
                referentialBuildStage = STAGE_INITIALIZED;
            }
            return this.referential;
        }
        private String formatInitCycleMessage() {
            final ArrayList<String> attributes = Lists.newArrayList();
            if (typeBuildStage == STAGE_INITIALIZING) attributes.add("type");
            if (referentialBuildStage == STAGE_INITIALIZING) attributes.add("referential");
            // Lists only the attributes caught mid-computation, e.g. "...attribute initializers
            // form cycle[type]" when the type default re-enters getType.
            return "Cannot build NumberSchema, attribute initializers form cycle" + attributes;
        }
    }

    @Override
    @JsonProperty("type")
    public TypedSchema.Type getType() {
        // Read once into a local so the null check and the call use the same reference even if the
        // field is cleared in between.
        final InitShim shim = this.initShim;
        return (shim != null) ? shim.getType() : this.type;
    }

    @Override
    @JsonProperty("format")
    public Optional<Format> getFormat() {
        // Absent attributes are stored as null and come out as an empty Optional, so callers never
        // see a null.
        return Optional.ofNullable(format);
    }

    @Override
    @JsonProperty("minimum")
    public Optional<Double> getMinimum() {
        return Optional.ofNullable(minimum);
    }

    @Override
    @JsonProperty("maximum")
    public Optional<Double> getMaximum() {
        return Optional.ofNullable(maximum);
    }

    @Override
    @JsonProperty("multipleOf")
    public Optional<Double> getMultipleOf() {
        return Optional.ofNullable(multipleOf);
    }

    @Override
    @JsonProperty("exclusiveMinimum")
    public Optional<Boolean> getExclusiveMinimum() {
        return Optional.ofNullable(exclusiveMinimum);
    }

    @Override
    @JsonProperty("exclusiveMaximum")
    public Optional<Boolean> getExclusiveMaximum() {
        return Optional.ofNullable(exclusiveMaximum);
    }

    @Override
    @JsonProperty("nullable")
    public Optional<Boolean> isNullable() {
        return Optional.ofNullable(nullable);
    }

    @Override
    @JsonProperty("title")
    public Optional<String> getTitle() {
        return Optional.ofNullable(title);
    }

    @Override
    @JsonProperty("default")
    public Optional<Object> getDefault() {
        return Optional.ofNullable(getDefault);
    }

    @Override
    @JsonProperty("xml")
    public Optional<XmlObject> getXml() {
        return Optional.ofNullable(xml);
    }

    @Override
    @JsonProperty("description")
    public Optional<String> getDescription() {
        return Optional.ofNullable(description);
    }

    @Override
    @JsonProperty("example")
    @JsonInclude(value = JsonInclude.Include.NON_ABSENT, content = JsonInclude.Include.ALWAYS)
    public Optional<Object> getExample() {
        return Optional.ofNullable(example);
    }

    @Override
    @JsonProperty("extensions")
    @JsonAnyGetter
    public ImmutableMap<String, Object> getExtensions() {
        return extensions;
    }

    /**
     * Whether this schema is referential. Not serialized to JSON.
     */
    @Override
    @JsonProperty("referential")
    @JsonIgnore
    public boolean isReferential() {
        final InitShim shim = this.initShim;
        return (shim != null) ? shim.isReferential() : this.referential;
    }

    @Override
    @JsonProperty("enum")
    public ImmutableList<Double> getEnum() {
        return getEnum;
    }

    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#getFormat() format} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for format (can be {@code null})
     * @return A new NumberSchema instance
     */
    public final NumberSchema withFormat(@Nullable final Format value) {
        // Reference equality, so an equal but distinct Format still produces a new instance. The
        // Optional overload below compares with equals instead, so the two overloads can disagree
        // on whether a copy is made.
        if (this.format == value) return this;
        return validate(new NumberSchema(
                value
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#getFormat() format} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for format
     * @return A new NumberSchema instance
     */
    public final NumberSchema withFormat(Optional<? extends Format> optional) {
        final @Nullable Format value = optional.orElse(null);
        // Value equality, unlike the nullable overload above. An empty Optional clears the format.
        if (Objects.equals(this.format, value)) return this;
        return validate(new NumberSchema(
                value
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#getMinimum() minimum} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for minimum (can be {@code null})
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withMinimum(@Nullable final Double value) {
        // Objects.equals on Double follows Double.equals: NaN matches NaN, while 0.0 and -0.0
        // differ. For example, withMinimum(-0.0) on a minimum of 0.0 returns a new instance.
        if (Objects.equals(this.minimum, value)) return this;
        return validate(new NumberSchema(
                this.format
                , value
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#getMinimum() minimum} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for minimum
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withMinimum(Optional<Double> optional) {
        final @Nullable Double value = optional.orElse(null);
        if (Objects.equals(this.minimum, value)) return this;
        return validate(new NumberSchema(
                this.format
                , value
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#getMaximum() maximum} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for maximum (can be {@code null})
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withMaximum(@Nullable final Double value) {
        if (Objects.equals(this.maximum, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , value
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#getMaximum() maximum} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for maximum
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withMaximum(Optional<Double> optional) {
        final @Nullable Double value = optional.orElse(null);
        if (Objects.equals(this.maximum, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , value
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#getMultipleOf() multipleOf} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for multipleOf (can be {@code null})
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withMultipleOf(@Nullable final Double value) {
        if (Objects.equals(this.multipleOf, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , value
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#getMultipleOf() multipleOf} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for multipleOf
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withMultipleOf(Optional<Double> optional) {
        final @Nullable Double value = optional.orElse(null);
        if (Objects.equals(this.multipleOf, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , value
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#getExclusiveMinimum() exclusiveMinimum} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for exclusiveMinimum (can be {@code null})
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withExclusiveMinimum(@Nullable final Boolean value) {
        if (Objects.equals(this.exclusiveMinimum, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , value
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#getExclusiveMinimum() exclusiveMinimum} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for exclusiveMinimum
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withExclusiveMinimum(Optional<Boolean> optional) {
        final @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.exclusiveMinimum, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , value
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#getExclusiveMaximum() exclusiveMaximum} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for exclusiveMaximum (can be {@code null})
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withExclusiveMaximum(@Nullable final Boolean value) {
        if (Objects.equals(this.exclusiveMaximum, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , value
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#getExclusiveMaximum() exclusiveMaximum} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for exclusiveMaximum
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withExclusiveMaximum(Optional<Boolean> optional) {
        final @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.exclusiveMaximum, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , value
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#isNullable() nullable} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for nullable (can be {@code null})
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withNullable(@Nullable final Boolean value) {
        if (Objects.equals(this.nullable, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , value
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#isNullable() nullable} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for nullable
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withNullable(Optional<Boolean> optional) {
        final @Nullable Boolean value = optional.orElse(null);
        if (Objects.equals(this.nullable, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , value
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#getTitle() title} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for title (can be {@code null})
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withTitle(@Nullable final String value) {
        if (Objects.equals(this.title, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , value
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#getTitle() title} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for title
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withTitle(Optional<String> optional) {
        final @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.title, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , value
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#getDefault() default} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for default (can be {@code null})
     * @return A new NumberSchema instance
     */
    public final NumberSchema withDefault(@Nullable final Object value) {
        // Reference equality in both default overloads. An equal but distinct value, such as a
        // second boxed 1.0, still yields a new instance.
        if (this.getDefault == value) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , value
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#getDefault() default} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for default
     * @return A new NumberSchema instance
     */
    public final NumberSchema withDefault(Optional<? extends Object> optional) {
        final @Nullable Object value = optional.orElse(null);
        if (this.getDefault == value) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , value
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#getXml() xml} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for xml (can be {@code null})
     * @return A new NumberSchema instance
     */
    public final NumberSchema withXml(@Nullable final XmlObject value) {
        // Reference equality in both xml overloads, so an equal XmlObject held in a different
        // instance still causes a copy.
        if (this.xml == value) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , value
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#getXml() xml} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for xml
     * @return A new NumberSchema instance
     */
    public final NumberSchema withXml(Optional<? extends XmlObject> optional) {
        final @Nullable XmlObject value = optional.orElse(null);
        if (this.xml == value) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , value
                , this.description
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#getDescription() description} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for description (can be {@code null})
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withDescription(@Nullable final String value) {
        if (Objects.equals(this.description, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , value
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#getDescription() description} attribute.
     * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for description
     * @return A reference to this updated object or an equivalent instance
     */
    public final NumberSchema withDescription(Optional<String> optional) {
        final @Nullable String value = optional.orElse(null);
        if (Objects.equals(this.description, value)) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , value
                , this.example
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>value</i> for the {@link AbstractNumberSchema#getExample() example} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for example (can be {@code null})
     * @return A new NumberSchema instance
     */
    public final NumberSchema withExample(@Nullable final Object value) {
        // Reference equality in both example overloads, as for default.
        if (this.example == value) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , value
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractNumberSchema#getExample() example} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param optional A value for example
     * @return A new NumberSchema instance
     */
    public final NumberSchema withExample(Optional<? extends Object> optional) {
        final @Nullable Object value = optional.orElse(null);
        if (this.example == value) return this;
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , value
                , this.extensions
                , this.getEnum));
    }
    /**
     * Copy the current immutable object by replacing the {@link AbstractNumberSchema#getExtensions() extensions} map with the specified map.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param entries The entries for the extensions map
     * @return A new NumberSchema instance
     */
    public final NumberSchema withExtensions(Map<String, ? extends Object> entries) {
        // Only the exact stored map short-circuits, e.g. passing this.getExtensions() back. Any
        // other map is copied, even one with equal entries. ImmutableMap.copyOf rejects null keys
        // or values with a NullPointerException.
        if (this.extensions == entries) return this;
        final ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , newValue
                , this.getEnum));
    }
    /**
     * Replace all existing {@link AbstractNumberSchema#getEnum() enum} with specified elements.
     * @param elements The elements to set
     * @return A new NumberSchema instance
     */
    public final NumberSchema withEnum(double... elements) {
        // There is no equality check here, so this always builds a new instance, even with
        // identical elements. An empty array yields an empty enum list.
        final ImmutableList<Double> newValue = ImmutableList.copyOf(Doubles.asList(elements));
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , newValue));
    }
    /**
     * Replace all existing {@link AbstractNumberSchema#getEnum() enum} with the specified elements.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of getEnum elements
     * @return A new NumberSchema instance
     */
    public final NumberSchema withEnum(Iterable<Double> elements) {
        // Only the stored list itself short-circuits; an equal list is copied. Null elements make
        // ImmutableList.copyOf throw a NullPointerException.
        if (this.getEnum == elements) return this;
        final ImmutableList<Double> newValue = ImmutableList.copyOf(elements);
        return validate(new NumberSchema(
                this.format
                , this.minimum
                , this.maximum
                , this.multipleOf
                , this.exclusiveMinimum
                , this.exclusiveMaximum
                , this.nullable
                , this.title
                , this.getDefault
                , this.xml
                , this.description
                , this.example
                , this.extensions
                , newValue));
    }
    /**
     * This instance is equal to all instances of {@code NumberSchema} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable final Object another) {
        // instanceof is false for null, so equals(null) returns false.
        if (this == another) return true;
        return another instanceof NumberSchema
                && equalTo((NumberSchema) another);
    }

    private boolean equalTo(final NumberSchema another) {
        // type is non-null by the construction check, and extensions and getEnum are never null,
        // so these call equals directly.
        return type.equals(another.type)
                && Objects.equals(format, another.format)
                && Objects.equals(minimum, another.minimum)
                && Objects.equals(maximum, another.maximum)
                && Objects.equals(multipleOf, another.multipleOf)
                && Objects.equals(exclusiveMinimum, another.exclusiveMinimum)
                && Objects.equals(exclusiveMaximum, another.exclusiveMaximum)
                && Objects.equals(nullable, another.nullable)
                && Objects.equals(title, another.title)
                && Objects.equals(getDefault, another.getDefault)
                && Objects.equals(xml, another.xml)
                && Objects.equals(description, another.description)
                && Objects.equals(example, another.example)
                && extensions.equals(another.extensions)
                && referential == another.referential
                && getEnum.equals(another.getEnum);
    }
    /**
     * Computes a hash code from attributes: {@code type}, {@code format}, {@code minimum}, {@code maximum}, {@code multipleOf}, {@code exclusiveMinimum}, {@code exclusiveMaximum}, {@code nullable}, {@code title}, {@code getDefault}, {@code xml}, {@code description}, {@code example}, {@code extensions}, {@code referential}, {@code getEnum}.
     * @return hash code value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        // Each step computes h * 33 + next hash, with int overflow wrapping silently. For example,
        // 5381 + (5381 << 5) = 5381 * 33 = 177573 before type's hash is added. The order matters,
        // so two instances that differ only by swapped values in two attributes usually hash
        // differently.
        h += (h << 5) + type.hashCode();
        h += (h << 5) + Objects.hashCode(format);
        h += (h << 5) + Objects.hashCode(minimum);
        h += (h << 5) + Objects.hashCode(maximum);
        h += (h << 5) + Objects.hashCode(multipleOf);
        h += (h << 5) + Objects.hashCode(exclusiveMinimum);
        h += (h << 5) + Objects.hashCode(exclusiveMaximum);
        h += (h << 5) + Objects.hashCode(nullable);
        h += (h << 5) + Objects.hashCode(title);
        h += (h << 5) + Objects.hashCode(getDefault);
        h += (h << 5) + Objects.hashCode(xml);
        h += (h << 5) + Objects.hashCode(description);
        h += (h << 5) + Objects.hashCode(example);
        h += (h << 5) + extensions.hashCode();
        // Booleans.hashCode gives 1231 for true and 1237 for false.
        h += (h << 5) + Booleans.hashCode(referential);
        h += (h << 5) + getEnum.hashCode();
        return h;
    }
    /**
     * Prints the immutable value {@code NumberSchema} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("NumberSchema")
                .omitNullValues()
                .add("type", type)
                .add("format", format)
                .add("minimum", minimum)
                .add("maximum", maximum)
                .add("multipleOf", multipleOf)
                .add("exclusiveMinimum", exclusiveMinimum)
                .add("exclusiveMaximum", exclusiveMaximum)
                .add("nullable", nullable)
                .add("title", title)
                .add("default", getDefault)
                .add("xml", xml)
                .add("description", description)
                .add("example", example)
                .add("extensions", extensions)
                .add("referential", referential)
                .add("enum", getEnum)
                .toString();
    }
    /** @hidden */
    @Deprecated
    @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
    @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
    static final class Json extends AbstractNumberSchema {

        /**
         * Starts as empty rather than null, so a property missing from the JSON reads as absent. A
         * setter handed null turns the field null, and fromJson skips it.
         */
        @Nullable Optional<Format> format = Optional.empty();
        @Nullable Optional<Double> minimum = Optional.empty();
        @Nullable Optional<Double> maximum = Optional.empty();
        @Nullable Optional<Double> multipleOf = Optional.empty();
        @Nullable Optional<Boolean> exclusiveMinimum = Optional.empty();
        @Nullable Optional<Boolean> exclusiveMaximum = Optional.empty();
        @Nullable Optional<Boolean> nullable = Optional.empty();
        @Nullable Optional<String> title = Optional.empty();
        @Nullable Optional<Object> getDefault = Optional.empty();
        @Nullable Optional<XmlObject> xml = Optional.empty();
        @Nullable Optional<String> description = Optional.empty();
        @Nullable Optional<Object> example = Optional.empty();
        /**
         * Starts as an empty list; a null passed to setEnum is skipped by fromJson, leaving the
         * enum empty.
         */
        @Nullable List<Double> getEnum = ImmutableList.of();
        /**
         * A HashMap, so a repeated property keeps only its last value instead of failing the
         * build. It also accepts null values, which fromJson later leaves out.
         */
        final Map<String, Object> extensions = new HashMap<String, Object>();

        /**
         * Jackson creates the holder through this constructor and then calls the annotated
         * setters.
         */
        Json() {
        }
        @JsonProperty("format")
        public void setFormat(Optional<Format> format) {
            this.format = format;
        }
        @JsonProperty("minimum")
        public void setMinimum(Optional<Double> minimum) {
            this.minimum = minimum;
        }
        @JsonProperty("maximum")
        public void setMaximum(Optional<Double> maximum) {
            this.maximum = maximum;
        }
        @JsonProperty("multipleOf")
        public void setMultipleOf(Optional<Double> multipleOf) {
            this.multipleOf = multipleOf;
        }
        @JsonProperty("exclusiveMinimum")
        public void setExclusiveMinimum(Optional<Boolean> exclusiveMinimum) {
            this.exclusiveMinimum = exclusiveMinimum;
        }
        @JsonProperty("exclusiveMaximum")
        public void setExclusiveMaximum(Optional<Boolean> exclusiveMaximum) {
            this.exclusiveMaximum = exclusiveMaximum;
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
        @JsonProperty("enum")
        public void setEnum(List<Double> getEnum) {
            this.getEnum = getEnum;
        }
        /**
         * Receives every JSON property that no dedicated setter claims.
         */
        @JsonAnySetter
        public void setExtensions(String key, Object value) {
            this.extensions.put(key, value);
        }
        @Override
        public TypedSchema.Type getType() {
            // The holder only collects values for fromJson, which reads its fields directly. None
            // of the inherited accessors are meant to be called on it, so they all throw.
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<Format> getFormat() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<Double> getMinimum() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<Double> getMaximum() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<Double> getMultipleOf() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<Boolean> getExclusiveMinimum() {
            throw new UnsupportedOperationException();
        }
        @Override
        public Optional<Boolean> getExclusiveMaximum() {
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
        @Override
        public List<Double> getEnum() {
            throw new UnsupportedOperationException();
        }
    }

    /** @hidden */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static NumberSchema fromJson(Json json) {
        // Jackson binds the whole JSON object into the Json holder first, then this copies its
        // fields into a fresh builder. A null field means its setter was handed null and is
        // skipped. An empty Optional is passed on and leaves the attribute null, the same as
        // skipping it.
        final NumberSchema.Builder builder = NumberSchema.builder();
        if (json.format != null) {
            builder.setFormat(json.format);
        }
        if (json.minimum != null) {
            builder.setMinimum(json.minimum);
        }
        if (json.maximum != null) {
            builder.setMaximum(json.maximum);
        }
        if (json.multipleOf != null) {
            builder.setMultipleOf(json.multipleOf);
        }
        if (json.exclusiveMinimum != null) {
            builder.setExclusiveMinimum(json.exclusiveMinimum);
        }
        if (json.exclusiveMaximum != null) {
            builder.setExclusiveMaximum(json.exclusiveMaximum);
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
            // Properties without a dedicated setter were gathered here by the any-setter. The
            // HashMap already kept one value per key, so the fresh builder sees no duplicate keys.
            // A null value, which putAllExtensions would reject, is left out.
            json.extensions.values().removeIf(Objects::isNull);
            builder.putAllExtensions(json.extensions);
        }
        if (json.getEnum != null) {
            // A null enum leaves the list empty. A list containing a null element makes addAllEnum
            // throw a NullPointerException.
            builder.addAllEnum(json.getEnum);
        }
        // Goes through build(), so JSON input passes the same validate step as any other
        // construction.
        return builder.build();
    }

    private static NumberSchema validate(final NumberSchema instance) {
        // Every instance handed out, from build() and from each wither, passes through here.
        // normalizeExtensions may return a different object than it received. The cast requires
        // that object to be a NumberSchema; anything else throws a ClassCastException.
        return (NumberSchema) instance.normalizeExtensions();
    }

    /**
     * Creates an immutable copy of a {@link AbstractNumberSchema} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If the instance is already a {@code NumberSchema}, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable NumberSchema instance
     */
    public static NumberSchema copyOf(final AbstractNumberSchema instance) {
        // Already immutable, so the instance itself is returned without copying.
        if (instance instanceof NumberSchema) {
            return (NumberSchema) instance;
        }
        // Routes through from(AbstractNumberSchema), so absent optionals stay null and enum and
        // extensions are copied across.
        return NumberSchema.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link NumberSchema NumberSchema}.
     * <pre>{@code
     * NumberSchema.Builder builder = NumberSchema.builder();
     * }</pre>
     * @return A new NumberSchema builder
     */
    public static NumberSchema.Builder builder() {
        // Each call returns a new builder in which every optional is null and enum and extensions
        // are empty.
        return new NumberSchema.Builder();
    }

    /**
     * Builds instances of type {@link NumberSchema NumberSchema}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * as it is available to build as many instances as you wish for reuse.
     * It is acceptable to use builder as an inline construct within single 
     * expression implementing method.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        /**
         * A null field means the attribute is absent; build() carries it over as is, and the
         * accessor then returns an empty Optional.
         */
        @Nullable
        private Format format;
        @Nullable
        private Double minimum;
        @Nullable
        private Double maximum;
        @Nullable
        private Double multipleOf;
        @Nullable
        private Boolean exclusiveMinimum;
        @Nullable
        private Boolean exclusiveMaximum;
        @Nullable
        private Boolean nullable;
        @Nullable
        private String title;
        @Nullable
        private Object getDefault;
        @Nullable
        private XmlObject xml;
        @Nullable
        private String description;
        @Nullable
        private Object example;
        /**
         * ImmutableMap.Builder throws NullPointerException on a null key or value at put time. It
         * throws IllegalArgumentException from build() if the same key was put twice.
         */
        private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
        /**
         * ImmutableList.Builder keeps duplicates and insertion order, and throws
         * NullPointerException on a null element.
         */
        private ImmutableList.Builder<Double> getEnum = ImmutableList.builder();

        private Builder() {
        }
        /**
         * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.WithSingleExample} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder from(WithSingleExample instance) {
            Objects.requireNonNull(instance, "instance");
            // The cast selects the private from(Object). Without it, overload resolution would
            // pick this same public method and recurse forever.
            from((Object) instance);
            return this;
        }
        /**
         * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.schemas.AbstractNumberSchema} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder from(AbstractNumberSchema instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }
        /**
         * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Extensible} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder from(Extensible instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }
        /**
         * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Describable} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder from(Describable instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }
        /**
         * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.schemas.Schema} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder from(Schema instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Handles each interface the object implements in turn. Every attribute belongs to exactly
         * one section, so an object implementing several interfaces still sets each attribute once
         * per call. Optional attributes are copied only when present and never cleared, while enum
         * and extensions are appended rather than replaced.
         */
        private void from(Object object) {
            // The example is copied only when present, so a source without one keeps any example
            // already set on the builder.
            if (object instanceof WithSingleExample) {
                WithSingleExample instance = (WithSingleExample) object;
                Optional<Object> exampleOptional = instance.getExample();
                if (exampleOptional.isPresent()) {
                    setExample(exampleOptional);
                }
            }
            if (object instanceof AbstractNumberSchema) {
                AbstractNumberSchema instance = (AbstractNumberSchema) object;
                Optional<Double> multipleOfOptional = instance.getMultipleOf();
                if (multipleOfOptional.isPresent()) {
                    setMultipleOf(multipleOfOptional);
                }
                Optional<Boolean> exclusiveMaximumOptional = instance.getExclusiveMaximum();
                if (exclusiveMaximumOptional.isPresent()) {
                    setExclusiveMaximum(exclusiveMaximumOptional);
                }
                Optional<Format> formatOptional = instance.getFormat();
                if (formatOptional.isPresent()) {
                    setFormat(formatOptional);
                }
                // Appends to elements already in the builder, so calling from twice with the same
                // source duplicates every enum value.
                addAllEnum(instance.getEnum());
                Optional<Double> maximumOptional = instance.getMaximum();
                if (maximumOptional.isPresent()) {
                    setMaximum(maximumOptional);
                }
                Optional<Boolean> exclusiveMinimumOptional = instance.getExclusiveMinimum();
                if (exclusiveMinimumOptional.isPresent()) {
                    setExclusiveMinimum(exclusiveMinimumOptional);
                }
                Optional<Double> minimumOptional = instance.getMinimum();
                if (minimumOptional.isPresent()) {
                    setMinimum(minimumOptional);
                }
            }
            if (object instanceof Extensible) {
                Extensible instance = (Extensible) object;
                // Also appended. A key the builder already holds makes build() throw
                // IllegalArgumentException for the duplicate key.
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
         * Initializes the optional value {@link AbstractNumberSchema#getFormat() format} to format.
         * @param format The value for format (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setFormat(@Nullable Format format) {
            this.format = format;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#getFormat() format} attribute.
         * @param format The value for format
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setFormat(Optional<? extends Format> format) {
            // The Optional setters overwrite unconditionally; passing Optional.empty() erases a
            // format set earlier.
            this.format = format.orElse(null);
            return this;
        }
        /**
         * Initializes the optional value {@link AbstractNumberSchema#getMinimum() minimum} to minimum.
         * @param minimum The value for minimum (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setMinimum(@Nullable Double minimum) {
            this.minimum = minimum;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#getMinimum() minimum} attribute.
         * @param minimum The value for minimum
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setMinimum(Optional<Double> minimum) {
            // An empty Optional clears the attribute to null here, unlike from(), which leaves the
            // current value when the source is absent. The other Optional setters behave the same
            // way.
            this.minimum = minimum.orElse(null);
            return this;
        }
        /**
         * Initializes the optional value {@link AbstractNumberSchema#getMaximum() maximum} to maximum.
         * @param maximum The value for maximum (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setMaximum(@Nullable Double maximum) {
            this.maximum = maximum;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#getMaximum() maximum} attribute.
         * @param maximum The value for maximum
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setMaximum(Optional<Double> maximum) {
            this.maximum = maximum.orElse(null);
            return this;
        }
        /**
         * Initializes the optional value {@link AbstractNumberSchema#getMultipleOf() multipleOf} to multipleOf.
         * @param multipleOf The value for multipleOf (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setMultipleOf(@Nullable Double multipleOf) {
            this.multipleOf = multipleOf;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#getMultipleOf() multipleOf} attribute.
         * @param multipleOf The value for multipleOf
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setMultipleOf(Optional<Double> multipleOf) {
            this.multipleOf = multipleOf.orElse(null);
            return this;
        }
        /**
         * Initializes the optional value {@link AbstractNumberSchema#getExclusiveMinimum() exclusiveMinimum} to exclusiveMinimum.
         * @param exclusiveMinimum The value for exclusiveMinimum (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setExclusiveMinimum(@Nullable Boolean exclusiveMinimum) {
            this.exclusiveMinimum = exclusiveMinimum;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#getExclusiveMinimum() exclusiveMinimum} attribute.
         * @param exclusiveMinimum The value for exclusiveMinimum
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setExclusiveMinimum(Optional<Boolean> exclusiveMinimum) {
            this.exclusiveMinimum = exclusiveMinimum.orElse(null);
            return this;
        }
        /**
         * Initializes the optional value {@link AbstractNumberSchema#getExclusiveMaximum() exclusiveMaximum} to exclusiveMaximum.
         * @param exclusiveMaximum The value for exclusiveMaximum (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setExclusiveMaximum(@Nullable Boolean exclusiveMaximum) {
            this.exclusiveMaximum = exclusiveMaximum;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#getExclusiveMaximum() exclusiveMaximum} attribute.
         * @param exclusiveMaximum The value for exclusiveMaximum
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setExclusiveMaximum(Optional<Boolean> exclusiveMaximum) {
            this.exclusiveMaximum = exclusiveMaximum.orElse(null);
            return this;
        }
        /**
         * Initializes the optional value {@link AbstractNumberSchema#isNullable() nullable} to nullable.
         * @param nullable The value for nullable (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setNullable(@Nullable Boolean nullable) {
            this.nullable = nullable;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#isNullable() nullable} attribute.
         * @param nullable The value for nullable
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setNullable(Optional<Boolean> nullable) {
            this.nullable = nullable.orElse(null);
            return this;
        }
        /**
         * Initializes the optional value {@link AbstractNumberSchema#getTitle() title} to title.
         * @param title The value for title (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#getTitle() title} attribute.
         * @param title The value for title
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setTitle(Optional<String> title) {
            this.title = title.orElse(null);
            return this;
        }
        /**
         * Initializes the optional value {@link AbstractNumberSchema#getDefault() default} to default.
         * @param getDefault The value for default (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setDefault(@Nullable Object getDefault) {
            this.getDefault = getDefault;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#getDefault() default} attribute.
         * @param getDefault The value for default
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setDefault(Optional<? extends Object> getDefault) {
            this.getDefault = getDefault.orElse(null);
            return this;
        }
        /**
         * Initializes the optional value {@link AbstractNumberSchema#getXml() xml} to xml.
         * @param xml The value for xml (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setXml(@Nullable XmlObject xml) {
            this.xml = xml;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#getXml() xml} attribute.
         * @param xml The value for xml
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setXml(Optional<? extends XmlObject> xml) {
            this.xml = xml.orElse(null);
            return this;
        }
        /**
         * Initializes the optional value {@link AbstractNumberSchema#getDescription() description} to description.
         * @param description The value for description (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setDescription(@Nullable String description) {
            this.description = description;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#getDescription() description} attribute.
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setDescription(Optional<String> description) {
            this.description = description.orElse(null);
            return this;
        }
        /**
         * Initializes the optional value {@link AbstractNumberSchema#getExample() example} to example.
         * @param example The value for example (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setExample(@Nullable Object example) {
            this.example = example;
            return this;
        }
        /**
         * Initializes the value for the {@link AbstractNumberSchema#getExample() example} attribute.
         * @param example The value for example
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final NumberSchema.Builder setExample(Optional<? extends Object> example) {
            this.example = example.orElse(null);
            return this;
        }
        /**
         * Put one entry to the {@link AbstractNumberSchema#getExtensions() extensions} map.
         * @param key The key in the extensions map
         * @param value The associated value in the extensions map
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonAnySetter
        @CanIgnoreReturnValue
        public final NumberSchema.Builder putExtensions(String key, Object value) {
            this.extensions.put(key, value);
            return this;
        }
        /**
         * Put one entry to the {@link AbstractNumberSchema#getExtensions() extensions} map. 
         * Nulls are not permitted
         * @param entry The key and value entry
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final NumberSchema.Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
            // The entry's key and value must both be non-null or the builder throws a
            // NullPointerException.
            this.extensions.put(entry);
            return this;
        }
        /**
         * Sets or replaces all mappings from the specified map as entries for the {@link AbstractNumberSchema#getExtensions() extensions} map. 
         * Nulls are not permitted
         * @param extensions The extensions entries
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final NumberSchema.Builder setExtensions(Map<String, ? extends Object> extensions) {
            // Swapping in a fresh builder is the only way to drop entries already put;
            // putExtensions and putAllExtensions can only add.
            this.extensions = ImmutableMap.builder();
            return putAllExtensions(extensions);
        }
        /**
         * Put all mappings from the specified map as entries to {@link AbstractNumberSchema#getExtensions() extensions} map. Nulls are not permitted
         * @param extensions The extensions entries
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final NumberSchema.Builder putAllExtensions(Map<String, ? extends Object> extensions) {
            this.extensions.putAll(extensions);
            return this;
        }
        /**
         * Adds one element to {@link AbstractNumberSchema#getEnum() enum} list.
         * @param element A enum element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final NumberSchema.Builder addEnum(double element) {
            // The double is boxed on the way in, so this overload cannot add a null element.
            this.getEnum.add(element);
            return this;
        }
        /**
         * Adds elements to {@link AbstractNumberSchema#getEnum() enum} list.
         * @param elements An array of enum elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final NumberSchema.Builder addEnum(double... elements) {
            // Doubles.asList wraps the array; an empty array adds nothing.
            this.getEnum.addAll(Doubles.asList(elements));
            return this;
        }
        /**
         * Sets or replaces all elements for {@link AbstractNumberSchema#getEnum() enum} list.
         * @param elements An iterable of enum elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final NumberSchema.Builder setEnum(Iterable<Double> elements) {
            // Replaces the builder so earlier elements are discarded; the add methods only append.
            this.getEnum = ImmutableList.builder();
            return addAllEnum(elements);
        }
        /**
         * Adds elements to {@link AbstractNumberSchema#getEnum() enum} list.
         * @param elements An iterable of enum elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue 
        public final NumberSchema.Builder addAllEnum(Iterable<Double> elements) {
            // Order is kept and duplicates stay, so adding the same values twice repeats them in
            // the built list.
            this.getEnum.addAll(elements);
            return this;
        }
        /**
         * Builds a new {@link NumberSchema NumberSchema}.
         * @return An immutable instance of NumberSchema
         */
        public NumberSchema build() {
            // The builder is not reset, so a second build() yields an equal instance built from
            // the same accumulated state. extensions.build() throws here if any key was added
            // twice.
            return NumberSchema.validate(new NumberSchema(
                this.format, 
                this.minimum, 
                this.maximum, 
                this.multipleOf, 
                this.exclusiveMinimum, 
                this.exclusiveMaximum, 
                this.nullable, 
                this.title, 
                this.getDefault, 
                this.xml, 
                this.description, 
                this.example, 
                this.extensions.build(), 
                this.getEnum.build()));
        }
    }
}
