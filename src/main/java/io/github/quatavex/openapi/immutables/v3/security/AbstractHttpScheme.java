package io.github.quatavex.openapi.immutables.v3.security;

import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * HTTP authentication, such as basic or bearer.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractHttpScheme implements SecurityScheme, Extensible, Describable {
  /** The name of the HTTP Authorization scheme, as registered in RFC 7235. */
  public abstract String getScheme();

  /** A hint to the client of how the bearer token is formatted. */
  public abstract Optional<String> getBearerFormat();

  @Override
  @Value.Derived
  public Type getType() {
    return Type.HTTP;
  }

  @Value.Check
  protected AbstractHttpScheme normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return HttpScheme.builder().from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
