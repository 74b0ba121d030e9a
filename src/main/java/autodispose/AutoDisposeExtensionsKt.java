/*
 * Binds RxJava sources of each kind (Completable, Flowable, Maybe, Observable, ParallelFlowable,
 * Single) to an AutoDispose scope, and runs code inside a scope context. Every conversion takes
 * the same path: Kotlin null checks on both arguments, then source.to with the converter from
 * AutoDispose.autoDisposable, then a non-null check on the result, then a cast to the proxy type
 * for that source kind. The scope comes either from a ScopeProvider or from a Completable. The two
 * context helpers build one RealAutoDisposeContext from a Completable scope and hand it to a
 * Kotlin lambda. All methods are static and share no state.
 */
package autodispose;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeContext;
import autodispose2.CompletableSubscribeProxy;
import autodispose2.FlowableSubscribeProxy;
import autodispose2.MaybeSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.ParallelFlowableSubscribeProxy;
import autodispose2.RealAutoDisposeContext;
import autodispose2.ScopeProvider;
import autodispose2.Scopes;
import autodispose2.SingleSubscribeProxy;

import io.reactivex.rxjava3.annotations.CheckReturnValue;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.parallel.ParallelFlowable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

/**
 * Each pair of overloads converts the source through AutoDispose.autoDisposable, either from a ScopeProvider
 * or from a Completable scope, then casts the result to the matching scope type.
 */
@SourceDebugExtension("SMAP\nKotlinExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KotlinExtensions.kt\nautodispose2/KotlinExtensions\n*L\n1#1,146:1\n103#1,3:147\n*S KotlinDebug\n*F\n+ 1 KotlinExtensions.kt\nautodispose2/KotlinExtensions\n*L\n98#1:147,3\n*E\n")
public final class AutoDisposeExtensionsKt {
    /**
     * Marked CheckReturnValue because the proxy is the whole result: this call only builds it, and
     * nothing is subscribed until a subscribe method on the proxy is used.
     */
    @CheckReturnValue
    @NotNull
    public static final CompletableSubscribeProxy toCompletableScope(@NotNull Completable source, @NotNull ScopeProvider provider) {
        // The receiver is reported as "<this>" because these are Kotlin extension functions. A
        // null source throws NullPointerException before any conversion happens.
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(provider, "provider");
        // The converter must produce a CompletableSubscribeProxy, otherwise the cast below throws
        // ClassCastException.
        Object converted = source.to(AutoDispose.autoDisposable(provider));
        // A null result from to(...) raises NullPointerException here, so null never leaves a
        // method declared NotNull.
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (CompletableSubscribeProxy) converted;
    }

    /**
     * Same as the provider overload, but bound to an existing Completable scope.
     */
    @CheckReturnValue
    @NotNull
    public static final CompletableSubscribeProxy toCompletableScope(@NotNull Completable source, @NotNull Completable scope) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Here the scope is the given Completable itself, not one obtained from a ScopeProvider.
        Object converted = source.to(AutoDispose.autoDisposable(scope));
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (CompletableSubscribeProxy) converted;
    }

    /**
     * Overload resolution picks this method or the next one by the static type of the second
     * argument: ScopeProvider here, Completable in the next.
     */
    @CheckReturnValue
    @NotNull
    public static final <T> FlowableSubscribeProxy<T> toObservableScope(@NotNull Flowable<T> source, @NotNull ScopeProvider provider) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Cast to the raw FlowableSubscribeProxy type, so the element type T is not checked at run time.
        Object converted = source.to(AutoDispose.autoDisposable(provider));
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (FlowableSubscribeProxy) converted;
    }

    @CheckReturnValue
    @NotNull
    public static final <T> FlowableSubscribeProxy<T> toObservableScope(@NotNull Flowable<T> source, @NotNull Completable scope) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Object converted = source.to(AutoDispose.autoDisposable(scope));
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (FlowableSubscribeProxy) converted;
    }

    @CheckReturnValue
    @NotNull
    public static final <T> MaybeSubscribeProxy<T> toObservableConverter(@NotNull Maybe<T> source, @NotNull ScopeProvider provider) {
        // Only the source and the provider are checked for null; this method does not examine what
        // the ScopeProvider supplies.
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Object converted = source.to(AutoDispose.autoDisposable(provider));
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (MaybeSubscribeProxy) converted;
    }

    @CheckReturnValue
    @NotNull
    public static final <T> MaybeSubscribeProxy<T> toObservableConverter(@NotNull Maybe<T> source, @NotNull Completable scope) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Object converted = source.to(AutoDispose.autoDisposable(scope));
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (MaybeSubscribeProxy) converted;
    }

    /**
     * Observable sources map to ObservableSubscribeProxy and keep the element type T from the
     * source.
     */
    @CheckReturnValue
    @NotNull
    public static final <T> ObservableSubscribeProxy<T> toObservableTarget(@NotNull Observable<T> source, @NotNull ScopeProvider provider) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Object converted = source.to(AutoDispose.autoDisposable(provider));
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (ObservableSubscribeProxy) converted;
    }

    @CheckReturnValue
    @NotNull
    public static final <T> ObservableSubscribeProxy<T> toObservableTarget(@NotNull Observable<T> source, @NotNull Completable scope) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Object converted = source.to(AutoDispose.autoDisposable(scope));
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (ObservableSubscribeProxy) converted;
    }

    /**
     * The ParallelFlowable is converted as one value, and this method does no sequential merge of
     * its rails.
     */
    @CheckReturnValue
    @NotNull
    public static final <T> ParallelFlowableSubscribeProxy<T> toParallelScope(@NotNull ParallelFlowable<T> source, @NotNull ScopeProvider provider) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Object converted = source.to(AutoDispose.autoDisposable(provider));
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (ParallelFlowableSubscribeProxy) converted;
    }

    @CheckReturnValue
    @NotNull
    public static final <T> ParallelFlowableSubscribeProxy<T> toParallelScope(@NotNull ParallelFlowable<T> source, @NotNull Completable scope) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Object converted = source.to(AutoDispose.autoDisposable(scope));
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (ParallelFlowableSubscribeProxy) converted;
    }

    /**
     * A Single source yields a SingleSubscribeProxy over the same element type T.
     */
    @CheckReturnValue
    @NotNull
    public static final <T> SingleSubscribeProxy<T> toMaybeScope(@NotNull Single<T> source, @NotNull ScopeProvider provider) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Object converted = source.to(AutoDispose.autoDisposable(provider));
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (SingleSubscribeProxy) converted;
    }

    @CheckReturnValue
    @NotNull
    public static final <T> SingleSubscribeProxy<T> toMaybeScope(@NotNull Single<T> source, @NotNull Completable scope) {
        // The source is checked first, so if both arguments are null the exception names "<this>",
        // not "scope".
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Object converted = source.to(AutoDispose.autoDisposable(scope));
        Intrinsics.checkNotNullExpressionValue(converted, "to(...)");
        return (SingleSubscribeProxy) converted;
    }

    /**
     * Turns the ScopeProvider into a Completable via Scopes.completableOf. It then runs body once,
     * synchronously on the calling thread, with a new RealAutoDisposeContext around that
     * Completable, and discards the Unit the lambda returns.
     */
    public static final void completableOf2(@NotNull ScopeProvider scope, @NotNull Function1<? super AutoDisposeContext, Unit> body) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(body, "body");
        // The conversion happens before body runs, so every use of the context inside body shares
        // this one Completable.
        Completable completableOf = Scopes.completableOf(scope);
        Intrinsics.checkNotNullExpressionValue(completableOf, "completableOf(...)");
        body.invoke(new RealAutoDisposeContext(completableOf));
    }

    /**
     * Skips the Scopes step: the given Completable becomes the context's scope as is, for the same
     * single synchronous call of body.
     */
    public static final void completableScopeOf(@NotNull Completable completableScope, @NotNull Function1<? super AutoDisposeContext, Unit> body) {
        Intrinsics.checkNotNullParameter(completableScope, "completableScope");
        Intrinsics.checkNotNullParameter(body, "body");
        // This method keeps no reference to the context; only body can hold on to it after the
        // call.
        body.invoke(new RealAutoDisposeContext(completableScope));
    }
}
