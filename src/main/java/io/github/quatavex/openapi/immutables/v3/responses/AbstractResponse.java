/*
 * Models one operation response as an immutable value that is also a Referenceable<Response>, so
 * places typed that way may hold a Ref in its stead. Content, schema and headers are all optional.
 * normalizeExtensions replaces the instance with a copy whose extensions pass Extensible.Checks.
 */
package io.github.quatavex.openapi.immutables.v3.responses;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.github.quatavex.openapi.immutables.v3.content.Content;
import io.github.quatavex.openapi.immutables.v3.content.Header;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.schemas.Schema;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Describes a single response from an API operation.
 */
@JsonDeserialize
@Value.Immutable
@OpenApiStyle
public abstract class AbstractResponse implements Describable, Extensible, Referenceable<Response> {
  public abstract Optional<Content> getContent();

  public abstract Optional<Referenceable<Schema>> getSchema();

  /**
   * Values are typed Header, not Referenceable<Header>, so ReferenceableModule does not turn a
   * $ref entry here into a Ref.
   */
  public abstract Map<String, Header> getHeaders();

  @Value.Check
  AbstractResponse normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return Response.builder()
        .from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
