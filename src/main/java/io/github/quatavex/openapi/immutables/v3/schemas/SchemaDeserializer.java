package io.github.quatavex.openapi.immutables.v3.schemas;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Reads a schema as its kind: an object with {@code allOf}, {@code anyOf} or {@code oneOf} is that
 * composition, any other is a {@link TypedSchema} whose {@code type} chooses the class.
 */
class SchemaDeserializer extends JsonDeserializer<Schema> {

  @Override
  public Schema deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
    JsonNode node = ctxt.readTree(p);
    Class<? extends Schema> kind = node.has("allOf") ? AllOfSchema.class
        : node.has("anyOf") ? AnyOfSchema.class
        : node.has("oneOf") ? OneOfSchema.class
        : TypedSchema.class;
    return ctxt.readTreeAsValue(node, kind);
  }
}
