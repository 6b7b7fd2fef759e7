package io.github.quatavex.openapi.immutables.v3.security;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import org.immutables.value.Value;

/**
 * An API key sent in a header, a query parameter or a cookie.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractApiKeyScheme implements SecurityScheme, Extensible, Describable {
  /** The name of the header, query or cookie parameter to be used. */
  public abstract String getName();

  /** The location of the API key. */
  public abstract Location getIn();

  @Override
  @Value.Derived
  public Type getType() {
    return Type.API_KEY;
  }

  @Value.Check
  protected AbstractApiKeyScheme normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return ApiKeyScheme.builder().from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }

  public enum Location {
    @JsonProperty("query") QUERY,
    @JsonProperty("header") HEADER,
    @JsonProperty("cookie") COOKIE
  }
}
