package io.github.quatavex.openapi.immutables.v3.shared;

/**
 * The HTTP methods that a path item holds an operation for.
 */
public enum HttpMethod {
  GET, PUT, POST, DELETE, OPTIONS, HEAD, PATCH, TRACE
}
