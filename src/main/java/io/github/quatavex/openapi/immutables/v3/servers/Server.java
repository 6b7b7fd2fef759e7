package io.github.quatavex.openapi.immutables.v3.servers;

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

/**
 * An object representing a Server.
 *
 */
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class Server extends AbstractServer {
  /**
   * Never null: of() and the builder both require it.
   */
  private final String url;
  private final @Nullable String description;
  private final ImmutableMap<String, ServerVariable> variables;
  /**
   * Every construction path runs validate, which may replace this map with one holding only the
   * valid entries.
   */
  private final ImmutableMap<String, Object> extensions;

  /**
   * Used only by of(url). It is the one constructor that null-checks, because of() passes caller
   * input straight through.
   */
  private Server(String url) {
    this.url = Objects.requireNonNull(url, "url");
    this.description = null;
    this.variables = ImmutableMap.of();
    this.extensions = ImmutableMap.of();
  }

  /**
   * No checks here. Callers pass checked values and maps that are already ImmutableMaps.
   */
  private Server(
      String url,
      @Nullable String description,
      ImmutableMap<String, ServerVariable> variables,
      ImmutableMap<String, Object> extensions) {
    this.url = url;
    this.description = description;
    this.variables = variables;
    this.extensions = extensions;
  }

  /**
   * @return The value of the {@code url} attribute
   */
  @JsonProperty("url")
  @Override
  public String getUrl() {
    return url;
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
   * @return The value of the {@code variables} attribute
   */
  @JsonProperty("variables")
  @Override
  public ImmutableMap<String, ServerVariable> getVariables() {
    return variables;
  }

  /**
   * @return The value of the {@code extensions} attribute
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    // As the any-getter, this map makes Jackson write each entry as a top-level property of the
    // server object.
    return extensions;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractServer#getUrl() url} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final Server withUrl(String value) {
    // A null value is not equal here, and requireNonNull below then throws a NullPointerException.
    if (this.url.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "url");
    // Every with-method routes its copy through validate, so invalid extensions are also dropped
    // when another attribute changes.
    return validate(new Server(newValue, this.description, this.variables, this.extensions));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractServer#getDescription() description} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final Server withDescription(@Nullable String value) {
    // Passing null clears the description.
    if (Objects.equals(this.description, value)) return this;
    return validate(new Server(this.url, value, this.variables, this.extensions));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractServer#getDescription() description} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for description
   * @return A modified copy of {@code this} object
   */
  public final Server withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(new Server(this.url, value, this.variables, this.extensions));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractServer#getVariables() variables} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the variables map
   * @return A modified copy of {@code this} object
   */
  public final Server withVariables(Map<String, ? extends ServerVariable> entries) {
    // Only identity is compared, so an equal but distinct map still yields a new copy. Null keys
    // or values are rejected by ImmutableMap.copyOf.
    if (this.variables == entries) return this;
    ImmutableMap<String, ServerVariable> newValue = ImmutableMap.copyOf(entries);
    return validate(new Server(this.url, this.description, newValue, this.extensions));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractServer#getExtensions() extensions} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final Server withExtensions(Map<String, ? extends Object> entries) {
    // The copy is filtered by validate, so it may hold fewer entries than were given.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new Server(this.url, this.description, this.variables, newValue));
  }

  /**
   * This instance is equal to all instances of {@code Server} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Server
        && equalTo((Server) another);
  }

  private boolean equalTo(Server another) {
    // Objects.equals is used because description may be null; the other fields never are.
    return url.equals(another.url)
        && Objects.equals(description, another.description)
        && variables.equals(another.variables)
        && extensions.equals(another.extensions);
  }

  /**
   * Computes a hash code from attributes: {@code url}, {@code description}, {@code variables}, {@code extensions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same scheme as elsewhere: each step is h = h * 33 + field hash, starting from 5381, with int
    // overflow wrapping.
    int h = 5381;
    h += (h << 5) + url.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + variables.hashCode();
    h += (h << 5) + extensions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Server} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Server")
        .omitNullValues()
        .add("url", url)
        .add("description", description)
        .add("variables", variables)
        .add("extensions", extensions)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractServer {
    /**
     * fromJson reads these fields directly. Field detection is off, so Jackson fills them only
     * through the setters.
     */
    @Nullable String url;
    /**
     * The defaults make a missing property mean absent or empty. An explicit JSON null may still
     * store null, and fromJson skips it.
     */
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Map<String, ServerVariable> variables = ImmutableMap.of();
    /**
     * Created up front and final so the any-setter can add entries one at a time.
     */
    final Map<String, Object> extensions = new HashMap<>();

    @JsonProperty("url")
    public void setUrl(String url) {
      this.url = url;
    }

    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }

    @JsonProperty("variables")
    public void setVariables(Map<String, ServerVariable> variables) {
      this.variables = variables;
    }

    /**
     * Every JSON property without its own setter lands here as an extension entry.
     */
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    /**
     * These getters only satisfy the abstract type; fromJson reads the fields instead.
     */
    @Override
    public String getUrl() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); }

    @Override
    public Map<String, ServerVariable> getVariables() { throw new UnsupportedOperationException(); }

    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Server fromJson(Json json) {
    // Jackson binds the whole object into Json first and then delegates here. A missing url leaves
    // the required bit set, so build() throws IllegalStateException.
    Server.Builder builder = Server.builder();
    if (json.url != null) {
      builder.setUrl(json.url);
    }
    if (json.description != null) {
      builder.setDescription(json.description);
    }
    if (json.variables != null) {
      builder.putAllVariables(json.variables);
    }
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code Server} instance.
   * @param url The value for the {@code url} attribute
   * @return An immutable Server instance
   */
  public static Server of(String url) {
    // Like every other path, of() runs validate, so this construction also goes through
    // normalizeExtensions.
    return validate(new Server(url));
  }

  private static Server validate(Server instance) {
    // The cast holds because normalizeExtensions returns either this or a Server produced by
    // Server.builder().
    return (Server) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractServer} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Server instance
   */
  public static Server copyOf(AbstractServer instance) {
    // No copy is needed because a Server never changes.
    if (instance instanceof Server) {
      return (Server) instance;
    }
    return Server.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Server Server}.
   * <pre>
   * Server.builder()
   *    .setUrl(String) // required {@link AbstractServer#getUrl() url}
   *    .setDescription(String) // optional {@link AbstractServer#getDescription() description}
   *    .putVariables|putAllVariables(String =&gt; ServerVariable) // {@link AbstractServer#getVariables() variables} mappings
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link Extensible#getExtensions() extensions} mappings
   *    .build();
   * </pre>
   * @return A new Server builder
   */
  public static Server.Builder builder() {
    return new Server.Builder();
  }

  /**
   * Builds instances of type {@link Server Server}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit. initBits starts at 0x1, and setUrl clears it to 0 so
     * build() can proceed.
     */
    private static final long INIT_BIT_URL = 0x1L;
    private long initBits = INIT_BIT_URL;

    private @Nullable String url;
    private @Nullable String description;
    private ImmutableMap.Builder<String, ServerVariable> variables = ImmutableMap.builder();
    /**
     * Both maps keep insertion order and fail at build() if the same key was put twice.
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractServer} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractServer instance) {
      Objects.requireNonNull(instance, "instance");
      // Both public overloads funnel into one private method. A Server, which is both an
      // AbstractServer and an Extensible, is therefore copied in a single pass without adding its
      // extensions twice.
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Extensible} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Extensible instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      if (object instanceof AbstractServer) {
        AbstractServer instance = (AbstractServer) object;
        Optional<String> descriptionOptional = instance.getDescription();
        // An absent description leaves any value already set on this builder untouched.
        if (descriptionOptional.isPresent()) {
          setDescription(descriptionOptional);
        }
        // Entries are added to those already present, so a repeated key makes build() fail.
        putAllVariables(instance.getVariables());
        // Overwrites any url already set and clears its required bit.
        setUrl(instance.getUrl());
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        // Entries are added, so filling from the same source twice repeats keys and build() then
        // throws.
        putAllExtensions(instance.getExtensions());
      }
    }

    /**
     * Initializes the value for the {@link AbstractServer#getUrl() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setUrl(String url) {
      this.url = Objects.requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractServer#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractServer#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractServer#getVariables() variables} map.
     * @param key The key in the variables map
     * @param value The associated value in the variables map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putVariables(String key, ServerVariable value) {
      this.variables.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractServer#getVariables() variables} map.
     * Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putVariables(Map.Entry<String, ? extends ServerVariable> entry) {
      this.variables.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractServer#getVariables() variables} map.
     * Nulls are not permitted
     * @param entries The entries that will be added to the variables map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setVariables(Map<String, ? extends ServerVariable> entries) {
      this.variables = ImmutableMap.builder();
      return putAllVariables(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractServer#getVariables() variables} map.
     * Nulls are not permitted
     * @param entries The entries that will be added to the variables map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllVariables(Map<String, ? extends ServerVariable> entries) {
      this.variables.putAll(entries);
      return this;
    }

    /**
     * Put one entry to the {@link Extensible#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      // A repeated key is not caught here; it surfaces only when build() runs.
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link Extensible#getExtensions() extensions} map.
     * Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link Extensible#getExtensions() extensions} map.
     * Nulls are not permitted
     * @param entries The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> entries) {
      // Starts a fresh builder so earlier entries are discarded rather than clashing with the new
      // ones.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(entries);
    }

    /**
     * Put all mappings from the specified map as entries to {@link Extensible#getExtensions() extensions} map.
     * Nulls are not permitted
     * @param entries The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> entries) {
      this.extensions.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link Server Server}.
     * @return An immutable instance of Server
     * @throws IllegalStateException if any required attributes are missing
     */
    public Server build() {
      // Any remaining bit names a required attribute that was never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The result goes through validate, so the built server may hold fewer extension entries
      // than were put.
      return Server.validate(new Server(
          url,
          description,
          variables.build(),
          extensions.build()));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // Lists each missing attribute, giving for example "[url]".
      if ((initBits & INIT_BIT_URL) != 0) attributes.add("url");
      return "Cannot build Server, some of required attributes are not set " + attributes;
    }
  }
}
