package io.github.quatavex.openapi.immutables.v3.content;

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

import io.github.quatavex.openapi.immutables.v3.shared.Extensible;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * The actual Content object: an immutable mapping of media type names to MediaType objects, plus extensions.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
final public class Content extends AbstractContent {
    /**
     * No extension check runs for Content. The with-methods and build() call the constructor
     * directly.
     */
    private final ImmutableMap<String, MediaType> mediaTypes;
    private final ImmutableMap<String, Object> extensions;

    private Content(
            ImmutableMap<String, MediaType> mediaTypes,
            ImmutableMap<String, Object> extensions) {
        this.mediaTypes = mediaTypes;
        this.extensions = extensions;
    }

    /**
     * @return The value of the {@code mediaTypes} attribute
     */
    @JsonProperty("mediaTypes")
    @JsonUnwrapped
    @Override
    public ImmutableMap<String, MediaType> getMediaTypes() {
        return mediaTypes;
    }

    /**
     * @return The value of the {@code extensions} attribute
     */
    @JsonProperty("extensions")
    @JsonAnyGetter
    @Override
    public ImmutableMap<String, Object> getExtensions() {
        return extensions;
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractContent#getMediaTypes() mediaTypes}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param entries The entries to be added to the mediaTypes map
     * @return A modified copy of {@code this} object
     */
    public final Content withMediaTypes(Map<String, ? extends MediaType> entries) {
        // Only reference identity counts here. An equal but distinct map still produces a copy.
        // Guava's copyOf rejects null keys and values.
        if (this.mediaTypes == entries) return this;
        ImmutableMap<String, MediaType> newValue = ImmutableMap.copyOf(entries);
        return new Content(newValue, this.extensions);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractContent#getExtensions() extensions}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param entries The entries to be added to the extensions map
     * @return A modified copy of {@code this} object
     */
    public final Content withExtensions(Map<String, ? extends Object> entries) {
        // Only reference identity counts here. An equal but distinct map still produces a copy.
        if (this.extensions == entries) return this;
        ImmutableMap<String, Object> newValue = ImmutableMap.copyOf(entries);
        return new Content(this.mediaTypes, newValue);
    }

    /**
     * This instance is equal to all instances of {@code Content} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof Content
                && equalTo((Content) another);
    }

    private boolean equalTo(Content another) {
        return mediaTypes.equals(another.mediaTypes)
                && extensions.equals(another.extensions);
    }

    /**
     * Computes a hash code from attributes: {@code mediaTypes}, {@code extensions}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step computes h * 33 + attributeHash, with wrapping overflow. With both map hashes
        // 0 the result is 5381 * 33 * 33 = 5859909.
        int h = 5381;
        h += (h << 5) + mediaTypes.hashCode();
        h += (h << 5) + extensions.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code Content} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("Content")
                .omitNullValues()
                .add("mediaTypes", mediaTypes)
                .add("extensions", extensions)
                .toString();
    }

    /**
     * Creates a builder for {@link Content Content}.
     * @return A new Content builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link Content Content}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        /**
         * Both maps start empty, so build() never fails for missing attributes. It only fails on
         * duplicate keys.
         */
        private ImmutableMap.Builder<String, MediaType> mediaTypes = ImmutableMap.builder();
        private ImmutableMap.Builder<String, Object> extensions = ImmutableMap.builder();

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code AbstractContent} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(AbstractContent instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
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
         * An AbstractContent is also Extensible, so both branches run for it. Entries are
         * appended, so calling from() twice with the same instance makes build() throw
         * IllegalArgumentException on the repeated keys.
         */
        private void from(Object object) {
            if (object instanceof AbstractContent) {
                AbstractContent instance = (AbstractContent) object;
                putAllMediaTypes(instance.getMediaTypes());
            }
            if (object instanceof Extensible) {
                Extensible instance = (Extensible) object;
                putAllExtensions(instance.getExtensions());
            }
        }

        /**
         * Put one entry to the {@link AbstractContent#getMediaTypes() mediaTypes} map.
         * @param key The key in the mediaTypes map
         * @param value The associated value in the mediaTypes map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder putMediaTypes(String key, MediaType value) {
            // A null key or value throws a NullPointerException at once. A repeated key is only
            // detected when build() runs.
            this.mediaTypes.put(key, value);
            return this;
        }

        /**
         * Put one entry to the {@link AbstractContent#getMediaTypes() mediaTypes} map. Nulls are not permitted
         * @param entry The key and value entry
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder putMediaTypes(Map.Entry<String, ? extends MediaType> entry) {
            this.mediaTypes.put(entry);
            return this;
        }

        /**
         * Sets or replaces all mappings from the specified map as entries for the {@link AbstractContent#getMediaTypes() mediaTypes} map. Nulls are not permitted
         * @param mediaTypes The entries that will be used to replace the content of the {@code mediaTypes} map
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("mediaTypes")
        @JsonUnwrapped
        @CanIgnoreReturnValue
        public final Builder setMediaTypes(Map<String, ? extends MediaType> mediaTypes) {
            // The previous map builder is dropped, so media types added earlier, including those
            // from from(), are lost.
            this.mediaTypes = ImmutableMap.builder();
            return putAllMediaTypes(mediaTypes);
        }

        /**
         * Put all mappings from the specified map as entries to {@link AbstractContent#getMediaTypes() mediaTypes} map. Nulls are not permitted
         * @param mediaTypes The entries that will be added to the mediaTypes map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder putAllMediaTypes(Map<String, ? extends MediaType> mediaTypes) {
            this.mediaTypes.putAll(mediaTypes);
            return this;
        }

        /**
         * Put one entry to the {@link AbstractContent#getExtensions() extensions} map.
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
         * Put one entry to the {@link AbstractContent#getExtensions() extensions} map. Nulls are not permitted
         * @param entry The key and value entry
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder putExtensions(Map.Entry<String, ? extends Object> entry) {
            this.extensions.put(entry);
            return this;
        }

        /**
         * Sets or replaces all mappings from the specified map as entries for the {@link AbstractContent#getExtensions() extensions} map. Nulls are not permitted
         * @param extensions The entries that will be used to replace the content of the {@code extensions} map
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("extensions")
        @CanIgnoreReturnValue
        public final Builder setExtensions(Map<String, ? extends Object> extensions) {
            // The previous map builder is dropped, so extensions added earlier are lost.
            this.extensions = ImmutableMap.builder();
            return putAllExtensions(extensions);
        }

        /**
         * Put all mappings from the specified map as entries to {@link AbstractContent#getExtensions() extensions} map. Nulls are not permitted
         * @param extensions The entries that will be added to the extensions map
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder putAllExtensions(Map<String, ? extends Object> extensions) {
            this.extensions.putAll(extensions);
            return this;
        }

        /**
         * Builds a new {@link Content Content}.
         * @return An immutable instance of Content
         */
        public Content build() {
            // Throws IllegalArgumentException if any media type or extension key was added more
            // than once.
            return new Content(mediaTypes.build(), extensions.build());
        }
    }

    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    static final class Json extends AbstractContent {
        /**
         * Starts as an empty map, so input without media types yields an empty mapping. A null
         * from the setter is skipped by fromJson.
         */
        @Nullable Map<String, MediaType> mediaTypes = ImmutableMap.of();
        final Map<String, Object> extensions = new HashMap<>();

        @JsonProperty("mediaTypes")
        @JsonUnwrapped
        public void setMediaTypes(Map<String, MediaType> mediaTypes) {
            this.mediaTypes = mediaTypes;
        }

        @JsonAnySetter
        public void setExtensions(String key, Object value) {
            this.extensions.put(key, value);
        }

        @Override
        public Map<String, MediaType> getMediaTypes() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Map<String, Object> getExtensions() {
            throw new UnsupportedOperationException();
        }
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static Content fromJson(Json json) {
        Builder builder = Content.builder();
        if (json.mediaTypes != null) {
            builder.putAllMediaTypes(json.mediaTypes);
        }
        if (json.extensions != null) {
            builder.putAllExtensions(json.extensions);
        }
        return builder.build();
    }

    /**
     * Creates an immutable copy of a {@link AbstractContent} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Content instance
     */
    public static Content copyOf(AbstractContent instance) {
        // An existing Content is returned as is. Otherwise the accessors are copied into a new
        // instance.
        if (instance instanceof Content) {
            return (Content) instance;
        }
        return Content.builder()
                .from(instance)
                .build();
    }
}
