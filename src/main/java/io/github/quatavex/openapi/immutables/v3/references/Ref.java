package io.github.quatavex.openapi.immutables.v3.references;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Simple {@code $ref} object. This class is an immutable implementation of {@link
 * RefIF}.
 * <p>
 * Use the builder to create immutable instances: {@code Ref.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressWarnings({"nullness"})
public final class Ref<T extends Referenceable<T>> implements RefIF<T> {
  /**
   * This instance is referential.
   * @see RefIF#isReferential() isReferential()
   */
  private final boolean referential;
  /**
   * The {@code $ref} URI.
   * @see RefIF#getRef() getRef()
   */
  private final String ref;

  // The field is always true, taken from the RefIF default. It is stored so that equals and
  // hashCode compare a plain field.
  private Ref(String ref) {
    this.ref = Objects.requireNonNull(ref, "ref");
    this.referential = RefIF.super.isReferential();
  }

  private Ref(Ref<T> original, String ref) {
    // Both callers, withRef and build, make sure ref is non-null before reaching this constructor,
    // so it assigns without a second check.
    this.ref = ref;
    this.referential = RefIF.super.isReferential();
  }

  /**
   * @return {@link #referential}
   */
  @Override
  @JsonProperty("referential")
  @JsonIgnore
  public boolean isReferential() {
    return referential;
  }

  /**
   * The {@code $ref} URI.
   * @return the value of the {@code ref} attribute
   */
  @Override
  @JsonProperty("$ref")
  public String getRef() {
    return ref;
  }

  /**
   * Copy current immutable object with {@link #ref} attribute changed to a supplied value.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for ref
   * @return A modified copy or the {@code this} object
   */
  public final Ref<T> withRef(String value) {
    // A null value fails this equality test instead of throwing. The requireNonNull below is what
    // rejects it, with "ref" as the message.
    if (this.ref.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "ref");
    return new Ref<>(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code Ref} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Ref<?>
        && equalTo((Ref<?>) another);
  }

  private boolean equalTo(Ref<?> another) {
    return referential == another.referential
        && ref.equals(another.ref);
  }

  /**
   * Computes a hash code from attributes: {@code referential}, {@code ref}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    // Each step computes h * 33 + x in wrapping int arithmetic. With referential true,
    // Booleans.hashCode gives 1231, so h becomes 5381 * 33 + 1231 = 178804 before the ref hash is
    // folded in.
    h += (h << 5) + Booleans.hashCode(referential);
    h += (h << 5) + ref.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Ref} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Ref")
        .omitNullValues()
        .add("referential", referential)
        .add("ref", ref)
        .toString();
  }

  /**
   * @deprecated This class is not intended to be used by client code.
   */
  @Deprecated
  @SuppressWarnings("all")
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json<T extends Referenceable<T>> implements RefIF<T> {
    @Nullable String ref;

    @JsonProperty("$ref")
    public void setRef(String ref) {
      this.ref = ref;
    }

    /**
     * This holder only collects the "$ref" value for fromJson. Its accessors exist to satisfy
     * RefIF and throw if called.
     */
    @Override
    public boolean isReferential() { throw new UnsupportedOperationException(); }

    @Override
    public String getRef() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated This creator is not intended to be used by client code.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static <T extends Referenceable<T>> Ref<T> fromJson(Json<T> json) {
    Builder<T> builder = Ref.builder();
    // A document without "$ref" leaves the builder unset, so build() below throws
    // IllegalStateException naming "ref".
    if (json.ref != null) {
      builder.setRef(json.ref);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code Ref} instance.
   * @param ref The value for the {@code ref} attribute
   * @return An immutable Ref instance
   */
  public static <T extends Referenceable<T>> Ref<T> of(String ref) {
    return new Ref<>(ref);
  }

  /**
   * Creates an immutable copy of a {@link RefIF} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Ref instance
   */
  public static <T extends Referenceable<T>> Ref<T> copyOf(RefIF<T> instance) {
    if (instance instanceof Ref<?>) {
      // An existing Ref is returned as is rather than copied. Any other RefIF is rebuilt from its
      // getRef() value.
      return (Ref<T>) instance;
    }
    return Ref.<T>builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Ref Ref}.
   * @return A new Ref builder
   */
  public static <T extends Referenceable<T>> Ref.Builder<T> builder() {
    return new Ref.Builder<>();
  }

  /**
   * Builds instances of type {@link Ref Ref}. Initialize attributes and then invoke the
   * {@link #build()} method to create an immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field
   * or collection, but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder<T extends Referenceable<T>> {
    private static final long INIT_BIT_REF = 0x1L;
    /**
     * A set bit marks a required attribute not yet supplied. setRef clears INIT_BIT_REF, and
     * build() refuses to run while any bit remains.
     */
    private long initBits = INIT_BIT_REF;

    private @Nullable String ref;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code io.github.quatavex.openapi.immutables.v3.references.RefIF} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder<T> from(RefIF<T> instance) {
      Objects.requireNonNull(instance, "instance");
      setRef(instance.getRef());
      return this;
    }

    /**
     * Initializes the value for the {@link RefIF#getRef() ref} attribute.
     * @param ref The value for ref 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder<T> setRef(String ref) {
      this.ref = Objects.requireNonNull(ref, "ref");
      initBits &= ~INIT_BIT_REF;
      return this;
    }

    /**
     * Builds a new {@link Ref Ref}.
     * @return An immutable instance of Ref
     * @throws IllegalStateException if any required attributes are missing
     */
    public Ref<T> build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // ref is non-null here because setRef rejects null and the initBits check above guarantees
      // setRef ran.
      return new Ref<>(null, ref);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = Lists.newArrayList();
      if ((initBits & INIT_BIT_REF) != 0) attributes.add("ref");
      return "Cannot build Ref, some of required attributes are not set " + attributes;
    }
  }
}
