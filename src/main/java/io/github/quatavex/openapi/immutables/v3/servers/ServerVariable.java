package io.github.quatavex.openapi.immutables.v3.servers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;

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
 * An object representing a Server Variable for server URL template substitution.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ServerVariable extends AbstractServerVariable {
  /**
   * Field names mirror the accessor names, so they read as getEnum and getDefault.
   */
  private final ImmutableList<String> getEnum;

  private final String getDefault;

  @Nullable
  private final String description;

  private final ImmutableMap<String, Object> extensions;

  /**
   * No null checks happen here. Callers pass non-null values for every field except description.
   */
  private ServerVariable(
      ImmutableList<String> getEnum,
      String getDefault,
      @Nullable String description,
      ImmutableMap<String, Object> extensions) {
    this.getEnum = getEnum;
    this.getDefault = getDefault;
    this.description = description;
    this.extensions = extensions;
  }

  /**
   * An enumeration of string values to be used if the substitution options are from a limited set.
   */
  @Override
  @JsonProperty("enum")
  public ImmutableList<String> getEnum() {
    return getEnum;
  }

  /**
   * The default value to use for substitution, and to send, if an alternate value is not supplied. Unlike the Schema
   * Object's default, this value must be provided by the consumer.
   */
  @Override
  @JsonProperty("default")
  public String getDefault() {
    return getDefault;
  }

  /**
   * An optional description for the server variable. [CommonMark] syntax MAY be used for rich text representation.
   */
  @Override
  @JsonProperty("description")
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * Jackson writes these entries as top-level properties of the server variable object.
   */
  @Override
  @JsonProperty("extensions")
  @JsonAnyGetter
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractServerVariable#getEnum() enum} attribute.
   * A value is an enumeration of string values to be used if the substitution options are from a limited set.
   * An element of {@code elements} must not be {@code null}.
   * 
   * @param elements The elements for enum
   * @return A modified copy of {@code this} object
   * @throws java.lang.NullPointerException if {@code elements} is null or any element of it is null
   */
  public final ServerVariable withEnum(String... elements) {
    // Unlike the Iterable overload, this always builds a new instance. A null element throws
    // NullPointerException.
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new ServerVariable(newValue, this.getDefault, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by replacing the {@link AbstractServerVariable#getEnum() enum} attribute with the
   * specified elements.
   * A value is An enumeration of string values to be used if the substitution options are from a limited set.
   * An element of {@code elements} must not be {@code null}.
   * 
   * @param elements The elements for enum
   * @return A modified copy of {@code this} object
   * @throws java.lang.NullPointerException if {@code elements} is null or any element of it is null
   */
  public final ServerVariable withEnum(Iterable<String> elements) {
    // This is a reference check only. Passing the list returned by getEnum() returns this, but an
    // equal, distinct list still yields a copy.
    if (this.getEnum == elements) {
      return this;
    }
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new ServerVariable(newValue, this.getDefault, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractServerVariable#getDefault() default} attribute.
   * A value is the default value to use for substitution, and to send, if an alternate value is not supplied. Unlike the Schema Object's default,
   * this value must be provided by the consumer.
   * @param value The value for default 
   * @return A modified copy of the {@code this} object
   * @throws java.lang.NullPointerException if {@code value} is null
   */
  public final ServerVariable withDefault(String value) {
    // The stored default is never null, so a null value fails this test and then throws in
    // requireNonNull.
    if (this.getDefault.equals(value)) {
      return this;
    }
    String newValue = Objects.requireNonNull(value, "getDefault");
    return validate(new ServerVariable(this.getEnum, newValue, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a nullable value for the optional {@link AbstractServerVariable#getDescription() description} attribute.
   * @param value The nullable value for description 
   * @return A modified copy of {@code this} object, or {@code this} if the value is equal to the attribute of this object
   */
  public final ServerVariable withDescription(@Nullable String value) {
    // The comparison is null-safe, so setting null on an absent description returns this.
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new ServerVariable(this.getEnum, this.getDefault, value, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractServerVariable#getDescription() description} attribute.
   * @param optional The value for description 
   * @return A modified copy of {@code this} object
   */
  public final ServerVariable withDescription(Optional<String> optional) {
    // An empty Optional clears the description.
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new ServerVariable(this.getEnum, this.getDefault, value, this.extensions));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractServerVariable#getExtensions() extensions}.
   * @param entries The entries to replace the extensions map
   * @return A modified copy of {@code this} object
   */
  public final ServerVariable withExtensions(Map<String, ? extends Object> entries) {
    // This is a reference check only. An equal but distinct map still produces a new instance.
    if (this.extensions == entries) {
      return this;
    }
    // The copy rejects null keys and null values with NullPointerException.
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new ServerVariable(this.getEnum, this.getDefault, this.description, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ServerVariable} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof ServerVariable
        && equalTo((ServerVariable) another);
  }

  /**
   * Only description can be null, so it is the only field compared with Objects.equals.
   */
  private boolean equalTo(ServerVariable another) {
    return getEnum.equals(another.getEnum)
        && getDefault.equals(another.getDefault)
        && Objects.equals(description, another.description)
        && extensions.equals(another.extensions);
  }

  /**
   * Computes a hash code from attributes: {@code enum}, {@code default}, {@code description}, {@code extensions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + fieldHash, and overflow wraps silently. The first step gives
    // 5381 * 33 + enumHash = 177573 + enumHash. Keep the same four fields as equalTo.
    int h = 5381;
    h += (h << 5) + getEnum.hashCode();
    h += (h << 5) + getDefault.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + extensions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ServerVariable} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops description from the output when it is absent.
    return MoreObjects.toStringHelper("ServerVariable")
        .omitNullValues()
        .add("enum", getEnum)
        .add("default", getDefault)
        .add("description", description)
        .add("extensions", extensions)
        .toString();
  }

  /**
   * This is a mutable holder that Jackson fills through the annotated setters only, because field
   * detection is off. Its getters throw, because it only carries data into fromJson.
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractServerVariable {
    @Nullable
    List<String> getEnum = ImmutableList.of();
    @Nullable
    String getDefault;
    @Nullable
    Optional<String> description = Optional.empty();
    /**
     * Every property not bound to a named setter is collected here.
     */
    final Map<String, Object> extensions = new HashMap<>();

    Json() {
    }

    @JsonProperty("enum")
    public void setEnum(List<String> getEnum) {
      this.getEnum = getEnum;
    }

    @JsonProperty("default")
    public void setDefault(String getDefault) {
      this.getDefault = getDefault;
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
    public List<String> getEnum() { throw new UnsupportedOperationException(); }
    @Override
    public String getDefault() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ServerVariable fromJson(Json json) {
    ServerVariable.Builder builder = ServerVariable.builder();
    if (json.getEnum != null) {
      builder.addAllEnum(json.getEnum);
    }
    // If "default" was missing, the builder's required bit stays set and build() throws
    // IllegalStateException.
    if (json.getDefault != null) {
      builder.setDefault(json.getDefault);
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
   * Every construction path ends here. normalizeExtensions must return a ServerVariable, or the
   * cast throws ClassCastException.
   */
  private static ServerVariable validate(ServerVariable instance) {
    return (ServerVariable) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractServerVariable} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ServerVariable instance
   */
  public static ServerVariable copyOf(AbstractServerVariable instance) {
    // An existing instance is returned as is, without a copy.
    if (instance instanceof ServerVariable) {
      return (ServerVariable) instance;
    }
    return ServerVariable.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ServerVariable ServerVariable}.
   * @return A new ServerVariable builder
   */
  public static ServerVariable.Builder builder() {
    return new ServerVariable.Builder();
  }

  /**
   * Builds instances of type {@link ServerVariable ServerVariable}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * There is one bit per required attribute, and default is the only required one.
     */
    private static final long INIT_BIT_GET_DEFAULT = 0x1L;
    /**
     * This starts with every required bit set, so it must equal the OR of all INIT_BIT constants.
     * Setters clear their bit.
     */
    private long initBits = INIT_BIT_GET_DEFAULT;

    private ImmutableList.Builder<String> getEnum = ImmutableList.builder();
    @Nullable
    private String getDefault;
    @Nullable
    private String description;
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractServerVariable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractServerVariable instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Extensible} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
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
     * This takes Object so that an instance implementing both interfaces is handled in one pass.
     * Enum elements and extension entries are appended, so calling from twice repeats enum
     * elements and duplicates extension keys.
     */
    private void from(Object object) {
      if (object instanceof AbstractServerVariable) {
        AbstractServerVariable instance = (AbstractServerVariable) object;
        addAllEnum(instance.getEnum());
        Optional<String> descriptionOptional = instance.getDescription();
        // An absent description leaves any value already set in the builder unchanged.
        if (descriptionOptional.isPresent()) {
          setDescription(descriptionOptional);
        }
        setDefault(instance.getDefault());
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
    }

    /**
     * Adds one element to {@link AbstractServerVariable#getEnum() enum} list.
     * @param element A enum element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addEnum(String element) {
      // A null element throws NullPointerException.
      this.getEnum.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractServerVariable#getEnum() enum} list.
     * @param elements An array of enum elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addEnum(String... elements) {
      this.getEnum.add(elements);
      return this;
    }

   /**
     * Sets or replaces all elements for {@link AbstractServerVariable#getEnum() enum} list.
     * @param elements An iterable of enum elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setEnum(Iterable<String> elements) {
      // A fresh builder discards earlier elements before the new ones are added.
      this.getEnum = ImmutableList.builder();
      return addAllEnum(elements);
    }

    /**
     * Adds elements to {@link AbstractServerVariable#getEnum() enum} list.
     * @param elements An iterable of enum elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllEnum(Iterable<String> elements) {
      this.getEnum.addAll(elements);
      return this;
    }

   /**
     * Initializes the value for the {@link AbstractServerVariable#getDefault() default} attribute.
     * @param getDefault The value for default 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDefault(String getDefault) {
      this.getDefault = Objects.requireNonNull(getDefault, "getDefault");
      // Clearing the bit records that the required default was supplied.
      initBits &= ~INIT_BIT_GET_DEFAULT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractServerVariable#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(@Nullable String description) {
      // Passing null clears a previously set description.
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractServerVariable#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractServerVariable#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      // Jackson may also call this for unknown properties. A key put twice makes build() throw
      // IllegalArgumentException.
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractServerVariable#getExtensions() extensions} map.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for {@link AbstractServerVariable#getExtensions() extensions} map.
     * @param extensions The entries that will be used to replace the content of the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // A fresh builder is the only way to drop earlier entries, including ones whose keys would
      // otherwise collide.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractServerVariable#getExtensions() extensions} map.
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link ServerVariable ServerVariable}.
     * @return An immutable instance of ServerVariable
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ServerVariable build() {
      // Any set bit means a required attribute was never supplied.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Duplicate extension keys fail here when the map is built.
      return ServerVariable.validate(new ServerVariable(getEnum.build(), getDefault, description, extensions.build()));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // Each required bit adds its name, giving a message ending in "[default]" when default is
      // unset.
      if ((initBits & INIT_BIT_GET_DEFAULT) != 0) attributes.add("default");
      return "Cannot build ServerVariable, some of required attributes are not set " + attributes;
    }
  }
}
