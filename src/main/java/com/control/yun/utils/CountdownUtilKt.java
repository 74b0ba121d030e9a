/*
 * Runs per-second countdowns tied to a LifecycleOwner and tracks them in a static two-level map,
 * keyed first by owner and then by tag, so a countdown can be replaced or cancelled by tag.
 * startCountdown registers at most one destroy observer per owner, starts the ticking stream,
 * stores its Disposable and disposes any earlier one with the same tag. The last tick calls
 * cancelCountdown, and destroying the owner disposes whatever is left.
 */
package com.control.yun.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import network.rx.FlowableKt;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

@SourceDebugExtension(value = {"SMAP\nCountdownUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CountdownUtil.kt\ncom/control/yun/utils/CountdownUtilKt\n+ 2 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n*L\n1#1,55:1\n383#2,7:56\n*S KotlinDebug\n*F\n+ 1 CountdownUtil.kt\ncom/control/yun/utils/CountdownUtilKt\n*L\n39#1:56,7\n*E\n"})
public final class CountdownUtilKt {

    // Outer key is the owner and inner key the tag; an owner's entry is dropped when its last
    // countdown is cancelled or when the owner is destroyed.
    @NotNull
    public static final HashMap<LifecycleOwner, HashMap<String, Disposable>> countdownTasks = new HashMap<>();

    // Owners that already have a destroy observer registered.
    private static final HashSet<LifecycleOwner> observedOwners = new HashSet<>();

    // Returns the live map itself, so changes made through it affect every countdown.
    public static final HashMap<LifecycleOwner, HashMap<String, Disposable>> getCountdownTasks() {
        return countdownTasks;
    }

    @NotNull
    public static final Disposable startCountdown(@NotNull final LifecycleOwner owner,
                                                  final long seconds,
                                                  @NotNull String tag,
                                                  @Nullable final Function1<? super Long, Unit> callback) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");

        // Dispose every countdown of this owner once it is destroyed; one observer per owner
        if (observedOwners.add(owner))
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            // Disposes whatever countdowns the owner still has and forgets the owner; removing it
            // from observedOwners means a later startCountdown on the same owner registers a fresh
            // observer.
            @Override
            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                DefaultLifecycleObserver.super.onDestroy(owner);
                
                HashMap<String, Disposable> map = CountdownUtilKt.getCountdownTasks().get(owner);
                if (map != null) {
                    Collection<Disposable> values = map.values();
                    Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                    
                    for (Disposable disposable : values) {
                        disposable.dispose();
                    }
                }
                CountdownUtilKt.getCountdownTasks().remove(owner);
                observedOwners.remove(owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }
        });
        
        // interval emits 0 at once and then one value per second, and take keeps seconds + 1 of
        // them, so for seconds = 3 the ticks are 0, 1, 2, 3 over three seconds. Stream errors only
        // print their stack trace.
        Disposable subscribe = FlowableKt.autoDisposeFlowable(Flowable.interval(0L, 1L, TimeUnit.SECONDS).take(1L + seconds), owner)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public final void accept(Long it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Function1<? super Long, Unit> localCallback = callback;
                        if (localCallback != null) {
                            // Passes the remaining time, so the same example gives the callback 3,
                            // 2, 1 and 0.
                            localCallback.invoke(seconds - it);
                        }
                        // The last tick, where it equals seconds, removes the finished countdown
                        // from the map through cancelCountdown.
                        if (it.longValue() >= seconds) {
                            CountdownUtilKt.cancelCountdown(owner, tag);
                        }
                    }
                }, ErrorPrinter.INSTANCE);
        
        HashMap<LifecycleOwner, HashMap<String, Disposable>> allTasks = countdownTasks;
        
        Object existing = allTasks.get(owner);
        
        HashMap<String, Disposable> ownerTasks;
        // Creates the owner's tag map on its first countdown.
        if (existing == null) {
            ownerTasks = new HashMap<>();
            allTasks.put(owner, ownerTasks);
        } else {
            ownerTasks = (HashMap<String, Disposable>) existing;
        }

        HashMap<String, Disposable> tasks = ownerTasks;
        
        // A new countdown replaces the running one with the same tag
        Disposable disposable = tasks.get(tag);
        if (disposable != null) {
            // Stops the earlier countdown with this tag before its entry is overwritten, so it
            // stops ticking.
            disposable.dispose();
        }
        
        tasks.put(tag, subscribe);

        Intrinsics.checkNotNull(subscribe);
        return subscribe;
    }

    // Fills in defaults by mask bit: 2 sets the tag to the owner's simple class name and 4 sets
    // the callback to null, so mask 6 applies both. The marker is not read.
    public static Disposable startCountdown$default(LifecycleOwner owner, long seconds, String tag,
                                                    Function1 callback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            tag = owner.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(tag, "getSimpleName(...)");
        }

        if ((mask & 4) != 0) {
            callback = null;
        }

        return CountdownUtilKt.startCountdown(
                owner, seconds, tag, callback);
    }

    // Does nothing when the owner has no countdowns or the tag is unknown. Cancelling leaves the
    // destroy observer and the owner's place in observedOwners as they are, so a later start adds
    // no second observer.
    public static final void cancelCountdown(@NotNull LifecycleOwner owner, @NotNull String tag) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        
        HashMap<LifecycleOwner, HashMap<String, Disposable>> allTasks = countdownTasks;

        HashMap<String, Disposable> tasks = allTasks.get(owner);
        if (tasks != null) {
            Disposable disposable = tasks.get(tag);
            if (disposable != null) {
                disposable.dispose();
            }

            tasks.remove(tag);
            
            // Drops the owner's empty map, so the outer map only holds owners that still have
            // countdowns.
            if (tasks.isEmpty()) {
                allTasks.remove(owner);
            }
        }
    }

    public static void cancelCountdown$default(LifecycleOwner owner, String tag, int mask, Object marker) {
        // Mask bit 1 replaces the tag with the owner's simple class name, the same default as
        // startCountdown$default, so both default to the same tag.
        if ((mask & 1) != 0) {
            tag = owner.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(tag, "getSimpleName(...)");
        }

        CountdownUtilKt.cancelCountdown(owner, tag);
    }
    
}
