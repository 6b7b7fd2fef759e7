package io.github.quatavex.openapi.immutables.v3.security;

import io.github.quatavex.openapi.immutables.v3.security.flows.Flows;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import org.immutables.value.Value;

/**
 * OAuth2 with its flows (no check: OAuth2Scheme calls none).
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractOAuth2Scheme implements SecurityScheme, Extensible, Describable {
  /** The configuration of the flows supported. */
  public abstract Flows getFlows();

  @Override
  @Value.Derived
  public Type getType() {
    return Type.OAUTH2;
  }
}
