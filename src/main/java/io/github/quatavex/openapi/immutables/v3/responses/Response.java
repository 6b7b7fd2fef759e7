/*
 * Immutable response value holding optional content, schema and description, a header map, an
 * extension map and a referential flag fixed once at construction. Instances come from four paths.
 * The Builder, copyOf, the with methods (which return a changed copy), and Jackson, which first
 * binds JSON into the mutable Json holder and then hands it to fromJson to replay into a Builder.
 * Each path that creates a new object ends in validate, which applies the inherited
 * normalizeExtensions. Getters wrap the nullable fields in Optional, and equals, hashCode and
 * toString cover all six stored values.
 */
package io.github.quatavex.openapi.immutables.v3.responses;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.content.Content;
import io.github.quatavex.openapi.immutables.v3.content.Header;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.schemas.Schema;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class Response extends AbstractResponse {
  @Nullable
  private final Content content;
  @Nullable
  private final Referenceable<Schema> schema;
  private final ImmutableMap<String, Header> headers;
  @Nullable
  private final String description;
  private final ImmutableMap<String, Object> extensions;
  /**
   * Stored rather than recomputed, so isReferential is a plain field read and equals, hashCode and
   * toString treat it like the other attributes.
   */
  private final boolean referential;

  /**
   * Takes the maps as already immutable and does not validate; every caller in this class wraps
   * the new object in validate. referential is assigned after the five other fields, so if the
   * inherited computation reads the overridden getters it sees this instance's values rather than
   * nulls.
   */
  private Response(@Nullable Content content, @Nullable Referenceable<Schema> schema,
      ImmutableMap<String, Header> headers, @Nullable String description, ImmutableMap<String, Object> extensions) {
    this.content = content;
    this.schema = schema;
    this.headers = headers;
    this.description = description;
    this.extensions = extensions;
    // derived attribute, computed once from the other fields
    this.referential = super.isReferential();
  }

  /**
   * A null field becomes Optional.empty(); schema and description follow the same rule.
   */
  @Override
  @JsonProperty("content")
  public Optional<Content> getContent() {
    return Optional.ofNullable(content);
  }

  @Override
  @JsonProperty("schema")
  public Optional<Referenceable<Schema>> getSchema() {
    return Optional.ofNullable(schema);
  }

  @Override
  @JsonProperty("headers")
  public ImmutableMap<String, Header> getHeaders() {
    return headers;
  }

  @Override
  @JsonProperty("description")
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  @Override
  @JsonProperty("extensions")
  @JsonAnyGetter
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  @Override
  @JsonProperty("referential")
  @JsonIgnore
  public boolean isReferential() {
    return referential;
  }

  /**
   * Compares by reference, not equals. Passing the current object returns this, while an equal but
   * distinct Content still produces a new validated instance.
   */
  public final Response withContent(@Nullable Content value) {
    if (this.content == value) {
      return this;
    }
    return validate(new Response(value, this.schema, this.headers, this.description, this.extensions));
  }

  /**
   * Optional.empty() clears the content; on an instance with no content it maps to null and
   * returns this.
   */
  public final Response withContent(Optional<? extends Content> optional) {
    Content value = optional.orElse(null);
    if (this.content == value) {
      return this;
    }
    return validate(new Response(value, this.schema, this.headers, this.description, this.extensions));
  }

  public final Response withSchema(@Nullable Referenceable<Schema> value) {
    if (this.schema == value) {
      return this;
    }
    return validate(new Response(this.content, value, this.headers, this.description, this.extensions));
  }

  /**
   * Optional.empty() clears the schema; the same reference shortcut applies as in the nullable
   * overload.
   */
  public final Response withSchema(Optional<? extends Referenceable<Schema>> optional) {
    Referenceable<Schema> value = optional.orElse(null);
    if (this.schema == value) {
      return this;
    }
    return validate(new Response(this.content, value, this.headers, this.description, this.extensions));
  }

  /**
   * The shortcut fires only when the very map returned by getHeaders is passed back. Any other map
   * is copied with ImmutableMap.copyOf, which keeps the source's iteration order and throws
   * NullPointerException on a null key or value.
   */
  public final Response withHeaders(Map<String, ? extends Header> entries) {
    if (this.headers == entries) {
      return this;
    }
    ImmutableMap<String, Header> newValue = ImmutableMap.copyOf(entries);
    return validate(new Response(this.content, this.schema, newValue, this.description, this.extensions));
  }

  /**
   * Unlike the other with methods this compares with Objects.equals. An equal string, or null on
   * an instance without a description, returns this.
   */
  public final Response withDescription(@Nullable String value) {
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new Response(this.content, this.schema, this.headers, value, this.extensions));
  }

  public final Response withDescription(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) {
      return this;
    }
    return validate(new Response(this.content, this.schema, this.headers, value, this.extensions));
  }

  /**
   * Same copy path as withHeaders; the copied map goes into a new instance that passes through
   * validate before it is returned.
   */
  public final Response withExtensions(Map<String, ? extends Object> entries) {
    if (this.extensions == entries) {
      return this;
    }
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new Response(this.content, this.schema, this.headers, this.description, newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof Response && equalTo((Response) another);
  }

  /**
   * Content, schema and description may be null, hence Objects.equals. The two maps are non-null
   * on every construction path, so they are compared directly.
   */
  private boolean equalTo(Response another) {
    return Objects.equals(content, another.content)
        && Objects.equals(schema, another.schema)
        && headers.equals(another.headers)
        && Objects.equals(description, another.description)
        && extensions.equals(another.extensions)
        && referential == another.referential;
  }

  /**
   * Each step computes h = 33 * h + fieldHash (h << 5 is 32 * h), starting at 5381 and wrapping on
   * int overflow. A null content turns 5381 into 5381 * 33 + 0 = 177573 before schema is mixed in.
   * Booleans.hashCode yields 1231 for true and 1237 for false.
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(content);
    h += (h << 5) + Objects.hashCode(schema);
    h += (h << 5) + headers.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * omitNullValues drops absent content, schema and description; headers, extensions and
   * referential are always printed, even when the maps are empty.
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Response")
        .omitNullValues()
        .add("content", content)
        .add("schema", schema)
        .add("headers", headers)
        .add("description", description)
        .add("extensions", extensions)
        .add("referential", referential)
        .toString();
  }

  /**
   * Jackson fills this holder through its annotated setters only, since field auto-detection is
   * off. fromJson then copies it into a Builder. Properties missing from the JSON keep the empty
   * defaults declared below.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractResponse {
    @JsonProperty("content")
    @JsonInclude(JsonInclude.Include.ALWAYS)
    public void setContent(Optional<Content> content) {
      this.content = content;
    }

    @JsonProperty("schema")
    public void setSchema(Optional<Referenceable<Schema>> schema) {
      this.schema = schema;
    }

    @JsonProperty("headers")
    public void setHeaders(Map<String, Header> headers) {
      this.headers = headers;
    }

    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }

    /**
     * Receives every JSON property that matches no setter, so unknown keys become extensions; a
     * repeated key overwrites the earlier value in the HashMap.
     */
    @JsonAnySetter
    public void setExtensions(String key, Object value){
      this.extensions.put(key, value);
    }

    /**
     * The holder only carries parsed values to fromJson, which reads its fields directly. The
     * abstract accessors exist to satisfy AbstractResponse and throw if called.
     */
    @Override
    public Optional<Content> getContent() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Referenceable<Schema>> getSchema() { throw new UnsupportedOperationException(); }

    @Override
    public Map<String, Header> getHeaders() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); }

    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isReferential() { throw new UnsupportedOperationException(); }

    /**
     * Package-private so fromJson can read them without the throwing getters. A setter given null
     * leaves null here, and fromJson then skips that property so the builder keeps its own
     * default.
     */
    @Nullable Optional<Content> content = Optional.empty();
    @Nullable Optional<Referenceable<Schema>> schema = Optional.empty();
    @Nullable Map<String, Header> headers = ImmutableMap.of();
    @Nullable Optional<String> description = Optional.empty();
    final Map<String, Object> extensions =  new HashMap<>();
  }

  /**
   * With a delegating creator Jackson binds the whole JSON object to Json first and then calls
   * this method with it. Null extension values are removed before they reach ImmutableMap.Builder,
   * which rejects null values with a NullPointerException. For example, {"x-a": null, "x-b": 1}
   * keeps only x-b.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Response fromJson(Json json) {
    final Response.Builder builder = Response.builder();
    if (json.content != null) { builder.setContent(json.content); }
    if (json.schema != null) { builder.setSchema(json.schema); }
    if (json.headers != null) { builder.putAllHeaders(json.headers); }
    if (json.description != null) { builder.setDescription(json.description); }
    json.extensions.values().removeIf(Objects::isNull);
    if (json.extensions != null) { builder.putAllExtensions(json.extensions); }
    return builder.build();
  }

  /**
   * Shared exit for build and every with method. The cast expects normalizeExtensions, called on a
   * Response, to return a Response, and throws ClassCastException otherwise.
   */
  private static Response validate(Response instance) {
    return (Response) instance.normalizeExtensions();
  }

  /**
   * An existing Response is returned as is, since it cannot change. Any other AbstractResponse is
   * read through its getters into a fresh Builder and validated by build.
   */
  public static Response copyOf(AbstractResponse instance) {
    if (instance instanceof Response) {
      return (Response) instance;
    }
    return Response.builder().from(instance).build();
  }

  public static Response.Builder builder() {
    return new Response.Builder();
  }

  /**
   * Optional fields start null and both maps start as empty ImmutableMap builders. A build with no
   * prior calls gives no content, schema or description and empty maps, before validate runs.
   */
  @NotThreadSafe
  public static final class Builder {
    @Nullable
    private Content content;
    @Nullable
    private Referenceable<Schema> schema;
    private ImmutableMap.Builder<String, Header> headers = ImmutableMap.builder();
    @Nullable
    private String description;
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * The three public overloads differ only in the static type they accept. Each rejects null and
     * defers to from(Object), which checks the runtime type, so an argument that also implements
     * Extensible or Describable has those parts copied as well.
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractResponse instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder from(Extensible instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder from(Describable instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * An absent Optional leaves the builder's current value untouched, while headers and
     * extensions are appended rather than replaced. Copying two sources that share a header or
     * extension key therefore makes build throw IllegalArgumentException.
     */
    private void from(Object object) {
      if (object instanceof AbstractResponse) {
        AbstractResponse instance = (AbstractResponse) object;
        Optional<Referenceable<Schema>> schemaOptional = instance.getSchema();
        if (schemaOptional.isPresent()) {
          setSchema(schemaOptional);
        }
        putAllHeaders(instance.getHeaders());
        Optional<Content> contentOptional = instance.getContent();
        if (contentOptional.isPresent()) {
          setContent(contentOptional);
        }
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof Describable) {
        Describable instance = (Describable) object;
        Optional<String> descriptionOptional = instance.getDescription();
        if (descriptionOptional.isPresent()) {
          setDescription(descriptionOptional);
        }
      }
    }

    @CanIgnoreReturnValue
    public final Builder setContent(@Nullable Content content) {
      this.content = content;
      return this;
    }

    /**
     * An empty Optional resets content to null, undoing an earlier setContent call.
     */
    @JsonProperty("content")
    @JsonInclude(JsonInclude.Include.ALWAYS)
    @CanIgnoreReturnValue
    public final Builder setContent(Optional<? extends Content> content) {
      this.content = content.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setSchema(@Nullable Referenceable<Schema> schema) {
      this.schema = schema;
      return this;
    }

    @JsonProperty("schema")
    @CanIgnoreReturnValue
    public final Builder setSchema(Optional<? extends Referenceable<Schema>> schema) {
      this.schema = schema.orElse(null);
      return this;
    }

    /**
     * ImmutableMap.Builder rejects a null key or value at once with NullPointerException, but a
     * repeated key is reported only when build runs.
     */
    @CanIgnoreReturnValue
    public final Builder putHeaders(String key, Header value) {
      this.headers.put(key, value);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putHeaders(Map.Entry<String, ? extends Header> entry) {
      this.headers.put(entry);
      return this;
    }

    /**
     * Discards every header added so far by starting a fresh builder, whereas putAllHeaders adds
     * to the existing ones.
     */
    @JsonProperty("headers")
    @CanIgnoreReturnValue
    public final Builder setHeaders(Map<String, ? extends Header> headers) {
      this.headers = ImmutableMap.builder();
      return putAllHeaders(headers);
    }

    @CanIgnoreReturnValue
    public final Builder putAllHeaders(Map<String, ? extends Header> headers) {
      this.headers.putAll(headers);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    @JsonProperty("description")
    @CanIgnoreReturnValue
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    @JsonAnySetter
    @CanIgnoreReturnValue
    public final Builder putExtensions(String key, Object value) {
      this.extensions.put(key, value);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Replaces all collected extensions, like setHeaders does for headers; putAllExtensions
     * appends instead.
     */
    @JsonProperty("extensions")
    @CanIgnoreReturnValue
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    @CanIgnoreReturnValue
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Freezes both map builders, failing with IllegalArgumentException on a repeated header or
     * extension key, and validates the result. The map builders are not reset, so a later build
     * repeats the same accumulated state.
     */
    public Response build() {
      return Response.validate(new Response(content, schema, headers.build(), description, extensions.build()));
    }
  }
}
