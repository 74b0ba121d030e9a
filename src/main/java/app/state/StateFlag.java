/*
 * Declares integer state constants, from minus one to two, in a deprecated, source-retained
 * annotation type.
 */
package app.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
@Retention(RetentionPolicy.SOURCE)
public @interface StateFlag {
    int NONE = -1;
    int OFF = 0;
    int ON = 1;
    int PENDING = 2;
}
