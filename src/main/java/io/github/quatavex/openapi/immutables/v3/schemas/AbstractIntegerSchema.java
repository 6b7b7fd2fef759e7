/*
 * Describes an integer schema whose bounds, step and enum values are held as Long, with an
 * optional int32 or int64 format; its type is fixed, and each build passes through the extension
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
 * Integer Schema Object
 */
@OpenApiStyle
@Value.Immutable
public abstract class AbstractIntegerSchema implements TypedSchema {
  /**
   * Derived, not settable: every IntegerSchema reports INTEGER, unlike the string schema's
   * overridable default.
   */
  @Override
  @Value.Derived
  public Type getType() {
    return Type.INTEGER;
  }

  public abstract Optional<Format> getFormat();

  public abstract Optional<Long> getMinimum();

  public abstract Optional<Long> getMaximum();

  public abstract Optional<Long> getMultipleOf();

  /**
   * A flag on the bound above, not a number: when true, the minimum value itself is excluded.
   */
  public abstract Optional<Boolean> getExclusiveMinimum();

  public abstract Optional<Boolean> getExclusiveMaximum();

  public abstract List<Long> getEnum();

  public enum Format {
    @JsonProperty("int32") INT32,
    @JsonProperty("int64") INT64
  }

  @Value.Check
  AbstractIntegerSchema normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }

    return IntegerSchema.builder().from(this).setExtensions(Extensible.Checks.validExtensions(this)).build();
  }
}
