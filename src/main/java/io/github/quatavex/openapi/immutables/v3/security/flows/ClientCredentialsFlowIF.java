/*
 * OAuth client credentials flow, built as ClientCredentialsFlow; the token URL must be set before
 * build, the refresh URL may be absent.
 */
package io.github.quatavex.openapi.immutables.v3.security.flows;

import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * ClientCredentialsFlow implements this. tokenUrl is required.
 */
@Value.Immutable
@OpenApiStyle
public interface ClientCredentialsFlowIF {
  String getTokenUrl();

  Optional<String> getRefreshUrl();

  /**
   * Empty when no scope is put.
   */
  Map<String, String> getScopes();
}
