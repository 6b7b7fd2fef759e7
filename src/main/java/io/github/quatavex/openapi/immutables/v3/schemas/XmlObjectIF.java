package io.github.quatavex.openapi.immutables.v3.schemas;

import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * XML Object: metadata for the XML representation of a schema.
 */
@OpenApiStyle
@Value.Immutable
public interface XmlObjectIF {
  String getName();

  Optional<String> getNamespace();

  Optional<String> getPrefix();

  Optional<Boolean> isAttribute();

  Optional<Boolean> isWrapped();
}
