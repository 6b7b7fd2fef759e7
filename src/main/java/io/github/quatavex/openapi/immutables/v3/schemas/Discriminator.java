package io.github.quatavex.openapi.immutables.v3.schemas;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implementation of {@link DiscriminatorIF}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code Discriminator.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class Discriminator implements DiscriminatorIF {
  private final String propertyName;
  private final ImmutableMap<String, String> mappings;

  private Discriminator(String propertyName, ImmutableMap<String, String> mappings) {
    this.propertyName = propertyName;
    this.mappings = mappings;
  }

  /**
   * @return The value of the {@code propertyName} attribute
   */
  @JsonProperty("propertyName")
  @Override
  public String getPropertyName() {
    return propertyName;
  }

  /**
   * @return The value of the {@code mappings} attribute
   */
  @JsonProperty("mapping")
  @Override
  public ImmutableMap<String, String> getMappings() {
    return mappings;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DiscriminatorIF#getPropertyName() propertyName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for propertyName
   * @return A modified copy of the {@code this} object
   */
  public final Discriminator withPropertyName(String value) {
    if (this.propertyName.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "propertyName");
    return new Discriminator(newValue, this.mappings);
  }

  /**
   * Copy the current immutable object by replacing the {@link DiscriminatorIF#getMappings() mappings} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the mappings map
   * @return A modified copy of {@code this} object
   */
  public final Discriminator withMappings(Map<String, ? extends String> entries) {
    if (this.mappings == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new Discriminator(this.propertyName, newValue);
  }

  /**
   * This instance is equal to all instances of {@code Discriminator} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Discriminator
        && equalTo((Discriminator) another);
  }

  private boolean equalTo(Discriminator another) {
    return propertyName.equals(another.propertyName)
        && mappings.equals(another.mappings);
  }

  /**
   * Computes a hash code from attributes: {@code propertyName}, {@code mappings}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + propertyName.hashCode();
    h += (h << 5) + mappings.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Discriminator} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Discriminator")
        .omitNullValues()
        .add("propertyName", propertyName)
        .add("mappings", mappings)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements DiscriminatorIF {
    @Nullable String propertyName;
    @Nullable Map<String, String> mappings = ImmutableMap.of();
    @JsonProperty("propertyName")
    public void setPropertyName(String propertyName) {
      this.propertyName = propertyName;
    }
    @JsonProperty("mapping")
    public void setMappings(Map<String, String> mappings) {
      this.mappings = mappings;
    }
    @Override
    public String getPropertyName() { throw new UnsupportedOperationException(); } // See the fromJson() factory method
    @Override
    public Map<String, String> getMappings() { throw new UnsupportedOperationException(); } // See the fromJson() factory method
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Discriminator fromJson(Json json) {
    Discriminator.Builder builder = Discriminator.builder();
    if (json.propertyName != null) {
      builder.setPropertyName(json.propertyName);
    }
    if (json.mappings != null) {
      builder.putAllMappings(json.mappings);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link DiscriminatorIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Discriminator instance
   */
  public static Discriminator copyOf(DiscriminatorIF instance) {
    if (instance instanceof Discriminator) {
      return (Discriminator) instance;
    }
    return Discriminator.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Discriminator Discriminator}.
   * <pre>
   * Discriminator.builder()
   *    .setPropertyName(String) // required {@link DiscriminatorIF#getPropertyName() propertyName}
   *    .putMappings|putAllMappings(String =&gt; String) // {@link DiscriminatorIF#getMappings() mappings} mappings
   *    .build();
   * </pre>
   * @return A new Discriminator builder
   */
  public static Discriminator.Builder builder() {
    return new Discriminator.Builder();
  }

  /**
   * Builds instances of type {@link Discriminator Discriminator}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PROPERTY_NAME = 0x1L;
    private long initBits = INIT_BIT_PROPERTY_NAME;

    private @Nullable String propertyName;
    private ImmutableMap.Builder<String, String> mappings = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DiscriminatorIF} instance.
     * Does not instantiate the instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(DiscriminatorIF instance) {
      Objects.requireNonNull(instance, "instance");
      setPropertyName(instance.getPropertyName());
      putAllMappings(instance.getMappings());
      return this;
    }

    /**
     * Initializes the value for the {@link DiscriminatorIF#getPropertyName() propertyName} attribute.
     * @param propertyName The value for propertyName 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setPropertyName(String propertyName) {
      this.propertyName = Objects.requireNonNull(propertyName, "propertyName");
      initBits &= ~INIT_BIT_PROPERTY_NAME;
      return this;
    }

    /**
     * Put one entry to the {@link DiscriminatorIF#getMappings() mappings} map.
     * @param key The key in the mappings map
     * @param value The associated value in the mappings map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putMappings(String key, String value) {
      this.mappings.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link DiscriminatorIF#getMappings() mappings} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putMappings(Map.Entry<String, ? extends String> entry) {
      this.mappings.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings for the {@link DiscriminatorIF#getMappings() mappings} map.
     * Nulls are not permitted
     * @param entries The entries that will be used to populate the mappings map.
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setMappings(Map<String, ? extends String> entries) {
      this.mappings = ImmutableMap.builder();
      return putAllMappings(entries);
    }

    /**
     * Put all mappings to the {@link DiscriminatorIF#getMappings() mappings} map. Nulls are not permitted
     * @param entries The entries that will be added to the mappings map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllMappings(Map<String, ? extends String> entries) {
      this.mappings.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link Discriminator Discriminator}.
     * @return An immutable instance of Discriminator
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public Discriminator build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new Discriminator(propertyName, mappings.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_PROPERTY_NAME) != 0) attributes.add("propertyName");
      return "Cannot build Discriminator, some of required attributes are not set " + attributes;
    }
  }
}
