/*
 * Adds a second level to the n_2 family: o_2 is itself abstract and has four singleton subclasses.
 * Each subclass inherits n_2's toString and hashCode, so o_2.c_2.INSTANCE prints as "c_2". Because
 * only simple names are used, o_2.a_2 and n_2.a_2 print the same and share a hash code.
 */
package im;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.ExperimentalSerializationApi;

@ExperimentalSerializationApi
public abstract class o_2 extends n_2 {

    public static final class a_2 extends o_2 {

        @NotNull
        public static final o_2.a_2 INSTANCE = new o_2.a_2();

        public a_2() {
            super(null);
        }
    }

    public static final class b_2 extends o_2 {

        @NotNull
        public static final o_2.b_2 INSTANCE = new o_2.b_2();

        public b_2() {
            super(null);
        }
    }

    public static final class c_2 extends o_2 {

        @NotNull
        public static final o_2.c_2 INSTANCE = new o_2.c_2();

        public c_2() {
            super(null);
        }
    }

    public static final class d_2 extends o_2 {

        @NotNull
        public static final o_2.d_2 INSTANCE = new o_2.d_2();

        public d_2() {
            super(null);
        }
    }

    /**
     * Passes null as the marker, which n_2 ignores before running its no-argument constructor.
     */
    public o_2() {
        super(null);
    }

    public o_2(DefaultConstructorMarker constructor) {
        this();
    }
}
