package io.github.quatavex.openapi.immutables.v3.callbacks;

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

import io.github.quatavex.openapi.immutables.v3.PathItem;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class Callback extends CallbackIF {
  private final String expression;
  private final PathItem pathItem;
  private final ImmutableMap<String, Object> extensions;
  private final boolean referential;

  private Callback(
      String expression,
      PathItem pathItem,
      ImmutableMap<String, Object> extensions) {
    this.expression = expression;
    this.pathItem = pathItem;
    this.extensions = extensions;
    // Runs the inherited isReferential once and caches the result, so isReferential below never
    // recomputes it. It stays after the three assignments so that any accessor the inherited logic
    // reads is already set.
    this.referential = super.isReferential();
  }

  /**
   * @return The value of the {@code expression} attribute
   */
  @JsonProperty("expression")
  @Override
  public String getExpression() {
    return expression;
  }

  /**
   * @return The value of the {@code pathItem} attribute
   */
  @JsonProperty("pathItem")
  @Override
  public PathItem getPathItem() {
    return pathItem;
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
   * @return The value of the {@code referential} attribute
   */
  @JsonProperty("referential")
  @JsonIgnore
  @Override
  public boolean isReferential() {
    return referential;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CallbackIF#getExpression() expression} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expression
   * @return A modified copy or the {@code this} object
   */
  public final Callback withExpression(String value) {
    // The equality test runs before the null check. A null value fails equals and then reaches
    // requireNonNull, which throws a NullPointerException naming "expression".
    if (this.expression.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "expression");
    // validate may return a different instance than the one built here, if the extensions needed
    // normalizing.
    return validate(new Callback(newValue, this.pathItem, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CallbackIF#getPathItem() pathItem} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for pathItem
   * @return A modified copy or the {@code this} object
   */
  public final Callback withPathItem(PathItem value) {
    // Only reference identity counts here. An equal but distinct PathItem still produces a new
    // Callback.
    if (this.pathItem == value) return this;
    PathItem newValue = Objects.requireNonNull(value, "pathItem");
    return validate(new Callback(this.expression, newValue, this.extensions));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CallbackIF#getExtensions() extensions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final Callback withExtensions(Map<String, ? extends Object> entries) {
    // Only reference identity counts here. An equal map with a different identity still produces a
    // copy. Guava's copyOf rejects null keys and values with a NullPointerException.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new Callback(this.expression, this.pathItem, newValue));
  }

  /**
   * This instance is equal to all instances of {@code Callback} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Callback
        && equalTo((Callback) another);
  }

  private boolean equalTo(Callback another) {
    // Fields are never null here, because the builder and the with-methods require both values.
    // The cached referential flag takes part, so equals and hashCode stay consistent.
    return expression.equals(another.expression)
        && pathItem.equals(another.pathItem)
        && extensions.equals(another.extensions)
        && referential == another.referential;
  }

  /**
   * Computes a hash code from attributes: {@code expression}, {@code pathItem}, {@code extensions}, {@code referential}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h * 33 + attributeHash, starting from 5381, and int overflow wraps
    // silently. If every attribute hash were 0, the steps would give 177573, then 5859909, and so
    // on.
    int h = 5381;
    h += (h << 5) + expression.hashCode();
    h += (h << 5) + pathItem.hashCode();
    h += (h << 5) + extensions.hashCode();
    // Guava's Booleans.hashCode gives 1231 for true and 1237 for false, matching Boolean.hashCode.
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * Prints the immutable value {@code Callback} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Callback")
        .omitNullValues()
        .add("expression", expression)
        .add("pathItem", pathItem)
        .add("extensions", extensions)
        .add("referential", referential)
        .toString();
  }

  /**
   * Creates a builder for {@link Callback Callback}.
   * @return A new Callback builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link Callback Callback}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_EXPRESSION = 0x1L;
    private static final long INIT_BIT_PATH_ITEM = 0x2L;
    /**
     * Both required bits start set: 0x3 is EXPRESSION 0x1 plus PATH_ITEM 0x2. Each setter clears
     * its bit, and build() only succeeds at 0.
     */
    private long initBits = 0x3L;

    private @Nullable String expression;
    private @Nullable PathItem pathItem;
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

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
     * Fill a builder with attribute values from the provided {@code CallbackIF} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(CallbackIF instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * A CallbackIF is also Extensible, so both branches run for it. Extensions are appended, not
     * replaced. Copying from two sources that share an extension key makes build() throw
     * IllegalArgumentException, because Guava's ImmutableMap.Builder rejects duplicate keys.
     */
    private void from(Object object) {
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof CallbackIF) {
        CallbackIF instance = (CallbackIF) object;
        setPathItem(instance.getPathItem());
        setExpression(instance.getExpression());
      }
    }

    /**
     * Initializes the value for the {@link CallbackIF#getExpression() expression} attribute.
     * @param expression The value for expression 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("expression")
    @CanIgnoreReturnValue 
    public final Builder setExpression(String expression) {
      this.expression = Objects.requireNonNull(expression, "expression");
      initBits &= ~INIT_BIT_EXPRESSION;
      return this;
    }

    /**
     * Initializes the value for the {@link CallbackIF#getPathItem() pathItem} attribute.
     * @param pathItem The value for pathItem 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("pathItem")
    @CanIgnoreReturnValue 
    public final Builder setPathItem(PathItem pathItem) {
      this.pathItem = Objects.requireNonNull(pathItem, "pathItem");
      initBits &= ~INIT_BIT_PATH_ITEM;
      return this;
    }

    /**
     * Put one entry to the {@link CallbackIF#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      // Null keys or values throw a NullPointerException right away. A key that is already present
      // is accepted here, but makes build() fail.
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link CallbackIF#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link CallbackIF#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be used to replace the content of the {@code extensions} map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("extensions")
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // A fresh map builder discards every entry added earlier, including those copied by from().
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link CallbackIF#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link Callback Callback}.
     * @return An immutable instance of Callback
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public Callback build() {
      // Fails with the names of all unset required attributes, for example "[expression,
      // pathItem]" on an empty builder.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Duplicate extension keys surface here as IllegalArgumentException from extensions.build().
      return Callback.validate(new Callback(expression, pathItem, extensions.build()));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_EXPRESSION) != 0) attributes.add("expression");
      if ((initBits & INIT_BIT_PATH_ITEM) != 0) attributes.add("pathItem");
      return "Cannot build Callback, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Holder used only during Jackson delegating creation. Its getters throw because fromJson reads
   * the fields directly.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends CallbackIF {
    /**
     * These stay null when absent from the input. fromJson then skips the setter, and build()
     * fails with IllegalStateException.
     */
    @Nullable String expression;
    @Nullable PathItem pathItem;
    final Map<String, Object> extensions = new HashMap<>();
    @JsonProperty("expression")
    public void setExpression(String expression) {
      this.expression = expression;
    }
    @JsonProperty("pathItem")
    public void setPathItem(PathItem pathItem) {
      this.pathItem = pathItem;
    }
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }
    @Override
    public String getExpression() { throw new UnsupportedOperationException(); }
    @Override
    public PathItem getPathItem() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isReferential() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Callback fromJson(Json json) {
    Builder builder = Callback.builder();
    if (json.expression != null) {
      builder.setExpression(json.expression);
    }
    if (json.pathItem != null) {
      builder.setPathItem(json.pathItem);
    }
    if (json.extensions != null) {
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }

  /**
   * normalizeExtensions returns either this or a Callback made by build(), so the cast holds. The
   * rebuilt value has itself already gone through validate inside build().
   */
  private static Callback validate(Callback instance) {
    return (Callback) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link CallbackIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Callback instance
   */
  public static Callback copyOf(CallbackIF instance) {
    // An existing Callback is returned as is. Any other instance must supply a non-null expression
    // and pathItem, or build() throws.
    if (instance instanceof Callback) {
      return (Callback) instance;
    }
    return Callback.builder()
        .from(instance)
        .build();
  }
}
