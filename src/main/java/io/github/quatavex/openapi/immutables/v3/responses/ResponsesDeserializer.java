/*
 * Turns one JSON object into a Responses value by reading it as a tree and routing each field to
 * the builder: "default" to the default response, "x-" fields to extensions, and every other field
 * to the status-code map.
 */
package io.github.quatavex.openapi.immutables.v3.responses;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.KeyDeserializer;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;

import java.io.IOException;
import java.util.Map;

/**
 * Reads what ResponsesSerializer writes: "default", the status codes and the extensions, as fields
 * of one JSON object.
 */
public class ResponsesDeserializer extends JsonDeserializer<Responses> {

  @Override
  public Responses deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
    JavaType response = ctxt.getTypeFactory().constructParametricType(Referenceable.class, Response.class);
    KeyDeserializer statusCode = ctxt.findKeyDeserializer(ctxt.constructType(Integer.class), null);
    Responses.Builder builder = Responses.builder();
    for (Map.Entry<String, JsonNode> field : ctxt.readTree(p).properties()) {
      String key = field.getKey();
      if (key.equals("default")) {
        builder.setDefault(ctxt.<Referenceable<Response>>readTreeAsValue(field.getValue(), response));
      } else if (key.startsWith("x-")) {
        // A JSON null extension is skipped, so {"x-a": null} leaves no x-a entry in the result.
        if (!field.getValue().isNull()) {
          builder.putExtensions(key, ctxt.readTreeAsValue(field.getValue(), Object.class));
        }
      } else {
        // Other keys go through Jackson's Integer key deserializer, looked up once above, so "404"
        // is stored under 404, while a key such as "2XX" is not an integer key.
        builder.putResponses((Integer) statusCode.deserializeKey(key, ctxt), ctxt.readTreeAsValue(field.getValue(), response));
      }
    }
    return builder.build();
  }
}
