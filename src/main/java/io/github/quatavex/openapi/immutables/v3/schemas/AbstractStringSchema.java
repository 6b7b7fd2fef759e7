/*
 * Describes a string schema with free-form format and pattern strings and a list of allowed
 * values, checked for extensions after each build.
 */
package io.github.quatavex.openapi.immutables.v3.schemas;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * String Schema Object
 */
@OpenApiStyle
@Value.Immutable
public abstract class AbstractStringSchema implements TypedSchema {
  /**
   * Default, not derived: STRING applies only when the builder sets no other type.
   */
  @Override
  @Value.Default
  public Type getType() {
    return Type.STRING;
  }

  public abstract Optional<String> getFormat();

  public abstract Optional<String> getPattern();

  public abstract List<String> getEnum();

  @Value.Check
  AbstractStringSchema normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }

    return StringSchema.builder().from(this).setExtensions(Extensible.Checks.validExtensions(this)).build();
  }
}
