package io.github.quatavex.openapi.immutables.v3.parameters;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.schemas.Schema;
import io.github.quatavex.openapi.immutables.v3.shared.Deprecatable;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.WithMultipleExamples;

import java.util.Optional;

/**
 * Parameter Object: a single operation parameter, identified by its name and location. Its
 * {@code in} chooses the class when read.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "in")
@JsonSubTypes({
    @JsonSubTypes.Type(value = PathParameter.class, name = "path"),
    @JsonSubTypes.Type(value = QueryParameter.class, name = "query"),
    @JsonSubTypes.Type(value = HeaderParameter.class, name = "header"),
    @JsonSubTypes.Type(value = CookieParameter.class, name = "cookie")})
public interface Parameter
    extends Describable, Deprecatable, WithMultipleExamples, Extensible, Referenceable<Parameter> {
  /**
   * The location of the parameter.
   */
  Location getIn();

  /**
   * The name of the parameter. Parameter names are case sensitive.
   */
  String getName();

  /**
   * The schema defining the type used for the parameter.
   */
  Referenceable<Schema> getSchema();

  /**
   * The default value of the parameter.
   */
  Optional<Object> getDefault();

  /**
   * Whether this parameter is mandatory; absent means the location's default.
   */
  Optional<Boolean> getRequired();

  enum Location {
    @JsonProperty("path") PATH,
    @JsonProperty("query") QUERY,
    @JsonProperty("header") HEADER,
    @JsonProperty("cookie") COOKIE
  }
}
