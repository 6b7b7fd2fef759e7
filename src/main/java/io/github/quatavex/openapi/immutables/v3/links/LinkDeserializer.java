package io.github.quatavex.openapi.immutables.v3.links;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Reads a link as a {@link RefLink} when it has {@code operationRef}, else as an {@link IdLink}
 * when it has {@code operationId}.
 */
public class LinkDeserializer extends JsonDeserializer<Link> {

  @Override
  public Link deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
    JsonNode node = ctxt.readTree(p);
    if (node.has("operationRef")) {
      return ctxt.readTreeAsValue(node, RefLink.class);
    }
    if (node.has("operationId")) {
      return ctxt.readTreeAsValue(node, IdLink.class);
    }
    return ctxt.reportInputMismatch(Link.class, "A Link needs operationRef or operationId");
  }
}
