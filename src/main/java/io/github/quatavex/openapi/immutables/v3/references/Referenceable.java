package io.github.quatavex.openapi.immutables.v3.references;

import com.fasterxml.jackson.annotation.JsonIgnore;

import org.immutables.value.Value;

/**
 * An object that may stand in a document either itself or as a {@link Ref} to it. Read from JSON
 * through {@link ReferenceableModule}: an object with {@code $ref} becomes a {@code Ref}.
 *
 * @param <T> the kind of object referred to
 */
public interface Referenceable<T extends Referenceable<T>> {
  /**
   * @return {@code true} when this is a reference ({@code $ref}) rather than the object itself
   */
  @JsonIgnore
  @Value.Derived
  default boolean isReferential() {
    return false;
  }
}
