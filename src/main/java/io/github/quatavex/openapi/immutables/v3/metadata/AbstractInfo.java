package io.github.quatavex.openapi.immutables.v3.metadata;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * The metadata about the API. Title and version are required.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractInfo implements Extensible {
  /** The title of the application. */
  public abstract String getTitle();

  /** A short description of the application. */
  public abstract Optional<String> getDescription();

  /** A URL to the Terms of Service for the API. */
  public abstract Optional<String> getTermsOfService();

  /** The contact information for the exposed API. */
  public abstract Optional<Contact> getContact();

  /** The license information for the exposed API. */
  public abstract Optional<License> getLicense();

  /** The version of the OpenAPI document. */
  public abstract String getVersion();

  @Value.Check
  AbstractInfo normalizeExtensions() {
    if (Checks.allValid(this)) {
      return this;
    }
    return Info.builder().from(this)
        .setExtensions(Checks.validExtensions(this))
        .build();
  }
}
