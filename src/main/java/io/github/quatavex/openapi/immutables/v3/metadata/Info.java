package io.github.quatavex.openapi.immutables.v3.metadata;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class Info extends io.github.quatavex.openapi.immutables.v3.metadata.AbstractInfo {
  private final String title;
  private final @Nullable String description;
  private final @Nullable String termsOfService;
  private final @Nullable Contact contact;
  private final @Nullable License license;
  private final String version;
  private final ImmutableMap<String, Object> extensions;
  // Nothing is checked here. Each caller must pass a non-null title, version and extensions map,
  // which the builder and the with methods ensure.
  private Info(
      String title,
      @Nullable String description,
      @Nullable String termsOfService,
      @Nullable Contact contact,
      @Nullable License license,
      String version,
      ImmutableMap<String, Object> extensions) {
    this.title = title;
    this.description = description;
    this.termsOfService = termsOfService;
    this.contact = contact;
    this.license = license;
    this.version = version;
    this.extensions = extensions;
  }
  /**
   * @return The value of the {@code title} attribute
   */
  @JsonProperty("title")
  @Override
  public String getTitle() {
    return title;
  }
  /**
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }
  /**
   * @return The value of the {@code termsOfService} attribute
   */
  @JsonProperty("termsOfService")
  @Override
  public Optional<String> getTermsOfService() {
    return Optional.ofNullable(termsOfService);
  }
  /**
   * @return The value of the {@code contact} attribute
   */
  @JsonProperty("contact")
  @Override
  public Optional<Contact> getContact() {
    return Optional.ofNullable(contact);
  }
  /**
   * @return The value of the {@code license} attribute
   */
  @JsonProperty("license")
  @Override
  public Optional<License> getLicense() {
    return Optional.ofNullable(license);
  }
  /**
   * @return The value of the {@code version} attribute
   */
  @JsonProperty("version")
  @Override
  public String getVersion() {
    return version;
  }
  /**
   * @return The value of the {@code extensions} attribute
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }
  /**
   * Copy the current immutable object by setting a value for the {@link AbstractInfo#getTitle() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final Info withTitle(String value) {
    // A null argument fails this equals and then reaches requireNonNull, so withTitle(null) throws
    // NullPointerException instead of returning this.
    if (this.title.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "title");
    return validate(new Info(newValue, this.description, this.termsOfService, this.contact, this.license, this.version, this.extensions));
  }
  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractInfo#getDescription() description} attribute.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final Info withDescription(@Nullable String value) {
    // A null argument clears the description. Passing the current value, or null when none is set,
    // returns this unchanged.
    if (Objects.equals(this.description, value)) return this;
    return validate(new Info(this.title, value, this.termsOfService, this.contact, this.license, this.version, this.extensions));
  }
  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractInfo#getDescription() description} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for description
   * @return A modified copy of {@code this} object
   */
  public final Info withDescription(Optional<String> optional) {
    // An empty Optional clears the description, just as null does in the other overload.
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(new Info(this.title, value, this.termsOfService, this.contact, this.license, this.version, this.extensions));
  }
  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractInfo#getTermsOfService() termsOfService} attribute.
   * @param value The value for termsOfService
   * @return A modified copy of {@code this} object
   */
  public final Info withTermsOfService(@Nullable String value) {
    if (Objects.equals(this.termsOfService, value)) return this;
    return validate(new Info(this.title, this.description, value, this.contact, this.license, this.version, this.extensions));
  }
  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractInfo#getTermsOfService() termsOfService} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for termsOfService
   * @return A modified copy of {@code this} object
   */
  public final Info withTermsOfService(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.termsOfService, value)) return this;
    return validate(new Info(this.title, this.description, value, this.contact, this.license, this.version, this.extensions));
  }
  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractInfo#getContact() contact} attribute.
   * @param value The value for contact
   * @return A modified copy of {@code this} object
   */
  public final Info withContact(@Nullable Contact value) {
    // Comparison is by identity, so a distinct but equal Contact still produces a new copy. Only
    // the same reference, or null when none is set, returns this.
    if (this.contact == value) return this;
    return validate(new Info(this.title, this.description, this.termsOfService, value, this.license, this.version, this.extensions));
  }
  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractInfo#getContact() contact} attribute.
   * An identity check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for contact
   * @return A modified copy of {@code this} object
   */
  public final Info withContact(Optional<? extends Contact> optional) {
    @Nullable Contact value = optional.orElse(null);
    if (this.contact == value) return this;
    return validate(new Info(this.title, this.description, this.termsOfService, value, this.license, this.version, this.extensions));
  }
  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractInfo#getLicense() license} attribute.
   * @param value The value for license
   * @return A modified copy of {@code this} object
   */
  public final Info withLicense(@Nullable License value) {
    // Comparison is by identity, so a distinct but equal License still produces a new copy. Only
    // the same reference, or null when none is set, returns this.
    if (this.license == value) return this;
    return validate(new Info(this.title, this.description, this.termsOfService, this.contact, value, this.version, this.extensions));
  }
  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractInfo#getLicense() license} attribute.
   * An identity check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for license
   * @return A modified copy of {@code this} object
   */
  public final Info withLicense(Optional<? extends License> optional) {
    @Nullable License value = optional.orElse(null);
    if (this.license == value) return this;
    return validate(new Info(this.title, this.description, this.termsOfService, this.contact, value, this.version, this.extensions));
  }
  /**
   * Copy the current immutable object by setting a value for the {@link AbstractInfo#getVersion() version} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for version
   * @return A modified copy of the {@code this} object
   */
  public final Info withVersion(String value) {
    if (this.version.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "version");
    return validate(new Info(this.title, this.description, this.termsOfService, this.contact, this.license, newValue, this.extensions));
  }
  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractInfo#getExtensions() extensions}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final Info withExtensions(Map<String, ? extends Object> entries) {
    // Only the same map reference returns this; an equal but different map is still copied. copyOf
    // throws NullPointerException on a null key or value.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new Info(this.title, this.description, this.termsOfService, this.contact, this.license, this.version, newValue));
  }
  /**
   * This instance is equal to all instances of {@code Info} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Info
        && equalTo((Info) another);
  }
  private boolean equalTo(Info another) {
    // Title and version are compared with equals directly because they are never null. The
    // optional fields use Objects.equals because null stands for absent.
    return title.equals(another.title)
        && Objects.equals(description, another.description)
        && Objects.equals(termsOfService, another.termsOfService)
        && Objects.equals(contact, another.contact)
        && Objects.equals(license, another.license)
        && version.equals(another.version)
        && extensions.equals(another.extensions);
  }
  /**
   * Computes a hash code from attributes: {@code title}, {@code description}, {@code termsOfService}, {@code contact}, {@code license}, {@code version}, {@code extensions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + fieldHash, because h + (h << 5) equals h * 33. Starting from
    // 5381, the first step gives 177573 plus the title hash. Overflow simply wraps within int. Any
    // field added to equalTo must also be added here, or equal instances could hash differently.
    int h = 5381;
    h += (h << 5) + title.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(termsOfService);
    h += (h << 5) + Objects.hashCode(contact);
    h += (h << 5) + Objects.hashCode(license);
    h += (h << 5) + version.hashCode();
    h += (h << 5) + extensions.hashCode();
    return h;
  }
  /**
   * Prints the immutable value {@code Info} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops absent optional fields from the output. Extensions is never null, so it
    // is always printed, even when empty.
    return MoreObjects.toStringHelper("Info")
        .omitNullValues()
        .add("title", title)
        .add("description", description)
        .add("termsOfService", termsOfService)
        .add("contact", contact)
        .add("license", license)
        .add("version", version)
        .add("extensions", extensions)
        .toString();
  }
  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractInfo {
    @Nullable String title;
    /**
     * The empty default means a property missing from the JSON stays absent rather than null.
     */
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<String> termsOfService = Optional.empty();
    @Nullable Optional<Contact> contact = Optional.empty();
    @Nullable Optional<License> license = Optional.empty();
    @Nullable String version;
    final Map<String, Object> extensions = new HashMap<String, Object>();
    @JsonProperty("title")
    public void setTitle(String title) {
      this.title = title;
    }
    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }
    @JsonProperty("termsOfService")
    public void setTermsOfService(Optional<String> termsOfService) {
      this.termsOfService = termsOfService;
    }
    @JsonProperty("contact")
    public void setContact(Optional<Contact> contact) {
      this.contact = contact;
    }
    @JsonProperty("license")
    public void setLicense(Optional<License> license) {
      this.license = license;
    }
    @JsonProperty("version")
    public void setVersion(String version) {
      this.version = version;
    }
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }
    @Override
    public String getTitle() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getTermsOfService() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Contact> getContact() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<License> getLicense() { throw new UnsupportedOperationException(); }
    @Override
    public String getVersion() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
  }
  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Info fromJson(Json json) {
    Builder builder = Info.builder();
    if (json.title != null) {
      builder.setTitle(json.title);
    }
    if (json.description != null) {
      builder.setDescription(json.description);
    }
    if (json.termsOfService != null) {
      builder.setTermsOfService(json.termsOfService);
    }
    if (json.contact != null) {
      builder.setContact(json.contact);
    }
    if (json.license != null) {
      builder.setLicense(json.license);
    }
    if (json.version != null) {
      builder.setVersion(json.version);
    }
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }
  // Every path that creates a new Info passes through here, so callers only ever see the result of
  // normalizeExtensions. The cast requires that call to return an Info; anything else throws
  // ClassCastException.
  private static Info validate(Info instance) {
    return (Info) instance.normalizeExtensions();
  }
  /**
   * Creates an immutable copy of a {@link AbstractInfo} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Info instance
   */
  public static Info copyOf(AbstractInfo instance) {
    // An Info is already immutable, so it is returned as is. Otherwise a source without a title or
    // version makes build throw IllegalStateException.
    if (instance instanceof Info) {
      return (Info) instance;
    }
    return Info.builder()
        .from(instance)
        .build();
  }
  /**
   * Creates a builder for {@link Info Info}.
   * <pre>
   * Info.builder()
   *    .setTitle(String title) // required {@link AbstractInfo#getTitle() title}
   *    .setDescription(@Nullable String | Optional&lt;java.lang.String&gt;) // optional {@link AbstractInfo#getDescription() description}
   *    .setTermsOfService(@Nullable String | Optional&lt;java.lang.String&gt;) // optional {@link AbstractInfo#getTermsOfService() termsOfService}
   *    .setContact(Contact | Optional&lt;io.github.quatavex.openapi.immutables.v3.metadata.Contact&gt;) // optional {@link AbstractInfo#getContact() contact}
   *    .setLicense(License | Optional&lt;io.github.quatavex.openapi.immutables.v3.metadata.License&gt;) // optional {@link AbstractInfo#getLicense() license}
   *    .setVersion(String version) // required {@link AbstractInfo#getVersion() version}
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link AbstractInfo#getExtensions() extensions} mappings
   *    .build();
   * </pre>
   * @return A new Info builder
   */
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Builds instances of type {@link Info Info}.
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit of initBits. Its setter clears that bit, and build
     * requires every bit to be cleared.
     */
    private static final long INIT_BIT_TITLE = 0x1L;
    private static final long INIT_BIT_VERSION = 0x2L;
    /**
     * Starting at 0x3 marks both title and version as unset. After setTitle alone, initBits is 0x2
     * and build reports [version].
     */
    private long initBits = 0x3L;
    private @Nullable String title;
    private @Nullable String description;
    private @Nullable String termsOfService;
    private @Nullable Contact contact;
    private @Nullable License license;
    private @Nullable String version;
    /**
     * Guava's ImmutableMap.Builder throws NullPointerException when given a null key or value.
     * Putting the same key twice is not caught at put time; build then throws
     * IllegalArgumentException instead.
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
    private Builder() {
    }
    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.metadata.AbstractInfo} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection and map elements will be added to the respective collections and maps contained in this builder.
     * @param instance The instance from which to copy values
     * @return A modified {@code Info} object
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractInfo instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }
    /**
     * Fill a builder with attribute values from the provided {@code Extensible} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection and map elements will be added to the respective collections and maps contained in this builder.
     * @param instance The instance from which to copy values
     * @return A modified {@code Info} object
     */
    @CanIgnoreReturnValue 
    public final Builder from(Extensible instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }
    /**
     * AbstractInfo attributes and Extensible extensions are copied separately, so an object that
     * is both gets both. Title and version always overwrite. Present optionals overwrite and
     * absent ones keep the builder's current value. Extensions are appended, so a key already in
     * the builder, or repeated across from calls, makes build fail.
     */
    private void from(Object object) {
      if (object instanceof AbstractInfo) {
        AbstractInfo instance = (AbstractInfo) object;
        Optional<License> licenseOptional = instance.getLicense();
        if (licenseOptional.isPresent()) {
          setLicense(licenseOptional);
        }
        Optional<String> descriptionOptional = instance.getDescription();
        if (descriptionOptional.isPresent()) {
          setDescription(descriptionOptional);
        }
        Optional<String> termsOfServiceOptional = instance.getTermsOfService();
        if (termsOfServiceOptional.isPresent()) {
          setTermsOfService(termsOfServiceOptional);
        }
        // The source must return non-null title and version; the setters throw
        // NullPointerException otherwise.
        setTitle(instance.getTitle());
        setVersion(instance.getVersion());
        Optional<Contact> contactOptional = instance.getContact();
        if (contactOptional.isPresent()) {
          setContact(contactOptional);
        }
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
    }
    /**
     * Initializes the value for the {@link AbstractInfo#getTitle() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setTitle(String title) {
      this.title = Objects.requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }
    /**
     * Initializes the optional value {@link AbstractInfo#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }
    /**
     * Initializes the optional value {@link AbstractInfo#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(Optional<String> description) {
      // An empty Optional resets description to absent, even if it was set earlier.
      this.description = description.orElse(null);
      return this;
    }
    /**
     * Initializes the optional value {@link AbstractInfo#getTermsOfService() termsOfService} to termsOfService.
     * @param termsOfService The value for termsOfService
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setTermsOfService(@Nullable String termsOfService) {
      this.termsOfService = termsOfService;
      return this;
    }
    /**
     * Initializes the optional value {@link AbstractInfo#getTermsOfService() termsOfService} to termsOfService.
     * @param termsOfService The value for termsOfService
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setTermsOfService(Optional<String> termsOfService) {
      this.termsOfService = termsOfService.orElse(null);
      return this;
    }
    /**
     * Initializes the optional value {@link AbstractInfo#getContact() contact} to contact.
     * @param contact The value for contact
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setContact(@Nullable Contact contact) {
      this.contact = contact;
      return this;
    }
    /**
     * Initializes the optional value {@link AbstractInfo#getContact() contact} to contact.
     * @param contact The value for contact
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setContact(Optional<? extends Contact> contact) {
      this.contact = contact.orElse(null);
      return this;
    }
    /**
     * Initializes the optional value {@link AbstractInfo#getLicense() license} to license.
     * @param license The value for license
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setLicense(@Nullable License license) {
      this.license = license;
      return this;
    }
    /**
     * Initializes the optional value {@link AbstractInfo#getLicense() license} to license.
     * @param license The value for license
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setLicense(Optional<? extends License> license) {
      this.license = license.orElse(null);
      return this;
    }
    /**
     * Initializes the value for the {@link AbstractInfo#getVersion() version} attribute.
     * @param version The value for version 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setVersion(String version) {
      this.version = Objects.requireNonNull(version, "version");
      initBits &= ~INIT_BIT_VERSION;
      return this;
    }
    /**
     * Put one entry to the {@link AbstractInfo#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      // A null key or value throws NullPointerException. An existing key is not replaced; the
      // duplicate only fails later, at build.
      this.extensions.put(key, value);
      return this;
    }
    /**
     * Put one entry to the {@link AbstractInfo#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }
    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractInfo#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions entries
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // A fresh builder discards every entry put before. This is the only way to drop entries once
      // they have been added.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }
    /**
     * Put all mappings from the specified map as entries to {@link AbstractInfo#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The extensions entries
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }
    /**
     * Builds a new {@link Info Info}.
     * @return An immutable instance of Info
     * @throws IllegalStateException if any required attributes are missing
     */
    public Info build() {
      // This check runs before construction, so no Info can be built with a null title or version.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return Info.validate(new Info(title, description, termsOfService, contact, license, version, extensions.build()));
    }
    /**
     * This is only reached when at least one bit is set, so the list is never empty.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_VERSION) != 0) attributes.add("version");
      return "Cannot build Info, some of required attributes are not set " + attributes;
    }
  }
}
