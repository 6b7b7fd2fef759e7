package io.github.quatavex.openapi.immutables.v3.security;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;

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
 * Immutable API key security scheme. name and in are required, and extensions and description are
 * set directly. type and referential cannot be set at all: they are derived once, at construction,
 * from the defaults in AbstractApiKeyScheme.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ApiKeyScheme extends AbstractApiKeyScheme {

  private final String name;
  private final AbstractApiKeyScheme.Location in;
  private final SecurityScheme.Type type;
  private final ImmutableMap<String, Object> extensions;
  @Nullable private final String description;
  private final boolean referential;

  /**
   * The four settable fields are assigned first so the defaults computed through the shim can read
   * them through the accessors. The shim is cleared last, after which getType and isReferential
   * read the final fields.
   */
  private ApiKeyScheme(String name, AbstractApiKeyScheme.Location in, ImmutableMap<String, Object> extensions, @Nullable String description) {
    this.name = name;
    this.in = in;
    this.extensions = extensions;
    this.description = description;
    this.type = initShim.getType();
    this.referential = initShim.isReferential();
    this.initShim = null;
  }

  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  /**
   * Non-null only while the constructor runs. It is volatile so an accessor sees either the live
   * shim, or null together with the fully computed fields.
   */
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Computes each derived attribute at most once during construction. If a default asks, directly
   * or indirectly, for its own value, re-entry while INITIALIZING throws IllegalStateException
   * naming the attributes in the cycle instead of recursing without end.
   */
  private final class InitShim {
    private SecurityScheme.Type type;
    private int typeBuildStage;

    SecurityScheme.Type getType() {
      if (typeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (typeBuildStage == STAGE_UNINITIALIZED) {
        typeBuildStage = STAGE_INITIALIZING;
        // A null default type is rejected here, so construction fails with NullPointerException
        // rather than producing an instance with no type.
        this.type = Objects.requireNonNull(ApiKeyScheme.super.getType(), "type");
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
        this.referential = ApiKeyScheme.super.isReferential();
        referentialBuildStage = STAGE_INITIALIZED;
      }
      return this.referential;
    }

    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (typeBuildStage == STAGE_INITIALIZING) attributes.add("type");
      if (referentialBuildStage == STAGE_INITIALIZING) attributes.add("referential");
      return "Cannot build ApiKeyScheme, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * Required. The name of the header, query or cookie parameter to be used.
   */
  @Override
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  /**
   * Required. The location of the API key.
   */
  @Override
  @JsonProperty("in")
  public AbstractApiKeyScheme.Location getIn() {
    return in;
  }

  /**
   * The type of the security scheme.
   */
  @Override
  @JsonProperty("type")
  public SecurityScheme.Type getType() {
    // The volatile field is read once. During construction this routes to the shim; afterwards the
    // shim is null and the cached field is returned.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getType()
        : this.type;
  }

  /**
   * Specification extensions are allowed. The field name MUST begin with <strong>{@code x-}</strong>, for example, <strong>{@code x-internal-id}</strong>. The value can be <strong>null</strong>, a primitive, an array or an object. Can have any valid JSON format value.
   */
  @Override
  @JsonProperty("extensions")
  @JsonAnyGetter
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * An optional description for the security scheme. [CommonMark syntax](https://spec.commonmark.org/) MAY be used for rich text representation.
   */
  @Override
  @JsonProperty("description")
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * Used to determine whether the object instance has been deserialized from JSON that included a <strong>{@code $ref}</strong> property. Note that when this is true, other attributes may be empty or <strong>null</strong>.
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
   * Copy the current immutable object by setting a value for the {@link AbstractApiKeyScheme#getName() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ApiKeyScheme withName(String value) {
    if (this.name.equals(value)) {
      return this;
    }
    String newValue = Objects.requireNonNull(value, "name");
    // Every copy goes through validate, so normalizeExtensions applies to copies just as it does
    // to built instances.
    return validate(new ApiKeyScheme(newValue, this.in, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractApiKeyScheme#getIn() in} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for in
   * @return A modified copy of the {@code this} object
   */
  public final ApiKeyScheme withIn(AbstractApiKeyScheme.Location value) {
    if (this.in == value) {
      return this;
    }
    AbstractApiKeyScheme.Location newValue = Objects.requireNonNull(value, "in");
    return validate(new ApiKeyScheme(this.name, newValue, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractApiKeyScheme#getExtensions() extensions}.
   * A reference equality check is used to prevent copying of the same map by returning {@code this}.
   *
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final ApiKeyScheme withExtensions(Map<String, ? extends Object> entries) {
    // Only the same map reference short-circuits; an equal but distinct map still produces a new
    // instance. ImmutableMap.copyOf rejects null keys and values with NullPointerException.
    if (this.extensions == entries) {
      return this;
    }
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new ApiKeyScheme(this.name, this.in, newValue, this.description));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractApiKeyScheme#getDescription() description} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for description
   * @return A modified copy of the {@code this} object
   */
  public final ApiKeyScheme withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new ApiKeyScheme(this.name, this.in, this.extensions, value));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractApiKeyScheme#getDescription() description} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional An optional value for description
   * @return A modified copy of {@code this} object
   */
  public final ApiKeyScheme withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new ApiKeyScheme(this.name, this.in, this.extensions, value));
  }

  /**
   * This instance is equal to all instances of {@code ApiKeyScheme} that have equal attribute values.
   *
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof ApiKeyScheme
        && equalTo((ApiKeyScheme) another);
  }

  private boolean equalTo(ApiKeyScheme another) {
    // type and referential are compared through their fields, which hold the values fixed at
    // construction.
    return name.equals(another.name)
        && in.equals(another.in)
        && type.equals(another.type)
        && extensions.equals(another.extensions)
        && Objects.equals(description, another.description)
        && referential == another.referential;
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code in}, {@code type}, {@code extensions}, {@code description}, {@code referential}.
   *
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h * 33 plus field hash scheme, so the first step gives 5381 * 33 + name.hashCode() =
    // 177573 + name.hashCode(), wrapping on overflow. Keep the order in step with equalTo.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + in.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * Prints the immutable value {@code ApiKeyScheme} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ApiKeyScheme")
        .omitNullValues()
        .add("name", name)
        .add("in", in)
        .add("type", type)
        .add("extensions", extensions)
        .add("description", description)
        .add("referential", referential)
        .toString();
  }

  /**
   * Mutable holder that Jackson fills before fromJson builds the immutable value. No polymorphic
   * type id is read for it, and every property without its own setter goes to setExtensions.
   */
  @Deprecated
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractApiKeyScheme {
    @Nullable String name;
    @Nullable AbstractApiKeyScheme.Location in;
    @Nullable Optional<String> description = Optional.empty();
    /**
     * A HashMap, so a repeated JSON key keeps its last value, and the entry order handed to the
     * builder need not match the input.
     */
    final Map<String, Object> extensions = new HashMap<>();

    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }

    @JsonProperty("in")
    public void setIn(AbstractApiKeyScheme.Location in) {
      this.in = in;
    }

    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }

    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    /**
     * Present only to satisfy AbstractApiKeyScheme. fromJson reads the fields directly, so these
     * accessors are never meant to be called.
     */
    @Override
    public String getName() {
      throw new UnsupportedOperationException();
    }

    @Override
    public AbstractApiKeyScheme.Location getIn() {
      throw new UnsupportedOperationException();
    }

    @Override
    public SecurityScheme.Type getType() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, Object> getExtensions() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<String> getDescription() {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean isReferential() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable instance of ApiKeyScheme
   * @deprecated This creator is only used by a Jackson, use {@link #builder()} for instantiation.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ApiKeyScheme fromJson(Json json) {
    // A missing "name" or "in" leaves its bit set, and build throws IllegalStateException listing
    // it. type and referential are not taken from the JSON; they come from the defaults at
    // construction.
    ApiKeyScheme.Builder builder = ApiKeyScheme.builder();
    if (json.name != null) {
      builder.setName(json.name);
    }
    if (json.in != null) {
      builder.setIn(json.in);
    }
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    if (json.description != null) {
      builder.setDescription(json.description);
    }
    return builder.build();
  }

  /**
   * Returns whatever normalizeExtensions gives back, cast to this class. That result must be an
   * ApiKeyScheme, or the cast throws ClassCastException.
   */
  private static ApiKeyScheme validate(ApiKeyScheme instance) {
    return (ApiKeyScheme) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractApiKeyScheme} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   *
   * @param instance The instance to copy
   * @return A copied immutable ApiKeyScheme instance
   */
  public static ApiKeyScheme copyOf(AbstractApiKeyScheme instance) {
    // Already immutable, so the same reference is returned without copying.
    if (instance instanceof ApiKeyScheme) {
      return (ApiKeyScheme) instance;
    }
    return ApiKeyScheme.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ApiKeyScheme ApiKeyScheme}.
   *
   * @return A new ApiKeyScheme builder
   */
  public static ApiKeyScheme.Builder builder() {
    return new ApiKeyScheme.Builder();
  }

  /**
   * Builds instances of type {@link ApiKeyScheme ApiKeyScheme}.
   * Initialize attributes and then invoke the {@link #build()} method to create an immutable instance.
   *
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Bit flags for the required attributes: 0x1 for name and 0x2 for in, so the initial 0x3 means
     * both are missing. Setting only name leaves 0x2, and build reports "[in]".
     */
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_IN = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String name;
    private @Nullable AbstractApiKeyScheme.Location in;
    /**
     * ImmutableMap.Builder keeps insertion order and rejects null keys and values. A key put twice
     * makes build throw IllegalArgumentException.
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
    private @Nullable String description;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractApiKeyScheme} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractApiKeyScheme instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Extensible} instance.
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
     * Fill a builder with attribute values from the provided {@code Describable} instance.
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
     * Each type is checked separately, so an object that is all three has every attribute group
     * copied exactly once, whichever public overload was called.
     */
    private void from(Object object) {
      if (object instanceof AbstractApiKeyScheme) {
        AbstractApiKeyScheme instance = (AbstractApiKeyScheme) object;
        setName(instance.getName());
        setIn(instance.getIn());
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        // Entries are added to those already present, not replaced. Copying from a source whose
        // keys the builder already holds makes build fail on the duplicates.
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
     * Initializes the value for the {@link AbstractApiKeyScheme#getName() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setName(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractApiKeyScheme#getIn() in} attribute.
     * @param in The value for in 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setIn(AbstractApiKeyScheme.Location in) {
      this.in = Objects.requireNonNull(in, "in");
      initBits &= ~INIT_BIT_IN;
      return this;
    }

    /**
     * Put one entry to the {@link AbstractApiKeyScheme#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractApiKeyScheme#getExtensions() extensions} map.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractApiKeyScheme#getExtensions() extensions} map.
     * Nulls are not permitted as keys or values.
     * The passed map is being copied into an {@code ImmutableMap 'ImmutableMap'}.
     * @param extensions The entries that will be added for the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // A fresh builder drops every entry put so far, so this call replaces the map rather than
      // merging into it.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractApiKeyScheme#getExtensions() extensions} map.
     * Nulls are not permitted as keys or values.
     * The passed map is being copied into an {@code ImmutableMap 'ImmutableMap'}.
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractApiKeyScheme#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractApiKeyScheme#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ApiKeyScheme ApiKeyScheme}.
     * @return An immutable instance of ApiKeyScheme
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ApiKeyScheme build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The bits are checked before the map is built, so a missing required attribute is reported
      // even when the extensions also hold a duplicate key.
      return ApiKeyScheme.validate(new ApiKeyScheme(name, in, extensions.build(), description));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_IN) != 0) attributes.add("in");
      return "Cannot build ApiKeyScheme, some of required attributes are not set " + attributes;
    }
  }
}
