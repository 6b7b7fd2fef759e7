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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressWarnings({"all"})
public final class OpenIdConnectScheme extends AbstractOpenIdConnectScheme {
  private final Type type;
  private final String openIdConnectUrl;
  private final ImmutableMap<String, Object> extensions;
  private final @Nullable String description;
  private final boolean referential;
  // Fields type and referential are not passed in but derived from the superclass through
  // initShim. Field initializers run before this body, so initShim is already set here. Clearing
  // it last makes later accessor calls read the stored fields.
  private OpenIdConnectScheme(
      String openIdConnectUrl,
      ImmutableMap<String, Object> extensions,
      @Nullable String description) {
    this.openIdConnectUrl = openIdConnectUrl;
    this.extensions = extensions;
    this.description = description;
    this.type = initShim.getType();
    this.referential = initShim.isReferential();
    this.initShim = null;
  }
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  // Non-null only while the constructor runs. Accessors read it once into a local and fall back to
  // the final fields when it is null.
  private transient volatile InitShim initShim = new InitShim();

  // Computes each derived attribute at most once during construction. The stage flag is set to
  // STAGE_INITIALIZING before calling the superclass, so an initializer that re-enters its own
  // accessor fails fast instead of recursing.
  private final class InitShim {
    private @Nullable Type type;
    private int typeBuildStage;

    Type getType() {
      // Being in STAGE_INITIALIZING here means getType is being called from within its own
      // initializer.
      if (typeBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (typeBuildStage == STAGE_UNINITIALIZED) {
        typeBuildStage = STAGE_INITIALIZING;
        // The superclass must never yield a null type; that fails construction with a
        // NullPointerException naming "type".
        this.type = Objects.requireNonNull(OpenIdConnectScheme.super.getType(), "type");
        typeBuildStage = STAGE_INITIALIZED;
      }
      return this.type;
    }

    private boolean referential;
    private int referentialBuildStage;

    boolean isReferential() {
      if (referentialBuildStage == STAGE_INITIALIZING) {
        throw new IllegalStateException(formatInitCycleMessage());
      }
      if (referentialBuildStage == STAGE_UNINITIALIZED) {
        referentialBuildStage = STAGE_INITIALIZING;
        this.referential = OpenIdConnectScheme.super.isReferential();
        referentialBuildStage = STAGE_INITIALIZED;
      }
      return this.referential;
    }

    /**
     * Lists every attribute caught mid-initialization, e.g. "[type]" or "[type, referential]".
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = Lists.newArrayList();
      if (typeBuildStage == STAGE_INITIALIZING) attributes.add("type");
      if (referentialBuildStage == STAGE_INITIALIZING) attributes.add("referential");
      return "Cannot build OpenIdConnectScheme, attribute initializers form cycle" + attributes;
    }
  }

  @JsonProperty("type")
  @Override
  public Type getType() {
    // While constructing, this defers to the shim so a superclass initializer sees a consistent
    // value. Afterwards it reads the field.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getType()
        : this.type;
  }

  @JsonProperty("openIdConnectUrl")
  @Override
  public String getOpenIdConnectUrl() {
    return openIdConnectUrl;
  }

  // As any-getter, each extension entry is written as a top-level property of the scheme object.
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  @JsonProperty("referential")
  @JsonIgnore
  @Override
  public boolean isReferential() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isReferential()
        : this.referential;
  }

  public final OpenIdConnectScheme withOpenIdConnectUrl(String value) {
    if (this.openIdConnectUrl.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "openIdConnectUrl");
    return validate(new OpenIdConnectScheme(newValue, this.extensions, this.description));
  }

  public final OpenIdConnectScheme withExtensions(Map<String, ? extends Object> entries) {
    // This is an identity check only; an equal but distinct map is still copied and revalidated.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    // Every copy goes through validate so extensions are normalized the same way as in build().
    return validate(new OpenIdConnectScheme(this.openIdConnectUrl, newValue, this.description));
  }

  public final OpenIdConnectScheme withDescription(@Nullable String value) {
    // This is a null-safe comparison, so setting the same description, including null to null,
    // returns this instance.
    if (Objects.equals(this.description, value)) return this;
    return validate(new OpenIdConnectScheme(this.openIdConnectUrl, this.extensions, value));
  }

  public final OpenIdConnectScheme withDescription(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(new OpenIdConnectScheme(this.openIdConnectUrl, this.extensions, value));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OpenIdConnectScheme
        && equalTo((OpenIdConnectScheme) another);
  }

  // Compares fields directly. It is only reached on fully constructed instances, where the fields
  // are set.
  private boolean equalTo(OpenIdConnectScheme another) {
    return type.equals(another.type)
        && openIdConnectUrl.equals(another.openIdConnectUrl)
        && extensions.equals(another.extensions)
        && Objects.equals(description, another.description)
        && referential == another.referential;
  }

  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + x, with int overflow wrapping. The first step gives 5381 *
    // 33 = 177573 plus type.hashCode().
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + openIdConnectUrl.hashCode();
    h += (h << 5) + extensions.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  @Override
  public String toString() {
    // A null description is left out of the output rather than printed as null.
    return MoreObjects.toStringHelper("OpenIdConnectScheme")
        .omitNullValues()
        .add("type", type)
        .add("openIdConnectUrl", openIdConnectUrl)
        .add("extensions", extensions)
        .add("description", description)
        .add("referential", referential)
        .toString();
  }

  /**
   * Mutable holder used only to read an instance from its JSON representation.
   */
  @Deprecated
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractOpenIdConnectScheme {
    @Nullable String openIdConnectUrl;
    /**
     * Starts as an empty Optional. It is null only if the setter receives null, which fromJson
     * skips.
     */
    @Nullable Optional<String> description = Optional.empty();
    /**
     * The any-setter collects every unmatched JSON property here as an extension.
     */
    final Map<String, Object> extensions = new HashMap<>();
    @JsonProperty("openIdConnectUrl")
    public void setOpenIdConnectUrl(String openIdConnectUrl) {
      this.openIdConnectUrl = openIdConnectUrl;
    }
    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }
    @JsonAnySetter
    public void setExtensions(String key, Object value) {
      this.extensions.put(key, value);
    }
    /**
     * This holder only carries parsed values into fromJson; its accessors are never meant to be
     * read.
     */
    @Override
    public Type getType() {
      throw new UnsupportedOperationException();
    }
    @Override
    public String getOpenIdConnectUrl() {
      throw new UnsupportedOperationException();
    }
    @Override
    public Map<String, Object> getExtensions() {
      throw new UnsupportedOperationException();
    }
    @Override
    public Optional<String> getDescription() {
      throw new UnsupportedOperationException();
    }
    @Override
    public boolean isReferential() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable instance 
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OpenIdConnectScheme fromJson(Json json) {
    // type and referential are always derived by the superclass during construction; a missing
    // openIdConnectUrl makes build throw IllegalStateException.
    Builder builder = builder();
    if (json.openIdConnectUrl != null) {
      builder.setOpenIdConnectUrl(json.openIdConnectUrl);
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

  private static OpenIdConnectScheme validate(OpenIdConnectScheme instance) {
    // The cast requires normalizeExtensions to return an OpenIdConnectScheme; any other type
    // throws ClassCastException.
    return (OpenIdConnectScheme) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractOpenIdConnectScheme} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OpenIdConnectScheme instance
   */
  public static OpenIdConnectScheme copyOf(AbstractOpenIdConnectScheme instance) {
    // An existing immutable instance is shared, not copied.
    if (instance instanceof OpenIdConnectScheme) {
      return (OpenIdConnectScheme) instance;
    }
    return OpenIdConnectScheme.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link OpenIdConnectScheme OpenIdConnectScheme}.
   * @return A new OpenIdConnectScheme builder
   */
  public static OpenIdConnectScheme.Builder builder() {
    return new OpenIdConnectScheme.Builder();
  }

  /**
   * Builds instances of type {@link OpenIdConnectScheme OpenIdConnectScheme}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_OPEN_ID_CONNECT_URL = 0x1L;
    private long initBits = INIT_BIT_OPEN_ID_CONNECT_URL;

    private @Nullable String openIdConnectUrl;
    /**
     * Guava's map builder rejects null keys or values on put and throws on duplicate keys at
     * build().
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();
    private @Nullable String description;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Extensible} instance.
     * @param instance The instance to copy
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
     * @param instance The instance to copy
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(Describable instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractOpenIdConnectScheme} instance.
     * @param instance The instance to copy
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(AbstractOpenIdConnectScheme instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * An object implementing both interfaces contributes both. Extensions are appended to existing
     * entries. Description is only overwritten when present.
     */
    private void from(Object object) {
      if (object instanceof AbstractOpenIdConnectScheme) {
        AbstractOpenIdConnectScheme instance = (AbstractOpenIdConnectScheme) object;
        setOpenIdConnectUrl(instance.getOpenIdConnectUrl());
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

    /**
     * Initializes the value for the {@link AbstractOpenIdConnectScheme#getOpenIdConnectUrl() openIdConnectUrl} attribute.
     * @param openIdConnectUrl The value for openIdConnectUrl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setOpenIdConnectUrl(String openIdConnectUrl) {
      this.openIdConnectUrl = Objects.requireNonNull(openIdConnectUrl, "openIdConnectUrl");
      initBits &= ~INIT_BIT_OPEN_ID_CONNECT_URL;
      return this;
    }

    /**
     * Put one entry to the {@link AbstractOpenIdConnectScheme#getExtensions() extensions} map.
     * @param key The key in the extensions map
     * @param value The associated value in the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @com.fasterxml.jackson.annotation.JsonAnySetter
    @CanIgnoreReturnValue 
    public final Builder putExtensions(String key, Object value) {
      this.extensions.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractOpenIdConnectScheme#getExtensions() extensions} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
      this.extensions.put(entry);
      return this;
    }

    /**
     * Sets or replaces all mappings from the specified map as entries for the {@link AbstractOpenIdConnectScheme#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Replacing the builder drops every previously put entry.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Put all mappings from the specified map as entries to {@link AbstractOpenIdConnectScheme#getExtensions() extensions} map. Nulls are not permitted
     * @param extensions The entries that will be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      // A key already added earlier makes build() fail with a duplicate-key error.
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOpenIdConnectScheme#getDescription() description} attribute.
     * @param description The value for description 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOpenIdConnectScheme#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link OpenIdConnectScheme OpenIdConnectScheme}.
     * @return An immutable instance of OpenIdConnectScheme
     */
    public OpenIdConnectScheme build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // This is where duplicate extension keys surface as an IllegalArgumentException.
      return OpenIdConnectScheme.validate(
          new OpenIdConnectScheme(openIdConnectUrl, extensions.build(), description));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_OPEN_ID_CONNECT_URL) != 0) attributes.add("openIdConnectUrl");
      return "Cannot build OpenIdConnectScheme, some of required attributes are not set " + attributes;
    }
  }
}
