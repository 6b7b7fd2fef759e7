package io.github.quatavex.openapi.immutables.v3;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.callbacks.Callback;
import io.github.quatavex.openapi.immutables.v3.content.Header;
import io.github.quatavex.openapi.immutables.v3.examples.Example;
import io.github.quatavex.openapi.immutables.v3.links.Link;
import io.github.quatavex.openapi.immutables.v3.parameters.Parameter;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.requests.RequestBody;
import io.github.quatavex.openapi.immutables.v3.responses.Response;
import io.github.quatavex.openapi.immutables.v3.schemas.Schema;
import io.github.quatavex.openapi.immutables.v3.security.SecurityScheme;

import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class Components extends AbstractComponents {
  /**
   * Never null; a map with no entries is an empty ImmutableMap. Iteration follows insertion order,
   * which Jackson uses when writing the map unless configured to sort keys, whereas equals and
   * hashCode ignore order.
   */
  private final ImmutableMap<String, Referenceable<Schema>> schemas;
  private final ImmutableMap<String, Referenceable<Response>> responses;
  private final ImmutableMap<String, Referenceable<Parameter>> parameters;
  private final ImmutableMap<String, Referenceable<RequestBody>> requestBodies;
  private final ImmutableMap<String, Referenceable<Example>> examples;
  private final ImmutableMap<String, Referenceable<SecurityScheme>> securitySchemes;
  private final ImmutableMap<String, Referenceable<Header>> headers;
  private final ImmutableMap<String, Referenceable<Link>> links;
  private final ImmutableMap<String, Referenceable<Callback>> callbacks;

  /**
   * Private so that only Builder.build() and the with methods create instances, and both always
   * pass nine non-null ImmutableMaps. Because of this, equals, hashCode and toString use the
   * fields without null checks.
   */
  private Components(ImmutableMap<String, Referenceable<Schema>> schemas,
      ImmutableMap<String, Referenceable<Response>> responses,
      ImmutableMap<String, Referenceable<Parameter>> parameters,
      ImmutableMap<String, Referenceable<RequestBody>> requestBodies,
      ImmutableMap<String, Referenceable<Example>> examples,
      ImmutableMap<String, Referenceable<SecurityScheme>> securitySchemes,
      ImmutableMap<String, Referenceable<Header>> headers,
      ImmutableMap<String, Referenceable<Link>> links,
      ImmutableMap<String, Referenceable<Callback>> callbacks) {
    this.schemas = schemas;
    this.responses = responses;
    this.parameters = parameters;
    this.requestBodies = requestBodies;
    this.examples = examples;
    this.securitySchemes = securitySchemes;
    this.headers = headers;
    this.links = links;
    this.callbacks = callbacks;
  }

  @Override
  @JsonProperty("schemas")
  public ImmutableMap<String, Referenceable<Schema>> getSchemas() {
    return schemas;
  }

  @Override
  @JsonProperty("responses")
  public ImmutableMap<String, Referenceable<Response>> getResponses() {
    return responses;
  }

  @Override
  @JsonProperty("parameters")
  public ImmutableMap<String, Referenceable<Parameter>> getParameters() {
    return parameters;
  }

  @Override
  @JsonProperty("requestBodies")
  public ImmutableMap<String, Referenceable<RequestBody>> getRequestBodies() {
    return requestBodies;
  }

  @Override
  @JsonProperty("examples")
  public ImmutableMap<String, Referenceable<Example>> getExamples() {
    return examples;
  }

  @Override
  @JsonProperty("securitySchemes")
  public ImmutableMap<String, Referenceable<SecurityScheme>> getSecuritySchemes() {
    return securitySchemes;
  }

  @Override
  @JsonProperty("headers")
  public ImmutableMap<String, Referenceable<Header>> getHeaders() {
    return headers;
  }

  @Override
  @JsonProperty("links")
  public ImmutableMap<String, Referenceable<Link>> getLinks() {
    return links;
  }

  @Override
  @JsonProperty("callbacks")
  public ImmutableMap<String, Referenceable<Callback>> getCallbacks() {
    return callbacks;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComponents#getSchemas schemas} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be set as the schemas map.
   * @return A modified copy of {@code this} object.
   */
  public final Components withSchemas(Map<String, ? extends Referenceable<Schema>> entries) {
    // Only identity is checked, so an equal but distinct map is still copied into a new instance.
    // ImmutableMap.copyOf throws NullPointerException for a null map, key or value, which keeps
    // the non-null invariant; keys keep the argument's iteration order.
    if (this.schemas == entries) return this;
    ImmutableMap<String, Referenceable<Schema>> newValue = ImmutableMap.copyOf(entries);
    return new Components(newValue, this.responses, this.parameters, this.requestBodies, this.examples, this.securitySchemes, this.headers, this.links, this.callbacks);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComponents#getResponses responses} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be set as the responses map.
   * @return A modified copy of {@code this} object.
   */
  public final Components withResponses(Map<String, ? extends Referenceable<Response>> entries) {
    // Same identity shortcut and null rules as withSchemas; the other eight maps are shared with
    // the new instance, not copied.
    if (this.responses == entries) return this;
    ImmutableMap<String, Referenceable<Response>> newValue = ImmutableMap.copyOf(entries);
    return new Components(this.schemas, newValue, this.parameters, this.requestBodies, this.examples, this.securitySchemes, this.headers, this.links, this.callbacks);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComponents#getParameters parameters} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be set as the parameters map.
   * @return A modified copy of {@code this} object.
   */
  public final Components withParameters(Map<String, ? extends Referenceable<Parameter>> entries) {
    // Same identity shortcut, null rules and sharing of the other maps as withSchemas.
    if (this.parameters == entries) return this;
    ImmutableMap<String, Referenceable<Parameter>> newValue = ImmutableMap.copyOf(entries);
    return new Components(this.schemas, this.responses, newValue, this.requestBodies, this.examples, this.securitySchemes, this.headers, this.links, this.callbacks);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComponents#getRequestBodies requestBodies} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be set as the requestBodies map.
   * @return A modified copy of {@code this} object.
   */
  public final Components withRequestBodies(Map<String, ? extends Referenceable<RequestBody>> entries) {
    // Same identity shortcut, null rules and sharing of the other maps as withSchemas.
    if (this.requestBodies == entries) return this;
    ImmutableMap<String, Referenceable<RequestBody>> newValue = ImmutableMap.copyOf(entries);
    return new Components(this.schemas, this.responses, this.parameters, newValue, this.examples, this.securitySchemes, this.headers, this.links, this.callbacks);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComponents#getExamples examples} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be set as the examples map.
   * @return A modified copy of {@code this} object.
   */
  public final Components withExamples(Map<String, ? extends Referenceable<Example>> entries) {
    // Same identity shortcut, null rules and sharing of the other maps as withSchemas.
    if (this.examples == entries) return this;
    ImmutableMap<String, Referenceable<Example>> newValue = ImmutableMap.copyOf(entries);
    return new Components(this.schemas, this.responses, this.parameters, this.requestBodies, newValue, this.securitySchemes, this.headers, this.links, this.callbacks);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComponents#getSecuritySchemes securitySchemes} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be set as the securitySchemes map.
   * @return A modified copy of {@code this} object.
   */
  public final Components withSecuritySchemes(Map<String, ? extends Referenceable<SecurityScheme>> entries) {
    // Same identity shortcut, null rules and sharing of the other maps as withSchemas.
    if (this.securitySchemes == entries) return this;
    ImmutableMap<String, Referenceable<SecurityScheme>> newValue = ImmutableMap.copyOf(entries);
    return new Components(this.schemas, this.responses, this.parameters, this.requestBodies, this.examples, newValue, this.headers, this.links, this.callbacks);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComponents#getHeaders headers} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be set as the headers map.
   * @return A modified copy of {@code this} object.
   */
  public final Components withHeaders(Map<String, ? extends Referenceable<Header>> entries) {
    // Same identity shortcut, null rules and sharing of the other maps as withSchemas.
    if (this.headers == entries) return this;
    ImmutableMap<String, Referenceable<Header>> newValue = ImmutableMap.copyOf(entries);
    return new Components(this.schemas, this.responses, this.parameters, this.requestBodies, this.examples, this.securitySchemes, newValue, this.links, this.callbacks);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComponents#getLinks links} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be set as the links map.
   * @return A modified copy of {@code this} object.
   */
  public final Components withLinks(Map<String, ? extends Referenceable<Link>> entries) {
    // Same identity shortcut, null rules and sharing of the other maps as withSchemas.
    if (this.links == entries) return this;
    ImmutableMap<String, Referenceable<Link>> newValue = ImmutableMap.copyOf(entries);
    return new Components(this.schemas, this.responses, this.parameters, this.requestBodies, this.examples, this.securitySchemes, this.headers, newValue, this.callbacks);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComponents#getCallbacks callbacks} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be set as the callbacks map.
   * @return A modified copy of {@code this} object.
   */
  public final Components withCallbacks(Map<String, ? extends Referenceable<Callback>> entries) {
    // Same identity shortcut, null rules and sharing of the other maps as withSchemas.
    if (this.callbacks == entries) return this;
    ImmutableMap<String, Referenceable<Callback>> newValue = ImmutableMap.copyOf(entries);
    return new Components(this.schemas, this.responses, this.parameters, this.requestBodies, this.examples, this.securitySchemes, this.headers, this.links, newValue);
  }

  /**
   * This instance is equal to all instances of {@code Components} that have equal attribute values.
   *
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    // Components is final and Json does not extend it, so the instanceof test is symmetric and a
    // Json holder never equals a built instance.
    if (this == another) return true;
    return another instanceof Components
        && equalTo((Components) another);
  }

  private boolean equalTo(Components another) {
    // Map equality ignores entry order, so instances built by putting the same entries in a
    // different order are equal and hash alike. Any map added here must also be mixed into
    // hashCode.
    return schemas.equals(another.schemas)
        && responses.equals(another.responses)
        && parameters.equals(another.parameters)
        && requestBodies.equals(another.requestBodies)
        && examples.equals(another.examples)
        && securitySchemes.equals(another.securitySchemes)
        && headers.equals(another.headers)
        && links.equals(another.links)
        && callbacks.equals(another.callbacks);
  }

  /**
   * Computes a hash code from attributes: {@code schemas}, {@code responses}, {@code parameters}, {@code requestBodies}, {@code examples}, {@code securitySchemes}, {@code headers}, {@code links}, {@code callbacks}.
   *
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h * 33 plus the map's hash, because h + (h << 5) equals 33h; int overflow
    // wraps and is harmless. Starting at 5381, an empty schemas map (which hashes to 0) gives
    // 177573, and an empty responses map then gives 5859909. Changing the field order changes
    // every hash value, and the nine maps used here must stay the same as in equalTo.
    int h = 5381;
    h += (h << 5) + schemas.hashCode();
    h += (h << 5) + responses.hashCode();
    h += (h << 5) + parameters.hashCode();
    h += (h << 5) + requestBodies.hashCode();
    h += (h << 5) + examples.hashCode();
    h += (h << 5) + securitySchemes.hashCode();
    h += (h << 5) + headers.hashCode();
    h += (h << 5) + links.hashCode();
    h += (h << 5) + callbacks.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Components} with attribute values.
   *
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The fields are never null, so every attribute is printed, and an empty map prints as {}.
    return MoreObjects.toStringHelper("Components")
        .omitNullValues()
        .add("schemas", schemas)
        .add("responses", responses)
        .add("parameters", parameters)
        .add("requestBodies", requestBodies)
        .add("examples", examples)
        .add("securitySchemes", securitySchemes)
        .add("headers", headers)
        .add("links", links)
        .add("callbacks", callbacks)
        .toString();
  }

  /**
   * JSON representation class used by Jackson when reading JSON.
   *
   * @deprecated This class is not meant to be used as an object directly, use the static {@link #fromJson}
   *     method to instantiate objects of this class.
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractComponents {
    /**
     * Defaults are empty maps, so a property absent from the JSON ends up as an empty map. If
     * Jackson passes null for a property written as null, the field becomes null and fromJson
     * skips it, giving the same empty map.
     */
    @Nullable Map<String, Referenceable<Schema>> schemas = ImmutableMap.of();
    @Nullable Map<String, Referenceable<Response>> responses = ImmutableMap.of();
    @Nullable Map<String, Referenceable<Parameter>> parameters = ImmutableMap.of();
    @Nullable Map<String, Referenceable<RequestBody>> requestBodies = ImmutableMap.of();
    @Nullable Map<String, Referenceable<Example>> examples = ImmutableMap.of();
    @Nullable Map<String, Referenceable<SecurityScheme>> securitySchemes = ImmutableMap.of();
    @Nullable Map<String, Referenceable<Header>> headers = ImmutableMap.of();
    @Nullable Map<String, Referenceable<Link>> links = ImmutableMap.of();
    @Nullable Map<String, Referenceable<Callback>> callbacks = ImmutableMap.of();

    /**
     * With field auto-detection off, these annotated setters are how Jackson binds the properties.
     * Each keeps the given map without copying it, and fromJson later copies it into the builder.
     */
    @JsonProperty("schemas")
    public void setSchemas(Map<String, Referenceable<Schema>> schemas) {
      this.schemas = schemas;
    }

    @JsonProperty("responses")
    public void setResponses(Map<String, Referenceable<Response>> responses) {
      this.responses = responses;
    }

    @JsonProperty("parameters")
    public void setParameters(Map<String, Referenceable<Parameter>> parameters) {
      this.parameters = parameters;
    }

    @JsonProperty("requestBodies")
    public void setRequestBodies(Map<String, Referenceable<RequestBody>> requestBodies) {
      this.requestBodies = requestBodies;
    }

    @JsonProperty("examples")
    public void setExamples(Map<String, Referenceable<Example>> examples) {
      this.examples = examples;
    }

    @JsonProperty("securitySchemes")
    public void setSecuritySchemes(Map<String, Referenceable<SecurityScheme>> securitySchemes) {
      this.securitySchemes = securitySchemes;
    }

    @JsonProperty("headers")
    public void setHeaders(Map<String, Referenceable<Header>> headers) {
      this.headers = headers;
    }

    @JsonProperty("links")
    public void setLinks(Map<String, Referenceable<Link>> links) {
      this.links = links;
    }

    @JsonProperty("callbacks")
    public void setCallbacks(Map<String, Referenceable<Callback>> callbacks) {
      this.callbacks = callbacks;
    }

    /**
     * Json only carries values from Jackson into fromJson, so reading it as an AbstractComponents
     * always fails. Never pass it to from(), copyOf() or any code that calls these getters.
     */
    @Override
    public Map<String, Referenceable<Schema>> getSchemas() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Referenceable<Response>> getResponses() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Referenceable<Parameter>> getParameters() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Referenceable<RequestBody>> getRequestBodies() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Referenceable<Example>> getExamples() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Referenceable<SecurityScheme>> getSecuritySchemes() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Referenceable<Header>> getHeaders() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Referenceable<Link>> getLinks() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Referenceable<Callback>> getCallbacks() { throw new UnsupportedOperationException(); }
  }

  /**
   * JSON construction hook for Jackson library.
   * @deprecated This function is not meant to be invoked manually.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Components fromJson(Json json) {
    // In delegating mode Jackson first reads the whole object into a Json and then calls this.
    // Each map goes into a fresh builder exactly once, so the duplicate-key check in build()
    // cannot fail here, but a null value inside any map throws NullPointerException.
    Builder builder = Components.builder();
    if (json.schemas != null) {
      builder.putAllSchemas(json.schemas);
    }
    if (json.responses != null) {
      builder.putAllResponses(json.responses);
    }
    if (json.parameters != null) {
      builder.putAllParameters(json.parameters);
    }
    if (json.requestBodies != null) {
      builder.putAllRequestBodies(json.requestBodies);
    }
    if (json.examples != null) {
      builder.putAllExamples(json.examples);
    }
    if (json.securitySchemes != null) {
      builder.putAllSecuritySchemes(json.securitySchemes);
    }
    if (json.headers != null) {
      builder.putAllHeaders(json.headers);
    }
    if (json.links != null) {
      builder.putAllLinks(json.links);
    }
    if (json.callbacks != null) {
      builder.putAllCallbacks(json.callbacks);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractComponents} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Components instance
   */
  public static Components copyOf(AbstractComponents instance) {
    // Handing back the argument works because Components is final and all its maps are
    // ImmutableMaps. Any other AbstractComponents is read through its getters, which throw
    // UnsupportedOperationException for Components.Json.
    if (instance instanceof Components) {
      return (Components) instance;
    }
    return Components.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Components Components}.
   *
   * @return A new Components builder
   */
  public static Components.Builder builder() {
    return new Components.Builder();
  }

  /**
   * Builds instances of type {@link Components Components}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   *
   * {@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * One Guava builder per map. The set methods replace a builder rather than clear it, and
     * build() reads them without resetting, so a reused Builder keeps accumulating entries.
     */
    private ImmutableMap.Builder<String, Referenceable<Schema>> schemas = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Referenceable<Response>> responses = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Referenceable<Parameter>> parameters = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Referenceable<RequestBody>> requestBodies = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Referenceable<Example>> examples = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Referenceable<SecurityScheme>> securitySchemes = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Referenceable<Header>> headers = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Referenceable<Link>> links = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Referenceable<Callback>> callbacks = ImmutableMap.builder();

    private Builder() {}

    /**
     * Fill a builder with attribute values from the provided {@code Components} instance.
     * Collection elements and entries will be added, not replaced.
     *
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractComponents instance) {
      // Adds to whatever the builder already holds instead of replacing it. Calling from() twice,
      // or calling from() and then putting a key the instance already has, makes build() throw.
      // Passing a Components.Json throws UnsupportedOperationException from its first getter.
      Objects.requireNonNull(instance, "instance");
      putAllSchemas(instance.getSchemas());
      putAllResponses(instance.getResponses());
      putAllParameters(instance.getParameters());
      putAllRequestBodies(instance.getRequestBodies());
      putAllExamples(instance.getExamples());
      putAllSecuritySchemes(instance.getSecuritySchemes());
      putAllHeaders(instance.getHeaders());
      putAllLinks(instance.getLinks());
      putAllCallbacks(instance.getCallbacks());
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getSchemas() schemas} map.
     * @param key The key in the schemas map
     * @param value The associated value in the schemas map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putSchemas(String key, Referenceable<Schema> value) {
      // A null key or value throws NullPointerException at once. A key already put into schemas is
      // only detected by build(), which then throws.
      schemas.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getSchemas() schemas} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putSchemas(Map.Entry<String, ? extends Referenceable<Schema>> entry) {
      // Same rules as the key and value form: nulls fail now, and a repeated key fails at build().
      schemas.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getSchemas() schemas} map. Nulls are not permitted
     * @param schemas The entries that will be added to the schemas map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setSchemas(Map<String, ? extends Referenceable<Schema>> schemas) {
      // Swapping in a fresh builder drops every schema added so far, including those copied by
      // from(). This is how to override a map, since putting an existing key makes build() fail.
      this.schemas = ImmutableMap.builder();
      return putAllSchemas(schemas);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getSchemas() schemas} map. Nulls are not permitted
     * @param schemas The entries that will be added to the schemas map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllSchemas(Map<String, ? extends Referenceable<Schema>> schemas) {
      // Entries are added in the argument's iteration order. A null map, key or value throws
      // NullPointerException, and a key already present makes build() throw instead of
      // overwriting.
      this.schemas.putAll(schemas);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getResponses() responses} map.
     * @param key The key in the responses map
     * @param value The associated value in the responses map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putResponses(String key, Referenceable<Response> value) {
      // Nulls throw at once; a repeated response key throws at build(), as for schemas.
      responses.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getResponses() responses} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putResponses(Map.Entry<String, ? extends Referenceable<Response>> entry) {
      responses.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getResponses() responses} map. Nulls are not permitted
     * @param responses The entries that will be added to the responses map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setResponses(Map<String, ? extends Referenceable<Response>> responses) {
      // Drops every response entry added so far, including those copied by from().
      this.responses = ImmutableMap.builder();
      return putAllResponses(responses);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getResponses() responses} map. Nulls are not permitted
     * @param responses The entries that will be added to the responses map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllResponses(Map<String, ? extends Referenceable<Response>> responses) {
      // Adds in the argument's order; a key already present fails build() rather than overwriting.
      this.responses.putAll(responses);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getParameters() parameters} map.
     * @param key The key in the parameters map
     * @param value The associated value in the parameters map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putParameters(String key, Referenceable<Parameter> value) {
      // Nulls throw at once; a repeated parameter key throws at build(), as for schemas.
      parameters.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getParameters() parameters} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putParameters(Map.Entry<String, ? extends Referenceable<Parameter>> entry) {
      parameters.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getParameters() parameters} map. Nulls are not permitted
     * @param parameters The entries that will be added to the parameters map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setParameters(Map<String, ? extends Referenceable<Parameter>> parameters) {
      // Drops every parameter entry added so far, including those copied by from().
      this.parameters = ImmutableMap.builder();
      return putAllParameters(parameters);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getParameters() parameters} map. Nulls are not permitted
     * @param parameters The entries that will be added to the parameters map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllParameters(Map<String, ? extends Referenceable<Parameter>> parameters) {
      // Adds in the argument's order; a key already present fails build() rather than overwriting.
      this.parameters.putAll(parameters);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getRequestBodies() requestBodies} map.
     * @param key The key in the requestBodies map
     * @param value The associated value in the requestBodies map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putRequestBodies(String key, Referenceable<RequestBody> value) {
      // Nulls throw at once; a repeated request body key throws at build(), as for schemas.
      requestBodies.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getRequestBodies() requestBodies} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putRequestBodies(Map.Entry<String, ? extends Referenceable<RequestBody>> entry) {
      requestBodies.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getRequestBodies() requestBodies} map. Nulls are not permitted
     * @param requestBodies The entries that will be added to the requestBodies map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setRequestBodies(Map<String, ? extends Referenceable<RequestBody>> requestBodies) {
      // Drops every request body entry added so far, including those copied by from().
      this.requestBodies = ImmutableMap.builder();
      return putAllRequestBodies(requestBodies);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getRequestBodies() requestBodies} map. Nulls are not permitted
     * @param requestBodies The entries that will be added to the requestBodies map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllRequestBodies(Map<String, ? extends Referenceable<RequestBody>> requestBodies) {
      // Adds in the argument's order; a key already present fails build() rather than overwriting.
      this.requestBodies.putAll(requestBodies);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getExamples() examples} map.
     * @param key The key in the examples map
     * @param value The associated value in the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putExamples(String key, Referenceable<Example> value) {
      // Nulls throw at once; a repeated example key throws at build(), as for schemas.
      examples.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getExamples() examples} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putExamples(Map.Entry<String, ? extends Referenceable<Example>> entry) {
      examples.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getExamples() examples} map. Nulls are not permitted
     * @param examples The entries that will be added to the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExamples(Map<String, ? extends Referenceable<Example>> examples) {
      // Drops every example entry added so far, including those copied by from().
      this.examples = ImmutableMap.builder();
      return putAllExamples(examples);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getExamples() examples} map. Nulls are not permitted
     * @param examples The entries that will be added to the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllExamples(Map<String, ? extends Referenceable<Example>> examples) {
      // Adds in the argument's order; a key already present fails build() rather than overwriting.
      this.examples.putAll(examples);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getSecuritySchemes() securitySchemes} map.
     * @param key The key in the securitySchemes map
     * @param value The associated value in the securitySchemes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putSecuritySchemes(String key, Referenceable<SecurityScheme> value) {
      // Nulls throw at once; a repeated security scheme key throws at build(), as for schemas.
      securitySchemes.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getSecuritySchemes() securitySchemes} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putSecuritySchemes(Map.Entry<String, ? extends Referenceable<SecurityScheme>> entry) {
      securitySchemes.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getSecuritySchemes() securitySchemes} map. Nulls are not permitted
     * @param securitySchemes The entries that will be added to the securitySchemes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setSecuritySchemes(Map<String, ? extends Referenceable<SecurityScheme>> securitySchemes) {
      // Drops every security scheme entry added so far, including those copied by from().
      this.securitySchemes = ImmutableMap.builder();
      return putAllSecuritySchemes(securitySchemes);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getSecuritySchemes() securitySchemes} map. Nulls are not permitted
     * @param securitySchemes The entries that will be added to the securitySchemes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllSecuritySchemes(Map<String, ? extends Referenceable<SecurityScheme>> securitySchemes) {
      // Adds in the argument's order; a key already present fails build() rather than overwriting.
      this.securitySchemes.putAll(securitySchemes);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getHeaders() headers} map.
     * @param key The key in the headers map
     * @param value The associated value in the headers map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putHeaders(String key, Referenceable<Header> value) {
      // Nulls throw at once; a repeated header key throws at build(), as for schemas.
      headers.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getHeaders() headers} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putHeaders(Map.Entry<String, ? extends Referenceable<Header>> entry) {
      headers.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getHeaders() headers} map. Nulls are not permitted
     * @param headers The entries that will be added to the headers map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setHeaders(Map<String, ? extends Referenceable<Header>> headers) {
      // Drops every header entry added so far, including those copied by from().
      this.headers = ImmutableMap.builder();
      return putAllHeaders(headers);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getHeaders() headers} map. Nulls are not permitted
     * @param headers The entries that will be added to the headers map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllHeaders(Map<String, ? extends Referenceable<Header>> headers) {
      // Adds in the argument's order; a key already present fails build() rather than overwriting.
      this.headers.putAll(headers);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getLinks() links} map.
     * @param key The key in the links map
     * @param value The associated value in the links map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putLinks(String key, Referenceable<Link> value) {
      // Nulls throw at once; a repeated link key throws at build(), as for schemas.
      links.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getLinks() links} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putLinks(Map.Entry<String, ? extends Referenceable<Link>> entry) {
      links.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getLinks() links} map. Nulls are not permitted
     * @param links The entries that will be added to the links map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setLinks(Map<String, ? extends Referenceable<Link>> links) {
      // Drops every link entry added so far, including those copied by from().
      this.links = ImmutableMap.builder();
      return putAllLinks(links);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getLinks() links} map. Nulls are not permitted
     * @param links The entries that will be added to the links map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllLinks(Map<String, ? extends Referenceable<Link>> links) {
      // Adds in the argument's order; a key already present fails build() rather than overwriting.
      this.links.putAll(links);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getCallbacks() callbacks} map.
     * @param key The key in the callbacks map
     * @param value The associated value in the callbacks map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putCallbacks(String key, Referenceable<Callback> value) {
      // Nulls throw at once; a repeated callback key throws at build(), as for schemas.
      callbacks.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getCallbacks() callbacks} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putCallbacks(Map.Entry<String, ? extends Referenceable<Callback>> entry) {
      callbacks.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getCallbacks() callbacks} map. Nulls are not permitted
     * @param callbacks The entries that will be added to the callbacks map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setCallbacks(Map<String, ? extends Referenceable<Callback>> callbacks) {
      // Drops every callback entry added so far, including those copied by from().
      this.callbacks = ImmutableMap.builder();
      return putAllCallbacks(callbacks);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getCallbacks() callbacks} map. Nulls are not permitted
     * @param callbacks The entries that will be added to the callbacks map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllCallbacks(Map<String, ? extends Referenceable<Callback>> callbacks) {
      // Adds in the argument's order; a key already present fails build() rather than overwriting.
      this.callbacks.putAll(callbacks);
      return this;
    }

    /**
     * Builds a new {@link Components Components}.
     * @return An immutable instance of Components
     */
    public Components build() {
      // ImmutableMap.Builder.build() throws IllegalArgumentException if one key was put twice into
      // the same map, for example by from() followed by a put of a key it already copied; entries
      // never silently replace each other. Each map keeps insertion order. The builders are not
      // reset, so calling build() again gives a new instance with the same entries plus any put
      // since.
      return new Components(schemas.build(), responses.build(), parameters.build(), requestBodies.build(), examples.build(), securitySchemes.build(), headers.build(), links.build(), callbacks.build());
    }
  }
}
