package io.github.quatavex.openapi.immutables.v3;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;

import io.github.quatavex.openapi.immutables.v3.references.ReferenceableModule;

/**
 * The mapper that the README sets up, and the round trip that every test takes through it.
 */
public final class ReadmeMapper {
  public static final ObjectMapper MAPPER = new ObjectMapper()
      .registerModule(new Jdk8Module())
      .registerModule(new ReferenceableModule())
      .setDefaultPropertyInclusion(JsonInclude.Include.NON_EMPTY);

  private ReadmeMapper() {
  }

  public static String write(Object value) throws Exception {
    return MAPPER.writeValueAsString(value);
  }

  /** Writes the value, reads it back as the given type and returns what was read. */
  public static <T> T roundTrip(Object value, Class<T> type) throws Exception {
    return MAPPER.readValue(write(value), type);
  }
}
