package app.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a form-encoded service method whose @Field arguments NetworkManager.wrapFormBodyAsJson
 * re-encodes as a JSON body (the "FormAsJson" marker).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FormRequest {
}
