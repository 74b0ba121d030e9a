package sqlite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.RestrictTo;

/**
 * Source retention only, so the annotation is absent from compiled classes.
 */
@Retention(RetentionPolicy.SOURCE)
@eh.e_2(eh.a_2.SOURCE)
@RestrictTo(RestrictTo.a_2.LIBRARY_GROUP)
public @interface SupportedSqlite {
}
