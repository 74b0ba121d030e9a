package im;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import gm.g_2;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * Wraps another f_2 under a different serial name. Every query is forwarded to original except
 * q(), which answers with serialName.
 */
public final class p_2 implements f_2 {

    public final f_2 original;
    @NotNull
    public final String serialName;

    @Override
    @NotNull
    public List<Annotation> getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    @NotNull
    public n_2 i() {
        return this.original.i();
    }

    @Override
    public boolean j() {
        return this.original.j();
    }

    @Override
    public boolean k() {
        return this.original.k();
    }

    @Override
    @g_2
    public int l(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this.original.l(name);
    }

    @Override
    public int m() {
        return this.original.m();
    }

    @Override
    @g_2
    @NotNull
    public String n(int index) {
        return this.original.n(index);
    }

    @Override
    @g_2
    @NotNull
    public List<Annotation> o(int index) {
        return this.original.o(index);
    }

    @Override
    @g_2
    @NotNull
    public f_2 p(int index) {
        return this.original.p(index);
    }

    @Override
    @NotNull
    public String q() {
        // This is the only member not forwarded, so the wrapped object's own q() is never
        // consulted.
        return this.serialName;
    }

    @Override
    @g_2
    public boolean r(int index) {
        return this.original.r(index);
    }

    /**
     * Both arguments are required, and a null throws before either field is set.
     */
    public p_2(@NotNull String serialName, @NotNull f_2 original) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        Intrinsics.checkNotNullParameter(original, "original");
        this.original = original;
        this.serialName = serialName;
    }
}
