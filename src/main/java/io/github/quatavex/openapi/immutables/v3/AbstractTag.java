package io.github.quatavex.openapi.immutables.v3;

import io.github.quatavex.openapi.immutables.v3.metadata.ExternalDocumentation;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * Adds metadata to a single tag that is used by the Operation Object.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractTag implements Extensible {
  /** The name of the tag. */
  public abstract String getName();

  /** A short description for the tag. */
  public abstract Optional<String> getDescription();

  /** Additional external documentation for this tag. */
  public abstract Optional<ExternalDocumentation> getExternalDocs();

  @Value.Check
  AbstractTag normalizeExtensions() {
    if (Checks.allValid(this)) {
      return this;
    }
    return Tag.builder().from(this)
        .setExtensions(Checks.validExtensions(this))
        .build();
  }
}
