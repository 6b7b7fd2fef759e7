package io.github.quatavex.openapi.immutables.v3.security.flows;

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
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implicit flow. authorizationUrl is never null, refreshUrl may be null, and scopes is
 * an immutable map that may be empty.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImplicitFlow implements ImplicitFlowIF {
  private final String authorizationUrl;
  private final @Nullable String refreshUrl;
  private final ImmutableMap<String, String> scopes;

  private ImplicitFlow(
      String authorizationUrl,
      @Nullable String refreshUrl,
      ImmutableMap<String, String> scopes) {
    this.authorizationUrl = authorizationUrl;
    this.refreshUrl = refreshUrl;
    this.scopes = scopes;
  }

  /**
   * @return The value of the {@code authorizationUrl} attribute
   */
  @Override
  @JsonProperty("authorizationUrl")
  public String getAuthorizationUrl() {
    return authorizationUrl;
  }

  /**
   * @return The value of the {@code refreshUrl} attribute
   */
  @Override
  @JsonProperty("refreshUrl")
  public Optional<String> getRefreshUrl() {
    return Optional.ofNullable(refreshUrl);
  }

  /**
   * @return The value of the {@code scopes} attribute
   */
  @Override
  @JsonProperty("scopes")
  public ImmutableMap<String, String> getScopes() {
    return scopes;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ImplicitFlowIF#getAuthorizationUrl() authorizationUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for authorizationUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImplicitFlow withAuthorizationUrl(String value) {
    // A null argument makes equals() return false, and requireNonNull then throws
    // NullPointerException naming authorizationUrl.
    if (this.authorizationUrl.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "authorizationUrl");
    return new ImplicitFlow(newValue, this.refreshUrl, this.scopes);
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link ImplicitFlowIF#getRefreshUrl() refreshUrl} attribute.
   * @param value The value for refreshUrl (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImplicitFlow withRefreshUrl(@Nullable String value) {
    // Uses value equality, so an equal string returns this. Null clears refreshUrl.
    if (Objects.equals(this.refreshUrl, value)) return this;
    return new ImplicitFlow(this.authorizationUrl, value, this.scopes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ImplicitFlowIF#getRefreshUrl() refreshUrl} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for refreshUrl
   * @return A modified copy of {@code this} object
   */
  public final ImplicitFlow withRefreshUrl(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.refreshUrl, value)) return this;
    return new ImplicitFlow(this.authorizationUrl, value, this.scopes);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link ImplicitFlowIF#getScopes() scopes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the scopes map
   * @return A modified copy of {@code this} object
   */
  public final ImplicitFlow withScopes(Map<String, ? extends String> entries) {
    // Only an identical map reference short-circuits. An equal but distinct map is copied.
    // ImmutableMap.copyOf throws NullPointerException on a null key or value.
    if (this.scopes == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new ImplicitFlow(this.authorizationUrl, this.refreshUrl, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImplicitFlow} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImplicitFlow
        && equalTo((ImplicitFlow) another);
  }

  private boolean equalTo(ImplicitFlow another) {
    // scopes is compared with Map equality, so entry order does not affect the result.
    return authorizationUrl.equals(another.authorizationUrl)
        && Objects.equals(refreshUrl, another.refreshUrl)
        && scopes.equals(another.scopes);
  }

  /**
   * Computes a hash code from attributes: {@code authorizationUrl}, {@code refreshUrl}, {@code scopes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same 33 * h + component scheme as Flows. refreshUrl contributes 0 when absent.
    int h = 5381;
    h += (h << 5) + authorizationUrl.hashCode();
    h += (h << 5) + Objects.hashCode(refreshUrl);
    h += (h << 5) + scopes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ImplicitFlow} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // A null refreshUrl is left out of the output. authorizationUrl and scopes always appear.
    return MoreObjects.toStringHelper("ImplicitFlow")
        .omitNullValues()
        .add("authorizationUrl", authorizationUrl)
        .add("refreshUrl", refreshUrl)
        .add("scopes", scopes)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements ImplicitFlowIF {
    /**
     * Starts null so that a missing "authorizationUrl" key reaches build() unset and fails there.
     */
    @Nullable String authorizationUrl;
    @Nullable Optional<String> refreshUrl = Optional.empty();
    /**
     * Defaults to an empty map, so a missing "scopes" key gives an ImplicitFlow with no scopes.
     */
    @Nullable Map<String, String> scopes = ImmutableMap.of();
    @JsonProperty("authorizationUrl")
    public void setAuthorizationUrl(String authorizationUrl) {
      this.authorizationUrl = authorizationUrl;
    }
    @JsonProperty("refreshUrl")
    public void setRefreshUrl(Optional<String> refreshUrl) {
      this.refreshUrl = refreshUrl;
    }
    @JsonProperty("scopes")
    public void setScopes(Map<String, String> scopes) {
      this.scopes = scopes;
    }
    /**
     * Used only as a JSON value holder. Reading through the interface is unsupported.
     */
    @Override public String getAuthorizationUrl() { throw new UnsupportedOperationException(); }
    @Override public Optional<String> getRefreshUrl() { throw new UnsupportedOperationException(); }
    @Override public Map<String, String> getScopes() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImplicitFlow fromJson(Json json) {
    ImplicitFlow.Builder builder = ImplicitFlow.builder();
    // Skipping null leaves the required bit set, so build() throws IllegalStateException naming
    // authorizationUrl.
    if (json.authorizationUrl != null) {
      builder.setAuthorizationUrl(json.authorizationUrl);
    }
    if (json.refreshUrl != null) {
      builder.setRefreshUrl(json.refreshUrl);
    }
    if (json.scopes != null) {
      // Entries are added to the fresh builder. Null keys or values are rejected by the Guava map
      // builder.
      builder.putAllScopes(json.scopes);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ImplicitFlowIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ImplicitFlow instance
   */
  public static ImplicitFlow copyOf(ImplicitFlowIF instance) {
    // An existing ImplicitFlow is returned unchanged, not copied.
    if (instance instanceof ImplicitFlow) {
      return (ImplicitFlow) instance;
    }
    return ImplicitFlow.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImplicitFlow ImplicitFlow}.
   * <pre>
   * ImplicitFlow.builder()
   *    .setAuthorizationUrl(String) // required {@link ImplicitFlowIF#getAuthorizationUrl() authorizationUrl}
   *    .setRefreshUrl(String) // optional {@link ImplicitFlowIF#getRefreshUrl() refreshUrl}
   *    .putAllScopes(Map&lt;String, ? extends String&gt; entries) // {@link ImplicitFlowIF#getScopes() scopes} mappings
   *    .build();
   * </pre>
   * @return A new ImplicitFlow builder
   */
  public static ImplicitFlow.Builder builder() {
    return new ImplicitFlow.Builder();
  }

  /**
   * Builds instances of type {@link ImplicitFlow ImplicitFlow}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * One bit per required attribute. initBits starts with every required bit set, each setter
     * clears its bit, and build() refuses while any bit is still set.
     */
    private static final long INIT_BIT_AUTHORIZATION_URL = 0x1L;
    private long initBits = INIT_BIT_AUTHORIZATION_URL;

    private @Nullable String authorizationUrl;
    private @Nullable String refreshUrl;
    /**
     * ImmutableMap.Builder cannot remove entries. Adding the same key twice makes build() throw
     * IllegalArgumentException.
     */
    private ImmutableMap.Builder<String, String> scopes = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ImplicitFlow} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImplicitFlow.Builder from(ImplicitFlowIF instance) {
      Objects.requireNonNull(instance, "instance");
      // authorizationUrl is always overwritten because the source always has one. A present
      // refreshUrl overwrites, but an absent one keeps the current value.
      setAuthorizationUrl(instance.getAuthorizationUrl());
      Optional<String> refreshUrlOptional = instance.getRefreshUrl();
      if (refreshUrlOptional.isPresent()) {
        setRefreshUrl(refreshUrlOptional);
      }
      // Scopes are appended, not replaced. Any key already in this builder causes build() to fail.
      putAllScopes(instance.getScopes());
      return this;
    }

    /**
     * Initializes the value for the {@link ImplicitFlowIF#getAuthorizationUrl() authorizationUrl} attribute.
     * @param authorizationUrl The value for authorizationUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImplicitFlow.Builder setAuthorizationUrl(String authorizationUrl) {
      // Rejects null before clearing the required bit, so a failed call leaves the builder still
      // incomplete.
      this.authorizationUrl = Objects.requireNonNull(authorizationUrl, "authorizationUrl");
      initBits &= ~INIT_BIT_AUTHORIZATION_URL;
      return this;
    }

    /**
     * Initializes the optional value {@link ImplicitFlowIF#getRefreshUrl() refreshUrl} to refreshUrl.
     * @param refreshUrl The value for refreshUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImplicitFlow.Builder setRefreshUrl(@Nullable String refreshUrl) {
      this.refreshUrl = refreshUrl;
      return this;
    }

    /**
     * Initializes the optional value {@link ImplicitFlowIF#getRefreshUrl() refreshUrl} to refreshUrl.
     * @param refreshUrl The value for refreshUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImplicitFlow.Builder setRefreshUrl(Optional<String> refreshUrl) {
      // An empty Optional clears any refreshUrl set earlier.
      this.refreshUrl = refreshUrl.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link ImplicitFlowIF#getScopes() scopes} map.
     * @param key The key in the scopes map
     * @param value The associated value in the scopes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImplicitFlow.Builder putScopes(String key, String value) {
      this.scopes.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link ImplicitFlowIF#getScopes() scopes} map.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImplicitFlow.Builder putScopes(Map.Entry<String, ? extends String> entry) {
      this.scopes.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link ImplicitFlowIF#getScopes() scopes} map. Nulls are not permitted
     * @param scopes The entries that will replace the entries that were already added to the map builder
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImplicitFlow.Builder setScopes(Map<String, ? extends String> scopes) {
      // Replacing the map builder is the only way to discard earlier entries, since the Guava
      // builder cannot remove them.
      this.scopes = ImmutableMap.builder();
      return putAllScopes(scopes);
    }

    /**
     * Put all mappings from the specified map as entries to {@link ImplicitFlowIF#getScopes() scopes} map. Nulls are not permitted
     * @param scopes The entries that will be added to the scopes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImplicitFlow.Builder putAllScopes(Map<String, ? extends String> scopes) {
      this.scopes.putAll(scopes);
      return this;
    }

    /**
     * Builds a new {@link ImplicitFlow ImplicitFlow}.
     * @return An immutable instance of ImplicitFlow
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImplicitFlow build() {
      // Fails fast when required attributes are unset, before the scopes map is built.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImplicitFlow(
          authorizationUrl,
          refreshUrl,
          scopes.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // With authorizationUrl unset this reads "Cannot build ImplicitFlow, some of required
      // attributes are not set [authorizationUrl]".
      if ((initBits & INIT_BIT_AUTHORIZATION_URL) != 0) attributes.add("authorizationUrl");
      return "Cannot build ImplicitFlow, some of required attributes are not set " + attributes;
    }
  }
}
