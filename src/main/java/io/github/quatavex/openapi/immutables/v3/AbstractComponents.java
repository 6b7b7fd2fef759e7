/*
 * Gathers the reusable objects of a document into nine maps, one per kind, each keyed by component
 * name. Every value is a Referenceable, so when read through ReferenceableModule an entry holding
 * $ref becomes a Ref and any other entry becomes the object itself.
 */
package io.github.quatavex.openapi.immutables.v3;

import io.github.quatavex.openapi.immutables.v3.callbacks.Callback;
import io.github.quatavex.openapi.immutables.v3.content.Header;
import io.github.quatavex.openapi.immutables.v3.examples.Example;
import io.github.quatavex.openapi.immutables.v3.links.Link;
import io.github.quatavex.openapi.immutables.v3.parameters.Parameter;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.requests.RequestBody;
import io.github.quatavex.openapi.immutables.v3.responses.Response;
import io.github.quatavex.openapi.immutables.v3.schemas.Schema;
import io.github.quatavex.openapi.immutables.v3.security.SecurityScheme;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;

import org.immutables.value.Value;

/**
 * Holds a set of reusable objects for different aspects of the OAS, each by its name, either
 * itself or as a reference.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractComponents {
  /**
   * Keys are the names other parts of the document refer to. A map left unset in the builder comes
   * out empty rather than null, as Immutables does for map attributes.
   */
  public abstract Map<String, Referenceable<Schema>> getSchemas();

  public abstract Map<String, Referenceable<Response>> getResponses();

  public abstract Map<String, Referenceable<Parameter>> getParameters();

  public abstract Map<String, Referenceable<RequestBody>> getRequestBodies();

  public abstract Map<String, Referenceable<Example>> getExamples();

  public abstract Map<String, Referenceable<SecurityScheme>> getSecuritySchemes();

  public abstract Map<String, Referenceable<Header>> getHeaders();

  public abstract Map<String, Referenceable<Link>> getLinks();

  public abstract Map<String, Referenceable<Callback>> getCallbacks();
}
