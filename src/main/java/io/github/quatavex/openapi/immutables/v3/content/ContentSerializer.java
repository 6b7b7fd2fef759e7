/*
 * Writes a Content as one flat JSON object: each media type name becomes a field holding its
 * MediaType, followed by the extension entries.
 */
package io.github.quatavex.openapi.immutables.v3.content;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Map;

class ContentSerializer extends JsonSerializer<Content> {

    @Override
    public void serialize(Content value, JsonGenerator gen, SerializerProvider serializers) throws IOException, JsonProcessingException {
        gen.writeStartObject();
        for (Map.Entry<String, MediaType> entry : value.getMediaTypes().entrySet()) {
            gen.writeObjectField(entry.getKey(), entry.getValue());
        }
        // Extensions are written as fields at the same level as the media types, not nested under
        // an extensions key.
        for (Map.Entry<String, Object> extensionEntry : value.getExtensions().entrySet()) {
            gen.writeObjectField(extensionEntry.getKey(), extensionEntry.getValue());
        }
        gen.writeEndObject();
    }


}
