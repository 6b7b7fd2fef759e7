/*
 * Writes a Paths value as one flat JSON object, with each path entry from getAsMap followed by
 * each extension entry as sibling fields whose values Jackson serializes.
 */
package io.github.quatavex.openapi.immutables.v3;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import lombok.val;

public class PathsSerializer extends JsonSerializer<Paths> {

	@Override
	public void serialize(Paths value, JsonGenerator gen, SerializerProvider serializers)
			throws IOException, JsonProcessingException {
		gen.writeStartObject();

		for (val e : value.getAsMap().entrySet()) {
			gen.writeObjectField(e.getKey(), e.getValue());
		}

		// Extensions share the paths object rather than nesting under an extensions key.
		for (val e : value.getExtensions().entrySet()) {
			gen.writeObjectField(e.getKey(), e.getValue());
		}

		gen.writeEndObject();
	}
}
