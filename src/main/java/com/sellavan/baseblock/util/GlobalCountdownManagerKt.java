/*
 * Extension helpers that link a LifecycleOwner to a named countdown held by
 * GlobalCountdownManager. Each countdown is a LiveData<Long> found by a string tag; if no tag is
 * given, the owner's simple class name is used, so two owners of one class share a countdown.
 * startCountdown also clears its countdown when the owner is destroyed, while getCountdown starts
 * one without that cleanup. Every tick goes to an optional TimeCallback through the Observer
 * adapter, and the LiveData stops delivering once the owner is destroyed.
 */
package com.sellavan.baseblock.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalCountdownManagerKt {
   public static final void observeCountdown(@NotNull LifecycleOwner lifecycleOwner, @NotNull String tag, @Nullable final TimeCallback callback) {
      Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
      Intrinsics.checkNotNullParameter(tag, "tag");
      LiveData countdown = GlobalCountdownManager.INSTANCE.getOrCreateCountdown(tag);
      Function1<Long, Unit> onTick = it -> {
         if (callback != null) {
            callback.onTick(it);
         }
         return Unit.INSTANCE;
      };
      // A null callback still observes but ignores each tick.
      countdown.observe(lifecycleOwner, new GlobalCountdownManagerKt$sam$androidx_lifecycle_Observer$0(onTick));
   }

   // Applies the default arguments flagged in mask.
   public static void observeCountdown(@NotNull LifecycleOwner lifecycleOwner, @NotNull String tag, TimeCallback callback, int mask, Object marker) {
      // Bit 1 defaults the tag to the owner's simple class name, for example MainActivity for an
      // owner of class MainActivity.
      if ((mask & 1) != 0) {
         tag = lifecycleOwner.getClass().getSimpleName();
         Intrinsics.checkNotNullExpressionValue(tag, "getSimpleName(...)");
      }

      observeCountdown(lifecycleOwner, tag, callback);
   }

   @NotNull
   public static final LiveData<Long> startCountdown(@NotNull LifecycleOwner lifecycleOwner, long timeMillis, @NotNull final String tag, @Nullable final TimeCallback callback) {
      Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
      Intrinsics.checkNotNullParameter(tag, "tag");
      // Registered before the countdown starts, so destroying the owner clears this tag's
      // countdown even if no tick ever arrives.
      DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
         @Override
         public void onDestroy(@NotNull LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            DefaultLifecycleObserver.super.onDestroy(owner);
            GlobalCountdownManager.INSTANCE.clearCountdown(tag);
         }
      };
      lifecycleOwner.getLifecycle().addObserver(observer);
      // Passes true as the third argument; getCountdown lets the caller choose this value and
      // defaults it to false.
      LiveData countdown = GlobalCountdownManager.INSTANCE.startCountdown(timeMillis, tag, true);
      Function1<Long, Unit> onTick = it -> {
         if (callback != null) {
            callback.onTick(it);
         }
         return Unit.INSTANCE;
      };
      countdown.observe(lifecycleOwner, new GlobalCountdownManagerKt$sam$androidx_lifecycle_Observer$0(onTick));
      return countdown;
   }

   // Applies the default arguments flagged in mask.
   public static LiveData startCountdown(LifecycleOwner lifecycleOwner, long timeMillis, String tag, TimeCallback callback, int mask, Object marker) {
      // Bit 2 defaults the tag and bit 4 drops the callback, so mask 6 counts down under the class
      // name with no callback.
      if ((mask & 2) != 0) {
         tag = lifecycleOwner.getClass().getSimpleName();
         Intrinsics.checkNotNullExpressionValue(tag, "getSimpleName(...)");
      }

      if ((mask & 4) != 0) {
         callback = null;
      }

      return startCountdown(lifecycleOwner, timeMillis, tag, callback);
   }

   @NotNull
   public static final LiveData<Long> getCountdown(@NotNull LifecycleOwner lifecycleOwner, long timeMillis, @NotNull String tag, boolean fromFirst, @Nullable TimeCallback callback) {
      Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
      Intrinsics.checkNotNullParameter(tag, "tag");
      // Starts the countdown first, then attaches the callback through observeCountdown, which
      // looks it up again by the same tag. No destroy cleanup is registered here.
      LiveData<Long> countdown = GlobalCountdownManager.INSTANCE.startCountdown(timeMillis, tag, fromFirst);
      observeCountdown(lifecycleOwner, tag, callback);
      return countdown;
   }

   // Applies the default arguments flagged in mask.
   public static LiveData getCountdown(LifecycleOwner lifecycleOwner, long timeMillis, String tag, boolean fromFirst, TimeCallback callback, int mask, Object marker) {
      if ((mask & 2) != 0) {
         tag = lifecycleOwner.getClass().getSimpleName();
         Intrinsics.checkNotNullExpressionValue(tag, "getSimpleName(...)");
      }

      // Bits 2, 4 and 8 default the tag, fromFirst and callback; for example, mask 12 keeps the
      // given tag but uses false and no callback.
      if ((mask & 4) != 0) {
         fromFirst = false;
      }

      if ((mask & 8) != 0) {
         callback = null;
      }

      return getCountdown(lifecycleOwner, timeMillis, tag, fromFirst, callback);
   }

   public static final void cancelCountdown(@NotNull LifecycleOwner lifecycleOwner, @NotNull String tag) {
      Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
      Intrinsics.checkNotNullParameter(tag, "tag");
      // Mask 2 tells the manager to use its own default for the second argument, so the false
      // passed here has no effect.
      GlobalCountdownManager.stopCountdown$default(GlobalCountdownManager.INSTANCE, tag, false, 2, (Object)null);
   }

   // Applies the default arguments flagged in mask.
   public static void cancelCountdown(LifecycleOwner lifecycleOwner, String tag, int mask, Object marker) {
      if ((mask & 1) != 0) {
         tag = lifecycleOwner.getClass().getSimpleName();
         Intrinsics.checkNotNullExpressionValue(tag, "getSimpleName(...)");
      }

      cancelCountdown(lifecycleOwner, tag);
   }
}
