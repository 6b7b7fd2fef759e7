package io.github.quatavex.openapi.immutables.v3.callbacks;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.github.quatavex.openapi.immutables.v3.PathItem;
import io.github.quatavex.openapi.immutables.v3.references.Referenceable;
import io.github.quatavex.openapi.immutables.v3.shared.Extensible;
import io.github.quatavex.openapi.immutables.v3.shared.OpenApiStyle;

import org.immutables.value.Value;

/*

    Callback Object

      A map of possible out-of band callbacks related to the parent operation.
      Each value in the map is a Path Item Object that describes a set of requests
      that may be initiated by the API provider and the expected responses.
      The key value used to identify the path item object is an expression,
      evaluated at runtime, that identifies a URL to use for the callback operation.

    Fixed Fields
      Field Name    | Type          | Description
      [expression]  | string        | REQUIRED. A runtime expression that specifies the URL to send a callback request to.
                                      See Key Expression for details of the runtime expression syntax.
      pathItem      | Path Item     | REQUIRED.
                                      A Path Item Object used to define a callback request and expected responses.


    Patterned Fields
      Field Pattern | Type          | Description
      {expression}  | See Path Item | REQUIRED.
                                      A Path Item Object used to define a callback request and expected responses.
                                      The field name is used as the runtime expression.

    Extension Fields
      Map String to Obj!


    NOTE Callback must be represented by a single serializable property


*/

@Value.Immutable
@OpenApiStyle
@JsonSerialize(using = CallbackSerializer.class)
@JsonDeserialize(using = CallbackDeserializer.class)
public abstract class CallbackIF implements Extensible, Referenceable<Callback> {
    /**
     * REQUIRED. A runtime expression that specifies the URL to send a callback request to.
     * See Key Expression for details of the runtime expression syntax.
     * */
    public abstract String getExpression();

    /**
     * REQUIRED. A Path Item Object used to define a callback request and expected responses.
     * */
    public abstract PathItem getPathItem();

    /**
     * Hook run by validate after every construction of Callback. It returns this when every
     * extension passes the check. Otherwise it returns a new Callback that keeps only the
     * extensions returned by validExtensions.
     */
    @Value.Check
    CallbackIF normalizeExtensions() {
        if (Extensible.Checks.allValid(this)) {
            return this;
        }
        // setExtensions must follow from(this). from appends this object's current extensions, and
        // setExtensions then discards them so only the filtered set remains.
        return Callback.builder()
                .from(this)
                .setExtensions(Extensible.Checks.validExtensions(this))
                .build();
    }

}
