/*
 * Defines the external-documentation value (optional description, required url, extensions); the
 * generated ExternalDocumentation runs normalizeExtensions after each build or with-copy, swapping
 * in Checks.validExtensions whenever Checks.allValid rejects the instance.
 */
package io.github.quatavex.openapi.immutables.v3.metadata;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@OpenApiStyle
public abstract class AbstractExternalDocumentation implements Extensible {

  /**
   * A description of the target documentation.
   */
  public abstract Optional<String> getDescription();

  /** URL for the target documentation. */
  public abstract String getUrl();

  @Value.Check
  AbstractExternalDocumentation normalizeExtensions() {
    if (Checks.allValid(this)) {
      return this;
    }
    // build() calls validate, so this method runs again on the rebuilt instance.
    return ExternalDocumentation.builder().from(this)
        .setExtensions(Checks.validExtensions(this))
        .build();
  }
}
