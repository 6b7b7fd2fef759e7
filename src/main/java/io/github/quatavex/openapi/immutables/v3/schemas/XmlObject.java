package io.github.quatavex.openapi.immutables.v3.schemas;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implementation of {@link XmlObjectIF}.
 *
 * <pre>
 * XmlObject instance = XmlObject.builder()
 *     .setName("foo")
 *     .setNamespace("bar")
 *     .setPrefix("baz")
 *     .setAttribute(true)
 *     .setWrapped(false)
 *     .build();
 * </pre>
 *
 * <pre>
 *     "xml":{
 *       "name":"friends",
 *       "namespace":"http://bar"
 *     }
 * </pre>
 */
@SuppressWarnings("OptionalUsedAsFieldOrParameterType")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class XmlObject implements XmlObjectIF {

  /**
   * Always non-null. The builder and withName reject null, and build refuses to run until a name
   * has been set.
   */
  private final String name;
  /**
   * The optional attributes are stored as nullable fields and wrapped in Optional only on read.
   * Null here means absent, and equality and hashing treat two absent values as equal.
   */
  @Nullable private final String namespace;
  @Nullable private final String prefix;
  @Nullable private final Boolean attribute;
  @Nullable private final Boolean wrapped;

  /**
   * Private, so every instance comes from the builder, a with-method or fromJson. The constructor
   * checks nothing, so its callers must already have enforced the non-null name.
   */
  private XmlObject(
      String name,
      @Nullable String namespace,
      @Nullable String prefix,
      @Nullable Boolean attribute,
      @Nullable Boolean wrapped) {
    this.name = name;
    this.namespace = namespace;
    this.prefix = prefix;
    this.attribute = attribute;
    this.wrapped = wrapped;
  }

  /**
   * Required.
   */
  @Override
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  /**
   * Imposes a namespace for the elements and attributes.
   */
  @Override
  @JsonProperty("namespace")
  public Optional<String> getNamespace() {
    return Optional.ofNullable(namespace);
  }

  /**
   * Represents a prefix for the namespace (so that it becomes {prefix}:{name})
   */
  @Override
  @JsonProperty("prefix")
  public Optional<String> getPrefix() {
    return Optional.ofNullable(prefix);
  }

  /**
   * The attribute belongs to a given property. If false (default), it is an element.
   */
  @Override
  @JsonProperty("attribute")
  public Optional<Boolean> isAttribute() {
    return Optional.ofNullable(attribute);
  }

  /**
   * You may need to define ways to serialize array properties. If an array implements a wrapper, this property must be set to true for the wrapper to be an XML element. This parameter has no impact on the array’s content.
   */
  @Override
  @JsonProperty("wrapped")
  public Optional<Boolean> isWrapped() {
    return Optional.ofNullable(wrapped);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link XmlObjectIF#getName() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final XmlObject withName(String value) {
    // A null value fails this test and then throws NullPointerException on the next line, so
    // withName never produces an instance without a name.
    if (this.name.equals(value)) {
      return this;
    }
    String newValue = Objects.requireNonNull(value, "name");
    return new XmlObject(newValue, this.namespace, this.prefix, this.attribute, this.wrapped);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link XmlObjectIF#getNamespace() namespace} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for namespace
   * @return A modified copy of the {@code this} object
   */
  public final XmlObject withNamespace(@Nullable String value) {
    // Passing null clears the namespace. If it is already absent, the same instance comes back
    // rather than an equal copy.
    if (Objects.equals(this.namespace, value)) {
      return this;
    }
    return new XmlObject(this.name, value, this.prefix, this.attribute, this.wrapped);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link XmlObjectIF#getNamespace() namespace} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional An optional value for namespace
   * @return A modified copy of {@code this} object
   */
  public final XmlObject withNamespace(Optional<String> optional) {
    // Optional.empty() clears the value just as null does in the other overload. The Optional
    // itself must not be null, or orElse throws NullPointerException.
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.namespace, value)) {
      return this;
    }
    return new XmlObject(this.name, value, this.prefix, this.attribute, this.wrapped);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link XmlObjectIF#getPrefix() prefix} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for prefix
   * @return A modified copy of the {@code this} object
   */
  public final XmlObject withPrefix(@Nullable String value) {
    if (Objects.equals(this.prefix, value)) {
      return this;
    }
    return new XmlObject(this.name, this.namespace, value, this.attribute, this.wrapped);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link XmlObjectIF#getPrefix() prefix} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional An optional value for prefix
   * @return A modified copy of {@code this} object
   */
  public final XmlObject withPrefix(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.prefix, value)) {
      return this;
    }
    return new XmlObject(this.name, this.namespace, value, this.attribute, this.wrapped);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link XmlObjectIF#isAttribute() attribute} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for attribute
   * @return A modified copy of the {@code this} object
   */
  public final XmlObject withAttribute(@Nullable Boolean value) {
    if (Objects.equals(this.attribute, value)) {
      return this;
    }
    return new XmlObject(this.name, this.namespace, this.prefix, value, this.wrapped);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link XmlObjectIF#isAttribute() attribute} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional An optional value for attribute
   * @return A modified copy of {@code this} object
   */
  public final XmlObject withAttribute(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.attribute, value)) {
      return this;
    }
    return new XmlObject(this.name, this.namespace, this.prefix, value, this.wrapped);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link XmlObjectIF#isWrapped() wrapped} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for wrapped
   * @return A modified copy of the {@code this} object
   */
  public final XmlObject withWrapped(@Nullable Boolean value) {
    if (Objects.equals(this.wrapped, value)) {
      return this;
    }
    return new XmlObject(this.name, this.namespace, this.prefix, this.attribute, value);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link XmlObjectIF#isWrapped() wrapped} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional An optional value for wrapped
   * @return A modified copy of {@code this} object
   */
  public final XmlObject withWrapped(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.wrapped, value)) {
      return this;
    }
    return new XmlObject(this.name, this.namespace, this.prefix, this.attribute, value);
  }

  /**
   * This instance is equal to all instances of {@code XmlObject} that have equal attribute values.
   *
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    // Only XmlObject instances compare equal. Another XmlObjectIF implementation holding the same
    // values is not equal to this one.
    return another instanceof XmlObject
        && equalTo((XmlObject) another);
  }

  /**
   * The name is compared with equals because it is never null. The optional fields use
   * Objects.equals so that two absent values match.
   */
  private boolean equalTo(XmlObject another) {
    return name.equals(another.name)
        && Objects.equals(namespace, another.namespace)
        && Objects.equals(prefix, another.prefix)
        && Objects.equals(attribute, another.attribute)
        && Objects.equals(wrapped, another.wrapped);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code namespace}, {@code prefix}, {@code attribute}, {@code wrapped}.
   *
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h * 33 plus the field hash, and int overflow wraps silently. For example,
    // the first step gives 5381 * 33 + name.hashCode(), that is 177573 + name.hashCode(). The
    // field order matters, so keep it in step with equalTo.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(namespace);
    h += (h << 5) + Objects.hashCode(prefix);
    h += (h << 5) + Objects.hashCode(attribute);
    h += (h << 5) + Objects.hashCode(wrapped);
    return h;
  }

  /**
   * Prints the immutable value {@code XmlObject} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Absent optional attributes are left out of the output rather than printed as null.
    return MoreObjects.toStringHelper("XmlObject")
        .omitNullValues()
        .add("name", name)
        .add("namespace", namespace)
        .add("prefix", prefix)
        .add("attribute", attribute)
        .add("wrapped", wrapped)
        .toString();
  }

  /**
   * Mutable holder that Jackson fills from JSON before fromJson turns it into an immutable value.
   * Its optional fields start empty, so a property missing from the input reads as absent.
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements XmlObjectIF {
    @Nullable String name;
    @Nullable Optional<String> namespace = Optional.empty();
    @Nullable Optional<String> prefix = Optional.empty();
    @Nullable Optional<Boolean> attribute = Optional.empty();
    @Nullable Optional<Boolean> wrapped = Optional.empty();

    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }

    @JsonProperty("namespace")
    public void setNamespace(Optional<String> namespace) {
      this.namespace = namespace;
    }

    @JsonProperty("prefix")
    public void setPrefix(Optional<String> prefix) {
      this.prefix = prefix;
    }

    @JsonProperty("attribute")
    public void setAttribute(Optional<Boolean> attribute) {
      this.attribute = attribute;
    }

    @JsonProperty("wrapped")
    public void setWrapped(Optional<Boolean> wrapped) {
      this.wrapped = wrapped;
    }

    /**
     * These accessors exist only to satisfy the interface. fromJson reads the fields directly, so
     * none of them is meant to be called.
     */
    @Override
    public String getName() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<String> getNamespace() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<String> getPrefix() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Boolean> isAttribute() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<Boolean> isWrapped() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable instance of XmlObject
   * @deprecated This creator is only used by a Jackson, use {@link #builder()} for instantiation.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static XmlObject fromJson(Json json) {
    // A missing "name" leaves the builder's required bit set, so build throws
    // IllegalStateException naming it instead of returning a partial object. The null checks skip
    // any setter whose field was left unset or was handed null.
    XmlObject.Builder builder = XmlObject.builder();
    if (json.name != null) {
      builder.setName(json.name);
    }
    if (json.namespace != null) {
      builder.setNamespace(json.namespace);
    }
    if (json.prefix != null) {
      builder.setPrefix(json.prefix);
    }
    if (json.attribute != null) {
      builder.setAttribute(json.attribute);
    }
    if (json.wrapped != null) {
      builder.setWrapped(json.wrapped);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link XmlObjectIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   *
   * @param instance The instance to copy
   * @return A copied immutable XmlObject instance
   */
  public static XmlObject copyOf(XmlObjectIF instance) {
    // Already immutable, so no copy is needed and the same reference is returned.
    if (instance instanceof XmlObject) {
      return (XmlObject) instance;
    }
    return XmlObject.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link XmlObject XmlObject}.
   *
   * @return A new XmlObject builder
   */
  public static XmlObject.Builder builder() {
    return new XmlObject.Builder();
  }

  /**
   * Builds instances of type {@link XmlObject XmlObject}.
   * Initialize attributes and then invoke the {@link #build()} method to create an immutable instance.
   *
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit. initBits starts with all of them set, and each
     * required setter clears its own. Only name is required here, so the mask is 0x1.
     */
    private static final long INIT_BIT_NAME = 0x1L;
    private long initBits = INIT_BIT_NAME;

    private @Nullable String name;
    private @Nullable String namespace;
    private @Nullable String prefix;
    private @Nullable Boolean attribute;
    private @Nullable Boolean wrapped;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code XmlObjectIF} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(XmlObjectIF instance) {
      Objects.requireNonNull(instance, "instance");
      // The name always replaces whatever the builder held, and a null name from the source throws
      // NullPointerException.
      setName(instance.getName());
      Optional<String> namespaceOptional = instance.getNamespace();
      // Absent optionals are skipped, so a value already set on this builder survives. A present
      // one overwrites it.
      if (namespaceOptional.isPresent()) {
        setNamespace(namespaceOptional);
      }
      Optional<String> prefixOptional = instance.getPrefix();
      if (prefixOptional.isPresent()) {
        setPrefix(prefixOptional);
      }
      Optional<Boolean> attributeOptional = instance.isAttribute();
      if (attributeOptional.isPresent()) {
        setAttribute(attributeOptional);
      }
      Optional<Boolean> wrappedOptional = instance.isWrapped();
      if (wrappedOptional.isPresent()) {
        setWrapped(wrappedOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link XmlObjectIF#getName() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setName(String name) {
      this.name = Objects.requireNonNull(name, "name");
      // Clearing the bit is idempotent, so setting the name twice just keeps the last value.
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the optional value {@link XmlObjectIF#getNamespace() namespace} to namespace.
     * @param namespace The value for namespace
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setNamespace(@Nullable String namespace) {
      // Unlike setName, null is accepted here and means absent. It also clears a value set
      // earlier.
      this.namespace = namespace;
      return this;
    }

    /**
     * Initializes the optional value {@link XmlObjectIF#getNamespace() namespace} to namespace.
     * @param namespace The value for namespace
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setNamespace(Optional<String> namespace) {
      this.namespace = namespace.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link XmlObjectIF#getPrefix() prefix} to prefix.
     * @param prefix The value for prefix
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setPrefix(@Nullable String prefix) {
      this.prefix = prefix;
      return this;
    }

    /**
     * Initializes the optional value {@link XmlObjectIF#getPrefix() prefix} to prefix.
     * @param prefix The value for prefix
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setPrefix(Optional<String> prefix) {
      this.prefix = prefix.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link XmlObjectIF#isAttribute() attribute} to attribute.
     * @param attribute The value for attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setAttribute(@Nullable Boolean attribute) {
      this.attribute = attribute;
      return this;
    }

    /**
     * Initializes the optional value {@link XmlObjectIF#isAttribute() attribute} to attribute.
     * @param attribute The value for attribute
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setAttribute(Optional<Boolean> attribute) {
      this.attribute = attribute.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link XmlObjectIF#isWrapped() wrapped} to wrapped.
     * @param wrapped The value for wrapped
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setWrapped(@Nullable Boolean wrapped) {
      this.wrapped = wrapped;
      return this;
    }

    /**
     * Initializes the optional value {@link XmlObjectIF#isWrapped() wrapped} to wrapped.
     * @param wrapped The value for wrapped
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setWrapped(Optional<Boolean> wrapped) {
      this.wrapped = wrapped.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link XmlObject XmlObject}.
     * @return An immutable instance of XmlObject
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public XmlObject build() {
      // Any bit still set means a required attribute was never given. The message lists the
      // missing names, for example "[name]".
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new XmlObject(name, namespace, prefix, attribute, wrapped);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build XmlObject, some of required attributes are not set " + attributes;
    }
  }
}
