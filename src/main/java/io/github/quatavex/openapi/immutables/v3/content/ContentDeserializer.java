/*
 * Reads a Content object by splitting the fields of one JSON object: x- names become extensions
 * and every other name becomes a media type entry read as MediaType.
 */
package io.github.quatavex.openapi.immutables.v3.content;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Map;

/**
 * Reads what ContentSerializer writes: in one JSON object, the {@code x-} fields are extensions and
 * the others media types.
 */
class ContentDeserializer extends JsonDeserializer<Content> {

    @Override
    public Content deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        Content.Builder builder = Content.builder();
        for (Map.Entry<String, JsonNode> field : ctxt.readTree(p).properties()) {
            if (field.getKey().startsWith("x-")) {
                // Extensions whose value is JSON null are left out, so {"x-a": null} gives no
                // extensions.
                if (!field.getValue().isNull()) {
                    builder.putExtensions(field.getKey(), ctxt.readTreeAsValue(field.getValue(), Object.class));
                }
            } else {
                // Keys stay as written, e.g. application/json, and each value goes through
                // MediaType's own deserializer.
                builder.putMediaTypes(field.getKey(), ctxt.readTreeAsValue(field.getValue(), MediaType.class));
            }
        }
        return builder.build();
    }
}
