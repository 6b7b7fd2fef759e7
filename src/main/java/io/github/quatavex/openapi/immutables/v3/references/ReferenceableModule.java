package io.github.quatavex.openapi.immutables.v3.references;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.deser.Deserializers;

import java.io.IOException;

/**
 * Reads every {@code Referenceable<T>} (a field, an {@code Optional}, a list element, a map value):
 * an object with {@code $ref} becomes a {@link Ref}, any other value the {@code T}. Reading a
 * {@code T} itself is left to its own deserializer.
 */
public class ReferenceableModule extends Module {

  @Override
  public String getModuleName() {
    return "ReferenceableModule";
  }

  @Override
  public Version version() {
    return Version.unknownVersion();
  }

  @Override
  public void setupModule(SetupContext context) {
    context.addDeserializers(new Deserializers.Base() {
      @Override
      public JsonDeserializer<?> findBeanDeserializer(JavaType type, DeserializationConfig config,
          BeanDescription beanDesc) {
        return type.hasRawClass(Referenceable.class)
            ? new ReferenceableDeserializer(type.containedTypeOrUnknown(0))
            : null;
      }
    });
  }

  private static final class ReferenceableDeserializer extends JsonDeserializer<Referenceable<?>> {
    private final JavaType referredType;

    ReferenceableDeserializer(JavaType referredType) {
      this.referredType = referredType;
    }

    @Override
    public Referenceable<?> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
      JsonNode node = ctxt.readTree(p);
      return node.has("$ref")
          ? ctxt.readTreeAsValue(node, Ref.class)
          : ctxt.readTreeAsValue(node, referredType);
    }
  }
}
