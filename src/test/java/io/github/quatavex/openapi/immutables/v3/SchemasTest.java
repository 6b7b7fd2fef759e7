/*
 * Checks every schema kind against the shared MAPPER: six typed kinds chosen by the type value and
 * three compositions chosen by allOf, anyOf or oneOf. Each kind is written and its JSON checked
 * for a fragment. It is then read back through Schema, through its own class and through
 * Referenceable<Schema>, and each read must give an equal object. Further tests show that a
 * composition key outranks type, that an unknown or missing type fails, and that only x-
 * extensions are kept.
 */
package io.github.quatavex.openapi.immutables.v3;

import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.MAPPER;
import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.roundTrip;
import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;

import io.github.quatavex.openapi.immutables.v3.references.Ref;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.schemas.AbstractIntegerSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.AbstractNumberSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.AllOfSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.AnyOfSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.ArraySchema;
import io.github.quatavex.openapi.immutables.v3.schemas.BooleanSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.Discriminator;
import io.github.quatavex.openapi.immutables.v3.schemas.IntegerSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.NumberSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.ObjectSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.OneOfSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.Schema;
import io.github.quatavex.openapi.immutables.v3.schemas.StringSchema;
import io.github.quatavex.openapi.immutables.v3.schemas.XmlObject;

import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

class SchemasTest {
  /**
   * A shared reference used as an array item and as a composition member, so referenced schemas
   * are exercised in several places.
   */
  private static final Ref<Schema> PET = Ref.of("#/components/schemas/Pet");

  /**
   * Each row is a schema and a fragment of its expected JSON; most fragments start with the
   * opening brace to pin type or the composition key as the first property, while the object and
   * oneOf rows check only a nested part.
   */
  static Stream<Arguments> schemas() {
    return Stream.of(
        Arguments.of(StringSchema.builder().setFormat("uuid").setPattern("^[a-f0-9-]+$").addEnum("a", "b").build(),
            "{\"type\":\"string\",\"format\":\"uuid\",\"pattern\":\"^[a-f0-9-]+$\""),
        Arguments.of(IntegerSchema.builder().setFormat(AbstractIntegerSchema.Format.INT64)
            .setMinimum(1L).setMaximum(100L).addEnum(1L, 2L).build(),
            "{\"type\":\"integer\",\"format\":\"int64\",\"minimum\":1,\"maximum\":100"),
        Arguments.of(NumberSchema.builder().setFormat(AbstractNumberSchema.Format.FLOAT).build(),
            "{\"type\":\"number\",\"format\":\"float\""),
        Arguments.of(BooleanSchema.builder().setDefault(true).build(), "{\"type\":\"boolean\",\"default\":true}"),
        Arguments.of(ArraySchema.builder().setItems(PET).setMinItems(1).setUniqueItems(true).build(),
            "{\"type\":\"array\",\"items\":{\"$ref\":\"#/components/schemas/Pet\"},\"uniqueItems\":true,\"minItems\":1}"),
        Arguments.of(ObjectSchema.builder()
            .putProperties("id", IntegerSchema.builder().build())
            .putProperties("owner", Ref.of("#/components/schemas/Owner"))
            .addRequired("id")
            .setAdditionalProperties(StringSchema.builder().build())
            .setXml(XmlObject.builder().setName("pet").setWrapped(true).build())
            .build(),
            "\"xml\":{\"name\":\"pet\",\"wrapped\":true}"),
        Arguments.of(AllOfSchema.builder().addAllOf(PET, ObjectSchema.builder().addRequired("id").build()).build(),
            "{\"allOf\":[{\"$ref\":\"#/components/schemas/Pet\"},{\"type\":\"object\""),
        Arguments.of(AnyOfSchema.builder().addAnyOf(PET, StringSchema.builder().build()).build(),
            "{\"anyOf\":[{\"$ref\":\"#/components/schemas/Pet\"},{\"type\":\"string\""),
        Arguments.of(OneOfSchema.builder().addOneOf(PET, Ref.of("#/components/schemas/Dog"))
            .setDiscriminator(Discriminator.builder().setPropertyName("petType").putMappings("dog", "Dog").build())
            .build(),
            "\"discriminator\":{\"propertyName\":\"petType\",\"mapping\":{\"dog\":\"Dog\"}}"));
  }

  @ParameterizedTest
  @MethodSource("schemas")
  void eachKindRoundTripsAloneAndAsReferenceable(Schema schema, String part) throws Exception {
    String json = write(schema);
    assertTrue(json.contains(part), json);

    // Reading through the abstract type must choose the same class; the class check comes before
    // equality so a wrong subtype is reported as such.
    Schema read = MAPPER.readValue(json, Schema.class);
    assertEquals(schema.getClass(), read.getClass());
    assertEquals(schema, read);
    // Reading through the concrete class must give the same object as reading through Schema.
    assertEquals(schema, roundTrip(schema, schema.getClass()));
    // Schema JSON without $ref is read as the schema itself through Referenceable.
    assertEquals(schema, MAPPER.readValue(json, new TypeReference<Referenceable<Schema>>() {}));
  }

  @Test
  void compositionKeysChooseTheClassBeforeType() throws Exception {
    // Type object is present, yet the allOf key decides the class.
    assertInstanceOf(AllOfSchema.class,
        MAPPER.readValue("{\"type\":\"object\",\"allOf\":[{\"type\":\"string\"}]}", Schema.class));
    // A oneOf holding only references and no type still reads as a OneOfSchema.
    assertInstanceOf(OneOfSchema.class, MAPPER.readValue("{\"oneOf\":[{\"$ref\":\"#/a\"}]}", Schema.class));
    assertInstanceOf(Ref.class,
        MAPPER.readValue("{\"$ref\":\"#/a\"}", new TypeReference<Referenceable<Schema>>() {}));
  }

  @Test
  void aTypeOutsideTheSixFails() {
    // File is not one of the six type values, and JSON with neither type nor a composition key has
    // nothing to choose a class by.
    assertThrows(InvalidTypeIdException.class, () -> MAPPER.readValue("{\"type\":\"file\"}", Schema.class));
    assertThrows(InvalidTypeIdException.class, () -> MAPPER.readValue("{\"format\":\"uuid\"}", Schema.class));
  }

  @Test
  void onlyXExtensionsSurvive() throws Exception {
    // Foo lacks the x- prefix and is dropped on reading, while x-internal is kept.
    Schema read = MAPPER.readValue("{\"type\":\"string\",\"x-internal\":true,\"foo\":1}", Schema.class);

    assertEquals(Map.of("x-internal", true), read.getExtensions());
    // The kept extension is written last, after the regular properties.
    assertTrue(write(read).endsWith(",\"x-internal\":true}"));
  }
}
