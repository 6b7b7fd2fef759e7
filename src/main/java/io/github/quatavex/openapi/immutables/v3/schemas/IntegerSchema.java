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
import com.google.common.primitives.Longs;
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

// Immutable OAS IntegerSchema object
@CheckReturnValue
@ParametersAreNonnullByDefault
@Immutable
public final class IntegerSchema extends AbstractIntegerSchema {

  /**
   * Never null once construction finishes, because the shim requires a non-null value.
   */
  private final TypedSchema.Type type;
  @Nullable private final AbstractIntegerSchema.Format format;
  @Nullable private final Long minimum;
  @Nullable private final Long maximum;
  @Nullable private final Long multipleOf;
  @Nullable private final Boolean exclusiveMinimum;
  @Nullable private final Boolean exclusiveMaximum;
  @Nullable private final Boolean nullable;
  @Nullable private final String title;
  @Nullable private final Object getDefault;
  @Nullable private final XmlObject xml;
  @Nullable private final String description;
  @Nullable private final Object example;
  private final ImmutableMap<String, Object> extensions;
  private final boolean referential;
  private final ImmutableList<Long> getEnum;

  /**
   * Uninitialized is 0 because that is the default of a fresh int field, so a new shim starts in
   * that stage with no setup. -1 marks a computation in progress.
   */
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;

  private IntegerSchema(
      @Nullable AbstractIntegerSchema.Format format,
      @Nullable Long minimum,
      @Nullable Long maximum,
      @Nullable Long multipleOf,
      @Nullable Boolean exclusiveMinimum,
      @Nullable Boolean exclusiveMaximum,
      @Nullable Boolean nullable,
      @Nullable String title,
      @Nullable Object getDefault,
      @Nullable XmlObject xml,
      @Nullable String description,
      @Nullable Object example,
      ImmutableMap<String, Object> extensions,
      ImmutableList<Long> getEnum) {
    this.format = format;
    this.minimum = minimum;
    this.maximum = maximum;
    this.multipleOf = multipleOf;
    this.exclusiveMinimum = exclusiveMinimum;
    this.exclusiveMaximum = exclusiveMaximum;
    this.nullable = nullable;
    this.title = title;
    this.getDefault = getDefault;
    this.xml = xml;
    this.description = description;
    this.example = example;
    this.extensions = extensions;
    this.getEnum = getEnum;
    // The derived attributes are computed only after every plain field above is assigned, because
    // the inherited defaults behind the shim may read other accessors of this instance. Moving
    // these two lines above the assignments would let those defaults see null fields. Field
    // initializers run before this constructor body, so initShim is already non-null when it is
    // read here.
    this.type = initShim.getType();
    this.referential = initShim.isReferential();
    // Clearing the shim switches getType() and isReferential() from the shim to the final fields.
    // Until this line, any accessor call the inherited defaults make goes through the shim, which
    // computes each value at most once.
    this.initShim = null;
  }

  /**
   * Non-null only while the constructor runs; line 95 clears it. Volatile, so a reader that finds
   * it null falls through to the final fields. Transient, so it never takes part in Java
   * serialization.
   */
  @Nullable private transient volatile InitShim initShim = new InitShim();

  /**
   * Computes each derived attribute once, keeping one stage counter per attribute, and detects
   * when computing an attribute re-enters itself.
   */
  private final class InitShim {
    private TypedSchema.Type type;
    private int typeBuildStage;
    private boolean referential;
    private int referentialBuildStage;

    TypedSchema.Type getType() {
      // Re-entry while the value is still being computed means the initializers depend on each
      // other. For example, the inherited getType() might reach getType() again, directly or
      // through isReferential(). That throws IllegalStateException with "Cannot build
      // IntegerSchema, attribute initializers form cycle[type]".
      if (typeBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (typeBuildStage == STAGE_UNINITIALIZED) {
        typeBuildStage = STAGE_INITIALIZING;
        // A null from the inherited default fails here with NullPointerException "type". Because
        // of this, type is never null afterwards, and equalTo and hashCode dereference it without
        // a check.
        this.type = Objects.requireNonNull(IntegerSchema.super.getType(), "type");
        typeBuildStage = STAGE_INITIALIZED;
      }
      return this.type;
    }

    boolean isReferential() {
      if (referentialBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (referentialBuildStage == STAGE_UNINITIALIZED) {
        referentialBuildStage = STAGE_INITIALIZING;
        this.referential = IntegerSchema.super.isReferential();
        referentialBuildStage = STAGE_INITIALIZED;
      }
      return this.referential;
    }

    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (typeBuildStage == STAGE_INITIALIZING) attributes.add("type");
      if (referentialBuildStage == STAGE_INITIALIZING) attributes.add("referential");
      // The list prints in bracket form, for example "...cycle[type, referential]" when both
      // computations are open at once.
      return "Cannot build IntegerSchema, attribute initializers form cycle" + attributes;
    }
  }

  @JsonProperty("type")
  @Override
  public TypedSchema.Type getType() {
    // The field is read once into a local, so the null check and the call see the same reference
    // even if line 95 runs in between.
    InitShim shim = this.initShim;
    return shim != null ? shim.getType() : this.type;
  }

  @JsonProperty("format")
  @Override
  public Optional<AbstractIntegerSchema.Format> getFormat() {
    return Optional.ofNullable(format);
  }

  @JsonProperty("minimum")
  @Override
  public Optional<Long> getMinimum() {
    return Optional.ofNullable(minimum);
  }

  @JsonProperty("maximum")
  @Override
  public Optional<Long> getMaximum() {
    return Optional.ofNullable(maximum);
  }

  @JsonProperty("multipleOf")
  @Override
  public Optional<Long> getMultipleOf() {
    return Optional.ofNullable(multipleOf);
  }

  @JsonProperty("exclusiveMinimum")
  @Override
  public Optional<Boolean> getExclusiveMinimum() {
    return Optional.ofNullable(exclusiveMinimum);
  }

  @JsonProperty("exclusiveMaximum")
  @Override
  public Optional<Boolean> getExclusiveMaximum() {
    return Optional.ofNullable(exclusiveMaximum);
  }

  @JsonProperty("nullable")
  @Override
  public Optional<Boolean> isNullable() {
    return Optional.ofNullable(nullable);
  }

  @JsonProperty("title")
  @Override
  public Optional<String> getTitle() {
    return Optional.ofNullable(title);
  }

  @JsonProperty("default")
  @Override
  public Optional<Object> getDefault() {
    return Optional.ofNullable(getDefault);
  }

  @JsonProperty("xml")
  @Override
  public Optional<XmlObject> getXml() {
    return Optional.ofNullable(xml);
  }

  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  @JsonProperty("example")
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT, content = JsonInclude.Include.ALWAYS)
  @Override
  public Optional<Object> getExample() {
    return Optional.ofNullable(example);
  }

  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  @JsonProperty("referential")
  @JsonIgnore
  @Override
  public boolean isReferential() {
    // Same single read as getType(), for the same reason.
    InitShim shim = this.initShim;
    return shim != null ? shim.isReferential() : this.referential;
  }

  @JsonProperty("enum")
  @Override
  public ImmutableList<Long> getEnum() {
    return getEnum;
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link #getFormat()
   * format} attribute.
   *
   * @param value The value for format (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withFormat(@Nullable AbstractIntegerSchema.Format value) {
    // Reference comparison, unlike the Optional overload, which uses Objects.equals. An equal but
    // distinct value yields a new instance that equals this one.
    if (this.format == value) return this;
    return validate(
        new IntegerSchema(
            value,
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
            this.extensions,
            this.getEnum));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link #getFormat()
   * format} attribute.
   *
   * @param optional An optional value for format
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withFormat(Optional<? extends Format> optional) {
    AbstractIntegerSchema.Format value = optional.orElse(null);
    if (Objects.equals(this.format, value)) return this;
    return validate(
        new IntegerSchema(
            value,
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
            this.extensions,
            this.getEnum));
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link #getMinimum()
   * minimum} attribute.
   *
   * @param value The value for minimum (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withMinimum(@Nullable Long value) {
    // Objects.equals returns this for an equal boxed value even when it is a different object. For
    // example, two separately boxed 1000L values are distinct objects but equal, so no copy is
    // made.
    if (Objects.equals(this.minimum, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            value,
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
            this.extensions,
            this.getEnum));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link #getMinimum()
   * minimum} attribute.
   *
   * @param optional An optional value for minimum
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withMinimum(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.minimum, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            value,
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
            this.extensions,
            this.getEnum));
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link #getMaximum()
   * maximum} attribute.
   *
   * @param value The value for maximum (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withMaximum(@Nullable Long value) {
    if (Objects.equals(this.maximum, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            value,
            this.multipleOf,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting an optional value for the {@link #getMaximum()
   * maximum} attribute.
   *
   * @param optional An optional value for maximum
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withMaximum(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.maximum, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            value,
            this.multipleOf,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting a value for the optional {@link #getMultipleOf()
   * multipleOf} attribute.
   *
   * @param value The value for multipleOf (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withMultipleOf(@Nullable Long value) {
    if (Objects.equals(this.multipleOf, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            value,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting an optional value for the {@link #getMultipleOf()
   * multipleOf} attribute.
   *
   * @param optional An optional value for multipleOf
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withMultipleOf(Optional<Long> optional) {
    Long value = optional.orElse(null);
    if (Objects.equals(this.multipleOf, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            value,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting a value for the optional {@link
   * #getExclusiveMinimum() exclusiveMinimum} attribute.
   *
   * @param value The value for exclusiveMinimum (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withExclusiveMinimum(@Nullable Boolean value) {
    if (Objects.equals(this.exclusiveMinimum, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            value,
            this.exclusiveMaximum,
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
   * #getExclusiveMinimum() exclusiveMinimum} attribute.
   *
   * @param optional An optional value for exclusiveMinimum
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withExclusiveMinimum(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.exclusiveMinimum, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            value,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting a value for the optional {@link
   * #getExclusiveMaximum() exclusiveMaximum} attribute.
   *
   * @param value The value for exclusiveMaximum (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withExclusiveMaximum(@Nullable Boolean value) {
    if (Objects.equals(this.exclusiveMaximum, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            this.exclusiveMinimum,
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
   * #getExclusiveMaximum() exclusiveMaximum} attribute.
   *
   * @param optional An optional value for exclusiveMaximum
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withExclusiveMaximum(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.exclusiveMaximum, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            this.exclusiveMinimum,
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
   * Copy the current immutable object by setting a value for the optional {@link #isNullable()
   * nullable} attribute.
   *
   * @param value The value for nullable (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withNullable(@Nullable Boolean value) {
    if (Objects.equals(this.nullable, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting an optional value for the {@link #isNullable()
   * nullable} attribute.
   *
   * @param optional An optional value for nullable
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withNullable(Optional<Boolean> optional) {
    Boolean value = optional.orElse(null);
    if (Objects.equals(this.nullable, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting a value for the optional {@link #getTitle()
   * title} attribute.
   *
   * @param value The value for title (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withTitle(@Nullable String value) {
    if (Objects.equals(this.title, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting an optional value for the {@link #getTitle()
   * title} attribute.
   *
   * @param optional An optional value for title
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withTitle(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.title, value)) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting a value for the optional {@link #getDefault()
   * default} attribute.
   *
   * @param value The value for getDefault (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withDefault(@Nullable Object value) {
    // Reference comparison only. Passing a default that is equal to the current one but a
    // different object still builds a new instance, and that instance equals this one.
    if (this.getDefault == value) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting an optional value for the {@link #getDefault()
   * default} attribute.
   *
   * <p>A shallow reference equality check is used to prevent copying if the value is the same as
   * the current attribute value.
   *
   * @param optional An optional value for getDefault
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withDefault(Optional<? extends Object> optional) {
    Object value = optional.orElse(null);
    // Same reference-only short-circuit as the nullable overload. An empty Optional clears the
    // attribute unless it is already null.
    if (this.getDefault == value) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting a value for the optional {@link #getXml() xml}
   * attribute.
   *
   * @param value The value for xml (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withXml(@Nullable XmlObject value) {
    // Reference comparison only. An equal but distinct XmlObject yields a new, equal instance.
    if (this.xml == value) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting an optional value for the {@link #getXml() xml}
   * attribute.
   *
   * <p>A shallow reference equality check is used to prevent copying if the value is the same as
   * the current attribute value.
   *
   * @param optional An optional value for xml
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withXml(Optional<? extends XmlObject> optional) {
    XmlObject value = optional.orElse(null);
    if (this.xml == value) return this;
    return validate(
        new IntegerSchema(
            this.format,
            this.minimum,
            this.maximum,
            this.multipleOf,
            this.exclusiveMinimum,
            this.exclusiveMaximum,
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
   * Copy the current immutable object by setting a value for the optional {@link
   * #getDescription() description} attribute.
   *
   * @param value The value for description (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) return this;
    return validate(
        new IntegerSchema(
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
            value,
            this.example,
            this.extensions,
            this.getEnum));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link
   * #getDescription() description} attribute.
   *
   * @param optional An optional value for description
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(
        new IntegerSchema(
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
            value,
            this.example,
            this.extensions,
            this.getEnum));
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link #getExample()
   * example} attribute.
   *
   * @param value The value for example (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withExample(@Nullable Object value) {
    // Reference comparison only, as with default and xml.
    if (this.example == value) return this;
    return validate(
        new IntegerSchema(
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
            value,
            this.extensions,
            this.getEnum));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link #getExample()
   * example} attribute.
   *
   * <p>A shallow reference equality check is used to prevent copying if the value is the same as
   * the current attribute value.
   *
   * @param optional An optional value for example
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withExample(Optional<? extends Object> optional) {
    Object value = optional.orElse(null);
    if (this.example == value) return this;
    return validate(
        new IntegerSchema(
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
            value,
            this.extensions,
            this.getEnum));
  }

  /**
   * Copy the current immutable object by replacing the {@link #getExtensions() extensions} map with
   * the specified map. Nulls are not permitted as keys or values.
   *
   * <p>A shallow reference equality check is used to prevent copying of the same map by value (thus
   * preserving immutability).
   *
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withExtensions(Map<String, ? extends Object> entries) {
    // Only the identical map short-circuits. An equal but different map is still copied into a new
    // instance. ImmutableMap.copyOf throws NullPointerException for a null key or value.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(
        new IntegerSchema(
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
            newValue,
            this.getEnum));
  }

  /**
   * Copy the current immutable object and initialize the list {@link #getEnum() getEnum} list. Any
   * existing elements of the field will be removed and will be replaced with the supplied elements.
   *
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withEnum(long... elements) {
    // There is no short-circuit here, so this always returns a new instance even for the same
    // elements. Longs.asList is a view over the array, and copyOf snapshots it, so later writes to
    // the array do not reach the instance.
    ImmutableList<Long> newValue = ImmutableList.copyOf(Longs.asList(elements));
    return validate(
        new IntegerSchema(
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
            this.extensions,
            newValue));
  }

  /**
   * Copy the current immutable object and initialize the list {@link #getEnum() getEnum} list. Any
   * existing elements of the field will be removed and will be replaced with the supplied elements.
   *
   * <p>A shallow reference equality check is used to prevent copying of the same list by value
   * (thus preserving immutability).
   *
   * @param elements An iterable of getEnum elements to set
   * @return A modified copy of {@code this} object
   */
  public final IntegerSchema withEnum(Iterable<Long> elements) {
    // Passing back the list returned by getEnum() returns this. Any other iterable is copied, and
    // a null element makes copyOf throw NullPointerException.
    if (this.getEnum == elements) return this;
    ImmutableList<Long> newValue = ImmutableList.copyOf(elements);
    return validate(
        new IntegerSchema(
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
            this.extensions,
            newValue));
  }

  /**
   * This instance is equal to all instances of {@code IntegerSchema} that have equal attribute
   * values.
   *
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    // instanceof is false for null, so equals(null) returns false without reaching equalTo.
    return another instanceof IntegerSchema && equalTo((IntegerSchema) another);
  }

  private boolean equalTo(IntegerSchema another) {
    // Derived type and referential are compared too, so two instances with equal plain attributes
    // can differ only if the inherited defaults disagree. getDefault and example are compared with
    // equals here, while their with* methods short-circuit only on the same reference.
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
   * Returns a hashcode for this object that is consistent with the {@link #equals(Object)} method.
   *
   * @return A hashcode value
   */
  @Override
  public int hashCode() {
    // h += (h << 5) + x is h = h * 33 + x. The first step gives 5381 * 33 = 177573 plus
    // type.hashCode(). Overflow wraps as in all int arithmetic. The fields folded in must stay the
    // same set as those compared in equalTo, or equal instances could hash differently.
    int h = 5381;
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
    h += (h << 5) + Booleans.hashCode(referential);
    h += (h << 5) + getEnum.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code IntegerSchema} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops unset optional attributes. type, extensions, referential and enum are
    // never null, so they always appear.
    return MoreObjects.toStringHelper("IntegerSchema")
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

  /**
   * Utility type used to correctly read immutable object from JSON representation. Hide this type
   * from API to make it private.
   */
  @Deprecated
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractIntegerSchema {
    /**
     * An empty Optional marks a key that was absent. Null is tolerated as well; fromJson skips it.
     */
    @Nullable Optional<Format> format = Optional.empty();
    @Nullable Optional<Long> minimum = Optional.empty();
    @Nullable Optional<Long> maximum = Optional.empty();
    @Nullable Optional<Long> multipleOf = Optional.empty();
    @Nullable Optional<Boolean> exclusiveMinimum = Optional.empty();
    @Nullable Optional<Boolean> exclusiveMaximum = Optional.empty();
    @Nullable Optional<Boolean> nullable = Optional.empty();
    @Nullable Optional<String> title = Optional.empty();
    @Nullable Optional<Object> getDefault = Optional.empty();
    @Nullable Optional<XmlObject> xml = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<Object> example = Optional.empty();
    @Nullable List<Long> getEnum = ImmutableList.of();
    /**
     * A HashMap accepts null values and repeated keys. A later put with the same key replaces the
     * earlier value, so the immutable builder receives each key only once.
     */
    final Map<String, Object> extensions = new HashMap<>();

    Json() {}

    @JsonProperty("format")
    public void setFormat(Optional<AbstractIntegerSchema.Format> format) {
      this.format = format;
    }

    @JsonProperty("minimum")
    public void setMinimum(Optional<Long> minimum) {
      this.minimum = minimum;
    }

    @JsonProperty("maximum")
    public void setMaximum(Optional<Long> maximum) {
      this.maximum = maximum;
    }

    @JsonProperty("multipleOf")
    public void setMultipleOf(Optional<Long> multipleOf) {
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
    public void setEnum(List<Long> getEnum) {
      this.getEnum = getEnum;
    }

    /**
     * Jackson routes every JSON key that has no setter in this class into this map. Those keys
     * become extensions of the built instance.
     */
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    @Override
    public TypedSchema.Type getType() {
      // Json is only a target for the setters above, and every accessor throws
      // UnsupportedOperationException. fromJson reads the fields directly and never calls these.
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<AbstractIntegerSchema.Format> getFormat() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<Long> getMinimum() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<Long> getMaximum() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<Long> getMultipleOf() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<Boolean> getExclusiveMinimum() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<Boolean> getExclusiveMaximum() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<Boolean> isNullable() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<String> getTitle() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<Object> getDefault() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<XmlObject> getXml() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<String> getDescription() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Optional<Object> getExample() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public Map<String, Object> getExtensions() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public boolean isReferential() {
      throw new UnsupportedOperationException();
    } // Discarded

    @Override
    public List<Long> getEnum() {
      throw new UnsupportedOperationException();
    } // Discarded
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This creator is only used by a JSON framework and not meant to be used by users.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static IntegerSchema fromJson(Json json) {
    // In delegating mode Jackson first binds the whole JSON object into Json, then calls this
    // method. A field that ended up null is skipped and keeps the builder's default. An empty
    // Optional sets the same null the builder starts with.
    Builder builder = builder();
    if (json.format != null) builder.setFormat(json.format);
    if (json.minimum != null) builder.setMinimum(json.minimum);
    if (json.maximum != null) builder.setMaximum(json.maximum);
    if (json.multipleOf != null) builder.setMultipleOf(json.multipleOf);
    if (json.exclusiveMinimum != null) builder.setExclusiveMinimum(json.exclusiveMinimum);
    if (json.exclusiveMaximum != null) builder.setExclusiveMaximum(json.exclusiveMaximum);
    if (json.nullable != null) builder.setNullable(json.nullable);
    if (json.title != null) builder.setTitle(json.title);
    if (json.getDefault != null) builder.setDefault(json.getDefault);
    if (json.xml != null) builder.setXml(json.xml);
    if (json.description != null) builder.setDescription(json.description);
    if (json.example != null) builder.setExample(json.example);
    // extensions is final and initialized, so this branch always runs. A null value captured from
    // JSON is left out, as the ImmutableMap builder would reject it.
    json.extensions.values().removeIf(Objects::isNull);
    if (json.extensions != null) builder.putAllExtensions(json.extensions);
    // A JSON enum array containing null fails here, because the ImmutableList builder rejects null
    // elements.
    if (json.getEnum != null) builder.addAllEnum(json.getEnum);
    return builder.build();
  }

  private static IntegerSchema validate(IntegerSchema instance) {
    // Every construction path goes through here: each with* method, build() and, through the
    // builder, fromJson. Whatever normalizeExtensions does therefore applies to all instances. The
    // cast throws ClassCastException if it returns anything other than an IntegerSchema.
    return (IntegerSchema) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractIntegerSchema} value. Uses accessors to get
   * values to initialize the new immutable instance. If an instance is already immutable, it is
   * returned as is.
   *
   * @param instance The instance to copy
   * @return A copied immutable IntegerSchema instance
   */
  public static IntegerSchema copyOf(AbstractIntegerSchema instance) {
    // An existing IntegerSchema is returned unchanged, without passing through validate again.
    if (instance instanceof IntegerSchema) {
      return (IntegerSchema) instance;
    }
    return builder().from(instance).build();
  }

  /**
   * Creates a builder for {@link IntegerSchema IntegerSchema}.
   *
   * @return A new IntegerSchema builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link IntegerSchema IntegerSchema}. Initialize attributes and then
   * invoke the {@link #build()} method to create an immutable instance.
   *
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or
   * collection, but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Null means unset, and build passes null straight through to the instance.
     */
    @Nullable private AbstractIntegerSchema.Format format;
    @Nullable private Long minimum;
    @Nullable private Long maximum;
    @Nullable private Long multipleOf;
    @Nullable private Boolean exclusiveMinimum;
    @Nullable private Boolean exclusiveMaximum;
    @Nullable private Boolean nullable;
    @Nullable private String title;
    @Nullable private Object getDefault;
    @Nullable private XmlObject xml;
    @Nullable private String description;
    @Nullable private Object example;
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
    private ImmutableList.Builder<Long> getEnum = ImmutableList.builder();

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {}

    /**
     * Fill a builder with attribute values from the provided {@link WithSingleExample} instance.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(WithSingleExample instance) {
      // Null is rejected with NullPointerException "instance". Whichever overload the caller's
      // static type selects, the private from(Object) still copies every interface the object
      // implements.
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@link Extensible} instance.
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
     * Fill a builder with attribute values from the provided {@link AbstractIntegerSchema} instance.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractIntegerSchema instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@link Describable} instance.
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
     * Fill a builder with attribute values from the provided {@link Schema} instance.
     *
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
     * Every public from overload funnels here, and each block whose interface the object
     * implements runs. A value that is absent in the source leaves the builder's current value in
     * place, so from can add and overwrite but never clear. Extensions and enum values accumulate
     * rather than replace.
     */
    private void from(Object object) {
      if (object instanceof WithSingleExample) {
        WithSingleExample instance = (WithSingleExample) object;
        Optional<Object> exampleOptional = instance.getExample();
        if (exampleOptional.isPresent()) {
          setExample(exampleOptional);
        }
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        // Entries are merged into whatever the builder already holds. A key that was already put
        // makes build() throw IllegalArgumentException, so calling from twice with the same source
        // fails when the instance is built.
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof AbstractIntegerSchema) {
        AbstractIntegerSchema instance = (AbstractIntegerSchema) object;
        Optional<Long> multipleOfOptional = instance.getMultipleOf();
        if (multipleOfOptional.isPresent()) {
          setMultipleOf(multipleOfOptional);
        }
        Optional<Boolean> exclusiveMaximumOptional = instance.getExclusiveMaximum();
        if (exclusiveMaximumOptional.isPresent()) {
          setExclusiveMaximum(exclusiveMaximumOptional);
        }
        Optional<AbstractIntegerSchema.Format> formatOptional = instance.getFormat();
        if (formatOptional.isPresent()) {
          setFormat(formatOptional);
        }
        // Appended, not replaced. Calling from twice on a source whose enum is [1, 2] builds [1,
        // 2, 1, 2].
        addAllEnum(instance.getEnum());
        Optional<Long> maximumOptional = instance.getMaximum();
        if (maximumOptional.isPresent()) {
          setMaximum(maximumOptional);
        }
        Optional<Boolean> exclusiveMinimumOptional = instance.getExclusiveMinimum();
        if (exclusiveMinimumOptional.isPresent()) {
          setExclusiveMinimum(exclusiveMinimumOptional);
        }
        Optional<Long> minimumOptional = instance.getMinimum();
        if (minimumOptional.isPresent()) {
          setMinimum(minimumOptional);
        }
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
     * Initializes the value for the {@link IntegerSchema#getFormat() format} attribute.
     *
     * @param format The value for format (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setFormat(@Nullable AbstractIntegerSchema.Format format) {
      this.format = format;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#getFormat() format} to format.
     *
     * @param format The value for format
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setFormat(Optional<? extends Format> format) {
      // An empty Optional clears the value, unlike from, which skips absent values.
      this.format = format.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerSchema#getMinimum() minimum} attribute.
     *
     * @param minimum The value for minimum (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setMinimum(@Nullable Long minimum) {
      this.minimum = minimum;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#getMinimum() minimum} to minimum.
     *
     * @param minimum The value for minimum
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setMinimum(Optional<Long> minimum) {
      this.minimum = minimum.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerSchema#getMaximum() maximum} attribute.
     *
     * @param maximum The value for maximum (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setMaximum(@Nullable Long maximum) {
      this.maximum = maximum;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#getMaximum() maximum} to maximum.
     *
     * @param maximum The value for maximum
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setMaximum(Optional<Long> maximum) {
      this.maximum = maximum.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerSchema#getMultipleOf() multipleOf} attribute.
     *
     * @param multipleOf The value for multipleOf (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setMultipleOf(@Nullable Long multipleOf) {
      this.multipleOf = multipleOf;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#getMultipleOf() multipleOf} to multipleOf.
     *
     * @param multipleOf The value for multipleOf
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setMultipleOf(Optional<Long> multipleOf) {
      this.multipleOf = multipleOf.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerSchema#getExclusiveMinimum() exclusiveMinimum}
     * attribute.
     *
     * @param exclusiveMinimum The value for exclusiveMinimum (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExclusiveMinimum(@Nullable Boolean exclusiveMinimum) {
      this.exclusiveMinimum = exclusiveMinimum;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#getExclusiveMinimum() exclusiveMinimum}
     * to exclusiveMinimum.
     *
     * @param exclusiveMinimum The value for exclusiveMinimum
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExclusiveMinimum(Optional<Boolean> exclusiveMinimum) {
      this.exclusiveMinimum = exclusiveMinimum.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerSchema#getExclusiveMaximum() exclusiveMaximum}
     * attribute.
     *
     * @param exclusiveMaximum The value for exclusiveMaximum (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExclusiveMaximum(@Nullable Boolean exclusiveMaximum) {
      this.exclusiveMaximum = exclusiveMaximum;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#getExclusiveMaximum() exclusiveMaximum}
     * to exclusiveMaximum.
     *
     * @param exclusiveMaximum The value for exclusiveMaximum
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExclusiveMaximum(Optional<Boolean> exclusiveMaximum) {
      this.exclusiveMaximum = exclusiveMaximum.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerSchema#isNullable() nullable} attribute.
     *
     * @param nullable The value for nullable (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setNullable(@Nullable Boolean nullable) {
      this.nullable = nullable;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#isNullable() nullable} to nullable.
     *
     * @param nullable The value for nullable
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setNullable(Optional<Boolean> nullable) {
      this.nullable = nullable.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerSchema#getTitle() title} attribute.
     *
     * @param title The value for title (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#getTitle() title} to title.
     *
     * @param title The value for title
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setTitle(Optional<String> title) {
      this.title = title.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerSchema#getDefault() default} attribute.
     *
     * @param getDefault The value for default (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDefault(@Nullable Object getDefault) {
      this.getDefault = getDefault;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#getDefault() default} to default.
     *
     * @param getDefault The value for default
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDefault(Optional<? extends Object> getDefault) {
      this.getDefault = getDefault.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerSchema#getXml() xml} attribute.
     *
     * @param xml The value for xml (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setXml(@Nullable XmlObject xml) {
      this.xml = xml;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#getXml() xml} to xml.
     *
     * @param xml The value for xml
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setXml(Optional<? extends XmlObject> xml) {
      this.xml = xml.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerSchema#getDescription() description} attribute.
     *
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#getDescription() description} to
     * description.
     *
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerSchema#getExample() example} attribute.
     *
     * @param example The value for example (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExample(@Nullable Object example) {
      this.example = example;
      return this;
    }

    /**
     * Initializes the optional value {@link IntegerSchema#getExample() example} to example.
     *
     * @param example The value for example
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExample(Optional<? extends Object> example) {
      this.example = example.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link IntegerSchema#getExtensions() extensions} map.
     *
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue
    public final Builder putExtensions(String key, Object value) {
      // ImmutableMap.Builder rejects a null key or value right away with NullPointerException. A
      // repeated key is accepted here and only fails when build() is called.
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link IntegerSchema#getExtensions() extensions} map.
     *
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      // The same null and duplicate rules apply as for the key and value overload.
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link
     * IntegerSchema#getExtensions() extensions} map. Nulls are not permitted as keys or values.
     *
     * @param extensions The extensions entries
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Starting a fresh map builder discards every earlier entry, including those copied by from.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link IntegerSchema#getExtensions()
     * extensions} map. Nulls are not permitted as keys or values.
     *
     * @param extensions The extensions entries
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      // Entries are added to existing ones. Any key already present makes build() throw
      // IllegalArgumentException.
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Adds one element to {@link IntegerSchema#getEnum() getEnum} list.
     *
     * @param element A getEnum element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addEnum(long element) {
      this.getEnum.add(element);
      return this;
    }

    /**
     * Adds elements to {@link IntegerSchema#getEnum() getEnum} list.
     *
     * @param elements An array of getEnum elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addEnum(long... elements) {
      // The elements are copied into the builder at call time. Later writes to the array have no
      // effect.
      this.getEnum.addAll(Longs.asList(elements));
      return this;
    }

    /**
     * Sets or replaces all elements for {@link IntegerSchema#getEnum() getEnum} list.
     *
     * @param elements An iterable of getEnum elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setEnum(Iterable<Long> elements) {
      // Starting a fresh list builder discards earlier elements, including those appended by from.
      this.getEnum = ImmutableList.builder();
      return addAllEnum(elements);
    }

    /**
     * Adds elements to {@link IntegerSchema#getEnum() getEnum} list.
     *
     * @param elements An iterable of getEnum elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllEnum(Iterable<Long> elements) {
      // Elements are added after existing ones. A null element throws NullPointerException.
      this.getEnum.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link IntegerSchema IntegerSchema}.
     *
     * @return An immutable instance of IntegerSchema
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public IntegerSchema build() {
      // Each call snapshots the builder's current state, so the builder can still be changed and
      // built again. type and referential have no setters; the constructor derives them through
      // the shim.
      return validate(
          new IntegerSchema(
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
