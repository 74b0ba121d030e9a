/*
 * Defines a closed family of two singleton marker objects, a_2 and b_2, which carry no data and
 * are told apart only by their class. toString and hashCode both come from the runtime class's
 * simple name, so every instance of one subclass prints and hashes alike.
 */
package im;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.ExperimentalSerializationApi;

@ExperimentalSerializationApi
public abstract class n_2 {
    @ExperimentalSerializationApi
    public static final class a_2 extends n_2 {

        @NotNull
        public static final n_2.a_2 INSTANCE = new n_2.a_2();

        public a_2() {
            super(null);
        }
    }

    @ExperimentalSerializationApi
    public static final class b_2 extends n_2 {

        @NotNull
        public static final n_2.b_2 INSTANCE = new n_2.b_2();

        public b_2() {
            super(null);
        }
    }

    @Override
    public int hashCode() {
        // Because toString is the simple class name, a_2.INSTANCE hashes as the string "a_2";
        // equals is not overridden, so equality stays identity-based.
        return this.toString().hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        String s = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
        // Throws if the class has no simple name, for example an anonymous subclass, so only named
        // subclasses can be printed or hashed.
        Intrinsics.checkNotNull(s);
        return s;
    }

    public n_2() {
    }

    /**
     * The marker argument is ignored; subclasses pass null here only to reach the no-argument
     * constructor.
     */
    public n_2(DefaultConstructorMarker constructor) {
        this();
    }
}
