package io.github.quatavex.openapi.immutables.v3.links;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.shared.Describable;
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

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class RefLink extends AbstractRefLink {
  // The maps are never null because every constructor call receives a copied or built
  // ImmutableMap. requestBody and description may be null.
  private final String operationRef;
  private final ImmutableMap<String, Object> parameters;
  private final @Nullable Object requestBody;
  private final boolean referential;
  private final ImmutableMap<String, Object> extensions;
  private final @Nullable String description;

  private RefLink(
      String operationRef,
      ImmutableMap<String, Object> parameters,
      @Nullable Object requestBody,
      ImmutableMap<String, Object> extensions,
      @Nullable String description) {
    this.operationRef = operationRef;
    this.parameters = parameters;
    this.requestBody = requestBody;
    this.extensions = extensions;
    this.description = description;
    // Assigned last so that anything super.isReferential() reads from this instance's accessors
    // already sees the final field values; moving it above the other assignments would let it
    // observe nulls.
    this.referential = super.isReferential();
  }

  /**
   * A relative or absolute reference to an OAS operation.
   * @return The value of the {@code operationRef} attribute
   */
  @JsonProperty("operationRef")
  @Override
  public String getOperationRef() {
    return operationRef;
  }

  /**
   * A map representing parameters to pass to the referenced operation.
   * The key is the name of the parameter.
   * @return The value of the {@code parameters} attribute
   */
  @JsonProperty("parameters")
  @Override
  public ImmutableMap<String, Object> getParameters() {
    return parameters;
  }

  /**
   * A value to use as a request body when calling the target operation.
   * @return The value of the {@code requestBody} attribute
   */
  @JsonProperty("requestBody")
  @Override
  public Optional<Object> getRequestBody() {
    // The stored field is nullable, and absence is exposed as Optional.empty().
    return Optional.ofNullable(requestBody);
  }

  /**
   * @return The value of the {@code referential} attribute
   */
  @JsonProperty("referential")
  @JsonIgnore
  @Override
  public boolean isReferential() {
    return referential;
  }

  /**
   * @return The value of the {@code extensions} attribute
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * A description of the link.
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRefLink#getOperationRef() operationRef} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for operationRef
   * @return A modified copy of the {@code this} object
   */
  public final RefLink withOperationRef(String value) {
    // A null value fails equals() and then reaches requireNonNull, so null throws
    // NullPointerException with message "operationRef" rather than returning this.
    if (this.operationRef.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "operationRef");
    return validate(new RefLink(newValue, this.parameters, this.requestBody, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object by replacing the {@link AbstractRefLink#getParameters() parameters} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the parameters map
   * @return A modified copy of {@code this} object
   */
  public final RefLink withParameters(Map<String, ? extends Object> entries) {
    // Only reference identity short-circuits; an equal but distinct map still produces a new
    // instance. ImmutableMap.copyOf throws NullPointerException on any null key or value.
    if (this.parameters == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new RefLink(this.operationRef, newValue, this.requestBody, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRefLink#getRequestBody() requestBody} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for requestBody (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final RefLink withRequestBody(@Nullable Object value) {
    // Reference comparison means an equal but distinct body still yields a new instance, while
    // passing the same object or null twice returns this.
    if (this.requestBody == value) return this;
    return validate(new RefLink(this.operationRef, this.parameters, value, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractRefLink#getRequestBody() requestBody} attribute.
   * A reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for requestBody
   * @return A modified copy of {@code this} object
   */
  public final RefLink withRequestBody(Optional<? extends Object> optional) {
    // An empty Optional clears requestBody to null. A null Optional throws NullPointerException
    // here.
    Object value = optional.orElse(null);
    if (this.requestBody == value) return this;
    return validate(new RefLink(this.operationRef, this.parameters, value, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object by replacing the {@link AbstractRefLink#getExtensions() extensions} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final RefLink withExtensions(Map<String, ? extends Object> entries) {
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new RefLink(this.operationRef, this.parameters, this.requestBody, newValue, this.description));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRefLink#getDescription() description} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final RefLink withDescription(@Nullable String value) {
    // Objects.equals is null-safe, so clearing an already absent description returns this.
    if (Objects.equals(this.description, value)) return this;
    return validate(new RefLink(this.operationRef, this.parameters, this.requestBody, this.extensions, value));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractRefLink#getDescription() description} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final RefLink withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(new RefLink(this.operationRef, this.parameters, this.requestBody, this.extensions, value));
  }

  /**
   * This instance is equal to all instances of {@code RefLink} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof RefLink
        && equalTo((RefLink) another);
  }

  private boolean equalTo(RefLink another) {
    // Map equality is by entries, independent of insertion order, while hashCode uses the same map
    // hash, keeping the two consistent.
    return operationRef.equals(another.operationRef)
        && parameters.equals(another.parameters)
        && Objects.equals(requestBody, another.requestBody)
        && referential == another.referential
        && extensions.equals(another.extensions)
        && Objects.equals(description, another.description);
  }

  /**
   * Computes a hash code from attributes: {@code operationRef}, {@code parameters}, {@code requestBody}, {@code referential}, {@code extensions}, {@code description}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This is a djb2-style hash: h += (h << 5) + x is h = h * 33 + x, and int overflow wraps
    // silently. After the first step h = 5381 + 172192 + operationRef.hashCode(), which is 177573
    // + operationRef.hashCode().
    int h = 5381;
    h += (h << 5) + operationRef.hashCode();
    h += (h << 5) + parameters.hashCode();
    h += (h << 5) + Objects.hashCode(requestBody);
    // Booleans.hashCode gives 1231 for true and 1237 for false, matching Boolean.hashCode.
    h += (h << 5) + Booleans.hashCode(referential);
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    return h;
  }

  /**
   * Prints the immutable value {@code RefLink} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops requestBody and description from the output when they are null. The
    // maps and flag always appear.
    return MoreObjects.toStringHelper("RefLink")
        .omitNullValues()
        .add("operationRef", operationRef)
        .add("parameters", parameters)
        .add("requestBody", requestBody)
        .add("referential", referential)
        .add("extensions", extensions)
        .add("description", description)
        .toString();
  }

  /**
   * Modifiable JSON-bindable data structure used for unmarshaling.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractRefLink {
    /**
     * These fields are read directly by fromJson. The overridden getters below throw, so this
     * holder cannot be used as an AbstractRefLink value.
     */
    @Nullable String operationRef;
    @Nullable Map<String, Object> parameters = ImmutableMap.of();
    @Nullable Optional<Object> requestBody = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    /**
     * A HashMap keeps only the last value per key, so repeated unknown properties in the input
     * overwrite each other before reaching the builder.
     */
    final Map<String, Object> extensions = new HashMap<>();

    @JsonProperty("operationRef")
    public void setOperationRef(String operationRef) {
      this.operationRef = operationRef;
    }

    @JsonProperty("parameters")
    public void setParameters(Map<String, Object> parameters) {
      this.parameters = parameters;
    }

    @JsonProperty("requestBody")
    public void setRequestBody(Optional<Object> requestBody) {
      this.requestBody = requestBody;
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
     * Accessors are unsupported because the holder only carries raw fields into the builder.
     */
    @Override
    public String getOperationRef() { throw new UnsupportedOperationException(); } // Should not be called.

    @Override
    public Map<String, Object> getParameters() { throw new UnsupportedOperationException(); } // Should not be called.

    @Override
    public Optional<Object> getRequestBody() { throw new UnsupportedOperationException(); } // Should not be called.

    @Override
    public boolean isReferential() { throw new UnsupportedOperationException(); } // Should not be called.

    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); } // Should not be called.

    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); } // Should not be called.
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static RefLink fromJson(Json json) {
    RefLink.Builder builder = RefLink.builder();
    // A missing operationRef leaves the builder's init bit set, so build() throws
    // IllegalStateException naming operationRef.
    if (json.operationRef != null) {
      builder.setOperationRef(json.operationRef);
    }
    // parameters defaults to an empty map, so this is skipped only if a setter stored null.
    if (json.parameters != null) {
      builder.putAllParameters(json.parameters);
    }
    // requestBody and description default to Optional.empty(), so an absent JSON property leaves
    // the built value null.
    if (json.requestBody != null) {
      builder.setRequestBody(json.requestBody);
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

  private static RefLink validate(RefLink instance) {
    // Every construction path passes through here, so each instance has its extensions normalized.
    // The cast throws ClassCastException if normalizeExtensions() ever returns something other
    // than a RefLink.
    return (RefLink) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractRefLink} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RefLink instance
   */
  public static RefLink copyOf(AbstractRefLink instance) {
    // An existing RefLink is returned as is, without another pass through validate.
    if (instance instanceof RefLink) {
      return (RefLink) instance;
    }
    return RefLink.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link RefLink RefLink}.
   * <pre>
   * RefLink.builder()
   *    .setOperationRef(String) // required {@link AbstractRefLink#getOperationRef() operationRef}
   *    .setParameters(Map&lt;String, Object&gt;) // {@link AbstractRefLink#getParameters() parameters} mappings
   *    .setRequestBody(Object | Optional&lt;Object&gt;) // {@link AbstractRefLink#getRequestBody() requestBody}
   *    .setExtensions(Map&lt;String, Object&gt;) // {@link AbstractRefLink#getExtensions() extensions} mappings
   *    .setDescription(String | Optional&lt;String&gt;) // {@link AbstractRefLink#getDescription() description}
   *    .build();
   * </pre>
   * @return A new RefLink builder
   */
  public static RefLink.Builder builder() {
    return new RefLink.Builder();
  }

  /**
   * Builds instances of type {@link RefLink RefLink}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit. initBits starts with all of them set, and build()
     * requires it to be 0.
     */
    private static final long INIT_BIT_OPERATION_REF = 0x1L;
    private long initBits = INIT_BIT_OPERATION_REF;

    private @Nullable String operationRef;
    private ImmutableMap.Builder<String, Object> parameters = ImmutableMap.builder();
    private @Nullable Object requestBody;
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
    private @Nullable String description;

    private Builder() {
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
     * Fill a builder with attribute values from the provided {@code Describable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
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
     * Fill a builder with attribute values from the provided {@code AbstractRefLink} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractRefLink instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * All three typed overloads funnel into this method. An object implementing several of these
     * types is handled by each matching branch once, so nothing is copied twice. Map entries are
     * appended, so keys already in the builder collide at build().
     */
    private void from(Object object) {
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof Describable) {
        Describable instance = (Describable) object;
        Optional<String> descriptionOptional = instance.getDescription();
        // An absent Optional leaves any description already in the builder unchanged, unlike
        // setDescription(Optional), which clears it.
        if (descriptionOptional.isPresent()) {
          setDescription(descriptionOptional);
        }
      }
      if (object instanceof AbstractRefLink) {
        AbstractRefLink instance = (AbstractRefLink) object;
        // operationRef is always overwritten, and this also clears the required-attribute bit.
        setOperationRef(instance.getOperationRef());
        Optional<Object> requestBodyOptional = instance.getRequestBody();
        // An absent requestBody leaves an earlier value in place rather than clearing it.
        if (requestBodyOptional.isPresent()) {
          setRequestBody(requestBodyOptional);
        }
        putAllParameters(instance.getParameters());
      }
    }

    /**
     * Initializes the value for the {@link AbstractRefLink#getOperationRef() operationRef} attribute.
     * @param operationRef The value for operationRef 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("operationRef")
    @CanIgnoreReturnValue 
    public final Builder setOperationRef(String operationRef) {
      this.operationRef = Objects.requireNonNull(operationRef, "operationRef");
      // Clearing the bit marks operationRef as supplied. Setting it again leaves the bit cleared
      // and replaces the value.
      initBits &= ~INIT_BIT_OPERATION_REF;
      return this;
    }

    /**
     * Put one entry to the {@link AbstractRefLink#getParameters() parameters} map.
     * @param key The key in the parameters map
     * @param value The associated value in the parameters map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putParameters(String key, Object value) {
      // ImmutableMap.Builder rejects null keys and values with NullPointerException.
      this.parameters.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractRefLink#getParameters() parameters} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putParameters(Map.Entry<String, ? extends Object> entry) {
      this.parameters.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractRefLink#getParameters() parameters} map. Nulls are not permitted
     * @param parameters The parameters entries that will be added to the parameters map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parameters")
    @CanIgnoreReturnValue 
    public final Builder setParameters(Map<String, ? extends Object> parameters) {
      // A fresh builder discards every entry added before, including those from from().
      // putAllParameters, by contrast, appends.
      this.parameters = ImmutableMap.builder();
      return putAllParameters(parameters);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractRefLink#getParameters() parameters} map. Nulls are not permitted
     * @param parameters The parameters entries that will be added to the parameters map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllParameters(Map<String, ? extends Object> parameters) {
      this.parameters.putAll(parameters);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRefLink#getRequestBody() requestBody} attribute.
     * @param requestBody The value for requestBody (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setRequestBody(@Nullable Object requestBody) {
      this.requestBody = requestBody;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractRefLink#getRequestBody() requestBody} to requestBody.
     * @param requestBody The value for requestBody
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("requestBody")
    @CanIgnoreReturnValue 
    public final Builder setRequestBody(Optional<? extends Object> requestBody) {
      // An empty Optional resets requestBody to null, so this form can clear a value that from()
      // would keep.
      this.requestBody = requestBody.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractRefLink#getExtensions() extensions} map.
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
     * Put one entry to the {@link AbstractRefLink#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractRefLink#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("extensions")
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // This replaces all earlier extension entries. putExtensions and putAllExtensions only add,
      // and a repeated key fails at build().
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractRefLink#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRefLink#getDescription() description} attribute.
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractRefLink#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue 
    public final Builder setDescription(Optional<String> description) {
      // An empty Optional clears the description to null.
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link RefLink RefLink}.
     * @return An immutable instance of RefLink
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public RefLink build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // ImmutableMap.Builder.build() throws IllegalArgumentException on duplicate keys. Putting
      // the same parameter or extension key twice, for example by calling from() twice with
      // overlapping sources, fails here rather than keeping the last value.
      return RefLink.validate(new RefLink(operationRef, parameters.build(), requestBody, extensions.build(), description));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // For example, with operationRef unset the message is "Cannot build RefLink, some of
      // required attributes are not set [operationRef]".
      if ((initBits & INIT_BIT_OPERATION_REF) != 0) attributes.add("operationRef");
      return "Cannot build RefLink, some of required attributes are not set " + attributes;
    }
  }
}
