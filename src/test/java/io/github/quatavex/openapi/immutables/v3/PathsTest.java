/*
 * Exercises path items, operations, responses, callbacks and links through the shared MAPPER.
 * Paths, Responses and Callback are written as flat JSON objects keyed by path, status code or
 * expression, with x- extensions written after the entries. The tests check the prefixes and
 * suffixes of that JSON, then read it back for equality. Links are read as IdLink or RefLink
 * according to which key the JSON holds. A callback with two keys, a link with neither key, and an
 * operation missing responses all fail.
 */
package io.github.quatavex.openapi.immutables.v3;

import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.MAPPER;
import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.roundTrip;
import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.exc.MismatchedInputException;

import io.github.quatavex.openapi.immutables.v3.callbacks.Callback;
import io.github.quatavex.openapi.immutables.v3.content.Content;
import io.github.quatavex.openapi.immutables.v3.content.Header;
import io.github.quatavex.openapi.immutables.v3.content.MediaType;
import io.github.quatavex.openapi.immutables.v3.links.IdLink;
import io.github.quatavex.openapi.immutables.v3.links.Link;
import io.github.quatavex.openapi.immutables.v3.links.RefLink;
import io.github.quatavex.openapi.immutables.v3.parameters.PathParameter;
import io.github.quatavex.openapi.immutables.v3.parameters.QueryParameter;
import io.github.quatavex.openapi.immutables.v3.references.Ref;
import io.github.quatavex.openapi.immutables.v3.requests.RequestBody;
import io.github.quatavex.openapi.immutables.v3.responses.Response;
import io.github.quatavex.openapi.immutables.v3.responses.Responses;
import io.github.quatavex.openapi.immutables.v3.schemas.IntegerSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.StringSchema;
import io.github.quatavex.openapi.immutables.v3.security.SecurityRequirement;
import io.github.quatavex.openapi.immutables.v3.shared.HttpMethod;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PathsTest {
  /**
   * Shared responses holding only a 200 entry, whose description is the one value set.
   */
  private static final Responses OK = Responses.builder()
      .putResponses(200, Response.builder().setDescription("OK").build())
      .build();

  /**
   * Content with one application/json media type whose schema is a reference, reused by a request
   * body and a response below.
   */
  private static final Content JSON_PET = Content.builder()
      .putMediaTypes("application/json", MediaType.builder().setSchema(Ref.of("#/components/schemas/Pet")).build())
      .build();

  @Test
  void pathsWithOperationsRoundTrip() throws Exception {
    // A query parameter and a Ref are both added as parameters, so a list of mixed referenceable
    // parameters is written and read back in order.
    Operation get = Operation.builder()
        .setOperationId("listPets")
        .addTags("pets")
        .addParameters(QueryParameter.builder().setName("limit").setSchema(IntegerSchema.builder().build()).build())
        .addParameters(Ref.of("#/components/parameters/Offset"))
        .setResponses(OK)
        .addSecurity(SecurityRequirement.builder().setName("petstore_auth").addScopes("read:pets").build())
        .build();
    Operation post = Operation.builder()
        .setOperationId("createPet")
        .setRequestBody(RequestBody.builder().setContent(JSON_PET).build())
        .setResponses(OK)
        .build();
    PathItem pets = PathItem.builder()
        .setSummary("Pets")
        .addParameters(PathParameter.builder().setName("shop").setSchema(StringSchema.builder().build()).build())
        .setGet(get)
        .setPost(post)
        .build();
    // Entries are put as /pets then /health and the extension is added last; the assertions below
    // rely on /pets coming first and the extension closing the object.
    Paths paths = Paths.builder()
        .putAsMap("/pets", pets)
        .putAsMap("/health", PathItem.builder().setGet(Operation.builder().setResponses(OK).build()).build())
        .putExtensions("x-owner", "store")
        .build();

    String json = write(paths);

    assertTrue(json.startsWith("{\"/pets\":{\"parameters\":[{\"in\":\"path\""), json);
    // Inside the operation, responses is written before operationId, although the builder set
    // operationId first.
    assertTrue(json.contains("\"get\":{\"responses\":{\"200\":{\"description\":\"OK\"}},\"operationId\":\"listPets\""), json);
    assertTrue(json.contains("\"security\":[{\"petstore_auth\":[\"read:pets\"]}]"), json);
    assertTrue(json.contains("\"post\":{\"responses\""), json);
    assertTrue(json.endsWith("\"x-owner\":\"store\"}"), json);
    Paths read = MAPPER.readValue(json, Paths.class);
    assertEquals(paths, read);
    assertEquals(pets, read.get("/pets"));
    // getOperations keys each set operation by its HTTP method; only get and post were set, so the
    // map holds exactly those two.
    assertEquals(Map.of(HttpMethod.GET, get, HttpMethod.POST, post), read.get("/pets").getOperations());
  }

  @Test
  void responsesAreOneFlatObject() throws Exception {
    Responses responses = Responses.builder()
        .setDefault(Response.builder().setDescription("Unexpected error").build())
        .putResponses(200, Response.builder().setDescription("A pet").setContent(JSON_PET)
            .putHeaders("X-Rate", Header.builder().setSchema(IntegerSchema.builder().build()).build()).build())
        .putResponses(404, Ref.of("#/components/responses/NotFound"))
        .putExtensions("x-cache", false)
        .build();

    String json = write(responses);

    // Default comes first, then the status codes as keys in insertion order, then extensions; the
    // 404 entry stays a bare $ref object.
    assertTrue(json.startsWith("{\"default\":{\"description\":\"Unexpected error\"},\"200\":{"), json);
    assertTrue(json.endsWith("\"404\":{\"$ref\":\"#/components/responses/NotFound\"},\"x-cache\":false}"), json);
    assertEquals(responses, MAPPER.readValue(json, Responses.class));
  }

  @Test
  void callbackIsWrittenUnderItsExpression() throws Exception {
    Callback callback = Callback.builder()
        .setExpression("{$request.body#/callbackUrl}")
        .setPathItem(PathItem.builder().setPost(Operation.builder().setResponses(OK).build()).build())
        .build();

    String json = write(callback);

    // The expression itself is the only key, with the path item as its value.
    assertTrue(json.startsWith("{\"{$request.body#/callbackUrl}\":{\"post\":"), json);
    assertEquals(callback, MAPPER.readValue(json, Callback.class));
    // Two keys cannot form one callback, so reading fails instead of keeping either.
    assertThrows(MismatchedInputException.class, () -> MAPPER.readValue("{\"/a\":{},\"/b\":{}}", Callback.class));
  }

  @Test
  void linksAreReadAsTheirKind() throws Exception {
    IdLink idLink = IdLink.builder().setOperationId("getPet").putParameters("petId", "$response.body#/id").build();
    RefLink refLink = RefLink.builder().setOperationRef("#/paths/~1pets/get").setDescription("The pets").build();

    assertEquals(idLink, roundTrip(idLink, Link.class));
    assertEquals(refLink, roundTrip(refLink, Link.class));
    // With both operationRef and operationId present the link is read as a RefLink, so
    // operationRef decides the kind.
    assertInstanceOf(RefLink.class,
        MAPPER.readValue("{\"operationRef\":\"#/paths/~1pets/get\",\"operationId\":\"getPet\"}", Link.class));
    // With neither key present there is no kind to choose and reading fails.
    assertThrows(MismatchedInputException.class, () -> MAPPER.readValue("{\"description\":\"none\"}", Link.class));
  }

  @Test
  void operationWithoutResponsesFails() {
    IllegalStateException e = assertThrows(IllegalStateException.class,
        () -> Operation.builder().setOperationId("x").build());
    // Only responses is named, since operationId was set.
    assertEquals("Cannot build Operation, some of required attributes are not set [responses]", e.getMessage());
  }
}
