package io.github.quatavex.openapi.immutables.v3.security.flows;

import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * Flows implements this. Each of the four OAuth flows may be absent.
 */
@Value.Immutable
@OpenApiStyle
public interface FlowsIF {
  Optional<ImplicitFlow> getImplicit();

  Optional<PasswordFlow> getPassword();

  Optional<ClientCredentialsFlow> getClientCredentials();

  Optional<AuthorizationCodeFlow> getAuthorizationCode();
}
