package io.github.quatavex.openapi.immutables.v3.servers;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * A variable for server URL template substitution. The default is required.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractServerVariable implements Extensible {
  /** An enumeration of values to be used if the substitution options are from a limited set. */
  public abstract List<String> getEnum();

  /** The default value to use for substitution. */
  public abstract String getDefault();

  /** An optional description for the server variable. */
  public abstract Optional<String> getDescription();

  @Value.Check
  AbstractServerVariable normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return ServerVariable.builder()
        .from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
