/*
 * Declares an implicit flow's attributes; the immutable ImplicitFlow implements them, and its
 * builder refuses to build without an authorization URL.
 */
package io.github.quatavex.openapi.immutables.v3.security.flows;

import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@OpenApiStyle
public interface ImplicitFlowIF {
  String getAuthorizationUrl();

  Optional<String> getRefreshUrl();

  Map<String, String> getScopes();
}
