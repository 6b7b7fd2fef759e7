package io.github.quatavex.openapi.immutables.v3.shared;

import java.util.List;

/**
 * The implementing type chooses the element type T.
 */
public interface Enumerated<T> {
  /**
   * An enumeration of values used for some restricted set of possible values.
   */
  List<T> getEnum();
}
