/*
 * Declares the abstract Content model: media type names mapped to MediaType definitions, plus the
 * extension entries required by Extensible, with JSON handled by ContentSerializer and
 * ContentDeserializer.
 */
package io.github.quatavex.openapi.immutables.v3.content;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;

import org.immutables.value.Value;

/**
 * Immutables generates the concrete Content value class from this type, and the class-level custom
 * serializer takes over writing the whole object.
 */
@Value.Immutable
@OpenApiStyle
@JsonSerialize(using = ContentSerializer.class)
@JsonDeserialize(using = ContentDeserializer.class)
public abstract class AbstractContent implements Extensible {

    /**
     * @return Media type names mapped to their definitions, written unwrapped into the content object.
     */
    @JsonUnwrapped
    public abstract Map<String, MediaType> getMediaTypes();

}
