package io.github.quatavex.openapi.immutables.v3.shared;

import java.util.Optional;

/**
 * An empty Optional means no description was given.
 */
public interface Describable {
  /**
   * A short or long description of this object or its related item
   *
   * <p>
   * CommonMark syntax MAY be used for rich text representation.
   */
  Optional<String> getDescription();
}
