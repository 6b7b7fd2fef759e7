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
 * Configuration details for a supported OAuth Flow
 */
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class PasswordFlow implements PasswordFlowIF {
  /**
   * Never null: build() requires tokenUrl to be set, and withTokenUrl rejects null.
   */
  private final String tokenUrl;
  /**
   * Null means absent. getRefreshTokenUrl wraps it in an Optional, and toString leaves it out.
   */
  private final @Nullable String refreshTokenUrl;
  private final ImmutableMap<String, String> scopes;

  /**
   * Performs no checks. Callers pass values that are already null-checked and a scopes map that is
   * already an ImmutableMap.
   */
  private PasswordFlow(
      String tokenUrl,
      @Nullable String refreshTokenUrl,
      ImmutableMap<String, String> scopes) {
    this.tokenUrl = tokenUrl;
    this.refreshTokenUrl = refreshTokenUrl;
    this.scopes = scopes;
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
   * @return The value of the {@code refreshTokenUrl} attribute
   */
  @JsonProperty("refreshUrl")
  @Override
  public Optional<String> getRefreshTokenUrl() {
    return Optional.ofNullable(refreshTokenUrl);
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
   * Copy the current immutable object by setting a value for the {@link PasswordFlowIF#getTokenUrl() tokenUrl} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for tokenUrl
   * @return A modified copy of the {@code this} object
   */
  public final PasswordFlow withTokenUrl(String value) {
    // A null value is not equal here, because equals(null) is false, and requireNonNull below then
    // throws a NullPointerException.
    if (this.tokenUrl.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "tokenUrl");
    return new PasswordFlow(newValue, this.refreshTokenUrl, this.scopes);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link PasswordFlowIF#getRefreshTokenUrl() refreshTokenUrl} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for refreshTokenUrl
   * @return A modified copy of {@code this} object
   */
  public final PasswordFlow withRefreshTokenUrl(@Nullable String value) {
    // Passing null clears the refresh URL, and the copy then reports an empty Optional.
    if (Objects.equals(this.refreshTokenUrl, value)) return this;
    return new PasswordFlow(this.tokenUrl, value, this.scopes);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link PasswordFlowIF#getRefreshTokenUrl() refreshTokenUrl} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for refreshTokenUrl
   * @return A modified copy of {@code this} object
   */
  public final PasswordFlow withRefreshTokenUrl(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.refreshTokenUrl, value)) return this;
    return new PasswordFlow(this.tokenUrl, value, this.scopes);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link PasswordFlowIF#getScopes() scopes} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the scopes map
   * @return A modified copy of {@code this} object
   */
  public final PasswordFlow withScopes(Map<String, ? extends String> entries) {
    // Only identity is compared, so an equal but distinct map still yields a new copy.
    // ImmutableMap.copyOf rejects null keys or values with a NullPointerException.
    if (this.scopes == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new PasswordFlow(this.tokenUrl, this.refreshTokenUrl, newValue);
  }

  /**
   * This instance is equal to all instances of {@code PasswordFlow} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof PasswordFlow
        && equalTo((PasswordFlow) another);
  }

  private boolean equalTo(PasswordFlow another) {
    // Objects.equals is used because refreshTokenUrl may be null; the other two fields never are.
    return tokenUrl.equals(another.tokenUrl)
        && Objects.equals(refreshTokenUrl, another.refreshTokenUrl)
        && scopes.equals(another.scopes);
  }

  /**
   * Computes a hash code from attributes: {@code tokenUrl}, {@code refreshTokenUrl}, {@code scopes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field hash, since (h << 5) + h is 33h. Starting from 5381,
    // the first step gives 177573 plus the tokenUrl hash; int overflow simply wraps.
    int h = 5381;
    h += (h << 5) + tokenUrl.hashCode();
    h += (h << 5) + Objects.hashCode(refreshTokenUrl);
    h += (h << 5) + scopes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PasswordFlow} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PasswordFlow")
        .omitNullValues()
        .add("tokenUrl", tokenUrl)
        .add("refreshTokenUrl", refreshTokenUrl)
        .add("scopes", scopes)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements PasswordFlowIF {
    /**
     * fromJson reads these fields directly. Field detection is off, so Jackson fills them only
     * through the annotated setters.
     */
    @Nullable String tokenUrl;
    /**
     * The defaults make a missing property mean absent or empty. An explicit JSON null may still
     * store null here, and fromJson skips it.
     */
    @Nullable Optional<String> refreshTokenUrl = Optional.empty();
    @Nullable Map<String, String> scopes = ImmutableMap.of();

    @JsonProperty("tokenUrl")
    public void setTokenUrl(String tokenUrl) {
      this.tokenUrl = tokenUrl;
    }

    @JsonProperty("refreshUrl")
    public void setRefreshTokenUrl(Optional<String> refreshTokenUrl) {
      this.refreshTokenUrl = refreshTokenUrl;
    }

    @JsonProperty("scopes")
    public void setScopes(Map<String, String> scopes) {
      this.scopes = scopes;
    }

    /**
     * These getters only satisfy the interface; fromJson reads the fields instead.
     */
    @Override
    public String getTokenUrl() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getRefreshTokenUrl() { throw new UnsupportedOperationException(); }

    @Override
    public Map<String, String> getScopes() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static PasswordFlow fromJson(Json json) {
    // Jackson binds the whole object into Json first and then delegates here. A missing tokenUrl
    // leaves the builder's required bit set, so build() throws IllegalStateException.
    PasswordFlow.Builder builder = PasswordFlow.builder();
    if (json.tokenUrl != null) {
      builder.setTokenUrl(json.tokenUrl);
    }
    if (json.refreshTokenUrl != null) {
      builder.setRefreshTokenUrl(json.refreshTokenUrl);
    }
    if (json.scopes != null) {
      builder.putAllScopes(json.scopes);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link PasswordFlowIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PasswordFlow instance
   */
  public static PasswordFlow copyOf(PasswordFlowIF instance) {
    // No copy is needed because a PasswordFlow never changes.
    if (instance instanceof PasswordFlow) {
      return (PasswordFlow) instance;
    }
    return PasswordFlow.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link PasswordFlow PasswordFlow}.
   * <pre>
   * PasswordFlow.builder()
   *    .setTokenUrl(String) // required {@link PasswordFlowIF#getTokenUrl() tokenUrl}
   *    .setRefreshTokenUrl(String) // optional {@link PasswordFlowIF#getRefreshTokenUrl() refreshTokenUrl}
   *    .putScopes|putAllScopes(String =&gt; String) // {@link PasswordFlowIF#getScopes() scopes} mappings
   *    .build();
   * </pre>
   * @return A new PasswordFlow builder
   */
  public static PasswordFlow.Builder builder() {
    return new PasswordFlow.Builder();
  }

  /**
   * Builds instances of type {@link PasswordFlow PasswordFlow}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit. initBits starts with every such bit set, and a setter
     * clears its bit: 0x1 becomes 0 after setTokenUrl, which lets build() proceed.
     */
    private static final long INIT_BIT_TOKEN_URL = 0x1L;
    private long initBits = INIT_BIT_TOKEN_URL;

    private @Nullable String tokenUrl;
    private @Nullable String refreshTokenUrl;
    /**
     * Keeps insertion order. build() fails if the same key was put twice.
     */
    private ImmutableMap.Builder<String, String> scopes = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PasswordFlowIF} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(PasswordFlowIF instance) {
      Objects.requireNonNull(instance, "instance");
      // Overwrites any tokenUrl already set on this builder.
      setTokenUrl(instance.getTokenUrl());
      Optional<String> refreshTokenUrlOptional = instance.getRefreshTokenUrl();
      // An absent refreshTokenUrl leaves any value already set on this builder untouched.
      if (refreshTokenUrlOptional.isPresent()) {
        setRefreshTokenUrl(refreshTokenUrlOptional);
      }
      // Entries are added to those already present, so a key that is already present makes build()
      // fail.
      putAllScopes(instance.getScopes());
      return this;
    }

    /**
     * Initializes the value for the {@link PasswordFlowIF#getTokenUrl() tokenUrl} attribute.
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
     * Initializes the optional value {@link PasswordFlowIF#getRefreshTokenUrl() refreshTokenUrl} to refreshTokenUrl.
     * @param refreshTokenUrl The value for refreshTokenUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setRefreshTokenUrl(@Nullable String refreshTokenUrl) {
      this.refreshTokenUrl = refreshTokenUrl;
      return this;
    }

    /**
     * Initializes the optional value {@link PasswordFlowIF#getRefreshTokenUrl() refreshTokenUrl} to refreshTokenUrl.
     * @param refreshTokenUrl The value for refreshTokenUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setRefreshTokenUrl(Optional<String> refreshTokenUrl) {
      this.refreshTokenUrl = refreshTokenUrl.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link PasswordFlowIF#getScopes() scopes} map.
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
     * Put one entry to the {@link PasswordFlowIF#getScopes() scopes} map.
     * Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putScopes(Map.Entry<String, ? extends String> entry) {
      this.scopes.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link PasswordFlowIF#getScopes() scopes} map.
     * Nulls are not permitted
     * @param entries The entries that will be added to the scopes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setScopes(Map<String, ? extends String> entries) {
      // Starts a fresh builder so earlier entries are discarded rather than clashing with the new
      // ones.
      this.scopes = ImmutableMap.builder();
      return putAllScopes(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link PasswordFlowIF#getScopes() scopes} map.
     * Nulls are not permitted
     * @param entries The entries that will be added to the scopes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllScopes(Map<String, ? extends String> entries) {
      this.scopes.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link PasswordFlow PasswordFlow}.
     * @return An immutable instance of PasswordFlow
     * @throws IllegalStateException if any required attributes are missing
     */
    public PasswordFlow build() {
      // Any remaining bit names a required attribute that was never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new PasswordFlow(
          tokenUrl,
          refreshTokenUrl,
          scopes.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // Lists each missing attribute, giving for example "[tokenUrl]".
      if ((initBits & INIT_BIT_TOKEN_URL) != 0) attributes.add("tokenUrl");
      return "Cannot build PasswordFlow, some of required attributes are not set " + attributes;
    }
  }
}
