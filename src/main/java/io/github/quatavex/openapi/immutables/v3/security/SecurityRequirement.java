package io.github.quatavex.openapi.immutables.v3.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressWarnings({"all"})
public final class SecurityRequirement implements SecurityRequirementIF {
  private final String name;
  private final ImmutableList<String> scopes;
  private SecurityRequirement(
      String name,
      ImmutableList<String> scopes) {
    this.name = name;
    this.scopes = scopes;
  }

  @JsonProperty("name")
  @Override
  public String getName() {
    return name;
  }

  @JsonProperty("scopes")
  @Override
  public ImmutableList<String> getScopes() {
    return scopes;
  }

  /**
   * Creates a copy of this {@code SecurityRequirement} with the specified value for the {@link SecurityRequirementIF#getName() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final SecurityRequirement withName(String value) {
    // A null value compares unequal here, then fails on requireNonNull below with a
    // NullPointerException naming "name".
    if (this.name.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "name");
    return new SecurityRequirement(newValue, this.scopes);
  }

  /**
   * Creates a copy of this {@code SecurityRequirement} with the specified elements for the {@link SecurityRequirementIF#getScopes() scopes} list.
   * @param elements The elements to set to scopes
   * @return A modified copy of {@code this} object
   */
  public final SecurityRequirement withScopes(String... elements) {
    // The varargs form has no identity shortcut and always builds a new instance. Null elements
    // are rejected by copyOf.
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new SecurityRequirement(this.name, newValue);
  }

  /**
   * Creates a copy of this {@code SecurityRequirement} with the specified elements for the {@link SecurityRequirementIF#getScopes() scopes} list.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of scopes elements to set
   * @return A modified copy of {@code this} object
   */
  public final SecurityRequirement withScopes(Iterable<String> elements) {
    // Only the same list object short-circuits; an equal list is still copied.
    if (this.scopes == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new SecurityRequirement(this.name, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof SecurityRequirement
        && equalTo((SecurityRequirement) another);
  }

  private boolean equalTo(SecurityRequirement another) {
    return name.equals(another.name)
        && scopes.equals(another.scopes);
  }

  @Override
  public int hashCode() {
    // Same scheme as elsewhere: h = 33 * h + x, starting at 5381, so the first step is 177573 +
    // name.hashCode().
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + scopes.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SecurityRequirement")
        .omitNullValues()
        .add("name", name)
        .add("scopes", scopes)
        .toString();
  }

  /**
   * Mutable holder used only to read an instance from its JSON representation.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements SecurityRequirementIF {
    /**
     * Name stays null when absent from the JSON, which leaves the builder's name bit set and makes
     * build() throw.
     */
    @Nullable String name;
    /**
     * Defaults to an empty list so a missing "scopes" property yields no scopes. It becomes null
     * only through an explicit null, which fromJson skips.
     */
    @Nullable List<String> scopes = ImmutableList.of();
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("scopes")
    public void setScopes(List<String> scopes) {
      this.scopes = scopes;
    }
    @Override
    public String getName() {
      throw new UnsupportedOperationException();
    }
    @Override
    public List<String> getScopes() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable instance 
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static SecurityRequirement fromJson(Json json) {
    // A missing name surfaces here as an IllegalStateException from build().
    Builder builder = builder();
    if (json.name != null) {
      builder.setName(json.name);
    }
    if (json.scopes != null) {
      builder.addAllScopes(json.scopes);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link SecurityRequirementIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SecurityRequirement instance
   */
  public static SecurityRequirement copyOf(SecurityRequirementIF instance) {
    if (instance instanceof SecurityRequirement) {
      return (SecurityRequirement) instance;
    }
    return SecurityRequirement.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link SecurityRequirement SecurityRequirement}.
   * <pre>
   * SecurityRequirement.builder()
   *    .setName(String) // required {@link SecurityRequirementIF#getName() name}
   *    .addScopes(String) // {@link SecurityRequirementIF#getScopes() scopes} list
   *    .build();
   * </pre>
   * @return A new SecurityRequirement builder
   */
  public static SecurityRequirement.Builder builder() {
    return new SecurityRequirement.Builder();
  }

  /**
   * Builds instances of type {@link SecurityRequirement SecurityRequirement}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit; name is the only one.
     */
    private static final long INIT_BIT_NAME = 0x1L;
    /**
     * Starts with the name bit set; build() requires every bit cleared.
     */
    private long initBits = INIT_BIT_NAME;

    private @Nullable String name;
    private ImmutableList.Builder<String> scopes = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SecurityRequirementIF} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(SecurityRequirementIF instance) {
      Objects.requireNonNull(instance, "instance");
      // Name is replaced, but scopes are appended to any already added rather than replacing them.
      setName(instance.getName());
      addAllScopes(instance.getScopes());
      return this;
    }

    /**
     * Initializes the value for the {@link SecurityRequirementIF#getName() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @com.fasterxml.jackson.annotation.JsonProperty("name")
    @CanIgnoreReturnValue 
    public final Builder setName(String name) {
      this.name = Objects.requireNonNull(name, "name");
      // Clearing the bit marks name as provided; repeated calls keep it cleared.
      this.initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Adds one element to {@link SecurityRequirementIF#getScopes() scopes} list.
     * @param element A scopes element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addScopes(String element) {
      // Guava's list builder rejects null elements with a NullPointerException.
      this.scopes.add(element);
      return this;
    }

    /**
     * Adds elements to {@link SecurityRequirementIF#getScopes() scopes} list.
     * @param elements An array of scopes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addScopes(String... elements) {
      this.scopes.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link SecurityRequirementIF#getScopes() scopes} list.
     * @param elements An iterable of scopes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @com.fasterxml.jackson.annotation.JsonProperty("scopes")
    @CanIgnoreReturnValue 
    public final Builder setScopes(Iterable<String> elements) {
      // A fresh builder discards scopes added before this call.
      this.scopes = ImmutableList.builder();
      return addAllScopes(elements);
    }

    /**
     * Adds elements to {@link SecurityRequirementIF#getScopes() scopes} list.
     * @param elements An iterable of scopes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addAllScopes(Iterable<String> elements) {
      this.scopes.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link SecurityRequirement SecurityRequirement}.
     * @return An immutable instance of SecurityRequirement
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public SecurityRequirement build() {
      // Any remaining bit means a required attribute such as name was never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new SecurityRequirement(name, scopes.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // Yields e.g. "[name]" when setName was never called.
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build SecurityRequirement, some of required attributes are not set " + attributes;
    }
  }
}
