package io.github.quatavex.openapi.immutables.v3.schemas;

import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;

import org.immutables.value.Value;

/**
 * Discriminator is the immutable form; its builder requires propertyName, while mappings may stay
 * empty.
 */
@Value.Immutable
@OpenApiStyle
public interface DiscriminatorIF {
  /**
   * name of the property in the payload that will hold the discriminator
   * value
   *
   */
  String getPropertyName();

  /**
   * an object to hold mappings between payload values and schema names or
   * references
   *
   */
  Map<String, String> getMappings();
}
