package io.github.quatavex.openapi.immutables.v3.security.flows;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable set of four optional OAuth flows. An absent flow is stored as null and exposed as
 * Optional.empty(), so callers never see null.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class Flows implements FlowsIF {
  /**
   * Each field may be null independently; every combination, including all four absent, is a valid
   * instance.
   */
  private final @Nullable ImplicitFlow implicit;
  private final @Nullable PasswordFlow password;
  private final @Nullable ClientCredentialsFlow clientCredentials;
  private final @Nullable AuthorizationCodeFlow authorizationCode;

  private Flows(
      @Nullable ImplicitFlow implicit,
      @Nullable PasswordFlow password,
      @Nullable ClientCredentialsFlow clientCredentials,
      @Nullable AuthorizationCodeFlow authorizationCode) {
    this.implicit = implicit;
    this.password = password;
    this.clientCredentials = clientCredentials;
    this.authorizationCode = authorizationCode;
  }

  @Override
  @JsonProperty("implicit")
  public Optional<ImplicitFlow> getImplicit() {
    return Optional.ofNullable(implicit);
  }

  @Override
  @JsonProperty("password")
  public Optional<PasswordFlow> getPassword() {
    return Optional.ofNullable(password);
  }

  @Override
  @JsonProperty("clientCredentials")
  public Optional<ClientCredentialsFlow> getClientCredentials() {
    return Optional.ofNullable(clientCredentials);
  }

  @Override
  @JsonProperty("authorizationCode")
  public Optional<AuthorizationCodeFlow> getAuthorizationCode() {
    return Optional.ofNullable(authorizationCode);
  }

  public final Flows withImplicit(@Nullable ImplicitFlow value) {
    // Compares by reference, not equals(), so an equal but distinct flow still yields a new copy.
    // Passing null clears the flow.
    if (this.implicit == value) return this;
    return new Flows(value, this.password, this.clientCredentials, this.authorizationCode);
  }

  public final Flows withImplicit(Optional<? extends ImplicitFlow> optional) {
    // An empty Optional becomes null, so it clears the flow rather than keeping the current one.
    @Nullable ImplicitFlow value = optional.orElse(null);
    if (this.implicit == value) return this;
    return new Flows(value, this.password, this.clientCredentials, this.authorizationCode);
  }

  public final Flows withPassword(@Nullable PasswordFlow value) {
    if (this.password == value) return this;
    return new Flows(this.implicit, value, this.clientCredentials, this.authorizationCode);
  }

  public final Flows withPassword(Optional<? extends PasswordFlow> optional) {
    @Nullable PasswordFlow value = optional.orElse(null);
    if (this.password == value) return this;
    return new Flows(this.implicit, value, this.clientCredentials, this.authorizationCode);
  }

  public final Flows withClientCredentials(@Nullable ClientCredentialsFlow value) {
    if (this.clientCredentials == value) return this;
    return new Flows(this.implicit, this.password, value, this.authorizationCode);
  }

  public final Flows withClientCredentials(Optional<? extends ClientCredentialsFlow> optional) {
    @Nullable ClientCredentialsFlow value = optional.orElse(null);
    if (this.clientCredentials == value) return this;
    return new Flows(this.implicit, this.password, value, this.authorizationCode);
  }

  public final Flows withAuthorizationCode(@Nullable AuthorizationCodeFlow value) {
    if (this.authorizationCode == value) return this;
    return new Flows(this.implicit, this.password, this.clientCredentials, value);
  }

  public final Flows withAuthorizationCode(Optional<? extends AuthorizationCodeFlow> optional) {
    @Nullable AuthorizationCodeFlow value = optional.orElse(null);
    if (this.authorizationCode == value) return this;
    return new Flows(this.implicit, this.password, this.clientCredentials, value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Flows
        && equalTo((Flows) another);
  }

  private boolean equalTo(Flows another) {
    // Absent flows compare equal only to absent flows, because Objects.equals treats two nulls as
    // equal.
    return Objects.equals(implicit, another.implicit)
        && Objects.equals(password, another.password)
        && Objects.equals(clientCredentials, another.clientCredentials)
        && Objects.equals(authorizationCode, another.authorizationCode);
  }

  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + component, with int overflow wrapping. With all four flows
    // absent (each hash 0): 5381, 177573, 5859909, 193376997, then 6381440901 wraps to 2086473605.
    int h = 5381;
    h += (h << 5) + Objects.hashCode(implicit);
    h += (h << 5) + Objects.hashCode(password);
    h += (h << 5) + Objects.hashCode(clientCredentials);
    h += (h << 5) + Objects.hashCode(authorizationCode);
    return h;
  }

  @Override
  public String toString() {
    // omitNullValues drops absent flows, so an empty instance prints as "Flows{}".
    return MoreObjects.toStringHelper("Flows")
        .omitNullValues()
        .add("implicit", implicit)
        .add("password", password)
        .add("clientCredentials", clientCredentials)
        .add("authorizationCode", authorizationCode)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements FlowsIF {
    /**
     * Fields start as empty Optionals, so keys missing from the JSON leave the flow absent. They
     * are nullable because a setter may store null, which fromJson treats like absence.
     */
    @Nullable Optional<ImplicitFlow> implicit = Optional.empty();
    @Nullable Optional<PasswordFlow> password = Optional.empty();
    @Nullable Optional<ClientCredentialsFlow> clientCredentials = Optional.empty();
    @Nullable Optional<AuthorizationCodeFlow> authorizationCode = Optional.empty();
    @JsonProperty("implicit")
    public void setImplicit(Optional<ImplicitFlow> implicit) {
      this.implicit = implicit;
    }
    @JsonProperty("password")
    public void setPassword(Optional<PasswordFlow> password) {
      this.password = password;
    }
    @JsonProperty("clientCredentials")
    public void setClientCredentials(Optional<ClientCredentialsFlow> clientCredentials) {
      this.clientCredentials = clientCredentials;
    }
    @JsonProperty("authorizationCode")
    public void setAuthorizationCode(Optional<AuthorizationCodeFlow> authorizationCode) {
      this.authorizationCode = authorizationCode;
    }
    /**
     * This type only collects values from JSON; it is never read through the interface, so the
     * getters throw.
     */
    @Override public Optional<ImplicitFlow> getImplicit() { throw new UnsupportedOperationException(); }
    @Override public Optional<PasswordFlow> getPassword() { throw new UnsupportedOperationException(); }
    @Override public Optional<ClientCredentialsFlow> getClientCredentials() { throw new UnsupportedOperationException(); }
    @Override public Optional<AuthorizationCodeFlow> getAuthorizationCode() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this constructor, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Flows fromJson(Json json) {
    // Null fields are skipped, leaving the builder's default of null. The result is the same as
    // passing an empty Optional.
    Flows.Builder builder = Flows.builder();
    if (json.implicit != null) {
      builder.setImplicit(json.implicit);
    }
    if (json.password != null) {
      builder.setPassword(json.password);
    }
    if (json.clientCredentials != null) {
      builder.setClientCredentials(json.clientCredentials);
    }
    if (json.authorizationCode != null) {
      builder.setAuthorizationCode(json.authorizationCode);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link FlowsIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Flows instance
   */
  public static Flows copyOf(FlowsIF instance) {
    // Returns the argument itself, not a copy, when it is already a Flows. This is acceptable
    // because Flows cannot change.
    if (instance instanceof Flows) {
      return (Flows) instance;
    }
    return Flows.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Flows Flows}.
   * <pre>
   * Flows.builder()
   *    .setImplicit(Optional&lt;? extends ImplicitFlow&gt;) // optional {@link FlowsIF#getImplicit() implicit}
   *    .setPassword(Optional&lt;? extends PasswordFlow&gt;) // optional {@link FlowsIF#getPassword() password}
   *    .setClientCredentials(Optional&lt;? extends ClientCredentialsFlow&gt;) // optional {@link FlowsIF#getClientCredentials() clientCredentials}
   *    .setAuthorizationCode(Optional&lt;? extends AuthorizationCodeFlow&gt;) // optional {@link FlowsIF#getAuthorizationCode() authorizationCode}
   *    .build();
   * </pre>
   * @return A new Flows builder
   */
  public static Flows.Builder builder() {
    return new Flows.Builder();
  }

  /**
   * Builds instances of type {@link Flows Flows}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Null means absent. No attribute is required, so build() cannot fail.
     */
    private @Nullable ImplicitFlow implicit;
    private @Nullable PasswordFlow password;
    private @Nullable ClientCredentialsFlow clientCredentials;
    private @Nullable AuthorizationCodeFlow authorizationCode;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Flows} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Flows.Builder from(FlowsIF instance) {
      // Only present flows are copied, so absent ones in the source do not clear values already
      // set on this builder.
      Objects.requireNonNull(instance, "instance");
      Optional<ImplicitFlow> implicitOptional = instance.getImplicit();
      if (implicitOptional.isPresent()) {
        setImplicit(implicitOptional);
      }
      Optional<PasswordFlow> passwordOptional = instance.getPassword();
      if (passwordOptional.isPresent()) {
        setPassword(passwordOptional);
      }
      Optional<ClientCredentialsFlow> clientCredentialsOptional = instance.getClientCredentials();
      if (clientCredentialsOptional.isPresent()) {
        setClientCredentials(clientCredentialsOptional);
      }
      Optional<AuthorizationCodeFlow> authorizationCodeOptional = instance.getAuthorizationCode();
      if (authorizationCodeOptional.isPresent()) {
        setAuthorizationCode(authorizationCodeOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link FlowsIF#getImplicit() implicit} attribute.
     * @param implicit The value for implicit (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Flows.Builder setImplicit(@Nullable ImplicitFlow implicit) {
      this.implicit = implicit;
      return this;
    }

    /**
     * Initializes the optional value {@link FlowsIF#getImplicit() implicit} to implicit.
     * @param implicit The value for implicit
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Flows.Builder setImplicit(Optional<? extends ImplicitFlow> implicit) {
      // Unlike from(), an empty Optional here clears any flow set earlier.
      this.implicit = implicit.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link FlowsIF#getPassword() password} attribute.
     * @param password The value for password (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Flows.Builder setPassword(@Nullable PasswordFlow password) {
      this.password = password;
      return this;
    }

    /**
     * Initializes the optional value {@link FlowsIF#getPassword() password} to password.
     * @param password The value for password
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Flows.Builder setPassword(Optional<? extends PasswordFlow> password) {
      this.password = password.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link FlowsIF#getClientCredentials() clientCredentials} attribute.
     * @param clientCredentials The value for clientCredentials (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Flows.Builder setClientCredentials(@Nullable ClientCredentialsFlow clientCredentials) {
      this.clientCredentials = clientCredentials;
      return this;
    }

    /**
     * Initializes the optional value {@link FlowsIF#getClientCredentials() clientCredentials} to clientCredentials.
     * @param clientCredentials The value for clientCredentials
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Flows.Builder setClientCredentials(Optional<? extends ClientCredentialsFlow> clientCredentials) {
      this.clientCredentials = clientCredentials.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link FlowsIF#getAuthorizationCode() authorizationCode} attribute.
     * @param authorizationCode The value for authorizationCode (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Flows.Builder setAuthorizationCode(@Nullable AuthorizationCodeFlow authorizationCode) {
      this.authorizationCode = authorizationCode;
      return this;
    }

    /**
     * Initializes the optional value {@link FlowsIF#getAuthorizationCode() authorizationCode} to authorizationCode.
     * @param authorizationCode The value for authorizationCode
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Flows.Builder setAuthorizationCode(Optional<? extends AuthorizationCodeFlow> authorizationCode) {
      this.authorizationCode = authorizationCode.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link Flows Flows}.
     * @return An immutable instance of Flows
     */
    public Flows build() {
      // No validation happens here. The builder keeps its state, so calling build() again yields
      // an equal instance.
      return new Flows(
          implicit,
          password,
          clientCredentials,
          authorizationCode);
    }
  }
}
