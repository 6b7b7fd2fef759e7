/*
 * Models one operation as an immutable value whose builder requires the responses and leaves every
 * other attribute optional or empty. After construction, normalizeExtensions runs as the
 * Immutables check and swaps in a copy whose extensions are filtered by Extensible.Checks.
 */
package io.github.quatavex.openapi.immutables.v3;

import io.github.quatavex.openapi.immutables.v3.metadata.ExternalDocumentation;
import io.github.quatavex.openapi.immutables.v3.parameters.Parameter;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.requests.RequestBody;
import io.github.quatavex.openapi.immutables.v3.responses.Responses;
import io.github.quatavex.openapi.immutables.v3.security.SecurityRequirement;
import io.github.quatavex.openapi.immutables.v3.servers.Server;
import io.github.quatavex.openapi.immutables.v3.shared.Deprecatable;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;
import io.github.quatavex.openapi.immutables.v3.shared.Summarizable;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Describes a single API operation on a path. Responses are required.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractOperation implements Summarizable, Describable, Extensible, Deprecatable {
  /**
   * Not wrapped in Optional, so build() fails when it is unset.
   */
  public abstract Responses getResponses();

  public abstract Optional<Referenceable<RequestBody>> getRequestBody();

  public abstract Optional<ExternalDocumentation> getExternalDocs();

  public abstract Optional<String> getOperationId();

  public abstract List<String> getTags();

  public abstract List<Referenceable<Parameter>> getParameters();

  public abstract List<Server> getServers();

  public abstract List<SecurityRequirement> getSecurity();

  public abstract Map<String, Object> getCallbacks();

  /**
   * Returns this when allValid accepts the extensions. Otherwise it copies every attribute with
   * from(this), replaces only the extensions with validExtensions' result, and builds again, which
   * runs this check on the copy.
   */
  @Value.Check
  AbstractOperation normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return Operation.builder()
        .from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
