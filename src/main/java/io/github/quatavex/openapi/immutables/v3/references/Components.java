package io.github.quatavex.openapi.immutables.v3.references;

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

/**
 * Holds a set of reusable objects for different aspects of the OpenAPI Specification.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class Components extends AbstractComponents {

  /**
   * None of the nine attributes is ever null. An attribute that was never filled is an empty map.
   */
  private final ImmutableMap<String, RefOr<Schema>> schemas;
  private final ImmutableMap<String, RefOr<Response>> responses;
  private final ImmutableMap<String, RefOr<Parameter>> parameters;
  private final ImmutableMap<String, RefOr<RequestBody>> requestBodies;
  private final ImmutableMap<String, RefOr<Example>> examples;
  private final ImmutableMap<String, RefOr<SecurityScheme>> securitySchemes;
  private final ImmutableMap<String, RefOr<Header>> headers;
  private final ImmutableMap<String, RefOr<Link>> links;
  private final ImmutableMap<String, RefOr<Callback>> callbacks;

  /**
   * The constructor stores the maps without copying. Its only callers pass a map that was just
   * built or copied, so every field is always a non-null ImmutableMap.
   */
  private Components(
      ImmutableMap<String, RefOr<Schema>> schemas,
      ImmutableMap<String, RefOr<Response>> responses,
      ImmutableMap<String, RefOr<Parameter>> parameters,
      ImmutableMap<String, RefOr<RequestBody>> requestBodies,
      ImmutableMap<String, RefOr<Example>> examples,
      ImmutableMap<String, RefOr<SecurityScheme>> securitySchemes,
      ImmutableMap<String, RefOr<Header>> headers,
      ImmutableMap<String, RefOr<Link>> links,
      ImmutableMap<String, RefOr<Callback>> callbacks) {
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

  /**
   * An object to hold reusable Schema Objects.
   *
   * @return the value of the {@code schemas} property
   */
  @Override
  @JsonProperty("schemas")
  public ImmutableMap<String, RefOr<Schema>> getSchemas() {
    // The stored ImmutableMap itself is returned. Callers cannot change this instance through it.
    return schemas;
  }

  /**
   * An object to hold reusable Response Objects.
   *
   * @return the value of the {@code responses} property
   */
  @Override
  @JsonProperty("responses")
  public ImmutableMap<String, RefOr<Response>> getResponses() {
    return responses;
  }

  /**
   * An object to hold reusable Parameter Objects.
   *
   * @return the value of the {@code parameters} property
   */
  @Override
  @JsonProperty("parameters")
  public ImmutableMap<String, RefOr<Parameter>> getParameters() {
    return parameters;
  }

  /**
   * An object to hold reusable Request Body Objects.
   *
   * @return the value of the {@code requestBodies} property
   */
  @Override
  @JsonProperty("requestBodies")
  public ImmutableMap<String, RefOr<RequestBody>> getRequestBodies() {
    return requestBodies;
  }

  /**
   * An object to hold reusable Example Objects.
   *
   * @return the value of the {@code examples} property
   */
  @Override
  @JsonProperty("examples")
  public ImmutableMap<String, RefOr<Example>> getExamples() {
    return examples;
  }

  /**
   * An object to hold reusable Security Scheme Objects.
   *
   * @return the value of the {@code securitySchemes} property
   */
  @Override
  @JsonProperty("securitySchemes")
  public ImmutableMap<String, RefOr<SecurityScheme>> getSecuritySchemes() {
    return securitySchemes;
  }

  /**
   * An object to hold reusable Header Objects.
   *
   * @return the value of the {@code headers} property
   */
  @Override
  @JsonProperty("headers")
  public ImmutableMap<String, RefOr<Header>> getHeaders() {
    return headers;
  }

  /**
   * An object to hold reusable Link Objects.
   *
   * @return the value of the {@code links} property
   */
  @Override
  @JsonProperty("links")
  public ImmutableMap<String, RefOr<Link>> getLinks() {
    return links;
  }

  /**
   * An object to hold reusable Callback Objects.
   *
   * @return the value of the {@code callbacks} property
   */
  @Override
  @JsonProperty("callbacks")
  public ImmutableMap<String, RefOr<Callback>> getCallbacks() {
    return callbacks;
  }

  /**
   * Copy the current immutable object by replacing the {@link #getSchemas() schemas} map with
   * the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param entries The entries to be added to the schemas map
   * @return A modified copy of {@code this} object
   */
  public final Components withSchemas(
      Map<String, ? extends RefOr<Schema>> entries) {
    // Only the exact same map instance short-circuits. An equal map with a different identity is
    // still copied and yields a new Components that equals this one.
    if (this.schemas == entries) {
      return this;
    }
    // ImmutableMap.copyOf throws NullPointerException for a null map, key or value. Because it
    // copies, later changes to a mutable argument do not reach the new instance.
    ImmutableMap<String, RefOr<Schema>> newValue = ImmutableMap.copyOf(entries);
    // The other eight maps are shared by reference with this instance rather than copied. They are
    // ImmutableMaps, so both instances always see the same entries.
    return new Components(
        newValue,
        this.responses,
        this.parameters,
        this.requestBodies,
        this.examples,
        this.securitySchemes,
        this.headers,
        this.links,
        this.callbacks);
  }

  /**
   * Copy the current immutable object by replacing the {@link #getResponses() responses} map with
   * the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param entries The entries to be added to the responses map
   * @return A modified copy of {@code this} object
   */
  public final Components withResponses(
      Map<String, ? extends RefOr<Response>> entries) {
    if (this.responses == entries) {
      return this;
    }
    ImmutableMap<String, RefOr<Response>> newValue = ImmutableMap.copyOf(entries);
    return new Components(
        this.schemas,
        newValue,
        this.parameters,
        this.requestBodies,
        this.examples,
        this.securitySchemes,
        this.headers,
        this.links,
        this.callbacks);
  }

  /**
   * Copy the current immutable object by replacing the {@link #getParameters() parameters} map with
   * the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param entries The entries to be added to the parameters map
   * @return A modified copy of {@code this} object
   */
  public final Components withParameters(
      Map<String, ? extends RefOr<Parameter>> entries) {
    if (this.parameters == entries) {
      return this;
    }
    ImmutableMap<String, RefOr<Parameter>> newValue = ImmutableMap.copyOf(entries);
    return new Components(
        this.schemas,
        this.responses,
        newValue,
        this.requestBodies,
        this.examples,
        this.securitySchemes,
        this.headers,
        this.links,
        this.callbacks);
  }

  /**
   * Copy the current immutable object by replacing the {@link #getRequestBodies() requestBodies} map with
   * the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param entries The entries to be added to the requestBodies map
   * @return A modified copy of {@code this} object
   */
  public final Components withRequestBodies(
      Map<String, ? extends RefOr<RequestBody>> entries) {
    if (this.requestBodies == entries) {
      return this;
    }
    ImmutableMap<String, RefOr<RequestBody>> newValue = ImmutableMap.copyOf(entries);
    return new Components(
        this.schemas,
        this.responses,
        this.parameters,
        newValue,
        this.examples,
        this.securitySchemes,
        this.headers,
        this.links,
        this.callbacks);
  }

  /**
   * Copy the current immutable object by replacing the {@link #getExamples() examples} map with
   * the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param entries The entries to be added to the examples map
   * @return A modified copy of {@code this} object
   */
  public final Components withExamples(
      Map<String, ? extends RefOr<Example>> entries) {
    if (this.examples == entries) {
      return this;
    }
    ImmutableMap<String, RefOr<Example>> newValue = ImmutableMap.copyOf(entries);
    return new Components(
        this.schemas,
        this.responses,
        this.parameters,
        this.requestBodies,
        newValue,
        this.securitySchemes,
        this.headers,
        this.links,
        this.callbacks);
  }

  /**
   * Copy the current immutable object by replacing the {@link #getSecuritySchemes() securitySchemes} map with
   * the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param entries The entries to be added to the securitySchemes map
   * @return A modified copy of {@code this} object
   */
  public final Components withSecuritySchemes(
      Map<String, ? extends RefOr<SecurityScheme>> entries) {
    if (this.securitySchemes == entries) {
      return this;
    }
    ImmutableMap<String, RefOr<SecurityScheme>> newValue = ImmutableMap.copyOf(entries);
    return new Components(
        this.schemas,
        this.responses,
        this.parameters,
        this.requestBodies,
        this.examples,
        newValue,
        this.headers,
        this.links,
        this.callbacks);
  }

  /**
   * Copy the current immutable object by replacing the {@link #getHeaders() headers} map with
   * the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param entries The entries to be added to the headers map
   * @return A modified copy of {@code this} object
   */
  public final Components withHeaders(
      Map<String, ? extends RefOr<Header>> entries) {
    if (this.headers == entries) {
      return this;
    }
    ImmutableMap<String, RefOr<Header>> newValue = ImmutableMap.copyOf(entries);
    return new Components(
        this.schemas,
        this.responses,
        this.parameters,
        this.requestBodies,
        this.examples,
        this.securitySchemes,
        newValue,
        this.links,
        this.callbacks);
  }

  /**
   * Copy the current immutable object by replacing the {@link #getLinks() links} map with
   * the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param entries The entries to be added to the links map
   * @return A modified copy of {@code this} object
   */
  public final Components withLinks(
      Map<String, ? extends RefOr<Link>> entries) {
    if (this.links == entries) {
      return this;
    }
    ImmutableMap<String, RefOr<Link>> newValue = ImmutableMap.copyOf(entries);
    return new Components(
        this.schemas,
        this.responses,
        this.parameters,
        this.requestBodies,
        this.examples,
        this.securitySchemes,
        this.headers,
        newValue,
        this.callbacks);
  }

  /**
   * Copy the current immutable object by replacing the {@link #getCallbacks() callbacks} map with
   * the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning
   * {@code this}.
   *
   * @param entries The entries to be added to the callbacks map
   * @return A modified copy of {@code this} object
   */
  public final Components withCallbacks(
      Map<String, ? extends RefOr<Callback>> entries) {
    if (this.callbacks == entries) {
      return this;
    }
    ImmutableMap<String, RefOr<Callback>> newValue = ImmutableMap.copyOf(entries);
    return new Components(
        this.schemas,
        this.responses,
        this.parameters,
        this.requestBodies,
        this.examples,
        this.securitySchemes,
        this.headers,
        this.links,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code Components} that have equal attribute values.
   *
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false. A Json holder is never equal to
    // a Components, even though both extend AbstractComponents.
    return another instanceof Components
        && equalTo((Components) another);
  }

  /**
   * ImmutableMap equality compares entries and ignores insertion order. Two values filled in
   * different orders are therefore equal, although toString lists their entries differently.
   */
  private boolean equalTo(Components another) {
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
    // Each step computes h * 33 + field hash, since h + (h << 5) equals 33 * h, and int arithmetic
    // wraps silently on overflow. An empty map hashes to 0, so with all nine maps empty h goes
    // 5381, 177573, 5859909 and so on. The field order here decides the result: reordering the
    // lines changes every hash but leaves equals unaffected.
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
    // Each map prints its entries in insertion order, so equal values can print differently.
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

  // JSON CONSTRUCTOR & DELEGATE FIELDS
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractComponents {

    /**
     * Each field starts as an empty map, so a property missing from the JSON ends up empty rather
     * than null. A setter called for an explicit JSON null can leave null here, which fromJson
     * then skips.
     */
    @Nullable Map<String, RefOr<Schema>> schemas = ImmutableMap.of();
    @Nullable Map<String, RefOr<Response>> responses = ImmutableMap.of();
    @Nullable Map<String, RefOr<Parameter>> parameters = ImmutableMap.of();
    @Nullable Map<String, RefOr<RequestBody>> requestBodies = ImmutableMap.of();
    @Nullable Map<String, RefOr<Example>> examples = ImmutableMap.of();
    @Nullable Map<String, RefOr<SecurityScheme>> securitySchemes = ImmutableMap.of();
    @Nullable Map<String, RefOr<Header>> headers = ImmutableMap.of();
    @Nullable Map<String, RefOr<Link>> links = ImmutableMap.of();
    @Nullable Map<String, RefOr<Callback>> callbacks = ImmutableMap.of();

    /**
     * With field detection turned off, these setters are how Jackson fills the holder. Each setter
     * stores the map it is given without copying it.
     */
    @JsonProperty("schemas") public void setSchemas(Map<String, RefOr<Schema>> schemas) { this.schemas = schemas; }
    @JsonProperty("responses") public void setResponses(Map<String, RefOr<Response>> responses) { this.responses = responses; }
    @JsonProperty("parameters") public void setParameters(Map<String, RefOr<Parameter>> parameters) { this.parameters = parameters; }
    @JsonProperty("requestBodies") public void setRequestBodies(Map<String, RefOr<RequestBody>> requestBodies) { this.requestBodies = requestBodies; }
    @JsonProperty("examples") public void setExamples(Map<String, RefOr<Example>> examples) { this.examples = examples; }
    @JsonProperty("securitySchemes") public void setSecuritySchemes(Map<String, RefOr<SecurityScheme>> securitySchemes) { this.securitySchemes = securitySchemes; }
    @JsonProperty("headers") public void setHeaders(Map<String, RefOr<Header>> headers) { this.headers = headers; }
    @JsonProperty("links") public void setLinks(Map<String, RefOr<Link>> links) { this.links = links; }
    @JsonProperty("callbacks") public void setCallbacks(Map<String, RefOr<Callback>> callbacks) { this.callbacks = callbacks; }

    /**
     * Json only carries values into fromJson, which reads its fields directly. Any code that reads
     * it through the AbstractComponents getters, such as Builder.from, gets
     * UnsupportedOperationException.
     */
    @Override
    public Map<String, RefOr<Schema>> getSchemas() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, RefOr<Response>> getResponses() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, RefOr<Parameter>> getParameters() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, RefOr<RequestBody>> getRequestBodies() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, RefOr<Example>> getExamples() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, RefOr<SecurityScheme>> getSecuritySchemes() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, RefOr<Header>> getHeaders() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, RefOr<Link>> getLinks() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, RefOr<Callback>> getCallbacks() { throw new UnsupportedOperationException(); }
  }

  /**
   * Jackson first binds the whole JSON object into a Json holder through its setters, then passes
   * that holder here to build the immutable value.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Components fromJson(Json json) {
    // Every map in a fresh builder starts empty and receives at most one putAll here. Keys within
    // one Map are unique, so build() cannot hit a duplicate key from this method.
    Builder builder = builder();
    // A null map, from an explicit JSON null, is skipped so the attribute stays empty. A null key
    // or value inside a map still makes putAll throw NullPointerException.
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
    // An existing Components is returned as is, not copied. Any other AbstractComponents is read
    // through its getters.
    if (instance instanceof Components) {
      return (Components) instance;
    }
    // The getter results are copied into a fresh builder. Later changes to the source maps do not
    // show up in the returned value.
    return Components.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Components Components}.
   * <pre>
   * Components.builder()
   *    .putAllSchemas(Map&amp;lt;String, ? extends RefOr&amp;lt;Schema&amp;gt;&amp;gt; schemas) // {@link AbstractComponents#getSchemas() schemas} map
   *    .putAllResponses(Map&amp;lt;String, ? extends RefOr&amp;lt;Response&amp;gt;&amp;gt; responses) // {@link AbstractComponents#getResponses() responses} map
   *    .putAllParameters(Map&amp;lt;String, ? extends RefOr&amp;lt;Parameter&amp;gt;&amp;gt; parameters) // {@link AbstractComponents#getParameters() parameters} map
   *    .putAllRequestBodies(Map&amp;lt;String, ? extends RefOr&amp;lt;RequestBody&amp;gt;&amp;gt; requestBodies) // {@link AbstractComponents#getRequestBodies() requestBodies} map
   *    .putAllExamples(Map&amp;lt;String, ? extends RefOr&amp;lt;Example&amp;gt;&amp;gt; examples) // {@link AbstractComponents#getExamples() examples} map
   *    .putAllSecuritySchemes(Map&amp;lt;String, ? extends RefOr&amp;lt;SecurityScheme&amp;gt;&amp;gt; securitySchemes) // {@link AbstractComponents#getSecuritySchemes() securitySchemes} map
   *    .putAllHeaders(Map&amp;lt;String, ? extends RefOr&amp;lt;Header&amp;gt;&amp;gt; headers) // {@link AbstractComponents#getHeaders() headers} map
   *    .putAllLinks(Map&amp;lt;String, ? extends RefOr&amp;lt;Link&amp;gt;&amp;gt; links) // {@link AbstractComponents#getLinks() links} map
   *    .putAllCallbacks(Map&amp;lt;String, ? extends RefOr&amp;lt;Callback&amp;gt;&amp;gt; callbacks) // {@link AbstractComponents#getCallbacks() callbacks} map
   *    .build();
   * </pre>
   * @return A new Components builder
   */
  public static Builder builder() {
    // Each call returns a fresh builder with all nine maps empty. build() without any put yields a
    // Components with nine empty maps.
    return new Builder();
  }

  /**
   * Builds instances of type {@link Components Components}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each builder keeps entries in put order. A repeated key is not rejected here but only when
     * build() runs.
     */
    private ImmutableMap.Builder<String, RefOr<Schema>> schemas = ImmutableMap.builder();
    private ImmutableMap.Builder<String, RefOr<Response>> responses = ImmutableMap.builder();
    private ImmutableMap.Builder<String, RefOr<Parameter>> parameters = ImmutableMap.builder();
    private ImmutableMap.Builder<String, RefOr<RequestBody>> requestBodies = ImmutableMap.builder();
    private ImmutableMap.Builder<String, RefOr<Example>> examples = ImmutableMap.builder();
    private ImmutableMap.Builder<String, RefOr<SecurityScheme>> securitySchemes = ImmutableMap.builder();
    private ImmutableMap.Builder<String, RefOr<Header>> headers = ImmutableMap.builder();
    private ImmutableMap.Builder<String, RefOr<Link>> links = ImmutableMap.builder();
    private ImmutableMap.Builder<String, RefOr<Callback>> callbacks = ImmutableMap.builder();

    /**
     * The constructor is private, so instances come from builder().
     */
    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractComponents} instance.
     * @param instance The instance from which to copy values
     * @return A modified builder with {@code instance} attribute values applied
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractComponents instance) {
      // Fails fast with the message "instance". The getters are then read in field order, and
      // their entries are added to whatever this builder already holds. Calling from twice with
      // overlapping keys, or after putting one of the same keys, makes build() throw
      // IllegalArgumentException.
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
    public final Builder putSchemas(String key, RefOr<Schema> value) {
      // ImmutableMap.Builder.put throws NullPointerException at once for a null key or value. A
      // repeated key is accepted here and rejected later by build().
      this.schemas.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getSchemas() schemas} map. Nulls are not permitted.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putSchemas(Map.Entry<String, ? extends RefOr<Schema>> entry) {
      // The entry's key and value follow the same rule: a null in either throws
      // NullPointerException immediately.
      this.schemas.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getSchemas() schemas} map.
     * @param schemas The entries that will be added to the schemas map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setSchemas(Map<String, ? extends RefOr<Schema>> schemas) {
      // The builder is replaced rather than added to because ImmutableMap.Builder keeps every put,
      // and build() throws IllegalArgumentException for a key that was put twice. Putting into the
      // old builder would make build() fail whenever the new map repeats a key already present,
      // for example after from(). The same holds for every other setX method below.
      this.schemas = ImmutableMap.builder();
      return putAllSchemas(schemas);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getSchemas() schemas} map.
     * @param schemas The entries that will be added to the schemas map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllSchemas(Map<String, ? extends RefOr<Schema>> schemas) {
      // putAll adds entries and never replaces an existing key. An overlap with earlier puts is
      // only reported by build().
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
    public final Builder putResponses(String key, RefOr<Response> value) {
      this.responses.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getResponses() responses} map. Nulls are not permitted.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putResponses(Map.Entry<String, ? extends RefOr<Response>> entry) {
      this.responses.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getResponses() responses} map.
     * @param responses The entries that will be added to the responses map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setResponses(Map<String, ? extends RefOr<Response>> responses) {
      this.responses = ImmutableMap.builder();
      return putAllResponses(responses);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getResponses() responses} map.
     * @param responses The entries that will be added to the responses map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllResponses(Map<String, ? extends RefOr<Response>> responses) {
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
    public final Builder putParameters(String key, RefOr<Parameter> value) {
      this.parameters.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getParameters() parameters} map. Nulls are not permitted.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putParameters(Map.Entry<String, ? extends RefOr<Parameter>> entry) {
      this.parameters.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getParameters() parameters} map.
     * @param parameters The entries that will be added to the parameters map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setParameters(Map<String, ? extends RefOr<Parameter>> parameters) {
      this.parameters = ImmutableMap.builder();
      return putAllParameters(parameters);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getParameters() parameters} map.
     * @param parameters The entries that will be added to the parameters map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllParameters(Map<String, ? extends RefOr<Parameter>> parameters) {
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
    public final Builder putRequestBodies(String key, RefOr<RequestBody> value) {
      this.requestBodies.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getRequestBodies() requestBodies} map. Nulls are not permitted.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putRequestBodies(Map.Entry<String, ? extends RefOr<RequestBody>> entry) {
      this.requestBodies.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getRequestBodies() requestBodies} map.
     * @param requestBodies The entries that will be added to the requestBodies map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setRequestBodies(Map<String, ? extends RefOr<RequestBody>> requestBodies) {
      this.requestBodies = ImmutableMap.builder();
      return putAllRequestBodies(requestBodies);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getRequestBodies() requestBodies} map.
     * @param requestBodies The entries that will be added to the requestBodies map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllRequestBodies(Map<String, ? extends RefOr<RequestBody>> requestBodies) {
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
    public final Builder putExamples(String key, RefOr<Example> value) {
      this.examples.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getExamples() examples} map. Nulls are not permitted.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExamples(Map.Entry<String, ? extends RefOr<Example>> entry) {
      this.examples.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getExamples() examples} map.
     * @param examples The entries that will be added to the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExamples(Map<String, ? extends RefOr<Example>> examples) {
      this.examples = ImmutableMap.builder();
      return putAllExamples(examples);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getExamples() examples} map.
     * @param examples The entries that will be added to the examples map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExamples(Map<String, ? extends RefOr<Example>> examples) {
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
    public final Builder putSecuritySchemes(String key, RefOr<SecurityScheme> value) {
      this.securitySchemes.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getSecuritySchemes() securitySchemes} map. Nulls are not permitted.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putSecuritySchemes(Map.Entry<String, ? extends RefOr<SecurityScheme>> entry) {
      this.securitySchemes.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getSecuritySchemes() securitySchemes} map.
     * @param securitySchemes The entries that will be added to the securitySchemes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setSecuritySchemes(Map<String, ? extends RefOr<SecurityScheme>> securitySchemes) {
      this.securitySchemes = ImmutableMap.builder();
      return putAllSecuritySchemes(securitySchemes);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getSecuritySchemes() securitySchemes} map.
     * @param securitySchemes The entries that will be added to the securitySchemes map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllSecuritySchemes(Map<String, ? extends RefOr<SecurityScheme>> securitySchemes) {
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
    public final Builder putHeaders(String key, RefOr<Header> value) {
      this.headers.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getHeaders() headers} map. Nulls are not permitted.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putHeaders(Map.Entry<String, ? extends RefOr<Header>> entry) {
      this.headers.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getHeaders() headers} map.
     * @param headers The entries that will be added to the headers map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setHeaders(Map<String, ? extends RefOr<Header>> headers) {
      this.headers = ImmutableMap.builder();
      return putAllHeaders(headers);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getHeaders() headers} map.
     * @param headers The entries that will be added to the headers map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllHeaders(Map<String, ? extends RefOr<Header>> headers) {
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
    public final Builder putLinks(String key, RefOr<Link> value) {
      this.links.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getLinks() links} map. Nulls are not permitted.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putLinks(Map.Entry<String, ? extends RefOr<Link>> entry) {
      this.links.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getLinks() links} map.
     * @param links The entries that will be added to the links map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setLinks(Map<String, ? extends RefOr<Link>> links) {
      this.links = ImmutableMap.builder();
      return putAllLinks(links);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getLinks() links} map.
     * @param links The entries that will be added to the links map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllLinks(Map<String, ? extends RefOr<Link>> links) {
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
    public final Builder putCallbacks(String key, RefOr<Callback> value) {
      this.callbacks.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractComponents#getCallbacks() callbacks} map. Nulls are not permitted.
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putCallbacks(Map.Entry<String, ? extends RefOr<Callback>> entry) {
      this.callbacks.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractComponents#getCallbacks() callbacks} map.
     * @param callbacks The entries that will be added to the callbacks map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setCallbacks(Map<String, ? extends RefOr<Callback>> callbacks) {
      this.callbacks = ImmutableMap.builder();
      return putAllCallbacks(callbacks);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractComponents#getCallbacks() callbacks} map.
     * @param callbacks The entries that will be added to the callbacks map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllCallbacks(Map<String, ? extends RefOr<Callback>> callbacks) {
      this.callbacks.putAll(callbacks);
      return this;
    }

    /**
     * Builds a new {@link Components Components}.
     * @return An immutable instance of Components
     */
    public Components build() {
      // Each ImmutableMap.Builder.build() throws IllegalArgumentException if any key was put twice
      // into that map, so duplicates surface here and not at put time. The builders are not
      // consumed, so build() can be called again, and each call yields a new, equal instance.
      return new Components(
          schemas.build(),
          responses.build(),
          parameters.build(),
          requestBodies.build(),
          examples.build(),
          securitySchemes.build(),
          headers.build(),
          links.build(),
          callbacks.build());
    }
  }
}
