package io.github.quatavex.openapi.immutables.v3.examples;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.Summarizable;

/**
 * An example of a media type, a parameter or a schema; read as a {@link ValueExample}.
 */
@JsonDeserialize(as = ValueExample.class)
public interface Example extends Summarizable, Describable, Extensible, Referenceable<Example> {
}
