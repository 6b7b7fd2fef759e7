package io.github.quatavex.openapi.immutables.v3.requests;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.github.quatavex.openapi.immutables.v3.content.Content;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;
import io.github.quatavex.openapi.immutables.v3.shared.WithMultipleExamples;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * Describes a single request body. {@link RequestBody} is its immutable implementation.
 */
@JsonDeserialize
@Value.Immutable
@OpenApiStyle
public interface RequestBodyIF extends Describable, Extensible, WithMultipleExamples, Referenceable<RequestBody> {
  /**
   * Whether the request body is required in the request.
   * @return The required property
   */
  Optional<Boolean> getRequired();

  /**
   * REQUIRED. The content of the request body.
   * @return The content property.
   */
  Content getContent();
}
