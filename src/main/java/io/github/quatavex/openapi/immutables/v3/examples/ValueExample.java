package io.github.quatavex.openapi.immutables.v3.examples;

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
import io.github.quatavex.openapi.immutables.v3.shared.Summarizable;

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
 * Immutable OpenAPI example holding a literal value plus optional summary, description and
 * extensions. Every new instance, whether made by the builder or a with-method, passes through
 * validate before it is returned.
 */
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ValueExample extends AbstractValueExample {

  private final Object value;
  private final @Nullable String summary;
  private final @Nullable String description;
  private final ImmutableMap<String, Object> extensions;
  private final boolean referential;

  private ValueExample(Object value, @Nullable String summary, @Nullable String description,
                       ImmutableMap<String, Object> extensions) {
    this.value = value;
    this.summary = summary;
    this.description = description;
    this.extensions = extensions;
    // Evaluated once, after the other fields are set, and stored. Later calls and equals/hashCode
    // see this fixed result rather than calling the parent again.
    this.referential = super.isReferential();
  }

  /**
   *
   * @return theoretically any type as defined via schema or media type
   */
  @Override
  @JsonProperty("value")
  public Object getValue() {
    return value;
  }

  /**
   *
   * @return short description summary
   */
  @Override
  @JsonProperty("summary")
  public Optional<String> getSummary() {
    return Optional.ofNullable(summary);
  }

  /**
   *
   * @return markdown or html description
   */
  @Override
  @JsonProperty("description")
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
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
   * The flag is kept out of JSON by JsonIgnore, but it still takes part in equals and hashCode.
   */
  @Override
  @JsonProperty("referential")
  @JsonIgnore
  public boolean isReferential() {
    return referential;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractValueExample#getValue() value} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * <p>theoretically any type as defined via schema or media type</p>
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ValueExample withValue(Object value) {
    // The identity check comes before the null check. Passing null therefore fails on
    // requireNonNull, because value is never null here.
    if (this.value == value) {
      return this;
    }
    Object newValue = Objects.requireNonNull(value, "value");
    return validate(new ValueExample(newValue, this.summary, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractValueExample#getSummary() summary} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * <p>short description summary
   * <p><em>If the parameter is structurally equal</em> to the value of this attribute,
   * this method will return {@code this} reference.
   *
   * @param value The value for summary, may be {@code null}
   * @return A modified copy of {@code this} object
   */
  public final ValueExample withSummary(@Nullable String value) {
    // Structural equality here, unlike withValue, so an equal but distinct string still returns
    // this.
    if (Objects.equals(this.summary, value)) {
      return this;
    }
    return validate(new ValueExample(this.value, value, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractValueExample#getSummary() summary} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for summary
   * @return A modified copy of {@code this} object
   */
  public final ValueExample withSummary(Optional<String> optional) {
    // An empty Optional clears the summary. It becomes null and is reported as absent.
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.summary, value)) {
      return this;
    }
    return validate(new ValueExample(this.value, value, this.description, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractValueExample#getDescription() description} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * <p>markdown or html description
   * <p><em>If the parameter is structurally equal</em> to the value of this attribute,
   * this method will return {@code this} reference.
   *
   * @param value The value for description, may be {@code null}
   * @return A modified copy of {@code this} object
   */
  public final ValueExample withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new ValueExample(this.value, this.summary, value, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractValueExample#getDescription() description} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final ValueExample withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new ValueExample(this.value, this.summary, value, this.extensions));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractValueExample#getExtensions() extensions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final ValueExample withExtensions(Map<String, ? extends Object> entries) {
    // Reference check only: an equal but distinct map still produces a new copy.
    // ImmutableMap.copyOf rejects null keys or values with NullPointerException.
    if (this.extensions == entries) {
      return this;
    }
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new ValueExample(this.value, this.summary, this.description, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ValueExample} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ValueExample
        && equalTo((ValueExample) another);
  }

  /**
   * referential is compared as well, so two examples with equal content but different flags are
   * not equal.
   */
  private boolean equalTo(ValueExample another) {
    return value.equals(another.value)
        && Objects.equals(summary, another.summary)
        && Objects.equals(description, another.description)
        && extensions.equals(another.extensions)
        && referential == another.referential;
  }

  /**
   * Computes a hash code from attributes: {@code value}, {@code summary}, {@code description}, {@code extensions}, {@code referential}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step is h = h * 33 + field hash, with int overflow wrapping silently. For example, the
    // first step gives 5381 * 33 = 177573 plus value.hashCode(). Booleans.hashCode yields 1231 for
    // true and 1237 for false.
    int h = 5381;
    h += (h << 5) + value.hashCode();
    h += (h << 5) + Objects.hashCode(summary);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * Prints the immutable value {@code ValueExample} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops an absent summary or description from the text instead of printing
    // null.
    return MoreObjects.toStringHelper("ValueExample")
        .omitNullValues()
        .add("value", value)
        .add("summary", summary)
        .add("description", description)
        .add("extensions", extensions)
        .add("referential", referential)
        .toString();
  }

  /**
   * Mutable holder that Jackson fills through the annotated setters only, since field
   * auto-detection is off. fromJson then turns it into a ValueExample.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractValueExample {

    @Nullable Object value;
    /**
     * Starts as empty so an omitted property reads as absent. It can still become null if the
     * setter receives null, which fromJson guards against.
     */
    @Nullable Optional<String> summary = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    /**
     * Collects every property not matched by a named setter. Those become extension entries.
     */
    final Map<String, Object> extensions = new HashMap<>();

    /**
     * @param value theoretically any type as defined via schema or media type
     */
    @JsonProperty("value") public void setValue(Object value) {
      this.value = value;
    }

    /**
     * @param summary short description summary
     */
    @JsonProperty("summary") public void setSummary(Optional<String> summary) {
      this.summary = summary;
    }

    /**
     * @param description markdown or html description
     */
    @JsonProperty("description") public void setDescription(Optional<String> description) {
      this.description = description;
    }

    @JsonAnySetter public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    /**
     * This holder is only ever written to, so reading it through the abstract type fails fast.
     */
    @Override public Object getValue() { throw new UnsupportedOperationException(); }
    @Override public Optional<String> getSummary() { throw new UnsupportedOperationException(); }
    @Override public Optional<String> getDescription() { throw new UnsupportedOperationException(); }
    @Override public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
    @Override public boolean isReferential() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ValueExample fromJson(Json json) {
    ValueExample.Builder builder = ValueExample.builder();
    // If value was missing, the builder's required bit stays set and build throws
    // IllegalStateException naming value.
    if (json.value != null) {
      builder.setValue(json.value);
    }
    if (json.summary != null) {
      builder.setSummary(json.summary);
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
   * Single exit point for every new instance. The cast requires normalizeExtensions to return a
   * ValueExample; anything else throws ClassCastException.
   */
  private static ValueExample validate(ValueExample instance) {
    return (ValueExample) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractValueExample} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ValueExample instance
   */
  public static ValueExample copyOf(AbstractValueExample instance) {
    // Already immutable, so it is shared rather than copied.
    if (instance instanceof ValueExample) {
      return (ValueExample) instance;
    }
    return ValueExample.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ValueExample ValueExample}.
   * <pre>
   * ValueExample.builder()
   *    .setValue(Object) // required {@link AbstractValueExample#getValue() value}
   *    .setSummary(String) // optional {@link AbstractValueExample#getSummary() summary}
   *    .setDescription(String) // optional {@link AbstractValueExample#getDescription() description}
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link AbstractValueExample#getExtensions() extensions} mappings
   *    .build();
   * </pre>
   * @return A new ValueExample builder
   */
  public static ValueExample.Builder builder() {
    return new ValueExample.Builder();
  }

  /**
   * Builds instances of type {@link ValueExample ValueExample}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>Builder is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * One bit per required attribute; only value is required here. initBits starts with that bit
     * set, and setValue clears it.
     */
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = INIT_BIT_VALUE;

    private @Nullable Object value;
    private @Nullable String summary;
    private @Nullable String description;
    /**
     * Guava's builder rejects null keys and values. Its build throws IllegalArgumentException if
     * the same key was put twice.
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Summarizable} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ValueExample.Builder from(Summarizable instance) {
      Objects.requireNonNull(instance, "instance");
      // Every typed overload funnels into the same private method. An object implementing several
      // of these interfaces therefore has all matching attributes copied, whichever overload was
      // chosen.
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.examples.AbstractValueExample} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ValueExample.Builder from(AbstractValueExample instance) {
      Objects.requireNonNull(instance, "instance");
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
    public final ValueExample.Builder from(Extensible instance) {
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
    public final ValueExample.Builder from(Describable instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Checks each interface independently, so one object can contribute through several branches.
     * Present optionals overwrite, absent ones leave the builder unchanged, and value is always
     * replaced.
     */
    private void from(Object object) {
      if (object instanceof Summarizable) {
        Summarizable instance = (Summarizable) object;
        Optional<String> summaryOptional = instance.getSummary();
        if (summaryOptional.isPresent()) {
          setSummary(summaryOptional);
        }
      }
      if (object instanceof AbstractValueExample) {
        AbstractValueExample instance = (AbstractValueExample) object;
        setValue(instance.getValue());
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        // Entries are appended, not replaced. Copying a key already in the builder makes build
        // fail with IllegalArgumentException.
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
     * Initializes the value for the {@link ValueExample#getValue() value} attribute.
     * <p>theoretically any type as defined via schema or media type
     * @param value The value for value
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue
    public final ValueExample.Builder setValue(Object value) {
      // Rejects null here, so build never sees a null value once the required bit is cleared.
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Initializes the value for the {@link ValueExample#getSummary() summary} attribute.
     * <p>short description summary
     * @param summary The value for summary, may be {@code null}
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ValueExample.Builder setSummary(@Nullable String summary) {
      this.summary = summary;
      return this;
    }

    /**
     * Initializes the optional value {@link ValueExample#getSummary() summary} to summary.
     * @param summary The value for summary
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("summary")
    @CanIgnoreReturnValue
    public final ValueExample.Builder setSummary(Optional<String> summary) {
      // An empty Optional resets summary to null, clearing any earlier value.
      this.summary = summary.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link ValueExample#getDescription() description} attribute.
     * <p>markdown or html description
     * @param description The value for description, may be {@code null}
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ValueExample.Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link ValueExample#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("description")
    @CanIgnoreReturnValue
    public final ValueExample.Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link ValueExample#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue
    public final ValueExample.Builder putExtensions(String key, Object value) {
      // Null key or value throws NullPointerException immediately. A repeated key is only detected
      // at build.
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link ValueExample#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ValueExample.Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link ValueExample#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions entries
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("extensions")
    @CanIgnoreReturnValue
    public final ValueExample.Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Discards earlier entries first, so keys put before this call cannot clash as duplicates.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link ValueExample#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions entries
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ValueExample.Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link ValueExample ValueExample}.
     * @return An immutable instance of ValueExample
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ValueExample build() {
      // Any bit still set means a required attribute was never supplied.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // extensions.build() is where duplicate keys surface, as IllegalArgumentException.
      return ValueExample.validate(new ValueExample(value, summary, description, extensions.build()));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // With value unset, the message ends in "[value]".
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build ValueExample, some of required attributes are not set " + attributes;
    }
  }
}
