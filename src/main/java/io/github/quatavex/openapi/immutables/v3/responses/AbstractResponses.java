package io.github.quatavex.openapi.immutables.v3.responses;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * The expected responses of an operation: a default and one per HTTP status code, written and
 * read as one flat object by {@link ResponsesSerializer} and {@link ResponsesDeserializer}.
 */
@JsonSerialize(using = ResponsesSerializer.class)
@JsonDeserialize(using = ResponsesDeserializer.class)
@Value.Immutable
@OpenApiStyle
public abstract class AbstractResponses implements Extensible {
  public abstract Optional<Referenceable<Response>> getDefault();

  public abstract Map<Integer, Referenceable<Response>> getResponses();

  @Value.Check
  AbstractResponses normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return Responses.builder()
        .from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
