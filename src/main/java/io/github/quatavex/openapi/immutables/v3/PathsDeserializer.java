/*
 * Reads a Paths object from one flat JSON object, sorting each field by its name into extensions
 * or path items.
 */
package io.github.quatavex.openapi.immutables.v3;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import lombok.val;

public class PathsDeserializer extends JsonDeserializer<Paths> {

	@Override
	public Paths deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
		val builder = Paths.builder();

		// The reverse of PathsSerializer: in one flat object, x- fields are extensions and the others
		// paths.
		for (val e : ctxt.readTree(p).properties()) {
			if (e.getKey().startsWith("x-")) {
				// An x- field whose value is JSON null is dropped rather than stored, so {"x-a":
				// null, "/pets": {}} yields no extensions and one path item.
				if (!e.getValue().isNull()) {
					builder.putExtensions(e.getKey(), ctxt.readTreeAsValue(e.getValue(), Object.class));
				}
			} else {
				builder.putAsMap(e.getKey(), ctxt.readTreeAsValue(e.getValue(), PathItem.class));
			}
		}

		return builder.build();
	}
}
