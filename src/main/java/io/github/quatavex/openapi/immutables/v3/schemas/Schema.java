package io.github.quatavex.openapi.immutables.v3.schemas;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.WithSingleExample;

import java.util.Optional;

/**
 * Schema Object: the attributes that every kind of schema has. Read by {@link SchemaDeserializer},
 * which chooses the kind.
 */
@JsonDeserialize(using = SchemaDeserializer.class)
public interface Schema extends Describable, WithSingleExample, Extensible, Referenceable<Schema> {
  /**
   * Allows sending a {@code null} value for the defined schema.
   */
  Optional<Boolean> isNullable();

  /**
   * A title for the schema.
   */
  Optional<String> getTitle();

  /**
   * The default value of the schema.
   */
  Optional<Object> getDefault();

  /**
   * Additional metadata to describe the XML representation of this property.
   */
  Optional<XmlObject> getXml();
}
