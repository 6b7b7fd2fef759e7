/*
 * OAuth authorization code flow, built as AuthorizationCodeFlow; both URLs that are not Optional
 * must be set before build, while the refresh URL may be absent.
 */
package io.github.quatavex.openapi.immutables.v3.security.flows;

import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * AuthorizationCodeFlow implements this. authorizationUrl and tokenUrl are required.
 */
@Value.Immutable
@OpenApiStyle
public interface AuthorizationCodeFlowIF {
  String getAuthorizationUrl();

  String getTokenUrl();

  Optional<String> getRefreshUrl();

  /**
   * Keys and values are strings; empty when none are put.
   */
  Map<String, String> getScopes();
}
