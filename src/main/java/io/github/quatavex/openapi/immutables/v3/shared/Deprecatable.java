package io.github.quatavex.openapi.immutables.v3.shared;

import java.util.Optional;

/**
 * An empty Optional means the flag is absent, which is distinct from false.
 */
public interface Deprecatable {
  /**
   * Declares this object as deprecated
   */
  Optional<Boolean> getDeprecated();
}
