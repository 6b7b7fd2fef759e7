/*
 * Builds a Components value with one entry of each component kind, passes it through roundTrip,
 * and checks that the result is equal and that each polymorphic entry comes back as its concrete
 * class.
 */
package io.github.quatavex.openapi.immutables.v3;

import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.roundTrip;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.quatavex.openapi.immutables.v3.callbacks.Callback;
import io.github.quatavex.openapi.immutables.v3.content.Content;
import io.github.quatavex.openapi.immutables.v3.content.Header;
import io.github.quatavex.openapi.immutables.v3.examples.ValueExample;
import io.github.quatavex.openapi.immutables.v3.links.IdLink;
import io.github.quatavex.openapi.immutables.v3.parameters.QueryParameter;
import io.github.quatavex.openapi.immutables.v3.references.Ref;
import io.github.quatavex.openapi.immutables.v3.requests.RequestBody;
import io.github.quatavex.openapi.immutables.v3.responses.Response;
import io.github.quatavex.openapi.immutables.v3.responses.Responses;
import io.github.quatavex.openapi.immutables.v3.schemas.IntegerSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.ObjectSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.StringSchema;
import io.github.quatavex.openapi.immutables.v3.security.HttpScheme;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ComponentsTest {

  @Test
  void everyKindOfComponentRoundTripsAsItsClass() throws Exception {
    // Cat is a Ref where a schema could stand, and the callback's responses map uses the integer
    // key 200 with a reference value, so both inline and referenced forms are covered.
    Components components = Components.builder()
        .putSchemas("Pet", ObjectSchema.builder().putProperties("name", StringSchema.builder().build()).build())
        .putSchemas("Cat", Ref.of("#/components/schemas/Pet"))
        .putResponses("NotFound", Response.builder().setDescription("Not found").build())
        .putParameters("limit", QueryParameter.builder().setName("limit").setSchema(IntegerSchema.builder().build())
            .build())
        .putRequestBodies("Pet", RequestBody.builder().setContent(Content.builder().build()).build())
        .putExamples("cat", ValueExample.builder().setValue(Map.of("name", "Tom")).build())
        .putSecuritySchemes("bearer", HttpScheme.builder().setScheme("bearer").build())
        .putHeaders("X-Rate", Header.builder().setSchema(IntegerSchema.builder().build()).build())
        .putLinks("owner", IdLink.builder().setOperationId("getOwner").build())
        .putCallbacks("onEvent", Callback.builder().setExpression("{$request.body#/url}")
            .setPathItem(PathItem.builder().setPost(Operation.builder()
                .setResponses(Responses.builder().putResponses(200, Ref.of("#/components/responses/Ok")).build())
                .build()).build())
            .build())
        .build();

    Components read = roundTrip(components, Components.class);

    // Equality compares every attribute of every entry.
    assertEquals(components, read);
    // Pet has no allOf, anyOf or oneOf, so SchemaDeserializer hands it to TypedSchema, whose type,
    // which defaults to object, selects ObjectSchema.
    assertEquals(ObjectSchema.class, read.getSchemas().get("Pet").getClass());
    // The reference entry must come back as a Ref, not as a schema.
    assertEquals(Ref.class, read.getSchemas().get("Cat").getClass());
    assertEquals(QueryParameter.class, read.getParameters().get("limit").getClass());
    // The scheme's derived type http selects HttpScheme among the SecurityScheme subtypes.
    assertEquals(HttpScheme.class, read.getSecuritySchemes().get("bearer").getClass());
    assertEquals(IdLink.class, read.getLinks().get("owner").getClass());
    // Parameters, links and callbacks are checked the same way, each by its own concrete class.
    assertEquals(Callback.class, read.getCallbacks().get("onEvent").getClass());
  }
}
