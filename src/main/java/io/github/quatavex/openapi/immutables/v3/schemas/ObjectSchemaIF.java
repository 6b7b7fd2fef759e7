/*
 * Immutable object-kind schema, built as ObjectSchema: named property schemas or references, the
 * property names that must be present, and an optional schema for unlisted properties.
 */
package io.github.quatavex.openapi.immutables.v3.schemas;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Object Schema Object
 */
@OpenApiStyle
@Value.Immutable
public interface ObjectSchemaIF extends TypedSchema {
  /**
   * A default rather than a derived value, so a type set on the builder is kept; left unset, it is
   * OBJECT.
   */
  @Override
  @Value.Default
  default Type getType() {
    return Type.OBJECT;
  }

  /**
   * Each value is either an inline schema or a reference to one.
   */
  Map<String, Referenceable<Schema>> getProperties();

  List<String> getRequired();

  Optional<Referenceable<Schema>> getAdditionalProperties();
}
