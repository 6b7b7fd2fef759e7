/*
 * Models the operations on one path as eight optional slots, one per HTTP method, plus path-level
 * servers and parameters. getOperations folds the filled slots into one map, computed at
 * construction and kept out of JSON, so callers can iterate the present operations without testing
 * each getter. normalizeExtensions, the Immutables check, replaces the instance with a copy whose
 * extensions pass Extensible.Checks.
 */
package io.github.quatavex.openapi.immutables.v3;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.ImmutableMap;

import io.github.quatavex.openapi.immutables.v3.parameters.Parameter;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.servers.Server;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.HttpMethod;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;
import io.github.quatavex.openapi.immutables.v3.shared.Summarizable;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Describes the operations available on a single path.
 */
@Value.Immutable
@OpenApiStyle
public abstract class AbstractPathItem implements Summarizable, Describable, Extensible {
  public abstract List<Server> getServers();

  public abstract List<Referenceable<Parameter>> getParameters();

  public abstract Optional<Operation> getGet();

  public abstract Optional<Operation> getPut();

  public abstract Optional<Operation> getPost();

  public abstract Optional<Operation> getDelete();

  public abstract Optional<Operation> getOptions();

  public abstract Optional<Operation> getHead();

  public abstract Optional<Operation> getPatch();

  public abstract Optional<Operation> getTrace();

  /**
   * @return the operations present, keyed by their method in {@link HttpMethod} order
   */
  @JsonIgnore
  @Value.Derived
  public Map<HttpMethod, Operation> getOperations() {
    // The order of the puts below fixes the iteration order, since ImmutableMap keeps insertion
    // order: an item with post and get set yields {GET, POST}. Each method key is put at most
    // once, so build() never meets a duplicate key.
    ImmutableMap.Builder<HttpMethod, Operation> operations = ImmutableMap.builder();
    getGet().ifPresent(operation -> operations.put(HttpMethod.GET, operation));
    getPut().ifPresent(operation -> operations.put(HttpMethod.PUT, operation));
    getPost().ifPresent(operation -> operations.put(HttpMethod.POST, operation));
    getDelete().ifPresent(operation -> operations.put(HttpMethod.DELETE, operation));
    getOptions().ifPresent(operation -> operations.put(HttpMethod.OPTIONS, operation));
    getHead().ifPresent(operation -> operations.put(HttpMethod.HEAD, operation));
    getPatch().ifPresent(operation -> operations.put(HttpMethod.PATCH, operation));
    getTrace().ifPresent(operation -> operations.put(HttpMethod.TRACE, operation));
    return operations.build();
  }

  /**
   * Keeps this when allValid passes, else rebuilds from(this) with validExtensions' result. The
   * rebuild runs this check again on the copy.
   */
  @Value.Check
  AbstractPathItem normalizeExtensions() {
    if (Extensible.Checks.allValid(this)) {
      return this;
    }
    return PathItem.builder()
        .from(this)
        .setExtensions(Extensible.Checks.validExtensions(this))
        .build();
  }
}
