package io.github.quatavex.openapi.immutables.v3.security;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.List;

import org.immutables.value.Value;

/**
 * A map between a security scheme name and a list of string scopes.
 */
@Value.Immutable
@OpenApiStyle
@JsonSerialize(using = SecurityRequirementSerializer.class)
@JsonDeserialize(using = SecurityRequirementDeserializer.class)
public interface SecurityRequirementIF {

  /**
   * @return The ID of the security scheme for this requirement context.
   */
  String getName();

  /**
   * @return Any scopes required for this security scheme.
   */
  List<String> getScopes();
}
