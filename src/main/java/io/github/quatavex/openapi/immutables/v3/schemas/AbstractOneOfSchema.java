/*
 * Describes a oneOf composition: a list of schemas or references plus an optional Discriminator,
 * deserialized into the generated OneOfSchema.
 */
package io.github.quatavex.openapi.immutables.v3.schemas;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Composition Schema Object: {@code oneOf}, with an optional discriminator.
 */
@OpenApiStyle
@Value.Immutable
@JsonDeserialize(as = OneOfSchema.class)
public abstract class AbstractOneOfSchema implements Schema {
  public abstract List<Referenceable<Schema>> getOneOf();

  public abstract Optional<Discriminator> getDiscriminator();

  /**
   * After each build the instance stays as is if allValid accepts its extensions; otherwise a
   * rebuilt copy with only validExtensions takes its place.
   */
  @Value.Check
  AbstractOneOfSchema normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }

    return OneOfSchema.builder().from(this).setExtensions(Extensible.Checks.validExtensions(this)).build();
  }
}
