package io.github.quatavex.openapi.immutables.v3.schemas;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * A schema of one {@code type}, which chooses its class when read. The bare {@code JsonDeserialize}
 * keeps the typed schemas from being read through {@link SchemaDeserializer}.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
    @JsonSubTypes.Type(value = ArraySchema.class, name = "array"),
    @JsonSubTypes.Type(value = BooleanSchema.class, name = "boolean"),
    @JsonSubTypes.Type(value = IntegerSchema.class, name = "integer"),
    @JsonSubTypes.Type(value = NumberSchema.class, name = "number"),
    @JsonSubTypes.Type(value = ObjectSchema.class, name = "object"),
    @JsonSubTypes.Type(value = StringSchema.class, name = "string")})
@JsonDeserialize
public interface TypedSchema extends Schema {
  /**
   * The type of the schema.
   */
  Type getType();

  enum Type {
    @JsonProperty("array") ARRAY,
    @JsonProperty("boolean") BOOLEAN,
    @JsonProperty("integer") INTEGER,
    @JsonProperty("number") NUMBER,
    @JsonProperty("object") OBJECT,
    @JsonProperty("string") STRING
  }
}
