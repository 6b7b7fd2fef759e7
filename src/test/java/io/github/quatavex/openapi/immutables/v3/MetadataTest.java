/*
 * Builds metadata objects with their builders, writes them through the shared MAPPER, and checks
 * the JSON text and that reading it back gives an equal object. The objects covered are info, tag,
 * server, example and reference. The expected strings fix property order and show that NON_EMPTY
 * inclusion drops unset optional fields. Other tests show that only keys starting with x- are kept
 * as extensions, whether set on a builder or read from JSON, and that they are written flat beside
 * the regular properties. Builder failure messages and the $ref form of a reference are also
 * checked.
 */
package io.github.quatavex.openapi.immutables.v3;

import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.MAPPER;
import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.roundTrip;
import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.quatavex.openapi.immutables.v3.examples.ValueExample;
import io.github.quatavex.openapi.immutables.v3.metadata.Contact;
import io.github.quatavex.openapi.immutables.v3.metadata.ExternalDocumentation;
import io.github.quatavex.openapi.immutables.v3.metadata.Info;
import io.github.quatavex.openapi.immutables.v3.metadata.License;
import io.github.quatavex.openapi.immutables.v3.references.Ref;
import io.github.quatavex.openapi.immutables.v3.servers.Server;
import io.github.quatavex.openapi.immutables.v3.servers.ServerVariable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class MetadataTest {

  @Test
  void infoWithContactAndLicenseRoundTrips() throws Exception {
    Info info = Info.builder()
        .setTitle("Petstore")
        .setVersion("1.0.0")
        .setTermsOfService("https://example.com/terms")
        .setContact(Contact.builder().setName("API team").setEmail("api@example.com").build())
        .setLicense(License.of("MIT", Optional.of("https://opensource.org/licenses/MIT")))
        .build();

    String json = write(info);

    // The expected text fixes the written order as title, termsOfService, contact, license, then
    // version last, though version was set second; description is absent because it was never set
    // and NON_EMPTY leaves it out.
    assertEquals("{\"title\":\"Petstore\",\"termsOfService\":\"https://example.com/terms\","
        + "\"contact\":{\"name\":\"API team\",\"email\":\"api@example.com\"},"
        + "\"license\":{\"name\":\"MIT\",\"url\":\"https://opensource.org/licenses/MIT\"},"
        + "\"version\":\"1.0.0\"}", json);
    assertEquals(info, MAPPER.readValue(json, Info.class));
  }

  @Test
  void tagWithExternalDocsRoundTrips() throws Exception {
    Tag tag = Tag.builder()
        .setName("pets")
        .setDescription("Everything about pets")
        .setExternalDocs(ExternalDocumentation.builder().setUrl("https://example.com/docs").build())
        .build();

    // Only a fragment is checked, so the tag's own property order is left free; the nested
    // documentation carries just its url.
    assertTrue(write(tag).contains("\"externalDocs\":{\"url\":\"https://example.com/docs\"}"));
    assertEquals(tag, roundTrip(tag, Tag.class));
  }

  @Test
  void serverWithVariablesRoundTrips() throws Exception {
    Server server = Server.builder()
        .setUrl("https://{host}:{port}/v1")
        .putVariables("host", ServerVariable.builder().setDefault("example.com").build())
        .putVariables("port", ServerVariable.builder().setDefault("443").addEnum("443", "8443").build())
        .build();

    // Variables are written as a map keyed by variable name, and the enum list keeps the order the
    // values were added.
    assertTrue(write(server).contains("\"port\":{\"default\":\"443\",\"enum\":[\"443\",\"8443\"]}"));
    assertEquals(server, roundTrip(server, Server.class));
  }

  @Test
  void valueExampleRoundTrips() throws Exception {
    ValueExample example = ValueExample.builder()
        .setSummary("A cat")
        .setValue(Map.of("name", "Tom"))
        .build();

    // Value is written before summary, the reverse of the order the builder set them.
    assertEquals("{\"value\":{\"name\":\"Tom\"},\"summary\":\"A cat\"}", write(example));
    assertEquals(example, roundTrip(example, ValueExample.class));
  }

  @Test
  void extensionsAreWrittenFlatAndOnlyXKeysAreKept() throws Exception {
    // The key without the x- prefix is accepted by the builder but is missing from the built
    // extensions, as the next assertion shows.
    Info built = Info.builder().setTitle("t").setVersion("1")
        .putExtensions("x-logo", Map.of("url", "logo.png"))
        .putExtensions("logo", "dropped")
        .build();
    assertEquals(Map.of("x-logo", Map.of("url", "logo.png")), built.getExtensions());
    assertEquals("{\"title\":\"t\",\"version\":\"1\",\"x-logo\":{\"url\":\"logo.png\"}}", write(built));

    // Reading drops b for the same reason, while x-a keeps its integer value 1.
    Info read = MAPPER.readValue("{\"title\":\"t\",\"version\":\"1\",\"x-a\":1,\"b\":2}", Info.class);
    assertEquals(Map.of("x-a", 1), read.getExtensions());
  }

  @Test
  void extensionCheckKeepsXKeysInOrder() {
    // A lambda serves as an Extensible because only its extensions map is asked for here.
    Extensible onlyX = () -> Map.of("x-b", 1);
    assertTrue(Extensible.Checks.allValid(onlyX));
    Map<String, Object> mixed = new LinkedHashMap<>();
    mixed.put("x-z", 1);
    mixed.put("y", 2);
    mixed.put("x-a", 3);
    Extensible withOther = () -> mixed;
    assertFalse(Extensible.Checks.allValid(withOther));
    // validExtensions filters rather than sorts: from x-z, y, x-a in insertion order it returns
    // x-z then x-a.
    assertEquals(List.of("x-z", "x-a"), List.copyOf(Extensible.Checks.validExtensions(withOther).keySet()));
  }

  @Test
  void infoWithoutTitleFailsNamingTitle() {
    IllegalStateException e = assertThrows(IllegalStateException.class,
        () -> Info.builder().setVersion("1").build());
    // Version was set, so only title is named in the bracketed list of missing attributes.
    assertEquals("Cannot build Info, some of required attributes are not set [title]", e.getMessage());
  }

  @Test
  void refIsWrittenAsDollarRefAndIsReferential() throws Exception {
    Ref<?> ref = Ref.of("#/components/examples/a");

    assertEquals("{\"$ref\":\"#/components/examples/a\"}", write(ref));
    assertTrue(ref.isReferential());
    // A plain example built with a value is not referential, in contrast to the Ref above.
    assertFalse(ValueExample.builder().setValue(1).build().isReferential());
  }
}
