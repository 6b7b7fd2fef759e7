/*
 * Checks the four parameter locations, request bodies and headers against the shared MAPPER. Each
 * parameter is written and its JSON checked for its in and style values. It is then read back both
 * through the abstract Parameter type and through Referenceable<Parameter>, and the concrete class
 * must be chosen from the in value. Other tests fix the defaults each location reports for
 * required, style and explode when these are unset. They also show that content and its extensions
 * are written as one flat object, and that JSON with no in or an unknown in fails with
 * InvalidTypeIdException.
 */
package io.github.quatavex.openapi.immutables.v3;

import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.MAPPER;
import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.roundTrip;
import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;

import io.github.quatavex.openapi.immutables.v3.content.Content;
import io.github.quatavex.openapi.immutables.v3.content.Header;
import io.github.quatavex.openapi.immutables.v3.content.MediaType;
import io.github.quatavex.openapi.immutables.v3.examples.ValueExample;
import io.github.quatavex.openapi.immutables.v3.parameters.AbstractCookieParameter;
import io.github.quatavex.openapi.immutables.v3.parameters.AbstractHeaderParameter;
import io.github.quatavex.openapi.immutables.v3.parameters.AbstractPathParameter;
import io.github.quatavex.openapi.immutables.v3.parameters.AbstractQueryParameter;
import io.github.quatavex.openapi.immutables.v3.parameters.CookieParameter;
import io.github.quatavex.openapi.immutables.v3.parameters.HeaderParameter;
import io.github.quatavex.openapi.immutables.v3.parameters.Parameter;
import io.github.quatavex.openapi.immutables.v3.parameters.PathParameter;
import io.github.quatavex.openapi.immutables.v3.parameters.QueryParameter;
import io.github.quatavex.openapi.immutables.v3.references.Ref;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.requests.RequestBody;
import io.github.quatavex.openapi.immutables.v3.schemas.IntegerSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.StringSchema;

import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class ParametersTest {
  /**
   * One shared example is attached to every parameter, so each round trip also carries an examples
   * map.
   */
  private static final ValueExample EXAMPLE = ValueExample.builder().setValue("42").build();

  /**
   * Each row gives a parameter and two fragments its JSON must hold; the query row uses a Ref as
   * its schema, so a referenced schema is written and read back too.
   */
  static Stream<Arguments> parameters() {
    return Stream.of(
        Arguments.of(PathParameter.builder().setName("petId").setSchema(IntegerSchema.builder().build())
            .setDescription("The pet").putExamples("one", EXAMPLE).setStyle(AbstractPathParameter.Style.LABEL)
            .build(), "\"in\":\"path\"", "\"style\":\"label\""),
        Arguments.of(QueryParameter.builder().setName("tags").setSchema(Ref.of("#/components/schemas/Tags"))
            .setDescription("Tags to filter by").putExamples("one", EXAMPLE)
            .setStyle(AbstractQueryParameter.Style.SPACE_DELIMITED).setAllowEmptyValue(true).build(),
            "\"in\":\"query\"", "\"style\":\"spaceDelimited\""),
        Arguments.of(HeaderParameter.builder().setName("X-Rate").setSchema(IntegerSchema.builder().build())
            .setDescription("The rate").putExamples("one", EXAMPLE).setStyle(AbstractHeaderParameter.Style.SIMPLE)
            .build(), "\"in\":\"header\"", "\"style\":\"simple\""),
        Arguments.of(CookieParameter.builder().setName("session").setSchema(StringSchema.builder().build())
            .setDescription("The session").putExamples("one", EXAMPLE).setStyle(AbstractCookieParameter.Style.FORM)
            .build(), "\"in\":\"cookie\"", "\"style\":\"form\""));
  }

  @ParameterizedTest
  @MethodSource("parameters")
  void eachLocationRoundTripsAsItsClass(Parameter parameter, String in, String style) throws Exception {
    String json = write(parameter);
    // The JSON is passed as the failure message, so a mismatch shows the text that was written.
    assertTrue(json.contains(in) && json.contains(style), json);

    // Reading through the abstract type must pick the same concrete class from the in value;
    // equality alone would not show that, so the class is compared first.
    Parameter read = MAPPER.readValue(json, Parameter.class);
    assertEquals(parameter.getClass(), read.getClass());
    assertEquals(parameter, read);
    // This JSON has no $ref, so through Referenceable it must still be read as the parameter
    // itself rather than as a Ref.
    assertEquals(parameter, MAPPER.readValue(json, new TypeReference<Referenceable<Parameter>>() {}));
  }

  @Test
  void absentFlagsTakeTheLocationDefaults() {
    // A path parameter is required unless set false, and with nothing set it uses simple style
    // without explode.
    PathParameter path = PathParameter.builder().setName("id").setSchema(StringSchema.builder().build()).build();
    assertTrue(path.getRequiredOrDefault());
    assertFalse(path.withRequired(false).getRequiredOrDefault());
    assertEquals(AbstractPathParameter.Style.SIMPLE, path.getStyleOrDefault());
    assertFalse(path.getExplodeOrDefault());

    // A query parameter is optional by default, with form style and explode true.
    QueryParameter query = QueryParameter.builder().setName("q").setSchema(StringSchema.builder().build()).build();
    assertFalse(query.getRequiredOrDefault());
    assertEquals(AbstractQueryParameter.Style.FORM, query.getStyleOrDefault());
    assertTrue(query.getExplodeOrDefault());
    // Setting pipeDelimited turns the explode default to false, so that default follows the style,
    // not only the location.
    assertFalse(query.withStyle(AbstractQueryParameter.Style.PIPE_DELIMITED).getExplodeOrDefault());

    HeaderParameter header = HeaderParameter.builder().setName("h").setSchema(StringSchema.builder().build()).build();
    assertEquals(AbstractHeaderParameter.Style.SIMPLE, header.getStyleOrDefault());
    assertFalse(header.getExplodeOrDefault());
    // Explode set to true explicitly overrides the header default of false.
    assertTrue(header.withExplode(true).getExplodeOrDefault());

    // A cookie parameter with nothing set reports explode true.
    assertTrue(CookieParameter.builder().setName("c").setSchema(StringSchema.builder().build()).build()
        .getExplodeOrDefault());
  }

  @Test
  void requestBodyContentIsOneFlatObject() throws Exception {
    RequestBody body = RequestBody.builder()
        .setDescription("A pet")
        .setRequired(true)
        .setContent(Content.builder()
            .putMediaTypes("application/json", MediaType.builder().setSchema(Ref.of("#/components/schemas/Pet"))
                .putExamples("cat", ValueExample.builder().setValue(Map.of("name", "Tom")).build()).build())
            .putMediaTypes("text/plain", MediaType.builder().setSchema(StringSchema.builder().build()).build())
            .putExtensions("x-max-size", 1024)
            .build())
        .build();

    String json = write(body);
    // Both media types sit directly in the content object in the order they were put, with the
    // first one's example nested under examples.
    assertTrue(json.contains("\"content\":{\"application/json\":{\"schema\":{\"$ref\":\"#/components/schemas/Pet\"},"
        + "\"examples\":{\"cat\":{\"value\":{\"name\":\"Tom\"}}}},\"text/plain\":{\"schema\":{\"type\":\"string\""), json);
    // The extension closes the same content object, written flat after the media types rather than
    // in a nested map.
    assertTrue(json.contains("\"x-max-size\":1024}"), json);
    assertEquals(body, MAPPER.readValue(json, RequestBody.class));
  }

  @Test
  void headerRoundTripsAndReadsARef() throws Exception {
    Header header = Header.builder().setSchema(IntegerSchema.builder().build()).setDescription("Calls left").build();

    assertEquals(header, roundTrip(header, Header.class));
    // Header JSON without $ref is read as the header through Referenceable, while JSON holding
    // only $ref is read as a Ref.
    assertEquals(header, MAPPER.readValue(write(header), new TypeReference<Referenceable<Header>>() {}));
    assertInstanceOf(Ref.class,
        MAPPER.readValue("{\"$ref\":\"#/components/headers/Rate\"}", new TypeReference<Referenceable<Header>>() {}));
  }

  @Test
  void parameterWithoutOrWithUnknownInFails() {
    // With no in property no concrete class can be chosen, and body is not one of the four
    // locations; both fail at type resolution.
    assertThrows(InvalidTypeIdException.class, () -> MAPPER.readValue(
        "{\"name\":\"id\",\"schema\":{\"type\":\"string\"}}", Parameter.class));
    assertThrows(InvalidTypeIdException.class, () -> MAPPER.readValue(
        "{\"in\":\"body\",\"name\":\"id\",\"schema\":{\"type\":\"string\"}}", Parameter.class));
  }
}
