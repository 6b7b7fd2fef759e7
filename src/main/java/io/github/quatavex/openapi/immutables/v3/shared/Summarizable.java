package io.github.quatavex.openapi.immutables.v3.shared;

import java.util.Optional;

/**
 * An empty Optional means no summary was given.
 */
public interface Summarizable {
  /**
   * A short summary of this object or its related item
   *
   * <p>
   * CommonMark syntax MAY be used for rich text representation.
   */
  Optional<String> getSummary();
}
