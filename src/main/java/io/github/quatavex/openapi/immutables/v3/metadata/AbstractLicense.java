package io.github.quatavex.openapi.immutables.v3.metadata;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * License information for the exposed API; {@code License.of(name, url)} takes both attributes.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractLicense implements Extensible {
  /** The license name used for the API. */
  @Value.Parameter
  public abstract String getName();

  /** A URL to the license used for the API. */
  @Value.Parameter
  public abstract Optional<String> getUrl();

  @Value.Check
  AbstractLicense normalizeExtensions() {
    if (Checks.allValid(this)) {
      return this;
    }
    return License.builder().from(this)
        .setExtensions(Checks.validExtensions(this))
        .build();
  }
}
