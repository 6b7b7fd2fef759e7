/*
 * Describes an anyOf composition as a list of schemas or references; Jackson builds it as the
 * generated AnyOfSchema.
 */
package io.github.quatavex.openapi.immutables.v3.schemas;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.List;

import org.immutables.value.Value;

/**
 * Composition Schema Object: {@code anyOf}
 */
@OpenApiStyle
@Value.Immutable
@JsonDeserialize(as = AnyOfSchema.class)
public abstract class AbstractAnyOfSchema implements Schema {
  public abstract List<Referenceable<Schema>> getAnyOf();

  /**
   * Checked after each build: kept as is when allValid accepts its extensions, else replaced by a
   * rebuilt copy carrying only validExtensions.
   */
  @Value.Check
  AbstractAnyOfSchema normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }

    return AnyOfSchema.builder().from(this).setExtensions(Extensible.Checks.validExtensions(this)).build();
  }
}
