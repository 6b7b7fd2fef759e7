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
 * 基本类型String
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class StringSchema extends AbstractStringSchema {
    private final TypedSchema.Type type;
    private final @Nullable String format;
    private final @Nullable String pattern;
    private final @Nullable Boolean nullable;
    private final @Nullable String title;
    private final @Nullable Object getDefault;
    private final @Nullable XmlObject xml;
    private final @Nullable String description;
    private final @Nullable Object example;
    private final ImmutableMap<String, Object> extensions;
    private final boolean referential;
    private final ImmutableList<String> getEnum;

    /**
     * Copies the builder's scalars, then freezes its collections. The builder can still be reused
     * afterwards without affecting this instance.
     */
    private StringSchema(final StringSchema.Builder builder) {
        this.format = builder.format;
        this.pattern = builder.pattern;
        this.nullable = builder.nullable;
        this.title = builder.title;
        this.getDefault = builder.getDefault;
        this.xml = builder.xml;
        this.description = builder.description;
        this.example = builder.example;
        this.extensions = builder.extensions.build();
        this.getEnum = builder.getEnum.build();
        // A type that was never set on the builder leaves the shim unresolved. getType() then
        // falls back to the superclass default.
        if (builder.type != null) {
            this.initShim.setType(builder.type);
        }
        // Both derived values are read while initShim is still set. Any call that
        // super.isReferential() makes back into getType() or isReferential() therefore goes
        // through the shim, not through the unassigned final fields.
        this.type = initShim.getType();
        this.referential = initShim.isReferential();
        // Dropping the shim switches every accessor to the final fields. It must stay the last
        // step of construction.
        this.initShim = null;
    }

    /**
     * Takes collections that are already immutable and stores them as given. Callers must pass
     * ImmutableMap and ImmutableList values, never a builder's live collections.
     */
    private StringSchema(
            final TypedSchema.Type type,
            final @Nullable String format,
            final @Nullable String pattern,
            final @Nullable Boolean nullable,
            final @Nullable String title,
            final @Nullable Object getDefault,
            final @Nullable XmlObject xml,
            final @Nullable String description,
            final @Nullable Object example,
            final ImmutableMap<String, Object> extensions,
            final ImmutableList<String> getEnum) {
        this.type = type;
        this.format = format;
        this.pattern = pattern;
        this.nullable = nullable;
        this.title = title;
        this.getDefault = getDefault;
        this.xml = xml;
        this.description = description;
        this.example = example;
        this.extensions = extensions;
        this.getEnum = getEnum;
        // The copy path always has a type, so the shim is marked resolved and the superclass
        // default is never consulted. Referential is still recomputed for every copy, so it
        // follows the superclass rule rather than the old instance.
        this.initShim.setType(this.type);
        this.referential = initShim.isReferential();
        this.initShim = null;
    }

    private static final int STAGE_INITIALIZING = -1;
    private static final int STAGE_UNINITIALIZED = 0;
    private static final int STAGE_INITIALIZED = 1;
    /**
     * Created fresh for every instance and left out of serialization. It lives only until the end
     * of the constructor that sets it to null.
     */
    private transient volatile StringSchema.InitShim initShim = new InitShim();

    /**
     * Holds each derived attribute only while the constructor runs. It tracks a build stage per
     * attribute so that a default in AbstractStringSchema that calls back into the attribute it is
     * computing fails fast. Without this, the call would recurse or read a field that is not yet
     * set.
     */
    private final class InitShim {
        private TypedSchema.Type type;
        private int typeBuildStage;

        TypedSchema.Type getType() {
            // A stage still at STAGE_INITIALIZING means super.getType() has, directly or
            // indirectly, asked for the type again. The cycle is reported with the attributes
            // still in progress instead of recursing without end.
            if (typeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (typeBuildStage == STAGE_UNINITIALIZED) {
                typeBuildStage = STAGE_INITIALIZING;
                // Called only when no type was supplied. The default from AbstractStringSchema
                // must not be null, or construction fails with a NullPointerException whose
                // message is "type".
                this.type = Objects.requireNonNull(StringSchema.super.getType(), "type");
                typeBuildStage = STAGE_INITIALIZED;
            }
            return this.type;
        }

        /**
         * Marks the type as resolved so that getType() later returns this value and never consults
         * the superclass default.
         */
        void setType(TypedSchema.Type type) {
            this.type = type;
            typeBuildStage = STAGE_INITIALIZED;
        }

        private boolean referential;
        private int referentialBuildStage;

        boolean isReferential() {
            // The same cycle guard as for the type. Here the superclass computes referential, and
            // that computation may itself call getType() or isReferential().
            if (referentialBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (referentialBuildStage == STAGE_UNINITIALIZED) {
                referentialBuildStage = STAGE_INITIALIZING;
                this.referential = StringSchema.super.isReferential();
                referentialBuildStage = STAGE_INITIALIZED;
            }
            return this.referential;
        }

        /**
         * Lists only the attributes caught mid-computation. For example, an isReferential default
         * that reads getType(), whose default reads isReferential() again, produces the text
         * "...form cycle[type, referential]".
         */
        private String formatInitCycleMessage() {
            final List<String> attributes = Lists.newArrayList();
            if (typeBuildStage == STAGE_INITIALIZING) attributes.add("type");
            if (referentialBuildStage == STAGE_INITIALIZING) attributes.add("referential");
            return "Cannot build StringSchema, attribute initializers form cycle" + attributes;
        }
    }

    /**
     * 类型
     */
    @Override
    @JsonProperty("type")
    public TypedSchema.Type getType() {
        // The volatile field is read once into a local. A check-then-use on the field itself could
        // see the shim and then null. While the shim is present, reads go through it, so calls
        // made from superclass code during construction see the resolved value. Afterwards they
        // read the final field.
        final InitShim shim = this.initShim;
        return shim != null
                ? shim.getType()
                : this.type;
    }

    /**
     * format
     */
    @Override
    @JsonProperty("format")
    public Optional<String> getFormat() {
        return Optional.ofNullable(format);
    }

    /**
     * Pattern
     */
    @Override
    @JsonProperty("pattern")
    public Optional<String> getPattern() {
        return Optional.ofNullable(pattern);
    }

    /**
     * 可以是null
     */
    @Override
    @JsonProperty("nullable")
    public Optional<Boolean> isNullable() {
        return Optional.ofNullable(nullable);
    }

    /**
     * title
     */
    @Override
    @JsonProperty("title")
    public Optional<String> getTitle() {
        return Optional.ofNullable(title);
    }

    /**
     * 默认值
     */
    @Override
    @JsonProperty("default")
    public Optional<Object> getDefault() {
        return Optional.ofNullable(getDefault);
    }

    /**
     * xml
     */
    @Override
    @JsonProperty("xml")
    public Optional<XmlObject> getXml() {
        return Optional.ofNullable(xml);
    }

    /**
     * 描述
     */
    @Override
    @JsonProperty("description")
    public Optional<String> getDescription() {
        return Optional.ofNullable(description);
    }

    /**
     * 例子
     */
    @Override
    @JsonProperty("example")
    @JsonInclude(value = JsonInclude.Include.NON_ABSENT, content = JsonInclude.Include.ALWAYS)
    public Optional<Object> getExample() {
        // NON_ABSENT leaves out an absent example entirely. A present value is written as is.
        return Optional.ofNullable(example);
    }

    /**
     * 属性扩展
     */
    @Override
    @JsonProperty("extensions")
    @JsonAnyGetter
    public ImmutableMap<String, Object> getExtensions() {
        // With @JsonAnyGetter, each entry is written as a property of the enclosing JSON object.
        // Json.setExtensions collects such properties back when reading.
        return extensions;
    }

    /**
     * Not written to JSON and not settable on the builder. It is always computed from the
     * superclass during construction.
     */
    @Override
    @JsonProperty("referential")
    @JsonIgnore
    public boolean isReferential() {
        // Reads the shim once into a local for the same reason as getType(). During construction
        // the value comes from the superclass computation through the shim. Afterwards it comes
        // from the final field.
        final InitShim shim = this.initShim;
        return shim != null
                ? shim.isReferential()
                : this.referential;
    }

    @Override
    @JsonProperty("enum")
    public ImmutableList<String> getEnum() {
        return getEnum;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link
     * AbstractStringSchema#getType() type} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning
     * {@code this}.
     * @param value A new value for type
     * @return A modified copy of the {@code this} object
     */
    public final StringSchema withType(final TypedSchema.Type value) {
        // Identity is compared before the null check. A null argument still reaches requireNonNull
        // and throws there.
        if (this.type == value) return this;
        final TypedSchema.Type newValue = Objects.requireNonNull(value, "type");
        return validate(new StringSchema(
                newValue,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link
     * AbstractStringSchema#getFormat() format} attribute.
     * An equality check is used to prevent copying of the same value by returning
     * {@code this}.
     * @param value A new value for format
     * @return A modified copy of the {@code this} object
     */
    public final StringSchema withFormat(final @Nullable String value) {
        // Value equality, so passing an equal String returns this unchanged.
        if (Objects.equals(this.format, value)) return this;
        return validate(new StringSchema(
                this.type,
                value,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link
     * AbstractStringSchema#getFormat() format} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning
     * {@code this}.
     * @param optional A value for format
     * @return A modified copy of {@code this} object
     */
    public final StringSchema withFormat(final Optional<String> optional) {
        final String value = optional.orElse(null);
        // An empty Optional clears the format, unless it is already null, in which case this is
        // returned.
        if (Objects.equals(this.format, value)) return this;
        return validate(new StringSchema(
                this.type,
                value,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link
     * AbstractStringSchema#getPattern() pattern} attribute.
     * An equality check is used to prevent copying of the same value by returning
     * {@code this}.
     * @param value A new value for pattern
     * @return A modified copy of the {@code this} object
     */
    public final StringSchema withPattern(final @Nullable String value) {
        if (Objects.equals(this.pattern, value)) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                value,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link
     * AbstractStringSchema#getPattern() pattern} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning
     * {@code this}.
     * @param optional A value for pattern
     * @return A modified copy of {@code this} object
     */
    public final StringSchema withPattern(final Optional<String> optional) {
        final String value = optional.orElse(null);
        if (Objects.equals(this.pattern, value)) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                value,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link
     * AbstractStringSchema#isNullable() nullable} attribute.
     * An equality check is used to prevent copying of the same value by returning
     * {@code this}.
     * @param value A new value for nullable
     * @return A modified copy of the {@code this} object
     */
    public final StringSchema withNullable(final @Nullable Boolean value) {
        if (Objects.equals(this.nullable, value)) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                value,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link
     * AbstractStringSchema#isNullable() nullable} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning
     * {@code this}.
     * @param optional A value for nullable
     * @return A modified copy of {@code this} object
     */
    public final StringSchema withNullable(final Optional<Boolean> optional) {
        final Boolean value = optional.orElse(null);
        if (Objects.equals(this.nullable, value)) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                value,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link
     * AbstractStringSchema#getTitle() title} attribute.
     * An equality check is used to prevent copying of the same value by returning
     * {@code this}.
     * @param value A new value for title
     * @return A modified copy of the {@code this} object
     */
    public final StringSchema withTitle(final @Nullable String value) {
        if (Objects.equals(this.title, value)) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                value,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link
     * AbstractStringSchema#getTitle() title} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning
     * {@code this}.
     * @param optional A value for title
     * @return A modified copy of {@code this} object
     */
    public final StringSchema withTitle(final Optional<String> optional) {
        final String value = optional.orElse(null);
        if (Objects.equals(this.title, value)) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                value,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link
     * AbstractStringSchema#getDefault() getDefault} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning
     * {@code this}.
     * @param value A new value for getDefault
     * @return A modified copy of the {@code this} object
     */
    public final StringSchema withDefault(final @Nullable Object value) {
        // Reference comparison: an equal but distinct default value still produces a new instance.
        if (this.getDefault == value) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                value,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link
     * AbstractStringSchema#getDefault() getDefault} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning
     * {@code this}.
     * @param optional A value for getDefault
     * @return A modified copy of {@code this} object
     */
    public final StringSchema withDefault(final Optional<? extends Object> optional) {
        final Object value = optional.orElse(null);
        // Same identity rule on the unwrapped value. An empty Optional equals the current value
        // only when the default is null.
        if (this.getDefault == value) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                value,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link
     * AbstractStringSchema#getXml() xml} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning
     * {@code this}.
     * @param value A new value for xml
     * @return A modified copy of the {@code this} object
     */
    public final StringSchema withXml(final @Nullable XmlObject value) {
        // Reference comparison, as for the default value, so an equal XmlObject from elsewhere
        // still copies.
        if (this.xml == value) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                value,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link
     * AbstractStringSchema#getXml() xml} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning
     * {@code this}.
     * @param optional A value for xml
     * @return A modified copy of {@code this} object
     */
    public final StringSchema withXml(final Optional<? extends XmlObject> optional) {
        final XmlObject value = optional.orElse(null);
        if (this.xml == value) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                value,
                this.description,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link
     * AbstractStringSchema#getDescription() description} attribute.
     * An equality check is used to prevent copying of the same value by returning
     * {@code this}.
     * @param value A new value for description
     * @return A modified copy of the {@code this} object
     */
    public final StringSchema withDescription(final @Nullable String value) {
        if (Objects.equals(this.description, value)) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                value,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link
     * AbstractStringSchema#getDescription() description} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning
     * {@code this}.
     * @param optional A value for description
     * @return A modified copy of {@code this} object
     */
    public final StringSchema withDescription(final Optional<String> optional) {
        final String value = optional.orElse(null);
        if (Objects.equals(this.description, value)) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                value,
                this.example,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link
     * AbstractStringSchema#getExample() example} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning
     * {@code this}.
     * @param value A new value for example
     * @return A modified copy of the {@code this} object
     */
    public final StringSchema withExample(final @Nullable Object value) {
        // Reference comparison. An equal but distinct example yields a new instance.
        if (this.example == value) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                value,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link
     * AbstractStringSchema#getExample() example} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning
     * {@code this}.
     * @param optional A value for example
     * @return A modified copy of {@code this} object
     */
    public final StringSchema withExample(final Optional<? extends Object> optional) {
        final Object value = optional.orElse(null);
        if (this.example == value) return this;
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                value,
                this.extensions,
                this.getEnum));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link
     * AbstractStringSchema#getExtensions() extensions}.
     * A shallow reference equality check is used on attribute value to prevent copying of the same
     * value by returning {@code this}.
     * @param entries The entries that will replace the content of extensions
     * @return A modified copy of {@code this} object
     */
    public final StringSchema withExtensions(final Map<String, ? extends Object> entries) {
        // Returns this only when given this instance's own map. Any other map, even one with equal
        // content, is copied into a new instance.
        if (this.extensions == entries) return this;
        // Null keys or values in the given map throw NullPointerException. The map is copied, so
        // later changes to the argument do not reach the new instance.
        final ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                newValue,
                this.getEnum));
    }

    /**
     * Copy the current immutable object by replacing the {@link
     * AbstractStringSchema#getEnum() enum} attribute content with the elements of the passed array.
     * @param elements the values to set in enum
     * @return A modified copy of {@code this} object
     */
    public final StringSchema withEnum(final String... elements) {
        // No equality check here, so every call creates a new instance, even for the same
        // elements. A null element throws NullPointerException.
        final ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                newValue));
    }

    /**
     * Copy the current immutable object by replacing the {@link
     * AbstractStringSchema#getEnum() enum} attribute content with the elements of
     * {@code elements} {@link Iterable}. A shallow reference equality check is used on attribute
     * value to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of enum elements to set
     * @return A modified copy of {@code this} object
     */
    public final StringSchema withEnum(final Iterable<String> elements) {
        // Identity with this instance's own list is the only short-cut. An equal list from
        // elsewhere is copied.
        if (this.getEnum == elements) return this;
        final ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return validate(new StringSchema(
                this.type,
                this.format,
                this.pattern,
                this.nullable,
                this.title,
                this.getDefault,
                this.xml,
                this.description,
                this.example,
                this.extensions,
                newValue));
    }

    /**
     * This instance is equal to all instances of {@code StringSchema} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        // Only StringSchema instances can be equal. An AbstractStringSchema with the same values
        // from another implementation is not equal.
        if (this == another) return true;
        return another instanceof StringSchema && equalTo((StringSchema) another);
    }

    private boolean equalTo(StringSchema another) {
        // The type can be compared without a null check because every constructor resolves it to a
        // non-null value. The collections are never null either.
        return this.type.equals(another.type)
                && Objects.equals(this.format, another.format)
                && Objects.equals(this.pattern, another.pattern)
                && Objects.equals(this.nullable, another.nullable)
                && Objects.equals(this.title, another.title)
                && Objects.equals(this.getDefault, another.getDefault)
                && Objects.equals(this.xml, another.xml)
                && Objects.equals(this.description, another.description)
                && Objects.equals(this.example, another.example)
                && this.extensions.equals(another.extensions)
                && this.referential == another.referential
                && this.getEnum.equals(another.getEnum);
    }

    /**
     * Computes a hash code from attributes: {@code type}, {@code format}, {@code pattern}, {@code nullable}, {@code title}, {@code getDefault}, {@code xml}, {@code description}, {@code example}, {@code extensions}, {@code referential}, {@code getEnum}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Multiply-by-33 hash: each step computes h = h * 33 + field hash, starting from 5381. The
        // first step gives 5381 * 33 = 177573 plus the type hash. Integer overflow wraps silently.
        // The field order here must match equalTo, which compares the same attributes.
        int h = 5381;
        h += (h << 5) + this.type.hashCode();
        h += (h << 5) + Objects.hashCode(this.format);
        h += (h << 5) + Objects.hashCode(this.pattern);
        h += (h << 5) + Objects.hashCode(this.nullable);
        h += (h << 5) + Objects.hashCode(this.title);
        h += (h << 5) + Objects.hashCode(this.getDefault);
        h += (h << 5) + Objects.hashCode(this.xml);
        h += (h << 5) + Objects.hashCode(this.description);
        h += (h << 5) + Objects.hashCode(this.example);
        h += (h << 5) + this.extensions.hashCode();
        // Referential is part of both equality and hashing, even though it is never serialized and
        // is always derived.
        h += (h << 5) + Booleans.hashCode(this.referential);
        h += (h << 5) + this.getEnum.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code StringSchema} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // Null optional attributes are left out. Referential and the two collections always
        // appear, the collections printing as [] or {} when empty.
        return MoreObjects.toStringHelper("StringSchema")
                .omitNullValues()
                .add("type", this.type)
                .add("format", this.format)
                .add("pattern", this.pattern)
                .add("nullable", this.nullable)
                .add("title", this.title)
                .add("default", this.getDefault)
                .add("xml", this.xml)
                .add("description", this.description)
                .add("example", this.example)
                .add("extensions", this.extensions)
                .add("referential", this.referential)
                .add("enum", this.getEnum)
                .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends AbstractStringSchema {
        /**
         * Mutable holder that Jackson fills through the annotated setters. The accessors inherited
         * from AbstractStringSchema are never used. Field visibility NONE keeps Jackson from
         * binding these package fields directly, and JsonTypeInfo NONE stops any type-id handling
         * inherited from a supertype.
         */
        @Nullable TypedSchema.Type type;
        /**
         * Starts as empty so that an attribute missing from the JSON stays absent. A setter called
         * with null leaves the field null, and fromJson then skips it.
         */
        @Nullable Optional<String> format = Optional.empty();
        @Nullable Optional<String> pattern = Optional.empty();
        @Nullable Optional<Boolean> nullable = Optional.empty();
        @Nullable Optional<String> title = Optional.empty();
        @Nullable Optional<Object> getDefault = Optional.empty();
        @Nullable Optional<XmlObject> xml = Optional.empty();
        @Nullable Optional<String> description = Optional.empty();
        @Nullable Optional<Object> example = Optional.empty();
        @Nullable List<String> getEnum = ImmutableList.of();

        /**
         * Collects every JSON property that no named setter claims. HashMap keeps the last value
         * for a repeated key and accepts null values.
         */
        final Map<String, Object> extensions = new HashMap<>();

        @JsonProperty("type")
        public void setType(TypedSchema.Type type) {
            this.type = type;
        }

        @JsonProperty("format")
        public void setFormat(Optional<String> format) {
            this.format = format;
        }

        @JsonProperty("pattern")
        public void setPattern(Optional<String> pattern) {
            this.pattern = pattern;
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
        public void setEnum(List<String> getEnum) {
            this.getEnum = getEnum;
        }

        @JsonAnySetter
        public void setExtensions(String key, Object value) {
            this.extensions.put(key, value);
        }

        /**
         * Present only because AbstractStringSchema declares these methods. Any call means the
         * holder was used as a schema, and it fails.
         */
        @Override
        public TypedSchema.Type getType() { throw new UnsupportedOperationException(); }

        @Override
        public Optional<String> getFormat() { throw new UnsupportedOperationException(); }

        @Override
        public Optional<String> getPattern() { throw new UnsupportedOperationException(); }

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

        @Override
        public List<String> getEnum() { throw new UnsupportedOperationException(); }
    }

    /**
     * @deprecated Do not use this constructor, for use by JSON binding only
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static StringSchema fromJson(Json json) {
        // Builds through the normal builder, so JSON input goes through the same type fallback,
        // shim logic and validate step as code-built instances.
        StringSchema.Builder builder = StringSchema.builder();
        // A document without "type" leaves the builder type unset, and the superclass default
        // applies.
        if (json.type != null) {
            builder.setType(json.type);
        }
        if (json.format != null) {
            builder.setFormat(json.format);
        }
        if (json.pattern != null) {
            builder.setPattern(json.pattern);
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
        // Always true, because the map is final and initialized. An extension that arrived with a
        // JSON null value is left out, as putAllExtensions would reject it.
        if (json.extensions != null) {
            json.extensions.values().removeIf(Objects::isNull);
            builder.putAllExtensions(json.extensions);
        }
        // Null only when the JSON gave an explicit null that Jackson passed to setEnum. In that
        // case the enum stays empty.
        if (json.getEnum != null) {
            builder.addAllEnum(json.getEnum);
        }
        return builder.build();
    }

    /**
     * Every construction path ends here, including build() and all with* copies. The result of
     * normalizeExtensions() is cast back to StringSchema, so a different type returned by it would
     * fail with ClassCastException.
     */
    private static StringSchema validate(StringSchema instance) {
        return (StringSchema) instance.normalizeExtensions();
    }

    /**
     * Creates an immutable copy of a {@link AbstractStringSchema} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable StringSchema instance
     */
    public static StringSchema copyOf(AbstractStringSchema instance) {
        // Returns the same instance with no copy. Any other implementation is read through its
        // accessors into a fresh builder.
        if (instance instanceof StringSchema) {
            return (StringSchema) instance;
        }
        return StringSchema.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link StringSchema StringSchema}.
     * @return A new StringSchema builder
     */
    public static StringSchema.Builder builder() {
        return new StringSchema.Builder();
    }

    /**
     * Builds instances of type {@link StringSchema StringSchema}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        @Nullable private TypedSchema.Type type;
        @Nullable private String format;
        @Nullable private String pattern;
        @Nullable private Boolean nullable;
        @Nullable private String title;
        @Nullable private Object getDefault;
        @Nullable private XmlObject xml;
        @Nullable private String description;
        @Nullable private Object example;
        /**
         * Entries accumulate until build(). Null keys or values are rejected with
         * NullPointerException when put, and duplicate keys are rejected when the map is built.
         */
        private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
        private ImmutableList.Builder<String> getEnum = ImmutableList.builder();

        private Builder() { }

        /**
         * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.WithSingleExample} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder from(WithSingleExample instance) {
            // The casts to Object route every overload to the one private from. A second call adds
            // to the values already copied.
            Objects.requireNonNull(instance, "instance");
            // Interface overloads exist so that a value typed only as WithSingleExample,
            // Describable and so on still copies every attribute its runtime type carries.
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.schemas.AbstractStringSchema} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder from(AbstractStringSchema instance) {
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
        public final StringSchema.Builder from(Extensible instance) {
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
        public final StringSchema.Builder from(Describable instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.schemas.TypedSchema} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder from(TypedSchema instance) {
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
        public final StringSchema.Builder from(Schema instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * All public from overloads funnel here. The object is tested against each interface in
         * turn, so one instance that implements several of them contributes through every matching
         * branch. Optional attributes are copied only when present, so an absent value never
         * clears one already set on the builder.
         */
        private void from(Object object) {
            long bits = 0;
            // Example is taken first. A later branch in this method never overwrites it, because
            // only the WithSingleExample branch touches it.
            if (object instanceof WithSingleExample) {
                WithSingleExample instance = (WithSingleExample) object;
                Optional<Object> exampleOptional = instance.getExample();
                if (exampleOptional.isPresent()) {
                    setExample(exampleOptional);
                }
            }
            if (object instanceof AbstractStringSchema) {
                AbstractStringSchema instance = (AbstractStringSchema) object;
                Optional<String> formatOptional = instance.getFormat();
                if (formatOptional.isPresent()) {
                    setFormat(formatOptional);
                }
                Optional<String> patternOptional = instance.getPattern();
                if (patternOptional.isPresent()) {
                    setPattern(patternOptional);
                }
                // Appends rather than replaces. Calling from twice, or after addEnum, leaves
                // duplicate enum entries in the built list.
                addAllEnum(instance.getEnum());
                // The bit records that the type was already taken from this object. The
                // TypedSchema branch below therefore does not read and set it a second time for
                // the same instance.
                if ((bits & 0x1L) == 0) {
                    setType(instance.getType());
                    bits |= 0x1L;
                }
            }
            if (object instanceof Extensible) {
                Extensible instance = (Extensible) object;
                // Adds to the extensions already in the builder. A key that repeats one put
                // earlier makes build() fail with IllegalArgumentException, because
                // ImmutableMap.Builder rejects duplicate keys.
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
            // Default, nullable, title and xml come only from Schema. An object that is not a
            // Schema leaves them as they are on the builder.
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
         * Initializes the value for the {@link AbstractStringSchema#getType() type} attribute.
         * @param type The value for type
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setType(TypedSchema.Type type) {
            // Type is the only attribute the builder refuses as null. All other scalars may be
            // null, which means absent.
            this.type = Objects.requireNonNull(type, "type");
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractStringSchema#getFormat() format} attribute.
         * @param format The value for format (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setFormat(@Nullable String format) {
            this.format = format;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractStringSchema#getFormat() format} to format.
         * @param format The value for format
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setFormat(Optional<String> format) {
            // An empty Optional clears a format set earlier, unlike from(), which skips absent
            // values.
            this.format = format.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractStringSchema#getPattern() pattern} attribute.
         * @param pattern The value for pattern (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setPattern(@Nullable String pattern) {
            this.pattern = pattern;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractStringSchema#getPattern() pattern} to pattern.
         * @param pattern The value for pattern
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setPattern(Optional<String> pattern) {
            this.pattern = pattern.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractStringSchema#isNullable() nullable} attribute.
         * @param nullable The value for nullable (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setNullable(@Nullable Boolean nullable) {
            this.nullable = nullable;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractStringSchema#isNullable() nullable} to nullable.
         * @param nullable The value for nullable
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setNullable(Optional<Boolean> nullable) {
            this.nullable = nullable.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractStringSchema#getTitle() title} attribute.
         * @param title The value for title (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractStringSchema#getTitle() title} to title.
         * @param title The value for title
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setTitle(Optional<String> title) {
            this.title = title.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractStringSchema#getDefault() getDefault} attribute.
         * @param getDefault The value for getDefault (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setDefault(@Nullable Object getDefault) {
            this.getDefault = getDefault;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractStringSchema#getDefault() getDefault} to getDefault.
         * @param getDefault The value for getDefault
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setDefault(Optional<? extends Object> getDefault) {
            this.getDefault = getDefault.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractStringSchema#getXml() xml} attribute.
         * @param xml The value for xml (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setXml(@Nullable XmlObject xml) {
            this.xml = xml;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractStringSchema#getXml() xml} to xml.
         * @param xml The value for xml
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setXml(Optional<? extends XmlObject> xml) {
            this.xml = xml.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractStringSchema#getDescription() description} attribute.
         * @param description The value for description (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setDescription(@Nullable String description) {
            this.description = description;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractStringSchema#getDescription() description} to description.
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setDescription(Optional<String> description) {
            this.description = description.orElse(null);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractStringSchema#getExample() example} attribute.
         * @param example The value for example (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setExample(@Nullable Object example) {
            this.example = example;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractStringSchema#getExample() example} to example.
         * @param example The value for example
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setExample(Optional<? extends Object> example) {
            this.example = example.orElse(null);
            return this;
        }

        /**
         * Put one entry to the {@link AbstractStringSchema#getExtensions() extensions} map.
         * @param key The key in the extensions map
         * @param value The associated value in the extensions map
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonAnySetter
        @CanIgnoreReturnValue
        public final StringSchema.Builder putExtensions(String key, Object value) {
            this.extensions.put(key, value);
            return this;
        }

        /**
         * Put one entry to the {@link AbstractStringSchema#getExtensions() extensions} map.
         * Nulls are not permitted
         * @param entry The key and value entry
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
            this.extensions.put(entry);
            return this;
        }

        /**
         * Sets or replaces all mappings from the specified map as entries for the {@link AbstractStringSchema#getExtensions() extensions} map. Nulls are not permitted
         * @param extensions The entries that will be used to replace the content of extensions
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setExtensions(Map<String, ? extends Object> extensions) {
            // Discards every entry put so far by starting a fresh map builder. This is the only
            // way to overwrite keys without hitting the duplicate-key failure at build().
            this.extensions = ImmutableMap.builder();
            return putAllExtensions(extensions);
        }

        /**
         * Put all mappings from the specified map as entries to {@link AbstractStringSchema#getExtensions() extensions} map. Nulls are not permitted
         * @param extensions The entries that will be added to the extensions map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder putAllExtensions(Map<String, ? extends Object> extensions) {
            // Each key must be new to this builder, or build() throws. A null key or value throws
            // NullPointerException immediately.
            this.extensions.putAll(extensions);
            return this;
        }

        /**
         * Adds one element to {@link AbstractStringSchema#getEnum() enum} list.
         * @param element A enum element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder addEnum(String element) {
            // A null element is rejected with NullPointerException by ImmutableList.Builder.
            this.getEnum.add(element);
            return this;
        }

        /**
         * Adds elements to {@link AbstractStringSchema#getEnum() enum} list.
         * @param elements An array of enum elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder addEnum(String... elements) {
            this.getEnum.add(elements);
            return this;
        }


        /**
         * Sets or replaces all elements for {@link AbstractStringSchema#getEnum() enum} list.
         * @param elements An iterable of enum elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder setEnum(Iterable<String> elements) {
            // Discards every element added so far. addAllEnum alone would append to them instead.
            this.getEnum = ImmutableList.builder();
            return addAllEnum(elements);
        }

        /**
         * Adds elements to {@link AbstractStringSchema#getEnum() enum} list.
         * @param elements An iterable of enum elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final StringSchema.Builder addAllEnum(Iterable<String> elements) {
            this.getEnum.addAll(elements);
            return this;
        }

        /**
         * Builds a new {@link StringSchema StringSchema}.
         * @return An immutable instance of StringSchema
         */
        public StringSchema build() {
            // Each call constructs and validates a separate instance from the builder's current
            // values.
            return validate(new StringSchema(this));
        }
    }
}
