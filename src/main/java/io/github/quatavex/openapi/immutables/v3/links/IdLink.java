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

/**
 *
 * Passes a reference to a chainable operation by way of its operationId.
 */
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class IdLink extends AbstractIdLink {

  /**
   * Immutable link naming its target operation by operationId. Every new instance passes through
   * validate.
   */
  private final String operationId;
  private final ImmutableMap<String, Object> parameters;
  private final @Nullable Object requestBody;
  private final boolean referential;
  private final ImmutableMap<String, Object> extensions;
  private final @Nullable String description;

  private IdLink(String operationId, ImmutableMap<String, Object> parameters, @Nullable Object requestBody,
                 ImmutableMap<String, Object> extensions, @Nullable String description) {
    this.operationId = operationId;
    this.parameters = parameters;
    this.requestBody = requestBody;
    this.extensions = extensions;
    this.description = description;
    // Evaluated once, after the other fields are set. The stored result is what isReferential,
    // equals and hashCode use.
    this.referential = super.isReferential();
  }

  /**
   *
   * @return The name of an existing, resolvable OpenAPI operation.
   */
  @Override
  @JsonProperty("operationId")
  public String getOperationId() {
    return operationId;
  }

  /**
   *
   * @return Parameters to pass with the link.
   */
  @Override
  @JsonProperty("parameters")
  public ImmutableMap<String, Object> getParameters() {
    return parameters;
  }

  /**
   *
   * @return A literal value or {expression} to use as a request body when calling
   * the referenced operation.
   */
  @Override
  @JsonProperty("requestBody")
  public Optional<Object> getRequestBody() {
    return Optional.ofNullable(requestBody);
  }

  /**
   * The flag is kept out of JSON by JsonIgnore, but it still counts in equals and hashCode.
   */
  @Override
  @JsonProperty("referential")
  @JsonIgnore
  public boolean isReferential() {
    return referential;
  }

  /**
   *
   * @return Inline extensions to this object.
   */
  @Override
  @JsonProperty("extensions")
  @JsonAnyGetter
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   *
   * @return A description of the link. CommonMark syntax may be used for rich
   * text representation.
   */
  @Override
  @JsonProperty("description")
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * Copy the current immutable object by setting a <i>required</i> value for the {@link AbstractIdLink#getOperationId() operationId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * <p>The name of an existing, resolvable OpenAPI operation.
   * @param value A new value for operationId
   * @return A modified copy of the {@code this} object
   */
  public final IdLink withOperationId(String value) {
    // A null argument fails this equals check and then throws NullPointerException on
    // requireNonNull, because operationId itself is never null.
    if (this.operationId.equals(value)) {
      return this;
    }
    String newValue = Objects.requireNonNull(value, "operationId");
    return validate(new IdLink(newValue, this.parameters, this.requestBody, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractIdLink#getParameters() parameters}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the parameters map
   * @return A modified copy of {@code this} object
   */
  public final IdLink withParameters(Map<String, ? extends Object> entries) {
    // Reference check only: an equal but distinct map still produces a new copy.
    // ImmutableMap.copyOf rejects null keys or values.
    if (this.parameters == entries) {
      return this;
    }
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new IdLink(this.operationId, newValue, this.requestBody, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIdLink#getRequestBody() requestBody} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * <p>A literal value or {expression} to use as a request body when calling
   * the referenced operation.
   * @param value A new value for requestBody
   * @return A modified copy of the {@code this} object
   */
  public final IdLink withRequestBody(@Nullable Object value) {
    // Identity rather than equality. An equal but distinct body creates a new instance, while null
    // against an absent body returns this.
    if (this.requestBody == value) {
      return this;
    }
    return validate(new IdLink(this.operationId, this.parameters, value, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractIdLink#getRequestBody() requestBody} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for requestBody
   * @return A modified copy of {@code this} object
   */
  public final IdLink withRequestBody(Optional<? extends Object> optional) {
    // An empty Optional clears the request body. The comparison is by reference, as in the
    // nullable overload.
    @Nullable Object value = optional.orElse(null);
    if (this.requestBody == value) {
      return this;
    }
    return validate(new IdLink(this.operationId, this.parameters, value, this.extensions, this.description));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractIdLink#getExtensions() extensions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final IdLink withExtensions(Map<String, ? extends Object> entries) {
    if (this.extensions == entries) {
      return this;
    }
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new IdLink(this.operationId, this.parameters, this.requestBody, newValue, this.description));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIdLink#getDescription() description} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * <p>A description of the link. CommonMark syntax may be used for rich
   * text representation.
   * <p><em>If the parameter is structurally equal</em> to the value of this attribute,
   * this method will return {@code this} reference.
   *
   * @param value The value for description, may be {@code null}
   * @return A modified copy of {@code this} object
   */
  public final IdLink withDescription(@Nullable String value) {
    // Structural equality, so an equal but distinct description returns this.
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new IdLink(this.operationId, this.parameters, this.requestBody, this.extensions, value));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractIdLink#getDescription() description} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final IdLink withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new IdLink(this.operationId, this.parameters, this.requestBody, this.extensions, value));
  }

  /**
   * This instance is equal to all instances of {@code IdLink} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof IdLink
        && equalTo((IdLink) another);
  }

  /**
   * All six attributes take part, including referential. Nullable ones use Objects.equals, so two
   * absent values compare equal.
   */
  private boolean equalTo(IdLink another) {
    return operationId.equals(another.operationId)
        && parameters.equals(another.parameters)
        && Objects.equals(requestBody, another.requestBody)
        && referential == another.referential
        && extensions.equals(another.extensions)
        && Objects.equals(description, another.description);
  }

  /**
   * Computes a hash code from attributes: {@code operationId}, {@code parameters}, {@code requestBody}, {@code referential}, {@code extensions}, {@code description}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step is h = h * 33 + field hash, wrapping on int overflow. For example, 5381 * 33 =
    // 177573 plus operationId.hashCode() after the first step.
    int h = 5381;
    h += (h << 5) + operationId.hashCode();
    h += (h << 5) + parameters.hashCode();
    h += (h << 5) + Objects.hashCode(requestBody);
    h += (h << 5) + Booleans.hashCode(referential);
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    return h;
  }

  /**
   * Prints the immutable value {@code IdLink} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops an absent request body or description from the text.
    return MoreObjects.toStringHelper("IdLink")
        .omitNullValues()
        .add("operationId", operationId)
        .add("parameters", parameters)
        .add("requestBody", requestBody)
        .add("referential", referential)
        .add("extensions", extensions)
        .add("description", description)
        .toString();
  }

  /**
   * Mutable holder that Jackson fills through the annotated setters only, since field
   * auto-detection is off. fromJson converts it to an IdLink.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractIdLink {

    @Nullable String operationId;
    /**
     * Defaults to an empty map so an omitted parameters property adds nothing.
     */
    @Nullable Map<String, Object> parameters = ImmutableMap.of();
    /**
     * Defaults to empty so an omitted property reads as absent. A null set by Jackson is skipped
     * in fromJson.
     */
    @Nullable Optional<Object> requestBody = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    /**
     * Receives every property not matched by a named setter, which become extension entries.
     */
    final Map<String, Object> extensions = new HashMap<>();

    /**
     * @param operationId The name of an existing, resolvable OpenAPI operation.
     */
    @JsonProperty("operationId") public void setOperationId(String operationId) {
      this.operationId = operationId;
    }

    /**
     * @param parameters Parameters to pass with the link.
     */
    @JsonProperty("parameters") public void setParameters(Map<String, Object> parameters) {
      this.parameters = parameters;
    }

    /**
     * @param requestBody A literal value or {expression} to use as a request body when calling
     * the referenced operation.
     */
    @JsonProperty("requestBody") public void setRequestBody(Optional<Object> requestBody) {
      this.requestBody = requestBody;
    }

    /**
     * @param description A description of the link. CommonMark syntax may be used for rich
     * text representation.
     */
    @JsonProperty("description") public void setDescription(Optional<String> description) {
      this.description = description;
    }

    @JsonAnySetter public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    /**
     * This holder is only written to, so reading it through the abstract type fails fast.
     */
    @Override public String getOperationId() { throw new UnsupportedOperationException(); }
    @Override public Map<String, Object> getParameters() { throw new UnsupportedOperationException(); }
    @Override public Optional<Object> getRequestBody() { throw new UnsupportedOperationException(); }
    @Override public boolean isReferential() { throw new UnsupportedOperationException(); }
    @Override public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
    @Override public Optional<String> getDescription() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static IdLink fromJson(Json json) {
    IdLink.Builder builder = IdLink.builder();
    // A missing operationId leaves the required bit set, so build throws IllegalStateException
    // naming operationId.
    if (json.operationId != null) {
      builder.setOperationId(json.operationId);
    }
    // A null parameters value is skipped, leaving the builder's empty map.
    if (json.parameters != null) {
      builder.putAllParameters(json.parameters);
    }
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

  /**
   * Single exit point for every new instance. normalizeExtensions must return an IdLink, or the
   * cast throws ClassCastException.
   */
  private static IdLink validate(IdLink instance) {
    return (IdLink) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractIdLink} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IdLink instance
   */
  public static IdLink copyOf(AbstractIdLink instance) {
    // Already immutable, so it is shared rather than copied.
    if (instance instanceof IdLink) {
      return (IdLink) instance;
    }
    return IdLink.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link IdLink IdLink}.
   * <pre>
   * IdLink.builder()
   *    .setOperationId(String) // required {@link AbstractIdLink#getOperationId() operationId}
   *    .putParameters|putAllParameters(String =&gt; Object) // {@link AbstractIdLink#getParameters() parameters} mappings
   *    .setRequestBody(Object) // optional {@link AbstractIdLink#getRequestBody() requestBody}
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link AbstractIdLink#getExtensions() extensions} mappings
   *    .setDescription(String) // optional {@link AbstractIdLink#getDescription() description}
   *    .build();
   * </pre>
   * @return A new IdLink builder
   */
  public static IdLink.Builder builder() {
    return new IdLink.Builder();
  }

  /**
   * Builds instances of type {@link IdLink IdLink}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>Builder is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Only operationId is required. initBits starts with its bit set, and setOperationId clears
     * it.
     */
    private static final long INIT_BIT_OPERATION_ID = 0x1L;
    private long initBits = INIT_BIT_OPERATION_ID;

    private @Nullable String operationId;
    /**
     * Guava builders reject null keys and values. Their build throws IllegalArgumentException on a
     * repeated key.
     */
    private ImmutableMap.Builder<String, Object> parameters = ImmutableMap.builder();
    private @Nullable Object requestBody;
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
    private @Nullable String description;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.links.AbstractIdLink} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final IdLink.Builder from(AbstractIdLink instance) {
      Objects.requireNonNull(instance, "instance");
      // Typed overloads share one private method, so an object implementing several interfaces has
      // all of them copied.
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Extensible} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final IdLink.Builder from(Extensible instance) {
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
    public final IdLink.Builder from(Describable instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * A present request body overwrites, an absent one leaves the builder unchanged. operationId
     * is always replaced, and parameters and extensions are appended.
     */
    private void from(Object object) {
      if (object instanceof AbstractIdLink) {
        AbstractIdLink instance = (AbstractIdLink) object;
        Optional<Object> requestBodyOptional = instance.getRequestBody();
        if (requestBodyOptional.isPresent()) {
          setRequestBody(requestBodyOptional);
        }
        setOperationId(instance.getOperationId());
        // Appended, not replaced. Copying a key already in the builder fails later at build.
        putAllParameters(instance.getParameters());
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
     * Initializes the value for the {@link IdLink#getOperationId() operationId} attribute.
     * <p>The name of an existing, resolvable OpenAPI operation.
     * @param operationId The value for operationId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("operationId")
    @CanIgnoreReturnValue
    public final IdLink.Builder setOperationId(String operationId) {
      // Rejects null, so build never sees a null operationId once the bit is cleared.
      this.operationId = Objects.requireNonNull(operationId, "operationId");
      initBits &= ~INIT_BIT_OPERATION_ID;
      return this;
    }

    /**
     * Put one entry to the {@link IdLink#getParameters() parameters} map.
     * @param key The key in the parameters map
     * @param value The value in the parameters map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final IdLink.Builder putParameters(String key, Object value) {
      // Null key or value throws NullPointerException at once. A repeated key is only detected at
      // build.
      this.parameters.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link IdLink#getParameters() parameters} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final IdLink.Builder putParameters(Map.Entry<String, ? extends Object> entry) {
      this.parameters.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link IdLink#getParameters() parameters} map. Nulls are not permitted
     * @param parameters The parameters entries
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parameters")
    @CanIgnoreReturnValue
    public final IdLink.Builder setParameters(Map<String, ? extends Object> parameters) {
      // Starts a fresh builder, so earlier entries are dropped and cannot clash as duplicates.
      this.parameters = ImmutableMap.builder();
      return putAllParameters(parameters);
    }

    /**
     * Put all mappings from the specified map as entries to {@link IdLink#getParameters() parameters} map. Nulls are not permitted
     * @param parameters The parameters entries
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final IdLink.Builder putAllParameters(Map<String, ? extends Object> parameters) {
      this.parameters.putAll(parameters);
      return this;
    }

    /**
     * Initializes the value for the {@link IdLink#getRequestBody() requestBody} attribute.
     * <p>A literal value or {expression} to use as a request body when calling
     * the referenced operation.
     * @param requestBody The value for requestBody, may be {@code null}
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final IdLink.Builder setRequestBody(@Nullable Object requestBody) {
      this.requestBody = requestBody;
      return this;
    }

    /**
     * Initializes the optional value {@link IdLink#getRequestBody() requestBody} to requestBody.
     * @param requestBody The value for requestBody
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("requestBody")
    @CanIgnoreReturnValue
    public final IdLink.Builder setRequestBody(Optional<? extends Object> requestBody) {
      // An empty Optional resets requestBody to null.
      this.requestBody = requestBody.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link IdLink#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue
    public final IdLink.Builder putExtensions(String key, Object value) {
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link IdLink#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final IdLink.Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link IdLink#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions entries
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("extensions")
    @CanIgnoreReturnValue
    public final IdLink.Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Starts a fresh builder, so earlier entries cannot clash as duplicates.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link IdLink#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions entries
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final IdLink.Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Initializes the value for the {@link IdLink#getDescription() description} attribute.
     * <p>A description of the link. CommonMark syntax may be used for rich
     * text representation.
     * @param description The value for description, may be {@code null}
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final IdLink.Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link IdLink#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue
    public final IdLink.Builder setDescription(Optional<String> description) {
      // An empty Optional resets description to null.
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link IdLink IdLink}.
     * @return An immutable instance of IdLink
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public IdLink build() {
      // Any bit still set means operationId was never supplied.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Both map builders are finished here. A duplicate key in either throws
      // IllegalArgumentException.
      return IdLink.validate(new IdLink(operationId, parameters.build(), requestBody, extensions.build(), description));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // With operationId unset, the message ends in "[operationId]".
      if ((initBits & INIT_BIT_OPERATION_ID) != 0) attributes.add("operationId");
      return "Cannot build IdLink, some of required attributes are not set " + attributes;
    }
  }
}
