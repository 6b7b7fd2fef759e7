/*
 * Declares one optional example value of any type, which Jackson leaves out when the Optional is
 * empty or null.
 */
package io.github.quatavex.openapi.immutables.v3.shared;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Optional;

/**
 * Holds a single example object, unlike a map of named examples.
 */
public interface WithSingleExample {
  /**
   * An example of the associated object.
   */
  @JsonInclude(value = JsonInclude.Include.NON_ABSENT, content = JsonInclude.Include.ALWAYS)
  Optional<Object> getExample();
}
