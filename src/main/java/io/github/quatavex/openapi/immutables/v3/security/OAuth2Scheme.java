package io.github.quatavex.openapi.immutables.v3.security;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.security.flows.Flows;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;

import java.util.ArrayList;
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
 * Immutable OAuth2 security scheme value. flows is required and never null, description is
 * optional and stored as null when absent, and type and referential are derived once per instance.
 * Instances come straight from the constructor with no validate step.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class OAuth2Scheme extends AbstractOAuth2Scheme {
  private final SecurityScheme.Type type;
  private final Flows flows;
  private final ImmutableMap<String, Object> extensions;
  private final @Nullable String description;
  private final boolean referential;

  /**
   * The same ordering rule applies: flows, extensions and description are assigned before the shim
   * derives type and referential, so those defaults can read them. The type and referential fields
   * stay unset until the end of construction.
   */
  private OAuth2Scheme(Flows flows, ImmutableMap<String, Object> extensions, @Nullable String description) {
    this.flows = flows;
    this.extensions = extensions;
    this.description = description;
    this.type = initShim.getType();
    this.referential = initShim.isReferential();
    this.initShim = null;
  }

  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  /**
   * Created by its field initializer before the constructor body runs, and set to null once
   * construction finishes.
   */
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Memoizes each derived attribute. A stage of INITIALIZING on entry means a default re-entered
   * an accessor that is still being computed. This is reported as IllegalStateException instead of
   * recursing without end.
   */
  private final class InitShim {
    private SecurityScheme.Type type;
    private int typeBuildStage;
    private boolean referential;
    private int referentialBuildStage;

    SecurityScheme.Type getType() {
      if (typeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (typeBuildStage == STAGE_UNINITIALIZED) {
        typeBuildStage = STAGE_INITIALIZING;
        // A null default type makes construction throw a NullPointerException naming type.
        this.type = Objects.requireNonNull(OAuth2Scheme.super.getType(), "type");
        typeBuildStage = STAGE_INITIALIZED;
      }
      return this.type;
    }

    boolean isReferential() {
      if (referentialBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (referentialBuildStage == STAGE_UNINITIALIZED) {
        referentialBuildStage = STAGE_INITIALIZING;
        this.referential = OAuth2Scheme.super.isReferential();
        referentialBuildStage = STAGE_INITIALIZED;
      }
      return this.referential;
    }

    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (typeBuildStage == STAGE_INITIALIZING) attributes.add("type");
      if (referentialBuildStage == STAGE_INITIALIZING) attributes.add("referential");
      return "Cannot build OAuth2Scheme, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("type")
  @Override
  public SecurityScheme.Type getType() {
    // A single volatile read. After construction the shim is null and the stored field is
    // returned.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getType()
        : this.type;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("flows")
  @Override
  public Flows getFlows() {
    return flows;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("referential")
  @JsonIgnore
  @Override
  public boolean isReferential() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isReferential()
        : this.referential;
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractOAuth2Scheme#getFlows() flows} attribute.
   * @param value A new value for flows (absence is not allowed)
   * @return A modified copy of the {@code this} object
   */
  public final OAuth2Scheme withFlows(Flows value) {
    // Compares by reference, not equals, so an equal but distinct Flows still produces a new copy.
    // A null value passes this check and is then rejected by requireNonNull.
    if (this.flows == value) return this;
    Flows newValue = Objects.requireNonNull(value, "flows");
    return new OAuth2Scheme(newValue, this.extensions, this.description);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOAuth2Scheme#getExtensions() extensions} map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final OAuth2Scheme withExtensions(Map<String, ? extends Object> entries) {
    // Only reference identity is checked. ImmutableMap.copyOf rejects null keys or values.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return new OAuth2Scheme(this.flows, newValue, this.description);
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractOAuth2Scheme#getDescription() description} attribute.
   * @param value A new value for description (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final OAuth2Scheme withDescription(@Nullable String value) {
    // Two nulls compare equal, so clearing a description that is already absent returns this.
    if (Objects.equals(this.description, value)) return this;
    return new OAuth2Scheme(this.flows, this.extensions, value);
  }

  /**
   * Copy the current immutable object with {@link Optional} of value for the {@link AbstractOAuth2Scheme#getDescription() description} attribute.
   * @param optional An optional of description for this new object, absent optional value will reset 
   * attribute to the default value: {@code null}.
   * @return A modified copy of the {@code this} object
   */
  public final OAuth2Scheme withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new OAuth2Scheme(this.flows, this.extensions, value);
  }

  /**
   * This instance is equal to all instances of {@code OAuth2Scheme} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OAuth2Scheme
        && equalTo((OAuth2Scheme) another);
  }

  private boolean equalTo(OAuth2Scheme another) {
    // Reads the type and referential fields directly. They are assigned before the constructor
    // returns.
    return type.equals(another.type)
        && flows.equals(another.flows)
        && extensions.equals(another.extensions)
        && Objects.equals(description, another.description)
        && referential == another.referential;
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code flows}, {@code extensions}, {@code description}, {@code referential}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Uses the same h = h * 33 + x chaining, starting from 5381. int overflow wraps and does not
    // break agreement with equals.
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + flows.hashCode();
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * Prints the immutable value {@code OAuth2Scheme} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OAuth2Scheme")
        .omitNullValues()
        .add("type", type)
        .add("flows", flows)
        .add("extensions", extensions)
        .add("description", description)
        .add("referential", referential)
        .toString();
  }

  /**
   * Holder used by Jackson to collect the deserialized properties before an {@code OAuth2Scheme} is built.
   * Its accessors are not supported.
   */
  @Deprecated
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractOAuth2Scheme {
    /**
     * Null until the input supplies flows. If it never does, fromJson leaves flows unset and build
     * reports it as missing.
     */
    @Nullable Flows flows;
    @Nullable Optional<String> description = Optional.empty();

    final Map<String, Object> extensions = new HashMap<>();

    @JsonProperty("flows")
    public void setFlows(Flows flows) {
      this.flows = flows;
    }

    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }

    /**
     * Any property without its own setter is collected as an extension entry.
     */
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }

    /**
     * These accessors exist only to satisfy the superclass. Json is a collecting holder, and they
     * always throw.
     */
    @Override
    public SecurityScheme.Type getType() { throw new UnsupportedOperationException(); }

    @Override
    public Flows getFlows() { throw new UnsupportedOperationException(); }

    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isReferential() { throw new UnsupportedOperationException(); }
  }

  /**
   * Jackson binds the input to Json and then calls this, so JSON input gets the same
   * required-attribute check as the builder.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OAuth2Scheme fromJson(Json json) {
    OAuth2Scheme.Builder builder = builder();
    if (json.flows != null) {
      builder.setFlows(json.flows);
    }
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    if (json.description != null) {
      builder.setDescription(json.description);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractOAuth2Scheme} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OAuth2Scheme instance
   */
  public static OAuth2Scheme copyOf(AbstractOAuth2Scheme instance) {
    // An existing OAuth2Scheme is returned as is. Other implementations are rebuilt from their
    // accessors, and their getFlows must return non-null.
    if (instance instanceof OAuth2Scheme) {
      return (OAuth2Scheme) instance;
    }
    return OAuth2Scheme.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link OAuth2Scheme OAuth2Scheme}.
   * <pre>
   * OAuth2Scheme.builder()
   *    .setFlows(io.github.quatavex.openapi.immutables.v3.security.flows.Flows) // required {@link AbstractOAuth2Scheme#getFlows() flows}
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link AbstractOAuth2Scheme#getExtensions() extensions} mappings
   *    .setDescription(String | Optional&lt;String&gt;) // optional {@link AbstractOAuth2Scheme#getDescription() description}
   *    .build();
   * </pre>
   * @return A new OAuth2Scheme builder
   */
  public static OAuth2Scheme.Builder builder() {
    return new OAuth2Scheme.Builder();
  }

  /**
   * Builds instances of type {@link OAuth2Scheme OAuth2Scheme}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_FLOWS = 0x1L;
    /**
     * Bit 0x1 stays set until setFlows clears it, and build refuses to run while any bit remains.
     */
    private long initBits = INIT_BIT_FLOWS;

    private @Nullable Flows flows;
    /**
     * Guava's map builder rejects nulls on put, and duplicate keys fail at build with
     * IllegalArgumentException.
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
    private @Nullable String description;

    private Builder() {}

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Extensible} instance.
     * Adds the mappings contained in {@link Extensible#getExtensions() extensions}.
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
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.security.AbstractOAuth2Scheme} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractOAuth2Scheme instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.shared.Describable} instance.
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
     * Each type check is independent, so an object implementing several interfaces contributes
     * each attribute once. Extensions accumulate, so calling from again with overlapping keys
     * makes build fail.
     */
    private void from(Object object) {
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof AbstractOAuth2Scheme) {
        AbstractOAuth2Scheme instance = (AbstractOAuth2Scheme) object;
        setFlows(instance.getFlows());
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
     * Initializes the value for the {@link AbstractOAuth2Scheme#getFlows() flows} attribute.
     * @param flows The value for flows 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setFlows(Flows flows) {
      this.flows = Objects.requireNonNull(flows, "flows");
      // Reached only after the null check, so a rejected null leaves flows marked unset.
      initBits &= ~INIT_BIT_FLOWS;
      return this;
    }

    /**
     * Put one entry to the {@link AbstractOAuth2Scheme#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonAnySetter
    @CanIgnoreReturnValue
    public final Builder putExtensions(String key, Object value) {
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractOAuth2Scheme#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractOAuth2Scheme#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be used to for the putExtensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Discards entries put earlier so they cannot collide with the new map's keys.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractOAuth2Scheme#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOAuth2Scheme#getDescription() description} attribute.
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOAuth2Scheme#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link OAuth2Scheme OAuth2Scheme}.
     * @return An immutable instance of OAuth2Scheme
     * @throws IllegalStateException if any required attributes are missing
     */
    public OAuth2Scheme build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Duplicate extension keys throw from extensions.build() here.
      return new OAuth2Scheme(flows, extensions.build(), description);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // Produces, for example, "Cannot build OAuth2Scheme, some of required attributes are not set
      // [flows]".
      if ((initBits & INIT_BIT_FLOWS) != 0) attributes.add("flows");
      return "Cannot build OAuth2Scheme, some of required attributes are not set " + attributes;
    }
  }
}
