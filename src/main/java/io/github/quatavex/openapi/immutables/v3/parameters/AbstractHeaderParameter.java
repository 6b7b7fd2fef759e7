package io.github.quatavex.openapi.immutables.v3.parameters;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * A parameter in the header.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractHeaderParameter implements Parameter {
  @Override
  @Value.Derived
  public Location getIn() {
    return Location.HEADER;
  }

  /**
   * How the parameter value is serialized.
   */
  public abstract Optional<Style> getStyle();

  /**
   * Whether array or object values generate separate parameters.
   */
  public abstract Optional<Boolean> getExplode();

  /**
   * @return the required flag, false when absent
   */
  @JsonIgnore
  @Value.Derived
  public boolean getRequiredOrDefault() {
    return getRequired().orElse(false);
  }

  /**
   * @return the style, simple when absent
   */
  @JsonIgnore
  @Value.Derived
  public Style getStyleOrDefault() {
    return getStyle().orElse(Style.SIMPLE);
  }

  /**
   * @return the explode flag, false when absent (it is true for the form style only)
   */
  @JsonIgnore
  @Value.Derived
  public boolean getExplodeOrDefault() {
    return getExplode().orElse(false);
  }

  public enum Style {
    @JsonProperty("simple") SIMPLE
  }

  @Value.Check
  AbstractHeaderParameter normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return HeaderParameter.builder()
        .from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
