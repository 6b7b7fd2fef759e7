package io.github.quatavex.openapi.immutables.v3.callbacks;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Map;

/**
 * Writes a Callback as one JSON object: the expression as the field name of its path item, then
 * the extensions.
 */
public class CallbackSerializer extends JsonSerializer<Callback> {

  @Override
  public void serialize(Callback value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
    gen.writeStartObject();
    gen.writeObjectField(value.getExpression(), value.getPathItem());
    for (Map.Entry<String, Object> entry : value.getExtensions().entrySet()) {
      gen.writeObjectField(entry.getKey(), entry.getValue());
    }
    gen.writeEndObject();
  }
}
