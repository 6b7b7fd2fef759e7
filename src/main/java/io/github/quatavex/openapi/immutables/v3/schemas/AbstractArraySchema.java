/*
 * Models an array schema as an immutable value whose type defaults to ARRAY, with items as its
 * positional parameter and optional uniqueness and size limits. A check run at construction swaps
 * in a copy keeping only the extensions that pass Extensible.Checks.
 */
package io.github.quatavex.openapi.immutables.v3.schemas;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * Array Schema Object
 */
@OpenApiStyle
@Value.Immutable
public abstract class AbstractArraySchema implements TypedSchema {
  @Override
  @Value.Default
  public Type getType() {
    return Type.ARRAY;
  }

  @Value.Parameter
  public abstract Referenceable<Schema> getItems();

  public abstract Optional<Boolean> getUniqueItems();

  public abstract Optional<Integer> getMinItems();

  public abstract Optional<Integer> getMaxItems();

  @Value.Check
  AbstractArraySchema normalizeExtensions() {
    // Returning this keeps the instance unchanged when no extension needs removing.
    if (Extensible.Checks.allValid(this)) {
      return this;
    }

    return ArraySchema.builder().from(this).setExtensions(Extensible.Checks.validExtensions(this)).build();
  }
}
