package io.github.quatavex.openapi.immutables.v3.parameters;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * A parameter in the cookie.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractCookieParameter implements Parameter {
  @Override
  @Value.Derived
  public Location getIn() {
    return Location.COOKIE;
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
   * @return the style, form when absent
   */
  @JsonIgnore
  @Value.Derived
  public Style getStyleOrDefault() {
    return getStyle().orElse(Style.FORM);
  }

  /**
   * @return the explode flag; when absent, true for the form style only
   */
  @JsonIgnore
  @Value.Derived
  public boolean getExplodeOrDefault() {
    return getExplode().orElse(getStyleOrDefault() == Style.FORM);
  }

  public enum Style {
    @JsonProperty("form") FORM
  }

  @Value.Check
  AbstractCookieParameter normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return CookieParameter.builder()
        .from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
