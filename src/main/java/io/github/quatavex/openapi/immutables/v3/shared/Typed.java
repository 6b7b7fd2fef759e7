package io.github.quatavex.openapi.immutables.v3.shared;

/**
 * The implementing type chooses what TYPE stands for.
 */
public interface Typed<TYPE> {
  /**
   * The base type of the object
   */
  TYPE getType();
}
