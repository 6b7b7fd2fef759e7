package io.github.quatavex.openapi.immutables.v3;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.metadata.ExternalDocumentation;
import io.github.quatavex.openapi.immutables.v3.parameters.Parameter;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.requests.RequestBody;
import io.github.quatavex.openapi.immutables.v3.responses.Responses;
import io.github.quatavex.openapi.immutables.v3.security.SecurityRequirement;
import io.github.quatavex.openapi.immutables.v3.servers.Server;
import io.github.quatavex.openapi.immutables.v3.shared.Deprecatable;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.Summarizable;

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
 * Describes a single API operation on a path.
 */
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class Operation extends AbstractOperation {

    /**
     * The only required attribute. It is never null in a built instance, because setResponses and
     * withResponses both reject null and build refuses to run until it has been set.
     */
    private final Responses responses;
    /**
     * Optional attributes are held as nullable references, so null here means absent. Each getter
     * wraps the value in a fresh Optional, and callers never see null.
     */
    private final @javax.annotation.Nullable Referenceable<RequestBody> requestBody;
    private final @javax.annotation.Nullable ExternalDocumentation externalDocs;
    private final @javax.annotation.Nullable String operationId;
    /**
     * Collection attributes are always Guava immutable types and never null. An unset collection
     * is an empty list or map, not null, so equals, hashCode and toString can call them directly.
     */
    private final ImmutableList<String> tags;
    private final ImmutableList<Referenceable<Parameter>> parameters;
    private final ImmutableList<Server> servers;
    private final ImmutableList<SecurityRequirement> security;
    private final ImmutableMap<String, Object> callbacks;
    private final @javax.annotation.Nullable String summary;
    private final @javax.annotation.Nullable String description;
    private final ImmutableMap<String, Object> extensions;
    private final @javax.annotation.Nullable Boolean deprecated;

    private Operation(
            Responses responses,
            @javax.annotation.Nullable Referenceable<RequestBody> requestBody,
            @javax.annotation.Nullable ExternalDocumentation externalDocs,
            @javax.annotation.Nullable String operationId,
            ImmutableList<String> tags,
            ImmutableList<Referenceable<Parameter>> parameters,
            ImmutableList<Server> servers,
            ImmutableList<SecurityRequirement> security,
            ImmutableMap<String, Object> callbacks,
            @javax.annotation.Nullable String summary,
            @javax.annotation.Nullable String description,
            ImmutableMap<String, Object> extensions,
            @javax.annotation.Nullable Boolean deprecated) {
        // No defensive copies are made here, so every caller must pass lists and maps that are
        // already immutable. The with methods copy through ImmutableList.copyOf or
        // ImmutableMap.copyOf, and the builder passes its built collections. The fields are
        // assigned without null checks, so the non-null rule for responses and the collections
        // depends on those callers.
        this.responses = responses;
        this.requestBody = requestBody;
        this.externalDocs = externalDocs;
        this.operationId = operationId;
        this.tags = tags;
        this.parameters = parameters;
        this.servers = servers;
        this.security = security;
        this.callbacks = callbacks;
        this.summary = summary;
        this.description = description;
        this.extensions = extensions;
        this.deprecated = deprecated;
    }

    /**
     * @return The value of the {@code responses} attribute
     */
    @Override
    @JsonProperty("responses")
    public Responses getResponses() {
        return responses;
    }

    /**
     * @return The value of the {@code requestBody} attribute
     */
    @Override
    @JsonProperty("requestBody")
    public Optional<Referenceable<RequestBody>> getRequestBody() {
        // Optional.ofNullable turns the stored null into Optional.empty(). The same holds for the
        // other optional getters below.
        return Optional.ofNullable(requestBody);
    }

    /**
     * @return The value of the {@code externalDocs} attribute
     */
    @Override
    @JsonProperty("externalDocs")
    public Optional<ExternalDocumentation> getExternalDocs() {
        return Optional.ofNullable(externalDocs);
    }

    /**
     * @return The value of the {@code operationId} attribute
     */
    @Override
    @JsonProperty("operationId")
    public Optional<String> getOperationId() {
        return Optional.ofNullable(operationId);
    }

    /**
     * @return The value of the {@code tags} attribute
     */
    @Override
    @JsonProperty("tags")
    public ImmutableList<String> getTags() {
        return tags;
    }

    /**
     * @return The value of the {@code parameters} attribute
     */
    @Override
    @JsonProperty("parameters")
    public ImmutableList<Referenceable<Parameter>> getParameters() {
        return parameters;
    }

    /**
     * @return The value of the {@code servers} attribute
     */
    @Override
    @JsonProperty("servers")
    public ImmutableList<Server> getServers() {
        return servers;
    }

    /**
     * @return The value of the {@code security} attribute
     */
    @Override
    @JsonProperty("security")
    public ImmutableList<SecurityRequirement> getSecurity() {
        return security;
    }

    /**
     * @return The value of the {@code callbacks} attribute
     */
    @Override
    @JsonProperty("callbacks")
    public ImmutableMap<String, Object> getCallbacks() {
        return callbacks;
    }

    /**
     * @return The value of the {@code summary} attribute
     */
    @Override
    @JsonProperty("summary")
    public Optional<String> getSummary() {
        return Optional.ofNullable(summary);
    }

    /**
     * @return The value of the {@code description} attribute
     */
    @Override
    @JsonProperty("description")
    public Optional<String> getDescription() {
        return Optional.ofNullable(description);
    }

    /**
     * @return The value of the {@code extensions} attribute
     */
    @Override
    @JsonProperty("extensions")
    @JsonAnyGetter
    public ImmutableMap<String, Object> getExtensions() {
        // As a Jackson any-getter, each entry of this map is written as a top-level property of
        // the operation when it is serialized.
        return extensions;
    }

    /**
     * @return The value of the {@code deprecated} attribute
     */
    @Override
    @JsonProperty("deprecated")
    public Optional<Boolean> getDeprecated() {
        return Optional.ofNullable(deprecated);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOperation#getResponses() responses} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for responses
     * @return A modified copy of the {@code this} object
     */
    public final Operation withResponses(Responses value) {
        // The identity check runs before the null check. Since responses is never null on an
        // instance, a null argument never matches here; it falls through to requireNonNull, which
        // throws NullPointerException.
        if (this.responses == value) return this;
        Responses newValue = Objects.requireNonNull(value, "responses");
        // validate runs on every new copy, so extension normalization is applied after each
        // change. The early return above skips it because this instance has already been through
        // validate.
        return validate(new Operation(
                newValue,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object by setting a value (possibly {@code null}) for the optional {@link AbstractOperation#getRequestBody() requestBody}
     * attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for requestBody
     * @return A modified copy of {@code this} object
     */
    public final Operation withRequestBody(@javax.annotation.Nullable Referenceable<RequestBody> value) {
        // The comparison is by reference, so an equal but distinct request body still produces a
        // new instance. Passing null clears the attribute, and returns this when it was already
        // absent.
        if (this.requestBody == value) return this;
        return validate(new Operation(
                this.responses,
                value,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractOperation#getRequestBody() requestBody} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for requestBody
     * @return A modified copy of {@code this} object
     */
    public final Operation withRequestBody(Optional<? extends Referenceable<RequestBody>> optional) {
        // A null Optional argument throws NullPointerException at orElse. An empty one clears the
        // attribute, or returns this when the attribute was already absent.
        @javax.annotation.Nullable Referenceable<RequestBody> value = optional.orElse(null);
        if (this.requestBody == value) return this;
        return validate(new Operation(
                this.responses,
                value,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object by setting a value (possibly {@code null}) for the optional {@link AbstractOperation#getExternalDocs() externalDocs}
     * attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for externalDocs
     * @return A modified copy of {@code this} object
     */
    public final Operation withExternalDocs(@javax.annotation.Nullable ExternalDocumentation value) {
        // As for requestBody, the comparison is by reference, and null clears the attribute.
        if (this.externalDocs == value) return this;
        return validate(new Operation(
                this.responses,
                this.requestBody,
                value,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractOperation#getExternalDocs() externalDocs} attribute.
     * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for externalDocs
     * @return A modified copy of {@code this} object
     */
    public final Operation withExternalDocs(Optional<? extends ExternalDocumentation> optional) {
        @javax.annotation.Nullable ExternalDocumentation value = optional.orElse(null);
        // A null Optional throws NullPointerException. An empty one clears externalDocs, or
        // returns this if it was already absent.
        if (this.externalDocs == value) return this;
        return validate(new Operation(
                this.responses,
                this.requestBody,
                value,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object by setting a value (possibly {@code null}) for the optional {@link AbstractOperation#getOperationId() operationId}
     * attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for operationId
     * @return A modified copy of {@code this} object
     */
    public final Operation withOperationId(@javax.annotation.Nullable String value) {
        // Strings are compared with Objects.equals rather than by reference. An equal string, or
        // null when the attribute is already absent, returns this unchanged.
        if (Objects.equals(this.operationId, value)) return this;
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                value,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractOperation#getOperationId() operationId} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for operationId
     * @return A modified copy of {@code this} object
     */
    public final Operation withOperationId(Optional<String> optional) {
        @javax.annotation.Nullable String value = optional.orElse(null);
        // A null Optional throws NullPointerException. An empty one counts as null for the
        // equality check.
        if (Objects.equals(this.operationId, value)) return this;
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                value,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOperation#getTags() tags}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final Operation withTags(String... elements) {
        // Varargs overloads always build a new instance, even when the elements match the current
        // list. ImmutableList.copyOf throws NullPointerException for a null array or a null
        // element.
        ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                newValue,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOperation#getTags() tags}.
     * A shallow reference equality check is used on elements to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of tags elements to set
     * @return A modified copy of {@code this} object
     */
    public final Operation withTags(Iterable<String> elements) {
        // The shortcut applies only when the very list returned by getTags() is passed back. Any
        // other iterable with the same elements still yields a new instance, and a null element
        // throws NullPointerException.
        if (this.tags == elements) return this;
        ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                newValue,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOperation#getParameters() parameters}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    @SafeVarargs
    public final Operation withParameters(Referenceable<Parameter>... elements) {
        // The array is only copied into a new list, never stored or exposed, so @SafeVarargs holds
        // for this final method. This overload always builds a new instance.
        ImmutableList<Referenceable<Parameter>> newValue = ImmutableList.copyOf(elements);
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                newValue,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOperation#getParameters() parameters}.
     * A shallow reference equality check is used on elements to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of parameters elements to set
     * @return A modified copy of {@code this} object
     */
    public final Operation withParameters(Iterable<? extends Referenceable<Parameter>> elements) {
        // Returns this only for the same list instance that getParameters() returned. Equal
        // content in a different iterable still produces a copy.
        if (this.parameters == elements) return this;
        ImmutableList<Referenceable<Parameter>> newValue = ImmutableList.copyOf(elements);
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                newValue,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOperation#getServers() servers}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final Operation withServers(Server... elements) {
        // This always builds a new instance, with no shortcut for matching elements.
        ImmutableList<Server> newValue = ImmutableList.copyOf(elements);
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                newValue,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOperation#getServers() servers}.
     * A shallow reference equality check is used on elements to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of servers elements to set
     * @return A modified copy of {@code this} object
     */
    public final Operation withServers(Iterable<? extends Server> elements) {
        // Returns this only for the identical servers list. Anything else is copied, and null
        // elements are rejected.
        if (this.servers == elements) return this;
        ImmutableList<Server> newValue = ImmutableList.copyOf(elements);
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                newValue,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOperation#getSecurity() security}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final Operation withSecurity(SecurityRequirement... elements) {
        // This always builds a new instance. Null elements throw NullPointerException.
        ImmutableList<SecurityRequirement> newValue = ImmutableList.copyOf(elements);
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                newValue,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOperation#getSecurity() security}.
     * A shallow reference equality check is used on elements to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of security elements to set
     * @return A modified copy of {@code this} object
     */
    public final Operation withSecurity(Iterable<? extends SecurityRequirement> elements) {
        // Returns this only for the identical security list. Anything else is copied, and null
        // elements are rejected.
        if (this.security == elements) return this;
        ImmutableList<SecurityRequirement> newValue = ImmutableList.copyOf(elements);
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                newValue,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOperation#getCallbacks() callbacks}.
     * @param entries The entries to set
     * @return A modified copy of {@code this} object
     */
    public final Operation withCallbacks(Map<String, ? extends Object> entries) {
        // Returns this only for the map instance that getCallbacks() returned. ImmutableMap.copyOf
        // rejects null keys and values with NullPointerException, and the copy keeps the iteration
        // order of the given map.
        if (this.callbacks == entries) return this;
        ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                newValue,
                this.summary,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object by setting a value (possibly {@code null}) for the optional {@link AbstractOperation#getSummary() summary}
     * attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for summary
     * @return A modified copy of {@code this} object
     */
    public final Operation withSummary(@javax.annotation.Nullable String value) {
        // As with operationId, an equal string returns this without validating again.
        if (Objects.equals(this.summary, value)) return this;
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                value,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractOperation#getSummary() summary} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for summary
     * @return A modified copy of {@code this} object
     */
    public final Operation withSummary(Optional<String> optional) {
        @javax.annotation.Nullable String value = optional.orElse(null);
        // A null Optional throws NullPointerException. An empty one clears summary.
        if (Objects.equals(this.summary, value)) return this;
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                value,
                this.description,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object by setting a value (possibly {@code null}) for the optional {@link AbstractOperation#getDescription()
     * description} attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for description
     * @return A modified copy of {@code this} object
     */
    public final Operation withDescription(@javax.annotation.Nullable String value) {
        // Compared with Objects.equals, so an equal description or a repeated null returns this.
        if (Objects.equals(this.description, value)) return this;
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                value,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractOperation#getDescription() description} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for description
     * @return A modified copy of {@code this} object
     */
    public final Operation withDescription(Optional<String> optional) {
        @javax.annotation.Nullable String value = optional.orElse(null);
        // A null Optional throws NullPointerException. An empty one clears description.
        if (Objects.equals(this.description, value)) return this;
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                value,
                this.extensions,
                this.deprecated));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOperation#getExtensions() extensions}.
     * @param entries The entries to set
     * @return A modified copy of {@code this} object
     */
    public final Operation withExtensions(Map<String, ? extends Object> entries) {
        // Returns this only for the map instance that getExtensions() returned. Any other map is
        // copied, then passes through validate, so the stored map is whatever normalizeExtensions
        // leaves in place.
        if (this.extensions == entries) return this;
        ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                newValue,
                this.deprecated));
    }

    /**
     * Copy the current immutable object by setting a value (possibly {@code null}) for the optional {@link AbstractOperation#getDeprecated() deprecated}
     * attribute.
     * An equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value The value for deprecated
     * @return A modified copy of {@code this} object
     */
    public final Operation withDeprecated(@javax.annotation.Nullable Boolean value) {
        // Boolean is compared by value, so any Boolean equal to the current one returns this. Null
        // clears the flag, and returns this when it was already absent.
        if (Objects.equals(this.deprecated, value)) return this;
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                value));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractOperation#getDeprecated() deprecated} attribute.
     * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for deprecated
     * @return A modified copy of {@code this} object
     */
    public final Operation withDeprecated(Optional<Boolean> optional) {
        @javax.annotation.Nullable Boolean value = optional.orElse(null);
        // A null Optional throws NullPointerException. An empty one clears deprecated.
        if (Objects.equals(this.deprecated, value)) return this;
        return validate(new Operation(
                this.responses,
                this.requestBody,
                this.externalDocs,
                this.operationId,
                this.tags,
                this.parameters,
                this.servers,
                this.security,
                this.callbacks,
                this.summary,
                this.description,
                this.extensions,
                value));
    }

    /**
     * This instance is equal to all instances of {@code Operation} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@javax.annotation.Nullable Object another) {
        // Only Operation instances can compare equal. Because the class is final, the check stays
        // symmetric. Other AbstractOperation implementations, including the deserialization holder
        // Json, never equal an Operation even when they carry the same values.
        if (this == another) return true;
        return another instanceof Operation
                && equalTo((Operation) another);
    }

    private boolean equalTo(Operation another) {
        // This compares the same thirteen attributes that hashCode mixes. Nullable ones use
        // Objects.equals, so two absent values are equal. An attribute added to one of these
        // methods must be added to the other, or equal objects could hash differently.
        return responses.equals(another.responses)
                && Objects.equals(requestBody, another.requestBody)
                && Objects.equals(externalDocs, another.externalDocs)
                && Objects.equals(operationId, another.operationId)
                && tags.equals(another.tags)
                && parameters.equals(another.parameters)
                && servers.equals(another.servers)
                && security.equals(another.security)
                && callbacks.equals(another.callbacks)
                && Objects.equals(summary, another.summary)
                && Objects.equals(description, another.description)
                && extensions.equals(another.extensions)
                && Objects.equals(deprecated, another.deprecated);
    }

    /**
     * Computes a hash code from attributes: {@code responses}, {@code requestBody}, {@code externalDocs}, {@code operationId}, {@code tags},
     * {@code parameters}, {@code servers}, {@code security}, {@code callbacks}, {@code summary}, {@code description}, {@code
     * extensions}, {@code deprecated}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step computes h = h * 33 + hash, since h + (h << 5) equals h * 33. Starting from
        // 5381, a responses hash of 7 gives 5381 * 33 + 7 = 177580 after the first step. Int
        // overflow wraps silently, which does no harm to the hash. Absent optionals contribute 0
        // through Objects.hashCode.
        int h = 5381;
        h += (h << 5) + responses.hashCode();
        h += (h << 5) + Objects.hashCode(requestBody);
        h += (h << 5) + Objects.hashCode(externalDocs);
        h += (h << 5) + Objects.hashCode(operationId);
        h += (h << 5) + tags.hashCode();
        h += (h << 5) + parameters.hashCode();
        h += (h << 5) + servers.hashCode();
        h += (h << 5) + security.hashCode();
        h += (h << 5) + callbacks.hashCode();
        h += (h << 5) + Objects.hashCode(summary);
        h += (h << 5) + Objects.hashCode(description);
        h += (h << 5) + extensions.hashCode();
        h += (h << 5) + Objects.hashCode(deprecated);
        return h;
    }

    /**
     * Prints the immutable value {@code Operation} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // omitNullValues drops absent optional attributes from the text. Empty lists and maps are
        // still printed, for example tags=[].
        return MoreObjects.toStringHelper("Operation")
                .omitNullValues()
                .add("responses", responses)
                .add("requestBody", requestBody)
                .add("externalDocs", externalDocs)
                .add("operationId", operationId)
                .add("tags", tags)
                .add("parameters", parameters)
                .add("servers", servers)
                .add("security", security)
                .add("callbacks", callbacks)
                .add("summary", summary)
                .add("description", description)
                .add("extensions", extensions)
                .add("deprecated", deprecated)
                .toString();
    }

    /**
     * JSON-bindable data structure used only for deserialization.
     */
    @Deprecated
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends AbstractOperation {
        /**
         * This is a mutable holder that Jackson fills only through the annotated setters, because
         * field auto-detection is off. Defaults are empty Optionals and empty lists, so a property
         * missing from the JSON reaches fromJson as empty rather than null. An explicit JSON null
         * can still leave a field null, and fromJson skips such fields. responses has no default,
         * so a document without it fails in build with IllegalStateException.
         */
        @javax.annotation.Nullable Responses responses;
        @javax.annotation.Nullable Optional<Referenceable<RequestBody>> requestBody = Optional.empty();
        @javax.annotation.Nullable Optional<ExternalDocumentation> externalDocs = Optional.empty();
        @javax.annotation.Nullable Optional<String> operationId = Optional.empty();
        @javax.annotation.Nullable List<String> tags = ImmutableList.of();
        @javax.annotation.Nullable List<Referenceable<Parameter>> parameters = ImmutableList.of();
        @javax.annotation.Nullable List<Server> servers = ImmutableList.of();
        @javax.annotation.Nullable List<SecurityRequirement> security = ImmutableList.of();
        @javax.annotation.Nullable Map<String, Object> callbacks = ImmutableMap.of();
        @javax.annotation.Nullable Optional<String> summary = Optional.empty();
        @javax.annotation.Nullable Optional<String> description = Optional.empty();
        @javax.annotation.Nullable Optional<Boolean> deprecated = Optional.empty();
        /**
         * This map collects every property that no named setter matches, through setExtensions
         * below. A later key with the same name overwrites an earlier one. HashMap iteration order
         * is unspecified, so the order of extensions in the built instance does not follow the
         * JSON order.
         */
        final Map<String, Object> extensions = new HashMap<String, Object>();
        @JsonProperty("responses")
        public void setResponses(Responses responses) {
            this.responses = responses;
        }
        @JsonProperty("requestBody")
        public void setRequestBody(Optional<Referenceable<RequestBody>> requestBody) {
            this.requestBody = requestBody;
        }
        @JsonProperty("externalDocs")
        public void setExternalDocs(Optional<ExternalDocumentation> externalDocs) {
            this.externalDocs = externalDocs;
        }
        @JsonProperty("operationId")
        public void setOperationId(Optional<String> operationId) {
            this.operationId = operationId;
        }
        @JsonProperty("tags")
        public void setTags(List<String> tags) {
            this.tags = tags;
        }
        @JsonProperty("parameters")
        public void setParameters(List<Referenceable<Parameter>> parameters) {
            this.parameters = parameters;
        }
        @JsonProperty("servers")
        public void setServers(List<Server> servers) {
            this.servers = servers;
        }
        @JsonProperty("security")
        public void setSecurity(List<SecurityRequirement> security) {
            this.security = security;
        }
        @JsonProperty("callbacks")
        public void setCallbacks(Map<String, Object> callbacks) {
            this.callbacks = callbacks;
        }
        @JsonProperty("summary")
        public void setSummary(Optional<String> summary) {
            this.summary = summary;
        }
        @JsonProperty("description")
        public void setDescription(Optional<String> description) {
            this.description = description;
        }
        @JsonProperty("deprecated")
        public void setDeprecated(Optional<Boolean> deprecated) {
            this.deprecated = deprecated;
        }
        @JsonAnySetter
        public void setExtensions(String key, Object value) {
            // A JSON null value is stored here, but putAllExtensions in fromJson later rejects it
            // with NullPointerException.
            this.extensions.put(key, value);
        }
        @Override
        public Responses getResponses() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Referenceable<RequestBody>> getRequestBody() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<ExternalDocumentation> getExternalDocs() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> getOperationId() { throw new UnsupportedOperationException(); }
        @Override
        public List<String> getTags() { throw new UnsupportedOperationException(); }
        @Override
        public List<Referenceable<Parameter>> getParameters() { throw new UnsupportedOperationException(); }
        @Override
        public List<Server> getServers() { throw new UnsupportedOperationException(); }
        @Override
        public List<SecurityRequirement> getSecurity() { throw new UnsupportedOperationException(); }
        @Override
        public Map<String, Object> getCallbacks() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> getSummary() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<String> getDescription() { throw new UnsupportedOperationException(); }
        @Override
        public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
        @Override
        public Optional<Boolean> getDeprecated() { throw new UnsupportedOperationException(); }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static Operation fromJson(Json json) {
        // Jackson binds the whole JSON object to Json first, then this method converts it through
        // a fresh builder. Each null check skips a property that an explicit JSON null left unset,
        // so that property keeps the builder's default.
        Builder builder = Operation.builder();
        // If responses is missing or null, it is never set, and build throws IllegalStateException
        // naming it.
        if (json.responses != null) {
            builder.setResponses(json.responses);
        }
        if (json.requestBody != null) {
            builder.setRequestBody(json.requestBody);
        }
        if (json.externalDocs != null) {
            builder.setExternalDocs(json.externalDocs);
        }
        if (json.operationId != null) {
            builder.setOperationId(json.operationId);
        }
        if (json.tags != null) {
            // Appending is enough here because the builder is new and every list starts empty.
            builder.addAllTags(json.tags);
        }
        if (json.parameters != null) {
            builder.addAllParameters(json.parameters);
        }
        if (json.servers != null) {
            builder.addAllServers(json.servers);
        }
        if (json.security != null) {
            builder.addAllSecurity(json.security);
        }
        if (json.callbacks != null) {
            // ImmutableMap.Builder rejects null keys or values in the callbacks map with
            // NullPointerException.
            builder.putAllCallbacks(json.callbacks);
        }
        if (json.summary != null) {
            builder.setSummary(json.summary);
        }
        if (json.description != null) {
            builder.setDescription(json.description);
        }
        if (json.extensions != null) {
            // The entries come from the any-setter map, and each goes through
            // ImmutableMap.Builder, which rejects null values, so those are left out.
            json.extensions.values().removeIf(Objects::isNull);
            builder.putAllExtensions(json.extensions);
        }
        if (json.deprecated != null) {
            builder.setDeprecated(json.deprecated);
        }
        // build also runs validate, so a deserialized instance gets the same extension
        // normalization as one built in code.
        return builder.build();
    }

    private static Operation validate(Operation instance) {
        // normalizeExtensions must return an Operation. Any other AbstractOperation would make
        // this cast throw ClassCastException. Every construction path ends here, so its effect
        // applies to built, copied and deserialized instances alike.
        return (Operation) instance.normalizeExtensions();
    }

    /**
     * Creates an immutable copy of a {@link AbstractOperation} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Operation instance
     */
    public static Operation copyOf(AbstractOperation instance) {
        // An Operation is returned as the same object, with no copy and no second run of validate.
        // Any other implementation is read through all its getters. A null from getResponses makes
        // setResponses throw NullPointerException.
        if (instance instanceof Operation) {
            return (Operation) instance;
        }
        return Operation.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link Operation Operation}.
     * <pre>
     * Operation.builder()
     *    .setResponses(io.github.quatavex.openapi.immutables.v3.responses.Responses) // required {@link AbstractOperation#getResponses() responses}
     *    .setRequestBody(Optional&amp;lt;io.github.quatavex.openapi.immutables.v3.references.Referenceable&amp;lt;io.github.quatavex.openapi.immutables.v3.requests.RequestBody&amp;gt;&amp;gt; | java.util.Optional) // optional {@link AbstractOperation#getRequestBody()
     * requestBody}
     *    .setExternalDocs(Optional&amp;lt;io.github.quatavex.openapi.immutables.v3.metadata.ExternalDocumentation&amp;gt; | java.util.Optional) // optional {@link AbstractOperation#getExternalDocs() externalDocs}
     *    .setOperationId(Optional&amp;lt;String&amp;gt; | java.util.Optional) // optional {@link AbstractOperation#getOperationId() operationId}
     *    .addTags|setTags|addAllTags(String) // {@link AbstractOperation#getTags() tags} elements
     *    .addParameters|addAllParameters(io.github.quatavex.openapi.immutables.v3.references.Referenceable&amp;lt;io.github.quatavex.openapi.immutables.v3.parameters.Parameter&amp;gt;) // {@link AbstractOperation#getParameters() parameters} elements
     *    .addServers|setServers|addAllServers(io.github.quatavex.openapi.immutables.v3.servers.Server) // {@link AbstractOperation#getServers() servers} elements
     *    .addSecurity|setSecurity|addAllSecurity(io.github.quatavex.openapi.immutables.v3.security.SecurityRequirement) // {@link AbstractOperation#getSecurity() security} elements
     *    .putCallbacks|putAllCallbacks(String =&gt; Object) // {@link AbstractOperation#getCallbacks() callbacks} mappings
     *    .setSummary(Optional&amp;lt;String&amp;gt; | java.util.Optional) // optional {@link AbstractOperation#getSummary() summary}
     *    .setDescription(Optional&amp;lt;String&amp;gt; | java.util.Optional) // optional {@link AbstractOperation#getDescription() description}
     *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link AbstractOperation#getExtensions() extensions} mappings
     *    .setDeprecated(Optional&amp;lt;Boolean&amp;gt; | java.util.Optional) // optional {@link AbstractOperation#getDeprecated() deprecated}
     *    .build();
     * </pre>
     * @return A new Operation builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link Operation Operation}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        /**
         * Each required attribute has one bit, and responses is the only one. initBits starts with
         * every required bit set, setResponses clears its bit, and build proceeds only once
         * initBits is 0. A new required attribute needs its own bit, OR-ed into the initial value
         * and checked in formatRequiredAttributesMessage.
         */
        private static final long INIT_BIT_RESPONSES = 0x1L;
        private long initBits = INIT_BIT_RESPONSES;

        /**
         * Optional attributes are held as nullable references. Collections are held as Guava
         * builders: the set methods replace the builder, and the add and put methods append to it.
         */
        private @javax.annotation.Nullable Responses responses;
        private @javax.annotation.Nullable Referenceable<RequestBody> requestBody;
        private @javax.annotation.Nullable ExternalDocumentation externalDocs;
        private @javax.annotation.Nullable String operationId;
        /**
         * An ImmutableList.Builder cannot drop elements, so setTags replaces the whole builder to
         * discard earlier additions.
         */
        private ImmutableList.Builder<String> tags = ImmutableList.builder();
        private ImmutableList.Builder<Referenceable<Parameter>> parameters = ImmutableList.builder();
        private ImmutableList.Builder<Server> servers = ImmutableList.builder();
        private ImmutableList.Builder<SecurityRequirement> security = ImmutableList.builder();
        private ImmutableMap.Builder<String, Object> callbacks = ImmutableMap.builder();
        private @javax.annotation.Nullable String summary;
        private @javax.annotation.Nullable String description;
        private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
        private @javax.annotation.Nullable Boolean deprecated;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code Summarizable} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(Summarizable instance) {
            // All five public overloads funnel into the private from(Object). Whichever overload
            // is chosen, every one of these interfaces that the instance implements is copied, not
            // only the one named by the parameter type.
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code AbstractOperation} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(AbstractOperation instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code Deprecatable} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(Deprecatable instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code Extensible} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(Extensible instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code Describable} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(Describable instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Optional attributes are set only when present, so an absent value never clears one
         * already in the builder. Lists and maps are appended rather than replaced. Calling from
         * twice with the same instance doubles each list and repeats each map key, and a repeated
         * key makes build throw IllegalArgumentException.
         */
        private void from(Object object) {
            if (object instanceof Summarizable) {
                Summarizable instance = (Summarizable) object;
                Optional<String> summaryOptional = instance.getSummary();
                if (summaryOptional.isPresent()) {
                    setSummary(summaryOptional);
                }
            }
            if (object instanceof AbstractOperation) {
                AbstractOperation instance = (AbstractOperation) object;
                // Appends to any security, servers, parameters and tags already added to this
                // builder.
                addAllSecurity(instance.getSecurity());
                addAllServers(instance.getServers());
                Optional<Referenceable<RequestBody>> requestBodyOptional = instance.getRequestBody();
                if (requestBodyOptional.isPresent()) {
                    setRequestBody(requestBodyOptional);
                }
                // Keys already put into the builder are not overwritten. If the same key appears
                // again, build throws IllegalArgumentException.
                putAllCallbacks(instance.getCallbacks());
                // This is the only value copied unconditionally, and it clears the required bit. A
                // null from getResponses throws NullPointerException here.
                setResponses(instance.getResponses());
                Optional<String> operationIdOptional = instance.getOperationId();
                if (operationIdOptional.isPresent()) {
                    setOperationId(operationIdOptional);
                }
                Optional<ExternalDocumentation> externalDocsOptional = instance.getExternalDocs();
                if (externalDocsOptional.isPresent()) {
                    setExternalDocs(externalDocsOptional);
                }
                addAllParameters(instance.getParameters());
                addAllTags(instance.getTags());
            }
            if (object instanceof Deprecatable) {
                Deprecatable instance = (Deprecatable) object;
                Optional<Boolean> deprecatedOptional = instance.getDeprecated();
                if (deprecatedOptional.isPresent()) {
                    setDeprecated(deprecatedOptional);
                }
            }
            if (object instanceof Extensible) {
                Extensible instance = (Extensible) object;
                // As with callbacks, extension keys already present in the builder cause build to
                // fail with IllegalArgumentException.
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

        /**
         * Initializes the value for the {@link AbstractOperation#getResponses() responses} attribute.
         * @param responses The value for responses 
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setResponses(Responses responses) {
            // The null check runs before the bit is cleared, so a rejected null leaves responses
            // still marked as missing. Calling this again only replaces the value.
            this.responses = Objects.requireNonNull(responses, "responses");
            initBits &= ~INIT_BIT_RESPONSES;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getRequestBody() requestBody} to requestBody.
         * @param requestBody The value for requestBody
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setRequestBody(@javax.annotation.Nullable Referenceable<RequestBody> requestBody) {
            // Null clears a previously set request body.
            this.requestBody = requestBody;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getRequestBody() requestBody} to requestBody.
         * @param requestBody The value for requestBody
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setRequestBody(Optional<? extends Referenceable<RequestBody>> requestBody) {
            // A null Optional throws NullPointerException. An empty one clears the value.
            this.requestBody = requestBody.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getExternalDocs() externalDocs} to externalDocs.
         * @param externalDocs The value for externalDocs
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setExternalDocs(@javax.annotation.Nullable ExternalDocumentation externalDocs) {
            // Null clears previously set external documentation.
            this.externalDocs = externalDocs;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getExternalDocs() externalDocs} to externalDocs.
         * @param externalDocs The value for externalDocs
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setExternalDocs(Optional<? extends ExternalDocumentation> externalDocs) {
            this.externalDocs = externalDocs.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getOperationId() operationId} to operationId.
         * @param operationId The value for operationId
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setOperationId(@javax.annotation.Nullable String operationId) {
            // Null clears a previously set operation id.
            this.operationId = operationId;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getOperationId() operationId} to operationId.
         * @param operationId The value for operationId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setOperationId(Optional<String> operationId) {
            this.operationId = operationId.orElse(null);
            return this;
        }

        /**
         * Adds one element to {@link AbstractOperation#getTags() tags} list.
         * @param element A tags element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addTags(String element) {
            // ImmutableList.Builder.add throws NullPointerException on a null element at this
            // call, not at build.
            this.tags.add(element);
            return this;
        }

        /**
         * Adds elements to {@link AbstractOperation#getTags() tags} list.
         * @param elements An array of tags elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addTags(String... elements) {
            // A null array or null element throws NullPointerException immediately.
            this.tags.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link AbstractOperation#getTags() tags} list.
         * @param elements An iterable of tags elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setTags(Iterable<String> elements) {
            // The fresh builder discards all tags added so far, then appends the given ones.
            this.tags = ImmutableList.builder();
            return addAllTags(elements);
        }

        /**
         * Adds elements to {@link AbstractOperation#getTags() tags} list.
         * @param elements An iterable of tags elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addAllTags(Iterable<String> elements) {
            // Appends to any tags already added. Nothing is deduplicated, so the same tag can
            // appear twice.
            this.tags.addAll(elements);
            return this;
        }

        /**
         * Adds one element to {@link AbstractOperation#getParameters() parameters} list.
         * @param element A parameters element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addParameters(Referenceable<Parameter> element) {
            // A null parameter throws NullPointerException here.
            this.parameters.add(element);
            return this;
        }

        /**
         * Adds elements to {@link AbstractOperation#getParameters() parameters} list.
         * @param elements An array of parameters elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @SafeVarargs
        public final Builder addParameters(Referenceable<Parameter>... elements) {
            this.parameters.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link AbstractOperation#getParameters() parameters} list.
         * @param elements An iterable of parameters elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setParameters(Iterable<? extends Referenceable<Parameter>> elements) {
            // The fresh builder discards all parameters added so far.
            this.parameters = ImmutableList.builder();
            return addAllParameters(elements);
        }

        /**
         * Adds elements to {@link AbstractOperation#getParameters() parameters} list.
         * @param elements An iterable of parameters elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addAllParameters(Iterable<? extends Referenceable<Parameter>> elements) {
            this.parameters.addAll(elements);
            return this;
        }

        /**
         * Adds one element to {@link AbstractOperation#getServers() servers} list.
         * @param element A servers element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addServers(Server element) {
            // A null server throws NullPointerException here.
            this.servers.add(element);
            return this;
        }

        /**
         * Adds elements to {@link AbstractOperation#getServers() servers} list.
         * @param elements An array of servers elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addServers(Server... elements) {
            this.servers.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link AbstractOperation#getServers() servers} list.
         * @param elements An iterable of servers elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setServers(Iterable<? extends Server> elements) {
            // The fresh builder discards all servers added so far.
            this.servers = ImmutableList.builder();
            return addAllServers(elements);
        }

        /**
         * Adds elements to {@link AbstractOperation#getServers() servers} list.
         * @param elements An iterable of servers elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addAllServers(Iterable<? extends Server> elements) {
            this.servers.addAll(elements);
            return this;
        }

        /**
         * Adds one element to {@link AbstractOperation#getSecurity() security} list.
         * @param element A security element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addSecurity(SecurityRequirement element) {
            // A null requirement throws NullPointerException here.
            this.security.add(element);
            return this;
        }

        /**
         * Adds elements to {@link AbstractOperation#getSecurity() security} list.
         * @param elements An array of security elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addSecurity(SecurityRequirement... elements) {
            this.security.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link AbstractOperation#getSecurity() security} list.
         * @param elements An iterable of security elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setSecurity(Iterable<? extends SecurityRequirement> elements) {
            // The fresh builder discards all security requirements added so far.
            this.security = ImmutableList.builder();
            return addAllSecurity(elements);
        }

        /**
         * Adds elements to {@link AbstractOperation#getSecurity() security} list.
         * @param elements An iterable of security elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addAllSecurity(Iterable<? extends SecurityRequirement> elements) {
            this.security.addAll(elements);
            return this;
        }

        /**
         * Put one entry to the {@link AbstractOperation#getCallbacks() callbacks} map.
         * @param key The key in the callbacks map
         * @param value The associated value in the callbacks map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder putCallbacks(String key, Object value) {
            // A null key or value throws NullPointerException here. A duplicate key is accepted at
            // this point, but build then throws IllegalArgumentException.
            this.callbacks.put(key, value);
            return this;
        }

        /**
         * Put one entry to the {@link AbstractOperation#getCallbacks() callbacks} map. Nulls are not permitted
         * @param entry The key and value entry
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder putCallbacks(Map.Entry<String, ? extends Object> entry) {
            // A null entry, key or value throws NullPointerException here.
            this.callbacks.put(entry);
            return this;
        }

        /**
         * Sets or replaces all mappings from the specified map as entries for {@link AbstractOperation#getCallbacks() callbacks} map. Nulls are not
         * permitted
         * @param callbacks The entries that will be added to the callbacks map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setCallbacks(Map<String, ? extends Object> callbacks) {
            // Replacing the builder is the only way to drop entries, because ImmutableMap.Builder
            // cannot remove keys.
            this.callbacks = ImmutableMap.builder();
            return putAllCallbacks(callbacks);
        }

        /**
         * Put all mappings from the specified map as entries to {@link AbstractOperation#getCallbacks() callbacks} map. Nulls are not permitted
         * @param callbacks The entries that will be added to the callbacks map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder putAllCallbacks(Map<String, ? extends Object> callbacks) {
            // Duplicates of keys already put are not merged. They make build throw
            // IllegalArgumentException.
            this.callbacks.putAll(callbacks);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getSummary() summary} to summary.
         * @param summary The value for summary
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setSummary(@javax.annotation.Nullable String summary) {
            // Null clears a previously set summary.
            this.summary = summary;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getSummary() summary} to summary.
         * @param summary The value for summary
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setSummary(Optional<String> summary) {
            this.summary = summary.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getDescription() description} to description.
         * @param description The value for description
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setDescription(@javax.annotation.Nullable String description) {
            // Null clears a previously set description.
            this.description = description;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getDescription() description} to description.
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setDescription(Optional<String> description) {
            this.description = description.orElse(null);
            return this;
        }

        /**
         * Put one entry to the {@link AbstractOperation#getExtensions() extensions} map.
         * @param key The key in the extensions map
         * @param value The associated value in the extensions map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @JsonAnySetter
        public final Builder putExtensions(String key, Object value) {
            // A null key or value throws NullPointerException here. Putting the same key twice
            // makes build throw IllegalArgumentException rather than keeping the last value.
            this.extensions.put(key, value);
            return this;
        }

        /**
         * Put one entry to the {@link AbstractOperation#getExtensions() extensions} map. Nulls are not permitted
         * @param entry The key and value entry
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
            this.extensions.put(entry);
            return this;
        }

        /**
         * Sets or replaces all mappings from the specified map as entries for {@link AbstractOperation#getExtensions() extensions} map. Nulls are
         * not permitted
         * @param extensions The entries that will be added to the extensions map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setExtensions(Map<String, ? extends Object> extensions) {
            // The fresh builder discards all extensions put so far, so the given map can reuse
            // their keys.
            this.extensions = ImmutableMap.builder();
            return putAllExtensions(extensions);
        }

        /**
         * Put all mappings from the specified map as entries to {@link AbstractOperation#getExtensions() extensions} map. Nulls are not permitted
         * @param extensions The entries that will be added to the extensions map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
            // The given keys must not repeat keys already put, or build throws
            // IllegalArgumentException.
            this.extensions.putAll(extensions);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getDeprecated() deprecated} to deprecated.
         * @param deprecated The value for deprecated
         * @return {@code this} builder for chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setDeprecated(@javax.annotation.Nullable Boolean deprecated) {
            // Null clears a previously set deprecated flag.
            this.deprecated = deprecated;
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractOperation#getDeprecated() deprecated} to deprecated.
         * @param deprecated The value for deprecated
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder setDeprecated(Optional<Boolean> deprecated) {
            this.deprecated = deprecated.orElse(null);
            return this;
        }

        /**
         * Builds a new {@link Operation Operation}.
         * @return An immutable instance of Operation
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public Operation build() {
            // This check comes before any attribute is read, so a builder that lacks responses
            // never reaches the constructor with a null.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            // The collection builders are only read, not reset, so build can be called again, and
            // a later call includes any further additions. A duplicate key in either map builder
            // throws IllegalArgumentException here.
            return Operation.validate(new Operation(
                    responses,
                    requestBody,
                    externalDocs,
                    operationId,
                    tags.build(),
                    parameters.build(),
                    servers.build(),
                    security.build(),
                    callbacks.build(),
                    summary,
                    description,
                    extensions.build(),
                    deprecated));
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = Lists.newArrayList();
            // For a builder without responses, the message reads "Cannot build Operation, some of
            // required attributes are not set [responses]".
            if ((initBits & INIT_BIT_RESPONSES) != 0) attributes.add("responses");
            return "Cannot build Operation, some of required attributes are not set " + attributes;
        }
    }
}
