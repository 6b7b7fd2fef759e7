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
 * Immutable value. The constructor is private and checks nothing, so instances come only from the
 * Builder, fromJson or the with* copy methods, which do the null checks.
 */
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class AuthorizationCodeFlow implements AuthorizationCodeFlowIF {
  private final String authorizationUrl;
  private final String tokenUrl;
  /**
   * Null means no refresh URL. getRefreshUrl wraps it in an Optional and toString leaves it out.
   */
  private final @Nullable String refreshUrl;
  private final ImmutableMap<String, String> scopes;

  private AuthorizationCodeFlow(
      String authorizationUrl,
      String tokenUrl,
      @Nullable String refreshUrl,
      ImmutableMap<String, String> scopes) {
    this.authorizationUrl = authorizationUrl;
    this.tokenUrl = tokenUrl;
    this.refreshUrl = refreshUrl;
    this.scopes = scopes;
  }

  /**
   * @return The value of the {@code authorizationUrl} attribute
   */
  @JsonProperty("authorizationUrl")
  @Override
  public String getAuthorizationUrl() {
    return authorizationUrl;
  }

  /**
   * @return The value of the {@code tokenUrl} attribute
   */
  @JsonProperty("tokenUrl")
  @Override
  public String getTokenUrl() {
    return tokenUrl;
  }

  /**
   * @return The value of the {@code refreshUrl} attribute
   */
  @JsonProperty("refreshUrl")
  @Override
  public Optional<String> getRefreshUrl() {
    return Optional.ofNullable(refreshUrl);
  }

  /**
   * @return The value of the {@code scopes} attribute
   */
  @JsonProperty("scopes")
  @Override
  public ImmutableMap<String, String> getScopes() {
    return scopes;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthorizationCodeFlowIF#getAuthorizationUrl() authorizationUrl} attribute.
   * An equality check is used on attribute value to determine if a new object should be returned.
   * @param value A new value for authorizationUrl
   * @return A modified copy of the {@code this} object
   */
  public final AuthorizationCodeFlow withAuthorizationUrl(String value) {
    // A null value fails this equality test and then reaches requireNonNull, so null is rejected
    // with a NullPointerException rather than stored.
    if (this.authorizationUrl.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "authorizationUrl");
    return new AuthorizationCodeFlow(newValue, this.tokenUrl, this.refreshUrl, this.scopes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AuthorizationCodeFlowIF#getTokenUrl() tokenUrl} attribute.
   * An equality check is used on attribute value to determine if a new object should be returned.
   * @param value A new value for tokenUrl
   * @return A modified copy of the {@code this} object
   */
  public final AuthorizationCodeFlow withTokenUrl(String value) {
    if (this.tokenUrl.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "tokenUrl");
    return new AuthorizationCodeFlow(this.authorizationUrl, newValue, this.refreshUrl, this.scopes);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link AuthorizationCodeFlowIF#getRefreshUrl() refreshUrl} attribute.
   * An equality check is used on attribute value to determine if a new object should be returned.
   * @param value A new value for refreshUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final AuthorizationCodeFlow withRefreshUrl(@Nullable String value) {
    // Objects.equals handles null on either side, so clearing a refreshUrl that is already absent
    // returns this.
    if (Objects.equals(this.refreshUrl, value)) return this;
    return new AuthorizationCodeFlow(this.authorizationUrl, this.tokenUrl, value, this.scopes);
  }

  /**
   * Copy the current immutable object with {@code Optional} attribute self-value set. A shortcut for {@code withRefreshUrl(value.orElse(null))}.
   * An equality check is used on attribute value to determine if a new object should be returned.
   * @param optional A value for refreshUrl
   * @return A modified copy of {@code this} object
   */
  public final AuthorizationCodeFlow withRefreshUrl(Optional<String> optional) {
    // An empty Optional clears refreshUrl, the same as passing null to the other overload.
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.refreshUrl, value)) return this;
    return new AuthorizationCodeFlow(this.authorizationUrl, this.tokenUrl, value, this.scopes);
  }

  /**
   * Copy the current immutable object by replacing the {@link AuthorizationCodeFlowIF#getScopes() scopes} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the scopes map
   * @return A modified copy of {@code this} object
   */
  public final AuthorizationCodeFlow withScopes(Map<String, ? extends String> entries) {
    // Only reference identity short-circuits, so an equal but distinct map still yields a new
    // instance. ImmutableMap.copyOf throws NullPointerException on a null key or value.
    if (this.scopes == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new AuthorizationCodeFlow(this.authorizationUrl, this.tokenUrl, this.refreshUrl, newValue);
  }

  /**
   * This instance is equal to all instances of {@code AuthorizationCodeFlow} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof AuthorizationCodeFlow
        && equalTo((AuthorizationCodeFlow) another);
  }

  private boolean equalTo(AuthorizationCodeFlow another) {
    // refreshUrl needs Objects.equals because it may be null; the other three attributes are never
    // null once built.
    return authorizationUrl.equals(another.authorizationUrl)
        && tokenUrl.equals(another.tokenUrl)
        && Objects.equals(refreshUrl, another.refreshUrl)
        && scopes.equals(another.scopes);
  }

  /**
   * Computes a hash code from attributes: {@code authorizationUrl}, {@code tokenUrl}, {@code refreshUrl}, {@code scopes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Hash in the djb2 style: each step is h = h * 33 + field hash, and int overflow wraps
    // silently. For example, the first step gives 5381 * 33 = 177573 plus the authorizationUrl
    // hash. It must cover the same fields that equalTo compares.
    int h = 5381;
    h += (h << 5) + authorizationUrl.hashCode();
    h += (h << 5) + tokenUrl.hashCode();
    h += (h << 5) + Objects.hashCode(refreshUrl);
    h += (h << 5) + scopes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AuthorizationCodeFlow} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // With omitNullValues, an absent refreshUrl does not appear in the output.
    return MoreObjects.toStringHelper("AuthorizationCodeFlow")
        .omitNullValues()
        .add("authorizationUrl", authorizationUrl)
        .add("tokenUrl", tokenUrl)
        .add("refreshUrl", refreshUrl)
        .add("scopes", scopes)
        .toString();
  }

  /**
   * JSON library-oriented representation of {@link AuthorizationCodeFlow} which follows a defined schema.
   * Its purpose is to simplify serialization and deserialization of immutable objects
   * and their integrations into different frameworks.
   * @deprecated Do not use this
   */
  @Deprecated // DO NOT USE
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements AuthorizationCodeFlowIF {
    /**
     * The required URLs stay null when the JSON lacks them, and fromJson then skips them so
     * build() reports them missing. refreshUrl and scopes start empty, so an absent property gives
     * an empty value.
     */
    @Nullable String authorizationUrl;
    @Nullable String tokenUrl;
    @Nullable Optional<String> refreshUrl = Optional.empty();
    @Nullable Map<String, String> scopes = ImmutableMap.of();

    /**
     * Properties are bound only through these setters, since field auto-detection is off for this
     * class.
     */
    @JsonProperty("authorizationUrl")
    public void setAuthorizationUrl(String authorizationUrl) {
      this.authorizationUrl = authorizationUrl;
    }

    @JsonProperty("tokenUrl")
    public void setTokenUrl(String tokenUrl) {
      this.tokenUrl = tokenUrl;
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
     * These getters exist only to satisfy the interface. This class is a write-only holder for
     * Jackson, so any read throws UnsupportedOperationException.
     */
    @Override
    public String getAuthorizationUrl() { throw new UnsupportedOperationException(); }
    @Override
    public String getTokenUrl() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getRefreshUrl() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, String> getScopes() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this
   */
  @Deprecated // DO NOT USE
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static AuthorizationCodeFlow fromJson(Json json) {
    // Jackson first binds the whole object into Json, then this method converts it. A missing
    // authorizationUrl or tokenUrl leaves its init bit set, so build() throws
    // IllegalStateException naming it.
    AuthorizationCodeFlow.Builder builder = AuthorizationCodeFlow.builder();
    if (json.authorizationUrl != null) {
      builder.setAuthorizationUrl(json.authorizationUrl);
    }
    if (json.tokenUrl != null) {
      builder.setTokenUrl(json.tokenUrl);
    }
    // A JSON null here would make the builder throw NullPointerException, so it is treated like an
    // absent property.
    if (json.refreshUrl != null) {
      builder.setRefreshUrl(json.refreshUrl);
    }
    if (json.scopes != null) {
      builder.putAllScopes(json.scopes);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AuthorizationCodeFlowIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AuthorizationCodeFlow instance
   */
  public static AuthorizationCodeFlow copyOf(AuthorizationCodeFlowIF instance) {
    // An instance of this class is already immutable, so it is returned as is rather than rebuilt.
    if (instance instanceof AuthorizationCodeFlow) {
      return (AuthorizationCodeFlow) instance;
    }
    return AuthorizationCodeFlow.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link AuthorizationCodeFlow AuthorizationCodeFlow}.
   * <pre>
   * AuthorizationCodeFlow.builder()
   *    .setAuthorizationUrl(String) // required {@link AuthorizationCodeFlowIF#getAuthorizationUrl() authorizationUrl}
   *    .setTokenUrl(String) // required {@link AuthorizationCodeFlowIF#getTokenUrl() tokenUrl}
   *    .setRefreshUrl(String) // optional {@link AuthorizationCodeFlowIF#getRefreshUrl() refreshUrl}
   *    .putScopes|putAllScopes(String =&gt; String) // {@link AuthorizationCodeFlowIF#getScopes() scopes} mappings
   *    .build();
   * </pre>
   * @return A new AuthorizationCodeFlow builder
   */
  public static AuthorizationCodeFlow.Builder builder() {
    return new AuthorizationCodeFlow.Builder();
  }

  /**
   * Builds instances of type {@link AuthorizationCodeFlow AuthorizationCodeFlow}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit. initBits starts as 0x3 with both bits set, and each
     * setter clears its own bit. For example, after only setAuthorizationUrl, initBits is 0x2 and
     * build() reports tokenUrl.
     */
    private static final long INIT_BIT_AUTHORIZATION_URL = 0x1L;
    private static final long INIT_BIT_TOKEN_URL = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String authorizationUrl;
    private @Nullable String tokenUrl;
    private @Nullable String refreshUrl;
    /**
     * Guava's ImmutableMap.Builder rejects null keys and values, and its build() throws
     * IllegalArgumentException if the same key was put twice.
     */
    private ImmutableMap.Builder<String, String> scopes = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AuthorizationCodeFlowIF} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AuthorizationCodeFlowIF instance) {
      Objects.requireNonNull(instance, "instance");
      // Both getters must return non-null, or requireNonNull in the setters throws.
      setAuthorizationUrl(instance.getAuthorizationUrl());
      setTokenUrl(instance.getTokenUrl());
      Optional<String> refreshUrlOptional = instance.getRefreshUrl();
      // An absent refreshUrl leaves any earlier builder value in place instead of clearing it.
      if (refreshUrlOptional.isPresent()) {
        setRefreshUrl(refreshUrlOptional);
      }
      // Scopes are added to whatever the builder already holds, so a key present in both makes
      // build() fail as a duplicate.
      putAllScopes(instance.getScopes());
      return this;
    }

    /**
     * Initializes the value for the {@link AuthorizationCodeFlowIF#getAuthorizationUrl() authorizationUrl} attribute.
     * @param authorizationUrl The value for authorizationUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setAuthorizationUrl(String authorizationUrl) {
      this.authorizationUrl = Objects.requireNonNull(authorizationUrl, "authorizationUrl");
      initBits &= ~INIT_BIT_AUTHORIZATION_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthorizationCodeFlowIF#getTokenUrl() tokenUrl} attribute.
     * @param tokenUrl The value for tokenUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setTokenUrl(String tokenUrl) {
      this.tokenUrl = Objects.requireNonNull(tokenUrl, "tokenUrl");
      initBits &= ~INIT_BIT_TOKEN_URL;
      return this;
    }

    /**
     * Initializes the <i>nullable</i> value for the {@link AuthorizationCodeFlowIF#getRefreshUrl() refreshUrl} attribute.
     * @param refreshUrl The value for refreshUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setRefreshUrl(@Nullable String refreshUrl) {
      // Null is accepted and clears a value set earlier.
      this.refreshUrl = refreshUrl;
      return this;
    }

    /**
     * Initializes the optional value {@link AuthorizationCodeFlowIF#getRefreshUrl() refreshUrl} to refreshUrl.
     * A shortcut for the {@link #setRefreshUrl(String) setRefreshUrl(String)} method.
     * @param refreshUrl The Optional value for refreshUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setRefreshUrl(Optional<String> refreshUrl) {
      this.refreshUrl = refreshUrl.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link AuthorizationCodeFlowIF#getScopes() scopes} map.
     * @param key The key in the scopes map
     * @param value The associated value in the scopes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putScopes(String key, String value) {
      this.scopes.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AuthorizationCodeFlowIF#getScopes() scopes} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putScopes(Map.Entry<String, ? extends String> entry) {
      this.scopes.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AuthorizationCodeFlowIF#getScopes() scopes} map. Nulls are not permitted
     * @param scopes The entries to be added to the scopes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setScopes(Map<String, ? extends String> scopes) {
      // A fresh builder discards every entry put so far. This is the only way to replace scopes
      // rather than add to them.
      this.scopes = ImmutableMap.builder();
      return putAllScopes(scopes);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AuthorizationCodeFlowIF#getScopes() scopes} map. Nulls are not permitted
     * @param scopes The entries to be added to the scopes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllScopes(Map<String, ? extends String> scopes) {
      this.scopes.putAll(scopes);
      return this;
    }

    /**
     * Builds a new {@link AuthorizationCodeFlow AuthorizationCodeFlow}.
     * @return An immutable instance of AuthorizationCodeFlow
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public AuthorizationCodeFlow build() {
      // Any nonzero bit means a required URL was never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // initBits being zero guarantees that authorizationUrl and tokenUrl are non-null here.
      return new AuthorizationCodeFlow(authorizationUrl, tokenUrl, refreshUrl, scopes.build());
    }

    private String formatRequiredAttributesMessage() {
      // Lists every missing attribute, for example [authorizationUrl, tokenUrl] when neither was
      // set.
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_AUTHORIZATION_URL) != 0) attributes.add("authorizationUrl");
      if ((initBits & INIT_BIT_TOKEN_URL) != 0) attributes.add("tokenUrl");
      return "Cannot build AuthorizationCodeFlow, some of required attributes are not set " + attributes;
    }
  }
}
