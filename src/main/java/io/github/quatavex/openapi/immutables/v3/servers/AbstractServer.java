/*
 * Defines a server entry: a required URL plus an optional description, variables and extensions;
 * each Server creation path passes through normalizeExtensions.
 */
package io.github.quatavex.openapi.immutables.v3.servers;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@OpenApiStyle
public abstract class AbstractServer implements Extensible {

    /**
     * Makes the URL the sole argument of Server.of(url).
     */
    @Value.Parameter
    public abstract String getUrl();

    public abstract Optional<String> getDescription();

    public abstract Map<String, ServerVariable> getVariables();

    /**
     * Returns this instance if all extensions are valid, otherwise a copy keeping only the valid ones.
     */
    @Value.Check
    protected AbstractServer normalizeExtensions() {
        if (Extensible.Checks.allValid(this)) {
            return this;
        }
        // Builder.build calls validate, so this check runs again on the copy.
        return Server.builder()
                     .from(this)
                     .setExtensions(Extensible.Checks.validExtensions(this))
                     .build();
    }
}
