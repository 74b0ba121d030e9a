package autodispose;

import dh.y2_2;

import ei.m0_2;
import ei.s1_2;

import vf.p0_2;
import vf.y0_2;

/**
 * Each pair of overloads converts the source through ScopeConverters, either from a ScopeProvider
 * or from a vf.d_2 scope, then casts the result to the matching scope type.
 */
@s1_2("SMAP\nKotlinExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KotlinExtensions.kt\nautodispose2/KotlinExtensions\n*L\n1#1,146:1\n103#1,3:147\n*S KotlinDebug\n*F\n+ 1 KotlinExtensions.kt\nautodispose2/KotlinExtensions\n*L\n98#1:147,3\n*E\n")
public final class AutoDisposeExtensionsKt {
    @uf.d_2
    @cn.l_2
    public static final CompletableScope toCompletableScope(@cn.l_2 vf.d_2 source, @cn.l_2 ScopeProvider provider) {
        m0_2.p(source, "<this>");
        m0_2.p(provider, "provider");
        // The converter must produce a CompletableScope, otherwise the cast below throws
        // ClassCastException.
        Object converted = source.m1(ScopeConverters.forProvider(provider));
        m0_2.o(converted, "to(...)");
        return (CompletableScope) converted;
    }

    /**
     * Same as the provider overload, but bound to an existing vf.d_2 scope.
     */
    @uf.d_2
    @cn.l_2
    public static final CompletableScope toCompletableScope(@cn.l_2 vf.d_2 source, @cn.l_2 vf.d_2 scope) {
        m0_2.p(source, "<this>");
        m0_2.p(scope, "scope");
        Object converted = source.m1(ScopeConverters.forScope(scope));
        m0_2.o(converted, "to(...)");
        return (CompletableScope) converted;
    }

    @uf.d_2
    @cn.l_2
    public static final <T> ObservableScope<T> toObservableScope(@cn.l_2 vf.v_2<T> source, @cn.l_2 ScopeProvider provider) {
        m0_2.p(source, "<this>");
        m0_2.p(provider, "provider");
        // Cast to the raw ObservableScope type, so the element type T is not checked at run time.
        Object converted = source.g8(ScopeConverters.forProvider(provider));
        m0_2.o(converted, "to(...)");
        return (ObservableScope) converted;
    }

    @uf.d_2
    @cn.l_2
    public static final <T> ObservableScope<T> toObservableScope(@cn.l_2 vf.v_2<T> source, @cn.l_2 vf.d_2 scope) {
        m0_2.p(source, "<this>");
        m0_2.p(scope, "scope");
        Object converted = source.g8(ScopeConverters.forScope(scope));
        m0_2.o(converted, "to(...)");
        return (ObservableScope) converted;
    }

    @uf.d_2
    @cn.l_2
    public static final <T> ObservableConverter<T> toObservableConverter(@cn.l_2 vf.e0_2<T> source, @cn.l_2 ScopeProvider provider) {
        m0_2.p(source, "<this>");
        m0_2.p(provider, "provider");
        // The raw cast leaves T unchecked; a converter of another kind fails with
        // ClassCastException.
        Object converted = source.t2(ScopeConverters.forProvider(provider));
        m0_2.o(converted, "to(...)");
        return (ObservableConverter) converted;
    }

    @uf.d_2
    @cn.l_2
    public static final <T> ObservableConverter<T> toObservableConverter(@cn.l_2 vf.e0_2<T> source, @cn.l_2 vf.d_2 scope) {
        m0_2.p(source, "<this>");
        m0_2.p(scope, "scope");
        Object converted = source.t2(ScopeConverters.forScope(scope));
        m0_2.o(converted, "to(...)");
        return (ObservableConverter) converted;
    }

    @uf.d_2
    @cn.l_2
    public static final <T> ObservableTarget<T> toObservableTarget(@cn.l_2 p0_2<T> source, @cn.l_2 ScopeProvider provider) {
        m0_2.p(source, "<this>");
        m0_2.p(provider, "provider");
        Object converted = source.to(ScopeConverters.forProvider(provider));
        m0_2.o(converted, "to(...)");
        return (ObservableTarget) converted;
    }

    @uf.d_2
    @cn.l_2
    public static final <T> ObservableTarget<T> toObservableTarget(@cn.l_2 p0_2<T> source, @cn.l_2 vf.d_2 scope) {
        m0_2.p(source, "<this>");
        m0_2.p(scope, "scope");
        Object converted = source.to(ScopeConverters.forScope(scope));
        m0_2.o(converted, "to(...)");
        return (ObservableTarget) converted;
    }

    @uf.d_2
    @cn.l_2
    public static final <T> ParallelScope<T> toParallelScope(@cn.l_2 ug.b_2<T> source, @cn.l_2 ScopeProvider provider) {
        m0_2.p(source, "<this>");
        m0_2.p(provider, "provider");
        // Same conversion pattern as the other overloads, applied through the source's Y method.
        Object converted = source.Y(ScopeConverters.forProvider(provider));
        m0_2.o(converted, "to(...)");
        return (ParallelScope) converted;
    }

    @uf.d_2
    @cn.l_2
    public static final <T> ParallelScope<T> toParallelScope(@cn.l_2 ug.b_2<T> source, @cn.l_2 vf.d_2 scope) {
        m0_2.p(source, "<this>");
        m0_2.p(scope, "scope");
        Object converted = source.Y(ScopeConverters.forScope(scope));
        m0_2.o(converted, "to(...)");
        return (ParallelScope) converted;
    }

    @uf.d_2
    @cn.l_2
    public static final <T> MaybeScope<T> toMaybeScope(@cn.l_2 y0_2<T> source, @cn.l_2 ScopeProvider provider) {
        m0_2.p(source, "<this>");
        m0_2.p(provider, "provider");
        Object converted = source.i2(ScopeConverters.forProvider(provider));
        m0_2.o(converted, "to(...)");
        return (MaybeScope) converted;
    }

    @uf.d_2
    @cn.l_2
    public static final <T> MaybeScope<T> toMaybeScope(@cn.l_2 y0_2<T> source, @cn.l_2 vf.d_2 scope) {
        m0_2.p(source, "<this>");
        m0_2.p(scope, "scope");
        Object converted = source.i2(ScopeConverters.forScope(scope));
        m0_2.o(converted, "to(...)");
        return (MaybeScope) converted;
    }

    public static final void completableOf2(@cn.l_2 ScopeProvider scope, @cn.l_2 di.l_2<? super RetrofitFactory, y2_2> body) {
        m0_2.p(scope, "scope");
        m0_2.p(body, "body");
        // The scope is built from the provider before body runs; body is invoked exactly once,
        // synchronously on the calling thread.
        vf.d_2 completableOf = CompletableFactory.completableOf(scope);
        m0_2.o(completableOf, "completableOf(...)");
        body.invoke(new CompletableScopeAdapter(completableOf));
    }

    /**
     * Same as completableOf2, but wraps an existing scope instead of deriving one from a provider.
     */
    public static final void completableScopeOf(@cn.l_2 vf.d_2 completableScope, @cn.l_2 di.l_2<? super RetrofitFactory, y2_2> body) {
        m0_2.p(completableScope, "completableScope");
        m0_2.p(body, "body");
        // Each call creates a fresh adapter, so body never shares one with another caller.
        body.invoke(new CompletableScopeAdapter(completableScope));
    }
}
