/*
 * Checks each security scheme kind, the OAuth flows and security requirements against the shared
 * MAPPER. Schemes are written, checked for a JSON fragment and read back through SecurityScheme,
 * where the type value picks the concrete class. A requirement is written as a one-key object
 * mapping the scheme name to its scope list, and reading anything other than exactly one key
 * fails. Other tests show how null extension values, the refreshUrl property, unknown types and a
 * missing api key location are handled.
 */
package io.github.quatavex.openapi.immutables.v3;

import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.MAPPER;
import static io.github.quatavex.openapi.immutables.v3.ReadmeMapper.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import com.fasterxml.jackson.databind.exc.ValueInstantiationException;

import io.github.quatavex.openapi.immutables.v3.references.Ref;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.security.AbstractApiKeyScheme;
import io.github.quatavex.openapi.immutables.v3.security.ApiKeyScheme;
import io.github.quatavex.openapi.immutables.v3.security.HttpScheme;
import io.github.quatavex.openapi.immutables.v3.security.OAuth2Scheme;
import io.github.quatavex.openapi.immutables.v3.security.OpenIdConnectScheme;
import io.github.quatavex.openapi.immutables.v3.security.SecurityRequirement;
import io.github.quatavex.openapi.immutables.v3.security.SecurityScheme;
import io.github.quatavex.openapi.immutables.v3.security.flows.AuthorizationCodeFlow;
import io.github.quatavex.openapi.immutables.v3.security.flows.Flows;
import io.github.quatavex.openapi.immutables.v3.security.flows.ImplicitFlow;
import io.github.quatavex.openapi.immutables.v3.security.flows.PasswordFlow;

import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class SecurityTest {

  /** Writes the scheme, checks the written JSON holds the part given, reads it back as a SecurityScheme. */
  private static void assertRoundTrips(SecurityScheme scheme, String part) throws Exception {
    // The JSON is also the failure message, so a missing fragment shows what was written.
    String json = write(scheme);
    assertTrue(json.contains(part), json);
    SecurityScheme read = MAPPER.readValue(json, SecurityScheme.class);
    // The class is compared before equality so a wrong subtype is reported as such.
    assertEquals(scheme.getClass(), read.getClass());
    assertEquals(scheme, read);
  }

  @Test
  void apiKeySchemeInHeaderRoundTrips() throws Exception {
    // The exact text puts type after name and in, so for this kind the type property is not
    // written first.
    assertRoundTrips(ApiKeyScheme.builder().setName("X-API-Key").setIn(AbstractApiKeyScheme.Location.HEADER).build(),
        "{\"name\":\"X-API-Key\",\"in\":\"header\",\"type\":\"apiKey\"}");
  }

  @Test
  void extensionWithNullValueIsLeftOut() throws Exception {
    // Reading through SecurityScheme gives the api key class for this input, so the cast holds.
    ApiKeyScheme scheme = (ApiKeyScheme) MAPPER.readValue(
        "{\"type\":\"apiKey\",\"name\":\"key\",\"in\":\"query\",\"x-a\":null,\"x-b\":1}", SecurityScheme.class);

    // X-a with a null value is left out of the extensions, while x-b keeps 1.
    assertEquals(Map.of("x-b", 1), scheme.getExtensions());
  }

  @Test
  void httpBearerSchemeRoundTrips() throws Exception {
    // Scheme and bearerFormat are written before type here as well.
    assertRoundTrips(HttpScheme.builder().setScheme("bearer").setBearerFormat("JWT").build(),
        "{\"scheme\":\"bearer\",\"bearerFormat\":\"JWT\",\"type\":\"http\"}");
  }

  @Test
  void oauth2SchemeWithTwoFlowsRoundTrips() throws Exception {
    Flows flows = Flows.builder()
        .setImplicit(ImplicitFlow.builder().setAuthorizationUrl("https://example.com/auth")
            .putScopes("read:pets", "read your pets").build())
        .setAuthorizationCode(AuthorizationCodeFlow.builder().setAuthorizationUrl("https://example.com/auth")
            .setTokenUrl("https://example.com/token").putScopes("write:pets", "modify your pets").build())
        .build();

    // Only the type is checked for the scheme itself; flow contents are checked on their own
    // below.
    assertRoundTrips(OAuth2Scheme.builder().setFlows(flows).build(), "\"type\":\"oauth2\"");
    // The authorization code flow's scopes are written as a map from scope name to description.
    assertTrue(write(flows).contains("\"scopes\":{\"write:pets\":\"modify your pets\"}"));
  }

  @Test
  void passwordFlowReadsTheOpenApiRefreshUrl() throws Exception {
    PasswordFlow flow = MAPPER.readValue("{\"tokenUrl\":\"https://example.com/token\","
        + "\"refreshUrl\":\"https://example.com/refresh\",\"scopes\":{}}", PasswordFlow.class);

    // The JSON key refreshUrl is read into getRefreshTokenUrl and written back under the same JSON
    // key.
    assertEquals(Optional.of("https://example.com/refresh"), flow.getRefreshTokenUrl());
    assertTrue(write(flow).contains("\"refreshUrl\":\"https://example.com/refresh\""));
  }

  @Test
  void openIdConnectSchemeRoundTrips() throws Exception {
    // For this kind type is written first, unlike the api key and http schemes.
    assertRoundTrips(OpenIdConnectScheme.builder()
            .setOpenIdConnectUrl("https://example.com/.well-known/openid-configuration")
            .setDescription("OIDC").build(),
        "{\"type\":\"openIdConnect\",\"openIdConnectUrl\":"
            + "\"https://example.com/.well-known/openid-configuration\",\"description\":\"OIDC\"}");
  }

  @Test
  void requirementWithScopesRoundTrips() throws Exception {
    SecurityRequirement requirement = SecurityRequirement.builder()
        .setName("petstore_auth").addScopes("read:pets", "write:pets").build();

    String json = write(requirement);
    // The scope list keeps the order the scopes were added.
    assertEquals("{\"petstore_auth\":[\"read:pets\",\"write:pets\"]}", json);
    assertEquals(requirement, MAPPER.readValue(json, SecurityRequirement.class));
  }

  @Test
  void requirementWithoutScopesRoundTrips() throws Exception {
    SecurityRequirement requirement = SecurityRequirement.builder().setName("api_key").build();

    String json = write(requirement);
    // With no scopes the empty list is still written, even though NON_EMPTY inclusion is on.
    assertEquals("{\"api_key\":[]}", json);
    assertEquals(requirement, MAPPER.readValue(json, SecurityRequirement.class));
  }

  @Test
  void requirementOfNoneOrTwoSchemesFails() {
    // An empty object names no scheme and two keys name two; both fail as mismatched input.
    assertThrows(MismatchedInputException.class, () -> MAPPER.readValue("{}", SecurityRequirement.class));
    assertThrows(MismatchedInputException.class,
        () -> MAPPER.readValue("{\"api_key\":[],\"petstore_auth\":[]}", SecurityRequirement.class));
  }

  @Test
  void schemeOfUnknownTypeFails() {
    // MutualTLS is not a type this mapping knows, so type resolution fails.
    assertThrows(InvalidTypeIdException.class,
        () -> MAPPER.readValue("{\"type\":\"mutualTLS\"}", SecurityScheme.class));
  }

  @Test
  void apiKeySchemeWithoutInFails() {
    // The type resolves, but building the api key scheme without in fails, which surfaces as a
    // value instantiation error rather than a type error.
    assertThrows(ValueInstantiationException.class,
        () -> MAPPER.readValue("{\"type\":\"apiKey\",\"name\":\"key\"}", SecurityScheme.class));
  }

  @Test
  void referenceableSchemeIsReadAsSchemeOrRef() throws Exception {
    // Both an inline scheme and a bare $ref are read through this one type reference.
    TypeReference<Referenceable<SecurityScheme>> type = new TypeReference<>() {};

    assertInstanceOf(HttpScheme.class, MAPPER.readValue("{\"type\":\"http\",\"scheme\":\"basic\"}", type));
    assertInstanceOf(Ref.class, MAPPER.readValue("{\"$ref\":\"#/components/securitySchemes/a\"}", type));
  }
}
