/*
 * Implements Example with an inline value. Example's @JsonDeserialize sends every Example read
 * from JSON to this type.
 */
package io.github.quatavex.openapi.immutables.v3.examples;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import org.immutables.value.Value;

/**
 * An example that holds its value inline.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractValueExample implements Example {
  /** Embedded literal example. */
  public abstract Object getValue();

  /**
   * Keeps this when allValid passes. Otherwise it rebuilds a copy with only the valid extensions,
   * which reruns this check.
   */
  @Value.Check
  AbstractValueExample normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return ValueExample.builder()
        .from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
