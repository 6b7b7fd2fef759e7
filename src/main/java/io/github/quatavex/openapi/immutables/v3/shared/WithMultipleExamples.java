package io.github.quatavex.openapi.immutables.v3.shared;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.github.quatavex.openapi.immutables.v3.examples.Example;

import java.util.Map;

/**
 * With NON_EMPTY, an empty map leaves the property out of the JSON output.
 */
public interface WithMultipleExamples {
  /**
   * A map between a string identifying the example and an {@link io.github.quatavex.openapi.immutables.v3.examples.Example example object}.
   */
  @JsonInclude(JsonInclude.Include.NON_EMPTY)
  Map<String, Example> getExamples();
}
