package io.github.quatavex.openapi.immutables.v3;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Map;

import org.immutables.value.Value;

/**
 * Holds paths. Implemented as a wrapper around a map of paths to {@link PathItem}s,
 * serialized and deserialized by {@link PathsSerializer} and {@link PathsDeserializer}.
 */
@JsonSerialize(using = PathsSerializer.class)
@JsonDeserialize(using = PathsDeserializer.class)
@Value.Immutable
@OpenApiStyle
public abstract class AbstractPaths implements Extensible {
  @JsonUnwrapped
  public abstract Map<String, PathItem> getAsMap();

  /**
   * Exact string lookup in the map; returns null when the path has no item, so callers must check
   * before using the result.
   */
  public PathItem get(String path) {
    return getAsMap().get(path);
  }

  /**
   * Builds with no paths added.
   */
  public static Paths empty() {
    return Paths.builder().build();
  }
}
