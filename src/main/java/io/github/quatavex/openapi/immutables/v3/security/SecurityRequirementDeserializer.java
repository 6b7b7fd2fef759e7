package io.github.quatavex.openapi.immutables.v3.security;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Reads the form that {@link SecurityRequirementSerializer} writes. A requirement holds one scheme,
 * so an object with no field or with more than one is a mismatch.
 */
public class SecurityRequirementDeserializer extends JsonDeserializer<SecurityRequirement> {

  @Override
  public SecurityRequirement deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
    JsonNode node = ctxt.readTree(p);
    if (!node.isObject() || node.size() != 1) {
      return ctxt.reportInputMismatch(this,
          "A security requirement must be one scheme name with its scopes, not %s", node);
    }
    Map.Entry<String, JsonNode> entry = node.properties().iterator().next();
    List<String> scopes = ctxt.readTreeAsValue(entry.getValue(),
        ctxt.getTypeFactory().constructCollectionType(List.class, String.class));
    return SecurityRequirement.builder()
        .setName(entry.getKey())
        .addAllScopes(scopes)
        .build();
  }
}
