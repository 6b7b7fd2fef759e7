/*
 * Declares the header model that Header implements: a required schema plus an optional description
 * inherited from Describable.
 */
package io.github.quatavex.openapi.immutables.v3.content;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.schemas.Schema;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import org.immutables.value.Value;

@Value.Immutable
@OpenApiStyle
public interface HeaderIF extends Describable, Referenceable<Header> {
	Referenceable<Schema> getSchema();

	/**
	 * Delegates to Header.builder(); its build() throws IllegalStateException unless setSchema was
	 * called first.
	 */
	public static Header.Builder builder() {
		return Header.builder();
	}
}
