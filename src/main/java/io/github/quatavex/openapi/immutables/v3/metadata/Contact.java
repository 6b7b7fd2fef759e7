package io.github.quatavex.openapi.immutables.v3.metadata;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable value: every with method returns either this when nothing changed or a new instance,
 * never a mutated one.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class Contact extends AbstractContact {
  @Nullable
  private final String name;
  @Nullable
  private final String url;
  @Nullable
  private final String email;
  /**
   * Guava ImmutableMap, so it holds no null keys or values; equality ignores entry order.
   */
  private final ImmutableMap<String, Object> extensions;

  private Contact(
      @Nullable String name,
      @Nullable String url,
      @Nullable String email,
      ImmutableMap<String, Object> extensions) {
    this.name = name;
    this.url = url;
    this.email = email;
    this.extensions = extensions;
  }

  /**
   * The identifying name of the contact person/organization.
   */
  @JsonProperty("name")
  @Override
  public Optional<String> getName() {
    // A null field and an empty Optional are the same state; there is no way to store an
    // empty-but-present name.
    return Optional.ofNullable(name);
  }

  /**
   * The URL pointing to the contact information.
   */
  @JsonProperty("url")
  @Override
  public Optional<String> getUrl() {
    return Optional.ofNullable(url);
  }

  /**
   * The email address of the contact person/organization.
   */
  @JsonProperty("email")
  @Override
  public Optional<String> getEmail() {
    return Optional.ofNullable(email);
  }

  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * Copy of this object with {@link AbstractContact#getName() name} set. An
   * equality check is used to prevent copying of unchanged values.
   * @param value New value for name
   * @return modified {@code this} object or {@code this} if nothing changed
   */
  public final Contact withName(@Nullable String value) {
    // Returning this on an equal value skips an allocation and keeps identity, so callers may
    // compare results by reference.
    if (Objects.equals(name, value)) return this;
    return new Contact(
        value,
        url,
        email,
        extensions);
  }

  /**
   * Copy of this object with {@link AbstractContact#getName() name} set to {@link Optional#ofNullable(Object)}.
   * An equality check is used to prevent copying of unchanged values.
   * @param optional A value for name
   * @return modified {@code this} object or {@code this} if nothing changed
   */
  public final Contact withName(Optional<String> optional) {
    // An empty Optional clears the name exactly like withName(null); the Optional itself must not
    // be null.
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(name, value)) return this;
    return new Contact(
        value,
        url,
        email,
        extensions);
  }

  /**
   * Copy of this object with {@link AbstractContact#getUrl() url} set. An
   * equality check is used to prevent copying of unchanged values.
   * @param value New value for url
   * @return modified {@code this} object or {@code this} if nothing changed
   */
  public final Contact withUrl(@Nullable String value) {
    if (Objects.equals(url, value)) return this;
    return new Contact(
        name,
        value,
        email,
        extensions);
  }

  /**
   * Copy of this object with {@link AbstractContact#getUrl() url} set to {@link Optional#ofNullable(Object)}.
   * An equality check is used to prevent copying of unchanged values.
   * @param optional A value for url
   * @return modified {@code this} object or {@code this} if nothing changed
   */
  public final Contact withUrl(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(url, value)) return this;
    return new Contact(
        name,
        value,
        email,
        extensions);
  }

  /**
   * Copy of this object with {@link AbstractContact#getEmail() email} set. An
   * equality check is used to prevent copying of unchanged values.
   * @param value New value for email
   * @return modified {@code this} object or {@code this} if nothing changed
   */
  public final Contact withEmail(@Nullable String value) {
    if (Objects.equals(email, value)) return this;
    return new Contact(
        name,
        url,
        value,
        extensions);
  }

  /**
   * Copy of this object with {@link AbstractContact#getEmail() email} set to {@link Optional#ofNullable(Object)}.
   * An equality check is used to prevent copying of unchanged values.
   * @param optional A value for email
   * @return modified {@code this} object or {@code this} if nothing changed
   */
  public final Contact withEmail(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(email, value)) return this;
    return new Contact(
        name,
        url,
        value,
        extensions);
  }

  /**
   * Copy of this object with {@link AbstractContact#getExtensions() extensions} set.
   * A reference equality check is used on entries map to prevent copying of unchanged values.
   * @param entries The entries to be set
   * @return A copy of this instance with updated map
   */
  public final Contact withExtensions(Map<String, ? extends Object> entries) {
    // Only reference equality is checked, so an equal but distinct map still yields a new
    // instance.
    if (this.extensions == entries) return this;
    // ImmutableMap.copyOf throws NullPointerException on a null key or value in entries.
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return new Contact(
        name,
        url,
        email,
        newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    // Uses instanceof on the final class, so a Json instance or any other AbstractContact never
    // equals a Contact.
    return another instanceof Contact
        && equalTo((Contact) another);
  }

  private boolean equalTo(Contact another) {
    // Map equality on extensions ignores insertion order, so the same entries added in different
    // orders compare equal.
    return Objects.equals(name, another.name)
        && Objects.equals(url, another.url)
        && Objects.equals(email, another.email)
        && extensions.equals(another.extensions);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code url}, {@code email}, {@code extensions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + fieldHash in wrapping int arithmetic. With every field null
    // and no extensions the first step gives 5381 * 33 = 177573.
    int h = 5381;
    h += (h << 5) + Objects.hashCode(name);
    h += (h << 5) + Objects.hashCode(url);
    h += (h << 5) + Objects.hashCode(email);
    h += (h << 5) + extensions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Contact} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues drops absent name, url and email from the text; extensions is never null and
    // is always printed, even when empty.
    return MoreObjects.toStringHelper("Contact")
        .omitNullValues()
        .add("name", name)
        .add("url", url)
        .add("email", email)
        .add("extensions", extensions)
        .toString();
  }

  /**
   * @deprecated Do not use this type, it is left for JSON-binding
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractContact {
    /**
     * These start as empty Optionals but become null if Jackson passes null to a setter; fromJson
     * checks for that.
     */
    @Nullable Optional<String> name = Optional.empty();
    @Nullable Optional<String> url = Optional.empty();
    @Nullable Optional<String> email = Optional.empty();
    /**
     * Collects every JSON property not bound to a named setter; a repeated key overwrites the
     * earlier value.
     */
    final Map<String, Object> extensions = new HashMap<>();
    @JsonProperty("name")
    public void setName(Optional<String> name) {
      this.name = name;
    }
    @JsonProperty("url")
    public void setUrl(Optional<String> url) {
      this.url = url;
    }
    @JsonProperty("email")
    public void setEmail(Optional<String> email) {
      this.email = email;
    }
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }
    /**
     * The getters throw because this type only carries parsed values into fromJson and is never
     * read through the AbstractContact API.
     */
    @Override
    public Optional<String> getName() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getUrl() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getEmail() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
  }
  /**
   * Jackson binds the JSON into Json first, then this copies it into a builder; fields left null
   * stay absent on the result.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Contact fromJson(Json json) {
    Builder builder = Contact.builder();
    if (json.name != null) {
      builder.setName(json.name);
    }
    if (json.url != null) {
      builder.setUrl(json.url);
    }
    if (json.email != null) {
      builder.setEmail(json.email);
    }
    if (json.extensions != null) {
      // ImmutableMap.Builder rejects null values, so a JSON extension whose value is null is left
      // out.
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractContact} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Contact instance
   */
  public static Contact copyOf(AbstractContact instance) {
    // An existing Contact is returned as is, with no copy made.
    if (instance instanceof Contact) {
      return (Contact) instance;
    }
    return Contact.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Contact Contact}.
   * <pre>
   * Contact.builder()
   *    .setName(Optional&lt;String&gt;) // optional {@link AbstractContact#getName() name}
   *    .setUrl(Optional&lt;String&gt;) // optional {@link AbstractContact#getUrl() url}
   *    .setEmail(Optional&lt;String&gt;) // optional {@link AbstractContact#getEmail() email}
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link AbstractContact#getExtensions() extensions} mappings
   *    .build();
   * </pre>
   * @return A new Contact builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link Contact Contact}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    @Nullable private String name;
    @Nullable private String url;
    @Nullable private String email;
    /**
     * Duplicate keys are accepted by put but make build() throw IllegalArgumentException, so the
     * same key must not be added twice.
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Extensible} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Extensible instance) {
      // The null check has to happen here, because the private overload would silently skip null
      // (instanceof is false).
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractContact} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractContact instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Merges into the current builder state instead of resetting it: extensions are appended and
     * only present optionals overwrite. Calling from twice with the same extension keys therefore
     * fails at build().
     */
    private void from(Object object) {
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof AbstractContact) {
        AbstractContact instance = (AbstractContact) object;
        Optional<String> nameOptional = instance.getName();
        // An absent value in the source leaves any value already set on the builder untouched.
        if (nameOptional.isPresent()) {
          setName(nameOptional);
        }
        Optional<String> urlOptional = instance.getUrl();
        if (urlOptional.isPresent()) {
          setUrl(urlOptional);
        }
        Optional<String> emailOptional = instance.getEmail();
        if (emailOptional.isPresent()) {
          setEmail(emailOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link AbstractContact#getName() name} attribute.
     * @param name The value for name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setName(@Nullable String name) {
      // Passing null clears the name.
      this.name = name;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractContact#getName() name} to name.
     * @param name The value for name
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setName(Optional<String> name) {
      // An empty Optional clears the name; a null Optional throws NullPointerException.
      this.name = name.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractContact#getUrl() url} attribute.
     * @param url The value for url (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setUrl(@Nullable String url) {
      this.url = url;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractContact#getUrl() url} to url.
     * @param url The value for url
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setUrl(Optional<String> url) {
      this.url = url.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractContact#getEmail() email} attribute.
     * @param email The value for email (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setEmail(@Nullable String email) {
      this.email = email;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractContact#getEmail() email} to email.
     * @param email The value for email
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setEmail(Optional<String> email) {
      this.email = email.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractContact#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter 
    @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      // A null key or value throws NullPointerException at once; a duplicate key only fails later
      // in build().
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractContact#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractContact#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Clear original map
      this.extensions = ImmutableMap.builder();
      // The new empty builder discards all earlier puts, so only the given entries remain.
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractContact#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      // Adds to the existing entries; any key already present makes build() throw
      // IllegalArgumentException.
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link Contact Contact}.
     * @return An immutable instance of Contact
     */
    public Contact build() {
      // No attribute is required, so the only failure here is a duplicate extension key.
      return new Contact(
          name,
          url,
          email,
          extensions.build());
    }
  }
}
