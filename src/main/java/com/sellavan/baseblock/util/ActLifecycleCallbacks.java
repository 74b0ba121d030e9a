/*
 * Keeps ActManager's activity list in step with the Android lifecycle by adding each activity when
 * it is created and dropping it when it is destroyed. The other callbacks only null-check their
 * arguments. ActManager.register installs it.
 */
package com.sellavan.baseblock.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ActLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
   @Override
   public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // LinkedList.push adds at the head, so the newest activity is always first; ActManager's
      // top, search and finish helpers rely on that order.
      ActManager.stackOf(ActManager.INSTANCE).push(activity);
   }

   @Override
   public void onActivityDestroyed(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Removes the first matching entry and is a no-op if a helper already popped this activity
      // from the list.
      ActManager.stackOf(ActManager.INSTANCE).remove(activity);
   }

   @Override
   public void onActivityPaused(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityResumed(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
   }

   @Override
   public void onActivityStarted(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityStopped(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }
}
