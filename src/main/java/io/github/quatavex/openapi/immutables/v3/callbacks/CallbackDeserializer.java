/*
 * Turns one JSON object into a Callback by splitting its fields into x- extensions and a single
 * expression, whose value is read as a PathItem.
 */
package io.github.quatavex.openapi.immutables.v3.callbacks;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import io.github.quatavex.openapi.immutables.v3.PathItem;

import java.io.IOException;
import java.util.Map;

/**
 * Reads what CallbackSerializer writes: the one field that is not an {@code x-} extension holds
 * the path item under its expression.
 */
public class CallbackDeserializer extends JsonDeserializer<Callback> {

  @Override
  public Callback deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
    Callback.Builder builder = Callback.builder();
    // Set after the first non-x- field so that any later one can be rejected.
    boolean hasExpression = false;
    for (Map.Entry<String, JsonNode> field : ctxt.readTree(p).properties()) {
      if (field.getKey().startsWith("x-")) {
        // A JSON null extension value is dropped rather than stored.
        if (!field.getValue().isNull()) {
          builder.putExtensions(field.getKey(), ctxt.readTreeAsValue(field.getValue(), Object.class));
        }
      } else if (hasExpression) {
        // reportInputMismatch throws, so a second expression such as {"/a": {}, "/b": {}} aborts
        // the whole read at "/b" instead of overwriting the first.
        return ctxt.reportInputMismatch(Callback.class, "A Callback holds one expression, found another: %s",
            field.getKey());
      } else {
        builder.setExpression(field.getKey()).setPathItem(ctxt.readTreeAsValue(field.getValue(), PathItem.class));
        hasExpression = true;
      }
    }
    return builder.build();
  }
}
