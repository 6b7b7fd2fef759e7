/*
 * Declares the link type as a referenceable interface whose JSON is read by LinkDeserializer,
 * since Jackson cannot instantiate an interface itself.
 */
package io.github.quatavex.openapi.immutables.v3.links;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.github.quatavex.openapi.immutables.v3.references.Referenceable;

@JsonDeserialize(using = LinkDeserializer.class)
public interface Link extends Referenceable<Link> {
}
