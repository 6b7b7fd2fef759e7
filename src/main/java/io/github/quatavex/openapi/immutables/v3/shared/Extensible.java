package io.github.quatavex.openapi.immutables.v3.shared;

import com.fasterxml.jackson.annotation.JsonAnyGetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An object that takes specification extensions, written as fields of the object itself.
 */
public interface Extensible {
  /**
   * Allows extensions to the OpenAPI Schema. The field name MUST begin with <code>x-</code>, for
   * example, <code>x-internal-id</code>.
   */
  @JsonAnyGetter
  Map<String, Object> getExtensions();

  /**
   * The rule that the value types' checks apply to their extensions.
   */
  final class Checks {
    private static final String PREFIX = "x-";

    private Checks() {
    }

    /**
     * @return whether every extension key begins with {@code x-}
     */
    public static boolean allValid(Extensible extensible) {
      return extensible.getExtensions().keySet().stream().allMatch(key -> key.startsWith(PREFIX));
    }

    /**
     * @return the extensions whose keys begin with {@code x-}, in their order
     */
    public static Map<String, Object> validExtensions(Extensible extensible) {
      Map<String, Object> valid = new LinkedHashMap<>();
      extensible.getExtensions().forEach((key, value) -> {
        if (key.startsWith(PREFIX)) {
          valid.put(key, value);
        }
      });
      return valid;
    }
  }
}
