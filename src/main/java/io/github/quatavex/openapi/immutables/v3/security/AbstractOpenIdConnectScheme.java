/*
 * OpenID Connect security scheme, built as OpenIdConnectScheme: its type is derived, and its check
 * rebuilds the value so that only extension keys beginning with x- are kept.
 */
package io.github.quatavex.openapi.immutables.v3.security;

import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import org.immutables.value.Value;

/**
 * OpenID Connect Discovery.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractOpenIdConnectScheme implements SecurityScheme, Extensible, Describable {
  /**
   * Derived, so no builder setter takes it and the value is always OPEN_ID_CONNECT.
   */
  @Override
  @Value.Derived
  public Type getType() {
    return Type.OPEN_ID_CONNECT;
  }

  public abstract String getOpenIdConnectUrl();

  /**
   * Returning a different instance from a check replaces the one just built.
   */
  @Value.Check
  protected AbstractOpenIdConnectScheme normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    // The rebuilt value runs this check again and passes, since every remaining key begins with
    // x-; for example extensions {x-a: 1, foo: 2} become {x-a: 1}.
    return OpenIdConnectScheme.builder().from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
