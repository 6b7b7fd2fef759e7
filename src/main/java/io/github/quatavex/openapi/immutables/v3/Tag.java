package io.github.quatavex.openapi.immutables.v3;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.metadata.ExternalDocumentation;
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

@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class Tag extends AbstractTag {
  private final String name;
  private final @Nullable String description;
  private final @Nullable ExternalDocumentation externalDocs;
  private final ImmutableMap<String, Object> extensions;

  private Tag(
      String name,
      @Nullable String description,
      @Nullable ExternalDocumentation externalDocs,
      ImmutableMap<String, Object> extensions) {
    this.name = name;
    this.description = description;
    this.externalDocs = externalDocs;
    this.extensions = extensions;
  }

  /**
   * @return The value
   */
  @JsonProperty("name")
  @Override
  public String getName() {
    return name;
  }

  /**
   * @return The value
   */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    return Optional.ofNullable(description);
  }

  /**
   * @return The value
   */
  @JsonProperty("externalDocs")
  @Override
  public Optional<ExternalDocumentation> getExternalDocs() {
    return Optional.ofNullable(externalDocs);
  }

  /**
   * @return The value
   */
  @JsonProperty("extensions")
  @JsonAnyGetter
  @Override
  public ImmutableMap<String, Object> getExtensions() {
    return extensions;
  }

  /**
   * Copy the current immutable object with name replaced.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final Tag withName(String value) {
    // Value equality: an equal name returns this unchanged. A null value fails equals and then
    // throws NullPointerException from requireNonNull.
    if (this.name.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "name");
    return validate(new Tag(newValue, this.description, this.externalDocs, this.extensions));
  }

  /**
   * Copy the current immutable object with description replaced.
   * @param value The value to be present in the description, may be null
   * @return A modified copy of {@code this} object
   */
  public final Tag withDescription(@Nullable String value) {
    // Uses Objects.equals, so an equal string or null-to-null returns this. externalDocs below
    // compares by reference instead.
    if (Objects.equals(this.description, value)) return this;
    return validate(new Tag(this.name, value, this.externalDocs, this.extensions));
  }

  /**
   * Copy the current immutable object with description replaced.
   * @param optional A value for description
   * @return A modifited copy of {@code this} object
   */
  public final Tag withDescription(Optional<String> optional) {
    // An empty Optional clears the description.
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return validate(new Tag(this.name, value, this.externalDocs, this.extensions));
  }

  /**
   * Copy the current immutable object with externalDocs replaced.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value to be present in the externalDocs, may be null
   * @return A modified copy of {@code this} object
   */
  public final Tag withExternalDocs(@Nullable ExternalDocumentation value) {
    // Reference comparison: an equal but distinct ExternalDocumentation still produces a new
    // instance.
    if (this.externalDocs == value) return this;
    return validate(new Tag(this.name, this.description, value, this.extensions));
  }

  /**
   * Copy the current immutable object with externalDocs replaced.
   * @param optional A value for externalDocs
   * @return A modifited copy of {@code this} object
   */
  public final Tag withExternalDocs(Optional<? extends ExternalDocumentation> optional) {
    @Nullable ExternalDocumentation value = optional.orElse(null);
    if (this.externalDocs == value) return this;
    return validate(new Tag(this.name, this.description, value, this.extensions));
  }

  /**
   * Copy the current immutable object by replacing the {@link Extensible#getExtensions() extensions} map with the specified map.
   * Nulls are not permitted as keys or values.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to be added to the extensions map
   * @return A modified copy of {@code this} object
   */
  public final Tag withExtensions(Map<String, ? extends Object> entries) {
    // Reference check only; an equal but distinct map is still copied and validated.
    if (this.extensions == entries) return this;
    ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
    return validate(new Tag(this.name, this.description, this.externalDocs, newValue));
  }

  /**
   * This instance is equal to all instances of {@code Tag} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Tag
        && equalTo((Tag) another);
  }

  private boolean equalTo(Tag another) {
    return name.equals(another.name)
        && Objects.equals(description, another.description)
        && Objects.equals(externalDocs, another.externalDocs)
        && extensions.equals(another.extensions);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code description}, {@code externalDocs}, {@code extensions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h * 33 + field scheme as Paths. Objects.hashCode gives 0 for an absent description or
    // externalDocs.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Objects.hashCode(externalDocs);
    h += (h << 5) + extensions.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Tag} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues leaves absent description and externalDocs out of the output entirely.
    return MoreObjects.toStringHelper("Tag")
        .omitNullValues()
        .add("name", name)
        .add("description", description)
        .add("externalDocs", externalDocs)
        .add("extensions", extensions)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AbstractTag {
    /**
     * name stays null when the property is absent. The builder then keeps its bit set and build()
     * throws IllegalStateException naming "name".
     */
    @Nullable String name;
    /**
     * Defaults to empty. If Jackson sets it to null, fromJson skips it and the builder value stays
     * null.
     */
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Optional<ExternalDocumentation> externalDocs = Optional.empty();
    final Map<String, Object> extensions = new HashMap<>();
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }
    @JsonProperty("externalDocs")
    public void setExternalDocs(Optional<ExternalDocumentation> externalDocs) {
      this.externalDocs = externalDocs;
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
    public String getName() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> getDescription() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ExternalDocumentation> getExternalDocs() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Object> getExtensions() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Tag fromJson(Json json) {
    // Each null check leaves the builder default in place instead of passing null to a setter that
    // would reject it.
    Builder builder = Tag.builder();
    if (json.name != null) {
      builder.setName(json.name);
    }
    if (json.description != null) {
      builder.setDescription(json.description);
    }
    if (json.externalDocs != null) {
      builder.setExternalDocs(json.externalDocs);
    }
    if (json.extensions != null) {
      json.extensions.values().removeIf(Objects::isNull);
      builder.putAllExtensions(json.extensions);
    }
    return builder.build();
  }

  /**
   * normalizeExtensions must return a Tag here, or the cast throws ClassCastException.
   */
  private static Tag validate(Tag instance) {
    return (Tag) instance.normalizeExtensions();
  }

  /**
   * Creates an immutable copy of a {@link AbstractTag} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Tag instance
   */
  public static Tag copyOf(AbstractTag instance) {
    // An existing Tag is immutable, so it is returned without copying.
    if (instance instanceof Tag) {
      return (Tag) instance;
    }
    return Tag.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Tag Tag}.
   * <pre>
   * Tag.builder()
   *    .setName(String) // required {@link AbstractTag#getName() name}
   *    .setDescription(String) // optional {@link AbstractTag#getDescription() description}
   *    .setExternalDocs(io.github.quatavex.openapi.immutables.v3.metadata.ExternalDocumentation) // optional {@link AbstractTag#getExternalDocs() externalDocs}
   *    .putExtensions|putAllExtensions(String =&gt; Object) // {@link Extensible#getExtensions() extensions} mappings
   *    .build();
   * </pre>
   * @return A new Tag builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link Tag Tag}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Bit set per required attribute. setName clears it, so build() succeeds only once initBits is
     * 0.
     */
    private static final long INIT_BIT_NAME = 0x1L;
    private long initBits = INIT_BIT_NAME;

    private @Nullable String name;
    private @Nullable String description;
    private @Nullable ExternalDocumentation externalDocs;
    /**
     * Guava builder: null keys or values throw on put, and a key put twice makes build() throw
     * IllegalArgumentException.
     */
    private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

    private Builder() {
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

    /**
     * Fill a builder with attribute values from the provided {@code Tag} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractTag instance) {
      Objects.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * The name is always replaced. Optional attributes are set only when present, so an absent
     * value never clears one already in the builder. Extensions are appended, and a key already
     * put makes build() throw.
     */
    private void from(Object object) {
      if (object instanceof Extensible) {
        Extensible instance = (Extensible) object;
        putAllExtensions(instance.getExtensions());
      }
      if (object instanceof AbstractTag) {
        AbstractTag instance = (AbstractTag) object;
        setName(instance.getName());
        Optional<String> descriptionOptional = instance.getDescription();
        if (descriptionOptional.isPresent()) {
          setDescription(descriptionOptional);
        }
        Optional<ExternalDocumentation> externalDocsOptional = instance.getExternalDocs();
        if (externalDocsOptional.isPresent()) {
          setExternalDocs(externalDocsOptional);
        }
      }
    }

    /**
     * Initializes the value for the {@link AbstractTag#getName() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setName(String name) {
      // Rejects null up front, so the required bit is cleared only for a real name.
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractTag#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(@Nullable String description) {
      // Null is allowed here and means the description is absent.
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractTag#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDescription(Optional<String> description) {
      // An empty Optional sets the description back to absent, clearing any earlier value.
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractTag#getExternalDocs() externalDocs} to externalDocs.
     * @param externalDocs The value for externalDocs
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExternalDocs(@Nullable ExternalDocumentation externalDocs) {
      this.externalDocs = externalDocs;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractTag#getExternalDocs() externalDocs} to externalDocs.
     * @param externalDocs The value for externalDocs
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExternalDocs(Optional<? extends ExternalDocumentation> externalDocs) {
      // An empty Optional clears any earlier externalDocs.
      this.externalDocs = externalDocs.orElse(null);
      return this;
    }

    /**
     * Put one entry to the {@link Extensible#getExtensions() extensions} map.
     * Nulls are not permitted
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
     * Sets all mappings from the specified map to {@link Extensible#getExtensions() extensions} map.
     * Nulls are not permitted as keys or values.
     * @param extensions The entries to be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setExtensions(Map<String, ? extends Object> extensions) {
      // Discards every extension put so far, so this replaces the map rather than merging into it.
      this.extensions = ImmutableMap.builder();
      return putAllExtensions(extensions);
    }

    /**
     * Adds all mappings from the specified map to {@link Extensible#getExtensions() extensions} map.
     * Nulls are not permitted as keys or values.
     * @param extensions The entries to be added to the extensions map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
      this.extensions.putAll(extensions);
      return this;
    }

    /**
     * Builds a new {@link Tag Tag}.
     * @return An immutable instance of Tag
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public Tag build() {
      // Example: setName never called, so initBits is 1 and the message ends with "[name]".
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Same validate step as every with* method, so built and copied instances pass the same
      // normalization.
      return Tag.validate(new Tag(name, description, externalDocs, extensions.build()));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      // Lists each required attribute whose bit is still set. Only name is required, so the list
      // is empty or holds just "name".
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build Tag, some of required attributes are not set " + attributes;
    }
  }
}
