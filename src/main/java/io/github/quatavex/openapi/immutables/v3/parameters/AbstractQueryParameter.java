package io.github.quatavex.openapi.immutables.v3.parameters;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * A parameter in the query.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractQueryParameter implements Parameter {
  @Override
  @Value.Derived
  public Location getIn() {
    return Location.QUERY;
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
   * Whether reserved characters are allowed in the value without percent-encoding.
   */
  public abstract Optional<Boolean> getAllowReserved();

  /**
   * Whether an empty value may be sent.
   */
  public abstract Optional<Boolean> getAllowEmptyValue();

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
    @JsonProperty("form") FORM,
    @JsonProperty("spaceDelimited") SPACE_DELIMITED,
    @JsonProperty("pipeDelimited") PIPE_DELIMITED,
    @JsonProperty("deepObject") DEEP_OBJECT
  }

  @Value.Check
  AbstractQueryParameter normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return QueryParameter.builder()
        .from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
