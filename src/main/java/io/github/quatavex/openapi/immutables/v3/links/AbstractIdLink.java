package io.github.quatavex.openapi.immutables.v3.links;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * A link that names its target operation by {@code operationId}.
 */
@JsonDeserialize(as = IdLink.class)
@Value.Immutable
@OpenApiStyle
public abstract class AbstractIdLink implements Link, Extensible, Describable {
  public abstract String getOperationId();

  /**
   * Parameters to pass to the operation, keyed by their names.
   */
  public abstract Map<String, Object> getParameters();

  /**
   * A literal value or expression to use as a request body when calling the operation.
   */
  public abstract Optional<Object> getRequestBody();

  @Value.Check
  AbstractIdLink normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return IdLink.builder()
        .from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
