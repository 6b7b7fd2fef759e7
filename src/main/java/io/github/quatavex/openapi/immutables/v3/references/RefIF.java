package io.github.quatavex.openapi.immutables.v3.references;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import org.immutables.value.Value;

/**
 * Implement {@code $ref} naively.
 */
@Value.Immutable
@OpenApiStyle
public interface RefIF<T extends Referenceable<T>> extends Referenceable<T> {
  /**
   * @return {@code true}, always
   */
  @Override
  @JsonIgnore
  @Value.Derived
  default boolean isReferential() {
    // Every Ref reports itself as referential. The immutable class stores this result and includes
    // it in equals and hashCode.
    return true;
  }

  /**
   * The {@code $ref} URI.
   * @return The value of $ref
   */
  @JsonProperty("$ref")
  @Value.Parameter
  String getRef();
}
