/*
 * Declares a password-flow value with a required token URL, optional refresh URL and scope map;
 * PasswordFlow implements it.
 */
package io.github.quatavex.openapi.immutables.v3.security.flows;

import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@OpenApiStyle
public interface PasswordFlowIF {
    String getTokenUrl();

    /**
     * PasswordFlow reads and writes this under the JSON name refreshUrl.
     */
    Optional<String> getRefreshTokenUrl();

    Map<String, String> getScopes();
}
