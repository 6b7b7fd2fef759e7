/*
 * Immutable collection of responses: an optional default entry, a map from Integer keys to
 * responses or references, and extension properties. It is created the same ways as Response:
 * Builder, copyOf, with methods that return a changed copy, and Jackson binding into the Json
 * holder that fromJson replays into a Builder. Each new object passes through validate, which
 * applies the inherited normalizeExtensions. There is no derived attribute, so equality, hashing
 * and toString cover exactly the three stored values.
 */
package io.github.quatavex.openapi.immutables.v3.responses;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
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
public final class Responses extends AbstractResponses {
  /**
   * Holds the default entry despite its getter-like name; null means absent.
   */
  @Nullable
  private final Referenceable<Response> getDefault;
  private final ImmutableMap<Integer, Referenceable<Response>> responses;
  private final ImmutableMap<String, Object> extensions;

  private Responses(@Nullable Referenceable<Response> getDefault,
      ImmutableMap<Integer, Referenceable<Response>> responses, ImmutableMap<String, Object> extensions) {
    this.getDefault = getDefault;
    this.responses = responses;
    this.extensions = extensions;
  }

  @Override
  @JsonProperty("default")
  public Optional<Referenceable<Response>> getDefault() {
    return Optional.ofNullable(getDefault);
  }

  /**
   * ImmutableMap keeps insertion order, so entries come back in the order they were added to the
   * builder or to the map given to withResponses.
   */
  @Override
  @JsonProperty("responses")
  @JsonUnwrapped
  public ImmutableMap<Integer, Referenceable<Response>> getResponses() {
    return responses;
  }

  @Override
  @JsonProperty("extensions")
  @JsonAnyGetter
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * Compares by reference, so only passing the current object, or null when there is no default,
   * returns this.
   */
  public final Responses withDefault(@Nullable Referenceable<Response> value) {
    if (this.getDefault == value) {
      return this;
    }
    return validate(new Responses(value, this.responses, this.extensions));
  }

  public final Responses withDefault(Optional<? extends Referenceable<Response>> optional) {
    Referenceable<Response> value = optional.orElse(null);
    if (this.getDefault == value) {
      return this;
    }
    return validate(new Responses(value, this.responses, this.extensions));
  }

  /**
   * Only the exact map returned by getResponses short-circuits. Any other map is copied with
   * ImmutableMap.copyOf, which throws NullPointerException on a null key or value.
   */
  public final Responses withResponses(Map<Integer, ? extends Referenceable<Response>> entries) {
    if (this.responses == entries) {
      return this;
    }
    ImmutableMap<Integer, Referenceable<Response>> newValue = ImmutableMap.copyOf(entries);
    return validate(new Responses(this.getDefault, newValue, this.extensions));
  }

  public final Responses withExtensions(Map<String, ? extends Object> entries) {
    if (this.extensions == entries) {
      return this;
    }
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new Responses(this.getDefault, this.responses, newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof Responses && equalTo((Responses) another);
  }

  /**
   * The default may be null, hence Objects.equals; both maps are non-null on every construction
   * path.
   */
  private boolean equalTo(Responses another) {
    return Objects.equals(getDefault, another.getDefault)
        && responses.equals(another.responses)
        && extensions.equals(another.extensions);
  }

  /**
   * Uses the same h = 33 * h + fieldHash scheme as Response over three fields. With no default,
   * 5381 becomes 5381 * 33 + 0 = 177573 before the responses map is mixed in.
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(getDefault);
    h += (h << 5) + responses.hashCode();
    h += (h << 5) + extensions.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Responses")
        .omitNullValues()
        .add("default", getDefault)
        .add("responses", responses)
        .add("extensions", extensions)
        .toString();
  }

  /**
   * Jackson fills this holder through its setters only, as field auto-detection is off. Keys
   * matching no setter go to the extensions HashMap, and the accessors throw because only fromJson
   * reads it, through the fields.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractResponses {
    @JsonProperty("default")
    public void setDefault(Optional<Referenceable<Response>> getDefault) {
      this.getDefault = getDefault;
    }

    @JsonProperty("responses")
    @JsonUnwrapped
    public void setResponses(Map<Integer, Referenceable<Response>> responses) {
      this.responses = responses;
    }

    @JsonAnySetter
    public void setExtensions(String key, Object value){
      this.extensions.put(key, value);
    }

    @Override
    public Optional<Referenceable<Response>> getDefault() { throw new UnsupportedOperationException(); }

    @Override
    public Map<Integer, Referenceable<Response>> getResponses() { throw new UnsupportedOperationException(); }

    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }

    /**
     * Defaults are empty, so a JSON object without these properties yields no default and an empty
     * map. A null appears only if a setter receives null, and fromJson skips it.
     */
    @Nullable Optional<Referenceable<Response>> getDefault = Optional.empty();
    @Nullable Map<Integer, Referenceable<Response>> responses = ImmutableMap.of();
    final Map<String, Object> extensions =  new HashMap<>();
  }

  /**
   * Jackson binds the input to Json first and then calls this method. Maps are added with putAll
   * onto an empty builder, so the result holds exactly the parsed entries.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Responses fromJson(Json json) {
    final Responses.Builder builder = Responses.builder();
    if (json.getDefault != null) { builder.setDefault(json.getDefault); }
    if (json.responses != null) { builder.putAllResponses(json.responses); }
    if (json.extensions != null) { builder.putAllExtensions(json.extensions); }
    return builder.build();
  }

  private static Responses validate(Responses instance) {
    return (Responses) instance.normalizeExtensions();
  }

  /**
   * An existing Responses is returned unchanged; any other AbstractResponses is copied through its
   * getters into a new Builder.
   */
  public static Responses copyOf(AbstractResponses instance) {
    if (instance instanceof Responses) {
      return (Responses) instance;
    }
    return Responses.builder().from(instance).build();
  }

  public static Responses.Builder builder() {
    return new Responses.Builder();
  }

  /**
   * The default starts null and both maps start empty. Null keys or values fail as soon as they
   * are put, but repeated keys are only detected when build runs.
   */
  @NotThreadSafe
  public static final class Builder {
    @Nullable
    private Referenceable<Response> getDefault;
    private ImmutableMap.Builder<Integer, Referenceable<Response>> responses = ImmutableMap.builder();
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
    }

    @CanIgnoreReturnValue
    public final Builder from(AbstractResponses instance) {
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

    /**
     * Responses are appended to any already added, and the default is overwritten only when the
     * source has one. Several sources can be layered, but a key present in two of them makes build
     * throw IllegalArgumentException.
     */
    private void from(Object object) {
      if (object instanceof AbstractResponses) {
        AbstractResponses instance = (AbstractResponses) object;
        putAllResponses(instance.getResponses());
        Optional<Referenceable<Response>> getDefaultOptional = instance.getDefault();
        if (getDefaultOptional.isPresent()) {
          setDefault(getDefaultOptional);
        }
      }
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
    }

    @CanIgnoreReturnValue
    public final Builder setDefault(@Nullable Referenceable<Response> getDefault) {
      this.getDefault = getDefault;
      return this;
    }

    @JsonProperty("default")
    @CanIgnoreReturnValue
    public final Builder setDefault(Optional<? extends Referenceable<Response>> getDefault) {
      this.getDefault = getDefault.orElse(null);
      return this;
    }

    /**
     * The int key is autoboxed to Integer, so putResponses(200, r) and
     * putResponses(Integer.valueOf(200), r) add the same key.
     */
    @CanIgnoreReturnValue
    public final Builder putResponses(int key, Referenceable<Response> value) {
      this.responses.put(key, value);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder putResponses(Map.Entry<Integer, ? extends Referenceable<Response>> entry) {
      this.responses.put(entry);
      return this;
    }

    /**
     * Starts a fresh map builder, dropping all entries added so far; putAllResponses adds to them
     * instead.
     */
    @JsonProperty("responses")
    @JsonUnwrapped
    @CanIgnoreReturnValue
    public final Builder setResponses(Map<Integer, ? extends Referenceable<Response>> responses) {
      this.responses = ImmutableMap.builder();
      return putAllResponses(responses);
    }

    @CanIgnoreReturnValue
    public final Builder putAllResponses(Map<Integer, ? extends Referenceable<Response>> responses) {
      this.responses.putAll(responses);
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
     * Replaces all collected extensions, whereas putAllExtensions appends.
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
     * Freezes both maps, failing on a repeated response or extension key, and validates the
     * result; the builder keeps its state for later builds.
     */
    public Responses build() {
      return Responses.validate(new Responses(getDefault, responses.build(), extensions.build()));
    }
  }
}
