package io.github.quatavex.openapi.immutables.v3.content;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.schemas.Schema;
import io.github.quatavex.openapi.immutables.v3.shared.Describable;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implementation of {@link HeaderIF}.
 *
 * <p>Use the builder to create immutable instances:
 * {@code Header.builder()}.
 *
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class Header implements HeaderIF {
  private final Referenceable<Schema> schema;
  private final @Nullable String description;
  private final boolean referential;

  private Header(Referenceable<Schema> schema, @Nullable String description) {
    this.schema = schema;
    this.description = description;
    // Captured once from the interface default and stored, so equals, hashCode and toString use
    // this stored flag and never call the default again.
    this.referential = HeaderIF.super.isReferential();
  }

  /**
   * @return The value of the {@code schema} attribute
   */
  @JsonProperty("schema")
  @Override
  public Referenceable<Schema> getSchema() {
    return schema;
  }

  /**
   * @return The value of the {@code description} attribute
   */
  @JsonProperty("description")
  @Override
  public Optional<String> getDescription() {
    // An absent description is held as null and only wrapped into an Optional on read.
    return Optional.ofNullable(description);
  }

  /**
   * @return The value of the {@code referential} attribute
   */
  @JsonProperty("referential")
  @JsonIgnore
  @Override
  public boolean isReferential() {
    // The flag is always taken from the constructor; the Json holder has no setter for it, so
    // input JSON can never set it.
    return referential;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link HeaderIF#getSchema() schema} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for schema
   * @return A modified copy of the {@code this} object
   */
  public final Header withSchema(Referenceable<Schema> value) {
    // Only a reference check: an equal but distinct schema still makes a new copy. A null value
    // fails this check and then throws NullPointerException naming "schema".
    if (this.schema == value) return this;
    Referenceable<Schema> newValue = Objects.requireNonNull(value, "schema");
    return new Header(newValue, this.description);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link HeaderIF#getDescription() description} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value The value for description
   * @return A modified copy of {@code this} object
   */
  public final Header withDescription(@Nullable String value) {
    // Uses equals rather than identity, so null on an already-absent description returns this. A
    // null value clears the description.
    if (Objects.equals(this.description, value)) return this;
    return new Header(this.schema, value);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link HeaderIF#getDescription() description} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for description
   * @return A modified copy of {@code this} object
   */
  public final Header withDescription(Optional<String> optional) {
    // An empty Optional maps to null and clears the description; a null Optional throws at orElse.
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.description, value)) return this;
    return new Header(this.schema, value);
  }

  /**
   * This instance is equal to all instances of {@code Header} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Header
        && equalTo((Header) another);
  }

  private boolean equalTo(Header another) {
    // The derived referential flag is compared as well, so it takes part in equality like a normal
    // attribute.
    return schema.equals(another.schema)
        && Objects.equals(description, another.description)
        && referential == another.referential;
  }

  /**
   * Computes a hash code from attributes: {@code schema}, {@code description}, {@code referential}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + attributeHash, wrapping on int overflow. For example, the
    // first step gives 5381 * 33 + schemaHash = 177573 + schemaHash.
    int h = 5381;
    h += (h << 5) + schema.hashCode();
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + Booleans.hashCode(referential);
    return h;
  }

  /**
   * Prints the immutable value {@code Header} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // omitNullValues leaves description out of the text when it is absent.
    return MoreObjects.toStringHelper("Header")
        .omitNullValues()
        .add("schema", schema)
        .add("description", description)
        .add("referential", referential)
        .toString();
  }

  /**
   * Mutable holder used by Jackson to deserialize {@code Header}.
   */
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Deprecated static final class Json implements HeaderIF {
    @Nullable Referenceable<Schema> schema;
    /**
     * Defaults to empty, so a missing "description" key builds a Header with no description.
     */
    @Nullable Optional<String> description = Optional.empty();
    @JsonProperty("schema") public void setSchema(Referenceable<Schema> schema) {
      this.schema = schema;
    }
    @JsonProperty("description") public void setDescription(Optional<String> description) {
      this.description = description;
    }
    /**
     * These accessors always throw; fromJson reads the holder's fields directly and never calls
     * them.
     */
    @Override public Referenceable<Schema> getSchema() { throw new UnsupportedOperationException(); }
    @Override public Optional<String> getDescription() { throw new UnsupportedOperationException(); }
    @Override public boolean isReferential() { throw new UnsupportedOperationException(); }
  }

  // Jackson binds the whole JSON value to Json first, then this method turns it into an immutable
  // Header through the builder.
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated static Header fromJson(Json json) {
    Header.Builder builder = Header.builder();
    // A missing "schema" leaves the builder's init bit set, so build throws IllegalStateException
    // naming "schema".
    if (json.schema != null) {
      builder.setSchema(json.schema);
    }
    if (json.description != null) {
      builder.setDescription(json.description);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link HeaderIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Header instance
   */
  public static Header copyOf(HeaderIF instance) {
    // An existing Header is returned as-is, without a copy.
    if (instance instanceof Header) {
      return (Header) instance;
    }
    return Header.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Header Header}.
   * <pre>
   * Header.builder()
   *    .setSchema(io.github.quatavex.openapi.immutables.v3.references.Referenceable&lt;io.github.quatavex.openapi.immutables.v3.schemas.Schema&gt;) // required {@link HeaderIF#getSchema() schema}
   *    .setDescription(Optional&amp;lt;String&amp;gt; | String) // {@link HeaderIF#getDescription() optional description} (can be called multiple times)
   *    .from(io.github.quatavex.openapi.immutables.v3.content.HeaderIF) // Take attributes from a shallow instance
   *    .build();
   * </pre>
   * @return A new Header builder
   */
  public static Header.Builder builder() {
    return new Header.Builder();
  }

  /**
   * Builds instances of type {@link Header Header}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SCHEMA = 0x1L;
    /**
     * Every required attribute has one bit that starts set; setSchema clears it. A new required
     * attribute needs its own bit, and that bit must be in this start value.
     */
    private long initBits = INIT_BIT_SCHEMA;

    private @Nullable Referenceable<Schema> schema;
    private @Nullable String description;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.content.HeaderIF} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(HeaderIF instance) {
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
     * Each interface the object implements is checked separately, so one object can fill several
     * attributes. An absent description is skipped, so an earlier value survives.
     */
    private void from(Object object) {
      if (object instanceof HeaderIF) {
        HeaderIF instance = (HeaderIF) object;
        setSchema(instance.getSchema());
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
     * Initializes the value for the {@link HeaderIF#getSchema() schema} attribute.
     * @param schema The value for schema 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setSchema(Referenceable<Schema> schema) {
      this.schema = Objects.requireNonNull(schema, "schema");
      initBits &= ~INIT_BIT_SCHEMA;
      return this;
    }

    /**
     * Initializes the optional value {@link HeaderIF#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(@Nullable String description) {
      // Passing null clears any description set earlier; the last call wins.
      this.description = description;
      return this;
    }

    /**
     * Initializes the optional value {@link HeaderIF#getDescription() description} to description.
     * @param description The value for description
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDescription(Optional<String> description) {
      this.description = description.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link Header Header}.
     * @return An immutable instance of Header
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public Header build() {
      // A nonzero value means setSchema was never called.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new Header(schema, description);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_SCHEMA) != 0) attributes.add("schema");
      return "Cannot build Header, some of required attributes are not set " + attributes;
    }
  }
}
