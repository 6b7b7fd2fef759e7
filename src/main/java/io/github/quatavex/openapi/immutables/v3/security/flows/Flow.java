/*
 * Defines an empty interface that carries a type but no behavior.
 */
package io.github.quatavex.openapi.immutables.v3.security.flows;

/**
 * Implementing it requires no methods.
 */
public interface Flow {
}
