/*
 * Declares the media type model that MediaType implements: a required schema plus example and
 * extension maps inherited from WithMultipleExamples and Extensible, which MediaType's builder
 * fills through put and putAll calls.
 */
package io.github.quatavex.openapi.immutables.v3.content;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.schemas.Schema;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;
import io.github.quatavex.openapi.immutables.v3.shared.WithMultipleExamples;

import org.immutables.value.Value;

@Value.Immutable
@OpenApiStyle
public interface MediaTypeIF extends WithMultipleExamples, Extensible {
	Referenceable<Schema> getSchema();
}
