package io.github.quatavex.openapi.immutables.v3;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.parameters.Parameter;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.servers.Server;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.HttpMethod;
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
 * Describes the operations available on a single path. A Path Item MAY be empty, due to ACL constraints. The path itself is still exposed to the
 * documentation viewer but they will not know which operations and parameters are available.
 */
@Immutable
@ParametersAreNonnullByDefault
@CheckReturnValue
public final class PathItem extends AbstractPathItem {

    /**
     * An alternative server array to service all operations in this path. If an alternative server object is specified at the Path Item Object
     * or Operation Object level, it will override this value.
     */
    private final ImmutableList<Server> servers;

    /**
     * A list of parameters that are applicable for all the operations described under this path. These parameters can be overridden at the
     * operation level, but cannot be removed there. The list MUST NOT include duplicated parameters. A unique parameter is defined by a combination
     * of a name and location. The list can use the Reference Object to link to parameters that are defined at the OpenAPI Object's
     * components.parameters.
     */
    private final ImmutableList<Referenceable<Parameter>> parameters;

    /**
     * A definition of a GET operation on this path.
     */
    @Nullable
    private final Operation get;

    /**
     * A definition of a PUT operation on this path.
     */
    @Nullable
    private final Operation put;

    /**
     * A definition of a POST operation on this path.
     */
    @Nullable
    private final Operation post;

    /**
     * A definition of a DELETE operation on this path.
     */
    @Nullable
    private final Operation delete;

    /**
     * A definition of a OPTIONS operation on this path.
     */
    @Nullable
    private final Operation options;

    /**
     * A definition of a HEAD operation on this path.
     */
    @Nullable
    private final Operation head;

    /**
     * A definition of a PATCH operation on this path.
     */
    @Nullable
    private final Operation patch;

    /**
     * A definition of a TRACE operation on this path.
     */
    @Nullable
    private final Operation trace;

    /**
     * A map of all operations available on this path.
     */
    private final Map<HttpMethod, Operation> operations;

    /**
     * An optional, string summary, intended to apply to all operations in this path.
     */
    @Nullable
    private final String summary;

    /**
     * An optional, string description, intended to apply to all operations in this path. CommonMark syntax MAY be used for rich text
     * representation.
     */
    @Nullable
    private final String description;

    /**
     * Allows extensions to the Swagger Schema. The field name MUST begin with <code>x-</code>, for example, <code>x-internal-id</code>. The value
     * can be null, a primitive, an array or an object. Can have any valid JSON format value.
     */
    private final ImmutableMap<String, Object> extensions;

    /**
     * Parameters run get, put, post, patch, delete, options, head, trace, which is not the field
     * declaration order, where patch comes after head. Every caller passes values by position and
     * all eight have the type Operation. A misplaced argument therefore compiles and silently
     * moves an operation to another HTTP method. Keep this order identical in build() and in every
     * with* method.
     */
    private PathItem(
        ImmutableList<Server> servers,
        ImmutableList<Referenceable<Parameter>> parameters,
        @Nullable Operation get,
        @Nullable Operation put,
        @Nullable Operation post,
        @Nullable Operation patch,
        @Nullable Operation delete,
        @Nullable Operation options,
        @Nullable Operation head,
        @Nullable Operation trace,
        @Nullable String summary,
        @Nullable String description,
        ImmutableMap<String, Object> extensions
    ) {
        this.servers = servers;
        this.parameters = parameters;

        // Every field must be assigned before the operations map is derived at the end of this
        // constructor, because the abstract definition builds that map from them. A field assigned
        // after that point would be missing from the map. A null result from the abstract
        // definition fails construction with a NullPointerException naming "operations".
        this.get = get;
        this.put = put;
        this.post = post;
        this.patch = patch;
        this.delete = delete;
        this.options = options;
        this.head = head;
        this.trace = trace;

        this.summary = summary;
        this.description = description;
        this.extensions = extensions;

        // derived from the fields assigned above by the abstract definition
        this.operations = Objects.requireNonNull(super.getOperations(), "operations");
    }

    @Override
    @JsonProperty("servers")
    public ImmutableList<Server> getServers() {
        return this.servers;
    }

    @Override
    @JsonProperty("parameters")
    public ImmutableList<Referenceable<Parameter>> getParameters() {
        return this.parameters;
    }

    /**
     * An absent operation comes back as an empty Optional, never as null.
     */
    @Override
    @JsonProperty("get")
    public Optional<Operation> getGet() {
        return Optional.ofNullable(this.get);
    }

    @Override
    @JsonProperty("put")
    public Optional<Operation> getPut() {
        return Optional.ofNullable(this.put);
    }

    @Override
    @JsonProperty("post")
    public Optional<Operation> getPost() {
        return Optional.ofNullable(this.post);
    }

    @Override
    @JsonProperty("delete")
    public Optional<Operation> getDelete() {
        return Optional.ofNullable(this.delete);
    }

    @Override
    @JsonProperty("options")
    public Optional<Operation> getOptions() {
        return Optional.ofNullable(this.options);
    }

    @Override
    @JsonProperty("head")
    public Optional<Operation> getHead() {
        return Optional.ofNullable(this.head);
    }

    @Override
    @JsonProperty("patch")
    public Optional<Operation> getPatch() {
        return Optional.ofNullable(this.patch);
    }

    @Override
    @JsonProperty("trace")
    public Optional<Operation> getTrace() {
        return Optional.ofNullable(this.trace);
    }

    @Override
    @JsonProperty("operations")
    @JsonIgnore
    public Map<HttpMethod, Operation> getOperations() {
        return this.operations;
    }

    @Override
    @JsonProperty("summary")
    public Optional<String> getSummary() {
        return Optional.ofNullable(this.summary);
    }

    @Override
    @JsonProperty("description")
    public Optional<String> getDescription() {
        return Optional.ofNullable(this.description);
    }

    /**
     * Allows extensions to the Swagger Schema. The field name MUST begin with <code>x-</code>, for example, <code>x-internal-id</code>. The value
     * can be null, a primitive, an array or an object. Can have any valid JSON format value.
     *
     * @return The value of the 'extensions' attribute
     */
    @Override
    @JsonProperty("extensions")
    @JsonAnyGetter
    public ImmutableMap<String, Object> getExtensions() {
        // @JsonAnyGetter makes Jackson write each entry as a field of the path item object itself,
        // beside get, put and the other keys, rather than as a nested object.
        return this.extensions;
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractPathItem#getServers() servers}.
     *
     * @param value The elements to set
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withServers(Server... value) {
        // No identity shortcut is possible here, because a varargs array is never the stored list.
        // A null element makes copyOf throw NullPointerException.
        ImmutableList<Server> newValue = ImmutableList.copyOf(value);
        return validate(new PathItem(
            newValue,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractPathItem#getServers() servers}. A shallow reference
     * equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value An iterable of servers elements to set
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withServers(Iterable<? extends Server> value) {
        // Reference check only. Passing the list this instance already holds returns this, but an
        // equal yet distinct list still produces a new instance. ImmutableList.copyOf throws
        // NullPointerException on a null element.
        if (this.servers == value) {return this;}
        ImmutableList<Server> newValue = ImmutableList.copyOf(value);
        return validate(new PathItem(
            newValue,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractPathItem#getParameters() parameters}.
     *
     * @param value The elements to set
     * @return A modified copy of the {@code this} object
     */
    @SafeVarargs
    public final PathItem withParameters(Referenceable<Parameter>... value) {
        // Element order is kept and duplicates are kept as given. A null element makes copyOf
        // throw NullPointerException.
        ImmutableList<Referenceable<Parameter>> newValue = ImmutableList.copyOf(value);
        return validate(new PathItem(
            this.servers,
            newValue,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractPathItem#getParameters() parameters}. A shallow
     * reference equality check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value An iterable of parameters elements to set
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withParameters(Iterable<? extends Referenceable<Parameter>> value) {
        // Reference check only. An equal but distinct iterable still produces a new instance.
        if (this.parameters == value) {return this;}
        ImmutableList<Referenceable<Parameter>> newValue = ImmutableList.copyOf(value);
        return validate(new PathItem(
            this.servers,
            newValue,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathItem#getGet() get} attribute. A value strict equality used to
     * prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for get
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withGet(@Nullable Operation value) {
        // Operations are compared by reference, not with equals, so an equal but distinct
        // Operation still produces a new copy. Null when get is already absent returns this. Null
        // when get is present removes the GET operation.
        if (this.get == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            value,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractPathItem#getGet() get} attribute. A shallow reference
     * equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional An optional value for get
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withGet(Optional<? extends Operation> optional) {
        // An empty optional clears the GET operation. If GET is already absent, this is returned
        // unchanged.
        @Nullable final Operation value = optional.orElse(null);
        if (this.get == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            value,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathItem#getPut() put} attribute. A value strict equality used to
     * prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for put
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withPut(@Nullable Operation value) {
        // Same reference rule as withGet. Null removes the PUT operation.
        if (this.put == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            value,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractPathItem#getPut() put} attribute. A shallow reference
     * equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional An optional value for put
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withPut(Optional<? extends Operation> optional) {
        @Nullable final Operation value = optional.orElse(null);
        // An empty optional clears the PUT operation, or returns this if it is already absent.
        if (this.put == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            value,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathItem#getPost() post} attribute. A value strict equality used to
     * prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for post
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withPost(@Nullable Operation value) {
        // Same reference rule as withGet. Null removes the POST operation.
        if (this.post == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            value,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractPathItem#getPost() post} attribute. A shallow reference
     * equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional An optional value for post
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withPost(Optional<? extends Operation> optional) {
        @Nullable final Operation value = optional.orElse(null);
        if (this.post == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            value,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathItem#getPatch() patch} attribute. A value strict equality used
     * to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for patch
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withPatch(@Nullable Operation value) {
        // Same reference rule as withGet. Null removes the PATCH operation.
        if (this.patch == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            value,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractPathItem#getPatch() patch} attribute. A shallow reference
     * equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional An optional value for patch
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withPatch(Optional<? extends Operation> optional) {
        @Nullable final Operation value = optional.orElse(null);
        if (this.patch == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            value,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathItem#getDelete() delete} attribute. A value strict equality used
     * to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for delete
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withDelete(@Nullable Operation value) {
        // Same reference rule as withGet. Null removes the DELETE operation.
        if (this.delete == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            value,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractPathItem#getDelete() delete} attribute. A shallow
     * reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional An optional value for delete
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withDelete(Optional<? extends Operation> optional) {
        @Nullable final Operation value = optional.orElse(null);
        if (this.delete == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            value,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathItem#getOptions() options} attribute. A value strict equality
     * used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for options
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withOptions(@Nullable Operation value) {
        // Same reference rule as withGet. Null removes the OPTIONS operation.
        if (this.options == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            value,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractPathItem#getOptions() options} attribute. A shallow
     * reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional An optional value for options
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withOptions(Optional<? extends Operation> optional) {
        @Nullable final Operation value = optional.orElse(null);
        if (this.options == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            value,
            this.head,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathItem#getHead() head} attribute. A value strict equality used to
     * prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for head
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withHead(@Nullable Operation value) {
        // Same reference rule as withGet. Null removes the HEAD operation.
        if (this.head == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            value,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractPathItem#getHead() head} attribute. A shallow reference
     * equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional An optional value for head
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withHead(Optional<? extends Operation> optional) {
        @Nullable final Operation value = optional.orElse(null);
        if (this.head == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            value,
            this.trace,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathItem#getTrace() trace} attribute. A value strict equality used to
     * prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for trace
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withTrace(@Nullable Operation value) {
        // Same reference rule as withGet. Null removes the TRACE operation.
        if (this.trace == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            value,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractPathItem#getTrace() trace} attribute. A shallow reference
     * equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional An optional value for trace
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withTrace(Optional<? extends Operation> optional) {
        @Nullable final Operation value = optional.orElse(null);
        if (this.trace == value) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            value,
            this.summary,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathItem#getSummary() summary} attribute. An equals check used to
     * prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for summary
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withSummary(@Nullable String value) {
        // Strings use equals rather than reference comparison, so an equal but distinct string
        // returns this. Null clears the summary.
        if (Objects.equals(this.summary, value)) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            value,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractPathItem#getSummary() summary} attribute. An equality
     * check is used on inner nullable value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional An optional value for summary
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withSummary(Optional<String> optional) {
        @Nullable final String value = optional.orElse(null);
        // An empty optional clears the summary. If the summary is already absent, this is
        // returned.
        if (Objects.equals(this.summary, value)) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            value,
            this.description,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractPathItem#getDescription() description} attribute. An equals check
     * used to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for description
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withDescription(@Nullable String value) {
        // equals comparison as for summary. Null clears the description.
        if (Objects.equals(this.description, value)) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            value,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractPathItem#getDescription() description} attribute. An
     * equality check is used on inner nullable value to prevent copying of the same value by returning {@code this}.
     *
     * @param optional An optional value for description
     * @return A modified copy of the {@code this} object
     */
    public final PathItem withDescription(Optional<String> optional) {
        @Nullable final String value = optional.orElse(null);
        if (Objects.equals(this.description, value)) {return this;}
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            value,
            this.extensions
        ));
    }

    /**
     * Copy the current immutable object by replacing the {@link AbstractPathItem#getExtensions() extensions} map with the specified map. Nulls are not
     * permitted as keys or values. The passed map is copied and is not used as is. A shallow reference equality check is used to prevent copying if
     * the value is the same. The instance of the same type as the current object is returned.
     *
     * @param entries The entries to be added to the extensions map
     * @return A modified copy of {@code this} object
     */
    public final PathItem withExtensions(Map<String, ? extends Object> entries) {
        // Reference check only, so an equal but distinct map is still copied. The copy keeps the
        // map's iteration order. Null keys or values make copyOf throw NullPointerException. The
        // copy then passes through normalizeExtensions like every other new instance.
        if (this.extensions == entries) {return this;}
        ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
        return validate(new PathItem(
            this.servers,
            this.parameters,
            this.get,
            this.put,
            this.post,
            this.patch,
            this.delete,
            this.options,
            this.head,
            this.trace,
            this.summary,
            this.description,
            newValue
        ));
    }

    /**
     * This instance is equal to all instances of {@code PathItem} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        // PathItem is final, so only another PathItem can compare equal. A Json binding object
        // never does, even when it holds the same values.
        if (this == another) {return true;}
        return another instanceof PathItem
            && equalTo((PathItem) another);
    }

    /**
     * Compares the same fourteen values that hashCode mixes, so equal instances always have equal
     * hash codes. Operations are compared with equals here, whereas the with* shortcuts compare
     * them by reference.
     */
    private boolean equalTo(PathItem another) {
        return Objects.equals(servers, another.servers)
            && Objects.equals(parameters, another.parameters)
            && Objects.equals(get, another.get)
            && Objects.equals(put, another.put)
            && Objects.equals(post, another.post)
            && Objects.equals(patch, another.patch)
            && Objects.equals(delete, another.delete)
            && Objects.equals(options, another.options)
            && Objects.equals(head, another.head)
            && Objects.equals(trace, another.trace)
            && operations.equals(another.operations)
            && Objects.equals(summary, another.summary)
            && Objects.equals(description, another.description)
            && extensions.equals(another.extensions);
    }

    /**
     * Computes a hash code from attributes: {@code servers}, {@code parameters}, {@code get}, {@code put}, {@code post}, {@code patch}, {@code delete},
     * {@code options}, {@code head}, {@code trace}, {@code operations}, {@code summary}, {@code description}, {@code extensions}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step computes h = 33 * h + fieldHash, since h + (h << 5) equals 33h. Starting from
        // 5381, a first field hash of 0 gives 177573, and a second hash of 1 then gives 5859910.
        // Int overflow wraps silently. Field order changes the value but not its agreement with
        // equals, which compares the same fourteen values.
        int h = 5381;
        h += (h << 5) + Objects.hashCode(servers);
        h += (h << 5) + Objects.hashCode(parameters);
        h += (h << 5) + Objects.hashCode(get);
        h += (h << 5) + Objects.hashCode(put);
        h += (h << 5) + Objects.hashCode(post);
        h += (h << 5) + Objects.hashCode(patch);
        h += (h << 5) + Objects.hashCode(delete);
        h += (h << 5) + Objects.hashCode(options);
        h += (h << 5) + Objects.hashCode(head);
        h += (h << 5) + Objects.hashCode(trace);
        h += (h << 5) + operations.hashCode();
        h += (h << 5) + Objects.hashCode(summary);
        h += (h << 5) + Objects.hashCode(description);
        h += (h << 5) + extensions.hashCode();
        return h;
    }

    /**
     * Prints the non-null attribute values to a string representation.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // omitNullValues drops absent operations, summary and description. Servers, parameters,
        // operations and extensions are never null, so they always print, even when empty.
        return MoreObjects.toStringHelper("PathItem")
            .omitNullValues()
            .add("servers", servers)
            .add("parameters", parameters)
            .add("get", get)
            .add("put", put)
            .add("post", post)
            .add("patch", patch)
            .add("delete", delete)
            .add("options", options)
            .add("head", head)
            .add("trace", trace)
            .add("operations", operations)
            .add("summary", summary)
            .add("description", description)
            .add("extensions", extensions)
            .toString();
    }

    /**
     * Mutable binding target for fromJson. Field auto-detection is off, so only the annotated
     * setters receive properties. Its accessors all throw UnsupportedOperationException, so a Json
     * must never be passed to code that reads through accessors, such as copyOf or Builder.from.
     */
    @Deprecated
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends AbstractPathItem {

        /**
         * Defaults apply when a key is absent from the input. A setter can still store null, so
         * every field here may be null, and fromJson checks each one before use.
         */
        @Nullable
        List<Server> servers = ImmutableList.of();

        @Nullable
        List<Referenceable<Parameter>> parameters = ImmutableList.of();

        @Nullable
        Optional<Operation> get = Optional.empty();

        @Nullable
        Optional<Operation> put = Optional.empty();

        @Nullable
        Optional<Operation> post = Optional.empty();

        @Nullable
        Optional<Operation> patch = Optional.empty();

        @Nullable
        Optional<Operation> delete = Optional.empty();

        @Nullable
        Optional<Operation> options = Optional.empty();

        @Nullable
        Optional<Operation> head = Optional.empty();

        @Nullable
        Optional<Operation> trace = Optional.empty();

        @Nullable
        Optional<String> summary = Optional.empty();

        @Nullable
        Optional<String> description = Optional.empty();

        final Map<String, Object> extensions = new HashMap<>();

        @JsonProperty("servers")
        public void setServers(List<Server> servers) {
            this.servers = servers;
        }

        @JsonProperty("parameters")
        public void setParameters(List<Referenceable<Parameter>> parameters) {
            this.parameters = parameters;
        }

        @JsonProperty("get")
        public void setGet(Optional<Operation> get) {
            this.get = get;
        }

        @JsonProperty("put")
        public void setPut(Optional<Operation> put) {
            this.put = put;
        }

        @JsonProperty("post")
        public void setPost(Optional<Operation> post) {
            this.post = post;
        }

        @JsonProperty("patch")
        public void setPatch(Optional<Operation> patch) {
            this.patch = patch;
        }

        @JsonProperty("delete")
        public void setDelete(Optional<Operation> delete) {
            this.delete = delete;
        }

        @JsonProperty("options")
        public void setOptions(Optional<Operation> options) {
            this.options = options;
        }

        @JsonProperty("head")
        public void setHead(Optional<Operation> head) {
            this.head = head;
        }

        @JsonProperty("trace")
        public void setTrace(Optional<Operation> trace) {
            this.trace = trace;
        }

        @JsonProperty("summary")
        public void setSummary(Optional<String> summary) {
            this.summary = summary;
        }

        @JsonProperty("description")
        public void setDescription(Optional<String> description) {
            this.description = description;
        }

        /**
         * Receives every JSON property that has no matching setter above, not only keys that begin
         * with x-. A repeated key replaces the earlier value because the target is a HashMap.
         */
        @JsonAnySetter
        public void setExtensions(String key, Object value) {
            this.extensions.put(key, value);
        }

        @Override
        public List<Server> getServers() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Referenceable<Parameter>> getParameters() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Operation> getGet() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Operation> getPut() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Operation> getPost() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Operation> getPatch() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Operation> getDelete() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Operation> getOptions() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Operation> getHead() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Operation> getTrace() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Map<HttpMethod, Operation> getOperations() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<String> getSummary() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<String> getDescription() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Map<String, Object> getExtensions() {
            throw new UnsupportedOperationException();
        }

    }

    /**
     * In DELEGATING mode Jackson first deserializes the whole JSON object into Json, then passes
     * it here to build the immutable PathItem. A null field leaves the builder default in place:
     * an empty list or an absent value. Jackson does not bind PathItem directly.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static PathItem fromJson(Json json) {
        Builder builder = PathItem.builder();
        if (json.servers != null) {
            builder.addAllServers(json.servers);
        }
        if (json.parameters != null) {
            builder.addAllParameters(json.parameters);
        }
        // Only a null reference is skipped. An empty Optional still reaches setGet and leaves get
        // absent, which is already its state in a fresh builder.
        if (json.get != null) {
            builder.setGet(json.get);
        }
        if (json.put != null) {
            builder.setPut(json.put);
        }
        if (json.post != null) {
            builder.setPost(json.post);
        }
        if (json.patch != null) {
            builder.setPatch(json.patch);
        }
        if (json.delete != null) {
            builder.setDelete(json.delete);
        }
        if (json.options != null) {
            builder.setOptions(json.options);
        }
        if (json.head != null) {
            builder.setHead(json.head);
        }
        if (json.trace != null) {
            builder.setTrace(json.trace);
        }
        if (json.summary != null) {
            builder.setSummary(json.summary);
        }
        if (json.description != null) {
            builder.setDescription(json.description);
        }
        if (json.extensions != null) {
            // putAllExtensions rejects null keys and null values with a NullPointerException, so
            // an extension entry whose value is null is left out.
            json.extensions.values().removeIf(Objects::isNull);
            builder.putAllExtensions(json.extensions);
        }
        return builder.build();
    }

    /**
     * Every instance made by build() or by any with* method passes through here, so extension
     * normalization is applied on all construction paths. normalizeExtensions may return a
     * different object than it was given. The cast requires that object to be a PathItem,
     * otherwise a ClassCastException is thrown. Callers must keep the returned instance, not the
     * one passed in.
     */
    private static PathItem validate(PathItem instance) {
        return (PathItem) instance.normalizeExtensions();
    }

    /**
     * Creates an immutable copy of a {@link AbstractPathItem} value. Uses accessors to get values to initialize the new immutable instance. If an
     * instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable PathItem instance
     */
    public static PathItem copyOf(AbstractPathItem instance) {
        // A PathItem is returned as it is, because it is already immutable. Any other
        // implementation is read through its accessors by Builder.from, and a Json instance throws
        // UnsupportedOperationException there.
        if (instance instanceof PathItem) {
            return (PathItem) instance;
        }
        return PathItem.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link PathItem PathItem}. <pre><code>
     *    PathItem.builder()
     *                .addServers|addAllServers(io.github.quatavex.openapi.immutables.v3.servers.Server) // {@link
     *    AbstractPathItem#getServers() servers} elements
     *                .addParameters|addAllParameters(io.github.quatavex.openapi.immutables.v3.references.Referenceable&lt;io.github.quatavex.openapi.immutables.v3.parameters.Parameter&gt;)
     *    // {@link AbstractPathItem#getParameters() parameters} elements
     *        .setGet|setGet({@link java.util.Optional Optional}&lt;{@link io.github.quatavex.openapi.immutables.v3.Operation Operation}&gt;)
     *    // {@link AbstractPathItem#getGet() get} .setPut|setPut({@link java.util.Optional Optional}&lt;{@link io.github.quatavex.openapi.immutables.v3.Operation
     *    Operation}&gt;) // {@link AbstractPathItem#getPut() put} .setPost|setPost({@link java.util.Optional Optional}&lt;{@link
     *    io.github.quatavex.openapi.immutables.v3.Operation Operation}&gt;) // {@link AbstractPathItem#getPost() post} .setPatch|setPatch({@link
     *    java.util.Optional Optional}&lt;{@link io.github.quatavex.openapi.immutables.v3.Operation Operation}&gt;) // {@link AbstractPathItem#getPatch()
     *    patch} .setDelete|setDelete({@link java.util.Optional Optional}&lt;{@link io.github.quatavex.openapi.immutables.v3.Operation Operation}&gt;) //
     *    {@link AbstractPathItem#getDelete() delete} .setOptions|setOptions({@link java.util.Optional Optional}&lt;{@link
     *    io.github.quatavex.openapi.immutables.v3.Operation Operation}&gt;) // {@link AbstractPathItem#getOptions() options} .setHead|setHead({@link
     *    java.util.Optional Optional}&lt;{@link io.github.quatavex.openapi.immutables.v3.Operation Operation}&gt;) // {@link AbstractPathItem#getHead()
     *    head} .setTrace|setTrace({@link java.util.Optional Optional}&lt;{@link io.github.quatavex.openapi.immutables.v3.Operation Operation}&gt;) //
     *    {@link AbstractPathItem#getTrace() trace} .setSummary|setSummary({@link java.util.Optional Optional}&lt;{@link String String}&gt;) // {@link
     *    AbstractPathItem#getSummary() summary} .setDescription|setDescription({@link java.util.Optional Optional}&lt;{@link String String}&gt;) // {@link
     *    AbstractPathItem#getDescription() description} .putExtensions|putExtensions(String, Object) // {@link AbstractPathItem#getExtensions()
     *    extensions} mappings .putAllExtensions|putAllExtensions(Map) // {@link AbstractPathItem#getExtensions() extensions} mappings
     *              .build();
     * </code></pre>
     *
     * @return A new PathItem builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link PathItem PathItem}. Initialize attributes and then invoke the {@link #build()} method to create an immutable
     * instance. <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection, but instead used immediately
     * to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {

        private ImmutableList.Builder<Server> servers = ImmutableList.builder();

        private ImmutableList.Builder<Referenceable<Parameter>> parameters = ImmutableList.builder();

        @Nullable
        private Operation get;

        @Nullable
        private Operation put;

        @Nullable
        private Operation post;

        @Nullable
        private Operation patch;

        @Nullable
        private Operation delete;

        @Nullable
        private Operation options;

        @Nullable
        private Operation head;

        @Nullable
        private Operation trace;

        @Nullable
        private String summary;

        @Nullable
        private String description;

        private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code Summarizable} instance. Regular attribute values will be replaced with those
         * from the given instance. Absent optional values will not replace present values. Collection elements and entries will be added, not
         * replaced.
         *
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder from(Summarizable instance) {
            // Fails with a NullPointerException naming "instance" before any attribute is read.
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code AbstractPathItem} instance. Regular attribute values will be replaced with
         * those from the given instance. Absent optional values will not replace present values. Collection elements and entries will be added, not
         * replaced.
         *
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder from(AbstractPathItem instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code Extensible} instance. Regular attribute values will be replaced with those from
         * the given instance. Absent optional values will not replace present values. Collection elements and entries will be added, not replaced.
         *
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder from(Extensible instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code Describable} instance. Regular attribute values will be replaced with those
         * from the given instance. Absent optional values will not replace present values. Collection elements and entries will be added, not
         * replaced.
         *
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder from(Describable instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * The four public from overloads all route here, so an object that implements several of
         * the interfaces is read through every matching block. An absent optional is skipped, so a
         * value already set in the builder survives, while a present one overwrites it. Servers,
         * parameters and extensions are appended rather than replaced. Calling from twice with the
         * same source therefore duplicates list elements. An extension key seen twice makes
         * build() throw IllegalArgumentException.
         */
        private void from(Object object) {
            if (object instanceof Summarizable) {
                Summarizable instance = (Summarizable) object;
                Optional<String> summaryOptional = instance.getSummary();
                if (summaryOptional.isPresent()) {
                    setSummary(summaryOptional);
                }
            }
            if (object instanceof AbstractPathItem) {
                AbstractPathItem instance = (AbstractPathItem) object;
                Optional<Operation> patchOptional = instance.getPatch();
                if (patchOptional.isPresent()) {
                    setPatch(patchOptional);
                }
                Optional<Operation> headOptional = instance.getHead();
                if (headOptional.isPresent()) {
                    setHead(headOptional);
                }
                Optional<Operation> traceOptional = instance.getTrace();
                if (traceOptional.isPresent()) {
                    setTrace(traceOptional);
                }
                // Each block sets a different field, so the order of these reads does not change
                // the result.
                addAllServers(instance.getServers());
                Optional<Operation> postOptional = instance.getPost();
                if (postOptional.isPresent()) {
                    setPost(postOptional);
                }
                Optional<Operation> getOptional = instance.getGet();
                if (getOptional.isPresent()) {
                    setGet(getOptional);
                }
                Optional<Operation> optionsOptional = instance.getOptions();
                if (optionsOptional.isPresent()) {
                    setOptions(optionsOptional);
                }
                Optional<Operation> deleteOptional = instance.getDelete();
                if (deleteOptional.isPresent()) {
                    setDelete(deleteOptional);
                }
                addAllParameters(instance.getParameters());
                Optional<Operation> putOptional = instance.getPut();
                if (putOptional.isPresent()) {
                    setPut(putOptional);
                }
            }
            if (object instanceof Extensible) {
                Extensible instance = (Extensible) object;
                // Entries are added to those already in the builder. A key that is already present
                // is accepted here but makes build() fail.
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
         * Adds one element to {@link AbstractPathItem#getServers() servers} list.
         *
         * @param element A servers element
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder addServers(Server element) {
            // ImmutableList.Builder rejects a null element with a NullPointerException at the time
            // it is added, not at build().
            this.servers.add(element);
            return this;
        }

        /**
         * Adds elements to {@link AbstractPathItem#getServers() servers} list.
         *
         * @param elements An array of servers elements
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder addServers(Server... elements) {
            this.servers.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link AbstractPathItem#getServers() servers} list.
         *
         * @param elements An iterable of servers elements
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setServers(Iterable<? extends Server> elements) {
            // Starts a new builder to discard earlier elements, because ImmutableList.Builder
            // cannot be cleared.
            this.servers = ImmutableList.builder();
            return addAllServers(elements);
        }

        /**
         * Adds elements to {@link AbstractPathItem#getServers() servers} list.
         *
         * @param elements An iterable of servers elements
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder addAllServers(Iterable<? extends Server> elements) {
            this.servers.addAll(elements);
            return this;
        }

        /**
         * Adds one element to {@link AbstractPathItem#getParameters() parameters} list.
         *
         * @param element A parameters element
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder addParameters(Referenceable<Parameter> element) {
            this.parameters.add(element);
            return this;
        }

        /**
         * Adds elements to {@link AbstractPathItem#getParameters() parameters} list.
         *
         * @param elements An array of parameters elements
         * @return A reference to this Builder
         */
        @SafeVarargs
        @CanIgnoreReturnValue
        public final Builder addParameters(Referenceable<Parameter>... elements) {
            this.parameters.add(elements);
            return this;
        }

        /**
         * Sets or replaces all elements for {@link AbstractPathItem#getParameters() parameters} list.
         *
         * @param elements An iterable of parameters elements
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setParameters(Iterable<? extends Referenceable<Parameter>> elements) {
            // Starts a new builder to discard earlier elements, because ImmutableList.Builder
            // cannot be cleared.
            this.parameters = ImmutableList.builder();
            return addAllParameters(elements);
        }

        /**
         * Adds elements to {@link AbstractPathItem#getParameters() parameters} list.
         *
         * @param elements An iterable of parameters elements
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder addAllParameters(Iterable<? extends Referenceable<Parameter>> elements) {
            this.parameters.addAll(elements);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathItem#getGet() get} to get.
         *
         * @param get The value for get
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setGet(@Nullable Operation get) {
            // Null clears any value set earlier, including one copied by from.
            this.get = get;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathItem#getGet() get} attribute.
         *
         * @param get The value for get
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setGet(Optional<? extends Operation> get) {
            // An empty optional clears any earlier value, unlike Builder.from, which skips empty
            // optionals.
            this.get = get.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathItem#getPut() put} to put.
         *
         * @param put The value for put
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setPut(@Nullable Operation put) {
            this.put = put;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathItem#getPut() put} attribute.
         *
         * @param put The value for put
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setPut(Optional<? extends Operation> put) {
            this.put = put.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathItem#getPost() post} to post.
         *
         * @param post The value for post
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setPost(@Nullable Operation post) {
            this.post = post;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathItem#getPost() post} attribute.
         *
         * @param post The value for post
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setPost(Optional<? extends Operation> post) {
            this.post = post.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathItem#getPatch() patch} to patch.
         *
         * @param patch The value for patch
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setPatch(@Nullable Operation patch) {
            this.patch = patch;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathItem#getPatch() patch} attribute.
         *
         * @param patch The value for patch
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setPatch(Optional<? extends Operation> patch) {
            this.patch = patch.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathItem#getDelete() delete} to delete.
         *
         * @param delete The value for delete
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setDelete(@Nullable Operation delete) {
            this.delete = delete;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathItem#getDelete() delete} attribute.
         *
         * @param delete The value for delete
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setDelete(Optional<? extends Operation> delete) {
            this.delete = delete.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathItem#getOptions() options} to options.
         *
         * @param options The value for options
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setOptions(@Nullable Operation options) {
            this.options = options;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathItem#getOptions() options} attribute.
         *
         * @param options The value for options
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setOptions(Optional<? extends Operation> options) {
            this.options = options.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathItem#getHead() head} to head.
         *
         * @param head The value for head
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setHead(@Nullable Operation head) {
            this.head = head;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathItem#getHead() head} attribute.
         *
         * @param head The value for head
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setHead(Optional<? extends Operation> head) {
            this.head = head.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathItem#getTrace() trace} to trace.
         *
         * @param trace The value for trace
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setTrace(@Nullable Operation trace) {
            this.trace = trace;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathItem#getTrace() trace} attribute.
         *
         * @param trace The value for trace
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setTrace(Optional<? extends Operation> trace) {
            this.trace = trace.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathItem#getSummary() summary} to summary.
         *
         * @param summary The value for summary
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setSummary(@Nullable String summary) {
            this.summary = summary;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathItem#getSummary() summary} attribute.
         *
         * @param summary The value for summary
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setSummary(Optional<String> summary) {
            this.summary = summary.orElse(null);
            return this;
        }

        /**
         * Initializes the optional value {@link AbstractPathItem#getDescription() description} to description.
         *
         * @param description The value for description
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setDescription(@Nullable String description) {
            this.description = description;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractPathItem#getDescription() description} attribute.
         *
         * @param description The value for description
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setDescription(Optional<String> description) {
            this.description = description.orElse(null);
            return this;
        }

        @JsonAnySetter
        @CanIgnoreReturnValue
        public final Builder putExtensions(String key, Object value) {
            // A null key or value throws NullPointerException immediately. A key put twice is
            // accepted here but makes build() throw IllegalArgumentException.
            this.extensions.put(key, value);
            return this;
        }

        /**
         * Put one entry to the {@link AbstractPathItem#getExtensions() extensions} map. Nulls are not permitted
         *
         * @param entry The key and value entry
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
            this.extensions.put(entry);
            return this;
        }

        /**
         * Sets or replaces all mappings from the specified map as entries for {@link AbstractPathItem#getExtensions() extensions} map. Nulls are not
         * permitted
         *
         * @param extensions The extensions entries
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder setExtensions(Map<String, ? extends Object> extensions) {
            // Starts a new builder, so keys put before this call can no longer collide with the
            // new entries at build().
            this.extensions = ImmutableMap.builder();
            return putAllExtensions(extensions);
        }

        /**
         * Put all mappings from the specified map as entries to {@link AbstractPathItem#getExtensions() extensions} map. Nulls are not permitted
         *
         * @param extensions The extensions entries
         * @return A reference to this Builder
         */
        @CanIgnoreReturnValue
        public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
            this.extensions.putAll(extensions);
            return this;
        }

        /**
         * Builds a new {@link PathItem PathItem}.
         *
         * @return An immutable instance of PathItem
         */
        public PathItem build() {
            // The list and map builders each produce a snapshot, so this builder can be changed
            // and built again without affecting instances already built. Duplicate extension keys
            // fail here with IllegalArgumentException.
            return PathItem.validate(new PathItem(
                    servers.build(),
                    parameters.build(),
                    get,
                    put,
                    post,
                    patch,
                    delete,
                    options,
                    head,
                    trace,
                    summary,
                    description,
                    extensions.build()
                )
            );
        }

    }

}
