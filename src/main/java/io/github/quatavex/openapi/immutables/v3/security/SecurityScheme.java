package io.github.quatavex.openapi.immutables.v3.security;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;

/**
 * A security scheme, whose {@code type} chooses its class when read. The type id is not visible
 * to the schemes themselves: each derives its own type, and one without a check would otherwise
 * keep {@code type} among its extensions.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
    @JsonSubTypes.Type(value = ApiKeyScheme.class, name = "apiKey"),
    @JsonSubTypes.Type(value = HttpScheme.class, name = "http"),
    @JsonSubTypes.Type(value = OAuth2Scheme.class, name = "oauth2"),
    @JsonSubTypes.Type(value = OpenIdConnectScheme.class, name = "openIdConnect")})
public interface SecurityScheme extends Referenceable<SecurityScheme> {
  /**
   * The type of the security scheme.
   */
  Type getType();

  enum Type {
    @JsonProperty("apiKey") API_KEY,
    @JsonProperty("http") HTTP,
    @JsonProperty("oauth2") OAUTH2,
    @JsonProperty("openIdConnect") OPEN_ID_CONNECT
  }
}
