package io.github.quatavex.openapi.immutables.v3.shared;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.immutables.value.Value;

/**
 * The naming of every value type here: {@code AbstractFoo} or {@code FooIF} is implemented by
 * {@code Foo}, accessors are {@code get*} and {@code is*}, builder setters are {@code set*}.
 */
@Target({ElementType.PACKAGE, ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@Value.Style(
    typeAbstract = {"Abstract*", "*IF"},
    typeImmutable = "*",
    get = {"get*", "is*"},
    init = "set*")
public @interface OpenApiStyle {
}
