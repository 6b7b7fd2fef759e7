/*
 * Describes a number schema whose bounds, step and enum values are held as Double, with an
 * optional float or double format; its type is fixed, and each build passes through the extension
 * check.
 */
package io.github.quatavex.openapi.immutables.v3.schemas;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Number Schema Object
 */
@OpenApiStyle
@Value.Immutable
public abstract class AbstractNumberSchema implements TypedSchema {
  /**
   * Derived, not settable: every NumberSchema reports NUMBER, whatever a builder or JSON input
   * holds.
   */
  @Override
  @Value.Derived
  public Type getType() {
    return Type.NUMBER;
  }

  public abstract Optional<Format> getFormat();

  public abstract Optional<Double> getMinimum();

  public abstract Optional<Double> getMaximum();

  public abstract Optional<Double> getMultipleOf();

  /**
   * A flag on the bound above, not a number: when true, the minimum value itself is excluded.
   */
  public abstract Optional<Boolean> getExclusiveMinimum();

  public abstract Optional<Boolean> getExclusiveMaximum();

  public abstract List<Double> getEnum();

  public enum Format {
    @JsonProperty("float") FLOAT,
    @JsonProperty("double") DOUBLE
  }

  @Value.Check
  AbstractNumberSchema normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }

    return NumberSchema.builder().from(this).setExtensions(Extensible.Checks.validExtensions(this)).build();
  }
}
