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
 * Immutable value whose nullable refreshUrl is exposed as an Optional. The private constructor
 * does no checks, so callers go through the Builder, fromJson or the with* methods.
 */
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ClientCredentialsFlow implements ClientCredentialsFlowIF {
  private final String tokenUrl;
  /**
   * Null stands for an absent refresh URL and is left out of toString.
   */
  private final @Nullable String refreshUrl;
  private final ImmutableMap<String, String> scopes;

  private ClientCredentialsFlow(
      String tokenUrl,
      @Nullable String refreshUrl,
      ImmutableMap<String, String> scopes) {
    this.tokenUrl = tokenUrl;
    this.refreshUrl = refreshUrl;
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
   * Copy the current immutable object by setting a value for the {@link ClientCredentialsFlowIF#getTokenUrl() tokenUrl} attribute.
   * An equality check is used on attribute value to determine if a new object should be returned.
   * @param value A new value for tokenUrl
   * @return A modified copy of the {@code this} object
   */
  public final ClientCredentialsFlow withTokenUrl(String value) {
    // A null value fails this test and is then rejected by requireNonNull, so it is never stored.
    if (this.tokenUrl.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "tokenUrl");
    return new ClientCredentialsFlow(newValue, this.refreshUrl, this.scopes);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link ClientCredentialsFlowIF#getRefreshUrl() refreshUrl} attribute.
   * An equality check is used on attribute value to determine if a new object should be returned.
   * @param value A new value for refreshUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ClientCredentialsFlow withRefreshUrl(@Nullable String value) {
    // Objects.equals lets null compare, so clearing an already absent refreshUrl returns this.
    if (Objects.equals(this.refreshUrl, value)) return this;
    return new ClientCredentialsFlow(this.tokenUrl, value, this.scopes);
  }

  /**
   * Copy the current immutable object with {@code Optional} attribute self-value set. A shortcut for {@code withRefreshUrl(value.orElse(null))}.
   * An equality check is used on attribute value to determine if a new object should be returned.
   * @param optional A value for refreshUrl
   * @return A modified copy of {@code this} object
   */
  public final ClientCredentialsFlow withRefreshUrl(Optional<String> optional) {
    // An empty Optional clears refreshUrl.
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.refreshUrl, value)) return this;
    return new ClientCredentialsFlow(this.tokenUrl, value, this.scopes);
  }

  /**
   * Copy the current immutable object by replacing the {@link ClientCredentialsFlowIF#getScopes() scopes} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the scopes map
   * @return A modified copy of {@code this} object
   */
  public final ClientCredentialsFlow withScopes(Map<String, ? extends String> entries) {
    // Only identity short-circuits, so an equal but distinct map still produces a new instance.
    // Null keys or values make copyOf throw NullPointerException.
    if (this.scopes == entries) return this;
    ImmutableMap<String, String> newValue = ImmutableMap.copyOf(entries);
    return new ClientCredentialsFlow(this.tokenUrl, this.refreshUrl, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ClientCredentialsFlow} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ClientCredentialsFlow
        && equalTo((ClientCredentialsFlow) another);
  }

  private boolean equalTo(ClientCredentialsFlow another) {
    // Only refreshUrl can be null, hence Objects.equals for it alone.
    return tokenUrl.equals(another.tokenUrl)
        && Objects.equals(refreshUrl, another.refreshUrl)
        && scopes.equals(another.scopes);
  }

  /**
   * Computes a hash code from attributes: {@code tokenUrl}, {@code refreshUrl}, {@code scopes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field hash and wraps on overflow. For example, the first
    // step gives 177573 plus the tokenUrl hash. It must use the same fields as equalTo.
    int h = 5381;
    h += (h << 5) + tokenUrl.hashCode();
    h += (h << 5) + Objects.hashCode(refreshUrl);
    h += (h << 5) + scopes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ClientCredentialsFlow} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // An absent refreshUrl is omitted from the output.
    return MoreObjects.toStringHelper("ClientCredentialsFlow")
        .omitNullValues()
        .add("tokenUrl", tokenUrl)
        .add("refreshUrl", refreshUrl)
        .add("scopes", scopes)
        .toString();
  }

  /**
   * JSON library-oriented representation of {@link ClientCredentialsFlow} which follows a defined schema.
   * Its purpose is to simplify serialization and deserialization of immutable objects
   * and their integrations into different frameworks.
   * @deprecated Do not use this
   */
  @Deprecated // DO NOT USE
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements ClientCredentialsFlowIF {
    /**
     * tokenUrl stays null when the JSON lacks it, which fromJson turns into a build() failure. The
     * other two fields start empty, so an absent property gives an empty value.
     */
    @Nullable String tokenUrl;
    @Nullable Optional<String> refreshUrl = Optional.empty();
    @Nullable Map<String, String> scopes = ImmutableMap.of();

    /**
     * Properties are bound through these setters because field auto-detection is off.
     */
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
     * This is a write-only binding holder, so reading any attribute throws
     * UnsupportedOperationException.
     */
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
  static ClientCredentialsFlow fromJson(Json json) {
    // A missing tokenUrl leaves its init bit set, so build() throws IllegalStateException.
    ClientCredentialsFlow.Builder builder = ClientCredentialsFlow.builder();
    if (json.tokenUrl != null) {
      builder.setTokenUrl(json.tokenUrl);
    }
    // A JSON null would make the builder throw NullPointerException, so it is treated as absent.
    if (json.refreshUrl != null) {
      builder.setRefreshUrl(json.refreshUrl);
    }
    if (json.scopes != null) {
      builder.putAllScopes(json.scopes);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ClientCredentialsFlowIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ClientCredentialsFlow instance
   */
  public static ClientCredentialsFlow copyOf(ClientCredentialsFlowIF instance) {
    // An existing instance is already immutable and is returned unchanged.
    if (instance instanceof ClientCredentialsFlow) {
      return (ClientCredentialsFlow) instance;
    }
    return ClientCredentialsFlow.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ClientCredentialsFlow ClientCredentialsFlow}.
   * <pre>
   * ClientCredentialsFlow.builder()
   *    .setTokenUrl(String) // required {@link ClientCredentialsFlowIF#getTokenUrl() tokenUrl}
   *    .setRefreshUrl(String) // optional {@link ClientCredentialsFlowIF#getRefreshUrl() refreshUrl}
   *    .putScopes|putAllScopes(String =&gt; String) // {@link ClientCredentialsFlowIF#getScopes() scopes} mappings
   *    .build();
   * </pre>
   * @return A new ClientCredentialsFlow builder
   */
  public static ClientCredentialsFlow.Builder builder() {
    return new ClientCredentialsFlow.Builder();
  }

  /**
   * Builds instances of type {@link ClientCredentialsFlow ClientCredentialsFlow}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * tokenUrl is the only required attribute, so initBits starts at 0x1 and reaches zero once
     * setTokenUrl runs.
     */
    private static final long INIT_BIT_TOKEN_URL = 0x1L;
    private long initBits = INIT_BIT_TOKEN_URL;

    private @Nullable String tokenUrl;
    private @Nullable String refreshUrl;
    /**
     * Guava's builder rejects nulls, and its build() throws IllegalArgumentException on a key put
     * twice.
     */
    private ImmutableMap.Builder<String, String> scopes = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ClientCredentialsFlowIF} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ClientCredentialsFlowIF instance) {
      Objects.requireNonNull(instance, "instance");
      setTokenUrl(instance.getTokenUrl());
      Optional<String> refreshUrlOptional = instance.getRefreshUrl();
      // An absent refreshUrl keeps any value the builder already had.
      if (refreshUrlOptional.isPresent()) {
        setRefreshUrl(refreshUrlOptional);
      }
      // Scopes are added to the existing entries, so a repeated key makes build() fail.
      putAllScopes(instance.getScopes());
      return this;
    }

    /**
     * Initializes the value for the {@link ClientCredentialsFlowIF#getTokenUrl() tokenUrl} attribute.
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
     * Initializes the <i>nullable</i> value for the {@link ClientCredentialsFlowIF#getRefreshUrl() refreshUrl} attribute.
     * @param refreshUrl The value for refreshUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setRefreshUrl(@Nullable String refreshUrl) {
      // Null is accepted and clears an earlier value.
      this.refreshUrl = refreshUrl;
      return this;
    }

    /**
     * Initializes the optional value {@link ClientCredentialsFlowIF#getRefreshUrl() refreshUrl} to refreshUrl.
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
     * Put one entry to the {@link ClientCredentialsFlowIF#getScopes() scopes} map.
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
     * Put one entry to the {@link ClientCredentialsFlowIF#getScopes() scopes} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putScopes(Map.Entry<String, ? extends String> entry) {
      this.scopes.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link ClientCredentialsFlowIF#getScopes() scopes} map. Nulls are not permitted
     * @param scopes The entries to be added to the scopes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setScopes(Map<String, ? extends String> scopes) {
      // A fresh builder drops all entries put so far, so this replaces scopes instead of adding to
      // them.
      this.scopes = ImmutableMap.builder();
      return putAllScopes(scopes);
    }

    /**
     * Put all mappings from the specified map as entries to {@link ClientCredentialsFlowIF#getScopes() scopes} map. Nulls are not permitted
     * @param scopes The entries to be added to the scopes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllScopes(Map<String, ? extends String> scopes) {
      this.scopes.putAll(scopes);
      return this;
    }

    /**
     * Builds a new {@link ClientCredentialsFlow ClientCredentialsFlow}.
     * @return An immutable instance of ClientCredentialsFlow
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ClientCredentialsFlow build() {
      // A nonzero value means tokenUrl was never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // initBits being zero guarantees that tokenUrl is non-null here.
      return new ClientCredentialsFlow(tokenUrl, refreshUrl, scopes.build());
    }

    private String formatRequiredAttributesMessage() {
      // The list is [tokenUrl] whenever this message is built.
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_TOKEN_URL) != 0) attributes.add("tokenUrl");
      return "Cannot build ClientCredentialsFlow, some of required attributes are not set " + attributes;
    }
  }
}
