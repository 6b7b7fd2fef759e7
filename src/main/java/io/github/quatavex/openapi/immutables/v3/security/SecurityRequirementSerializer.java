/*
 * Writes a security requirement as a JSON object with a single field named for its scheme, holding
 * its scope list, which is the form SecurityRequirementDeserializer reads back.
 */
package io.github.quatavex.openapi.immutables.v3.security;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Writes a requirement as one field, the scheme name, holding its scopes.
 */
public class SecurityRequirementSerializer extends JsonSerializer<SecurityRequirementIF> {

  @Override
  public void serialize(SecurityRequirementIF value, JsonGenerator gen, SerializerProvider serializers)
      throws IOException {
    gen.writeStartObject();
    // For example, name bearer with no scopes gives {"bearer": []}.
    gen.writeObjectField(value.getName(), value.getScopes());
    gen.writeEndObject();
  }
}
