/*
 * Models a boolean schema as an immutable value whose type defaults to BOOLEAN, with factories for
 * a bare schema or one carrying a default value. Construction filters extensions through
 * Extensible.Checks, as for arrays.
 */
package io.github.quatavex.openapi.immutables.v3.schemas;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import org.immutables.value.Value;

/**
 * Boolean Schema Object
 */
@OpenApiStyle
@Value.Immutable
public abstract class AbstractBooleanSchema implements TypedSchema {
  @Override
  @Value.Default
  public Type getType() {
    return Type.BOOLEAN;
  }

  public static BooleanSchema of() {
    return BooleanSchema.builder().build();
  }

  public static BooleanSchema withDefault(boolean defaultValue) {
    return BooleanSchema.builder().setDefault(defaultValue).build();
  }

  @Value.Check
  AbstractBooleanSchema normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }

    // from copies every attribute, then setExtensions replaces the copied map instead of adding to
    // it.
    return BooleanSchema.builder().from(this).setExtensions(Extensible.Checks.validExtensions(this)).build();
  }
}
