package io.github.quatavex.openapi.immutables.v3.metadata;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * Contact information for the exposed API. Every attribute is optional.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractContact implements Extensible {
  /** The identifying name of the contact person/organization. */
  public abstract Optional<String> getName();

  /** The URL pointing to the contact information. */
  public abstract Optional<String> getUrl();

  /** The email address of the contact person/organization. */
  public abstract Optional<String> getEmail();
}
