/*
 * Starts an activity for its result from any receiver object by handing the intent, the optional
 * launch options and the optional result callback to a fresh EasyForResultFragment. Every call
 * creates its own fragment.
 */
package com.sellavan.baseblock.util;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityOptionsCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class EasyForResultKt {
   public static final void launchForResult(@NotNull Object target, @NotNull Intent intent, @Nullable ActivityOptionsCompat options, @Nullable Function1<? super ActivityResult, Unit> callback) {
      Intrinsics.checkNotNullParameter(target, "<this>");
      Intrinsics.checkNotNullParameter(intent, "intent");
      (new EasyForResultFragment()).launch(target, intent, options, callback);
   }

   // Applies the default arguments flagged in mask.
   public static void launchForResult(Object target, Intent intent, ActivityOptionsCompat options, Function1 callback, int mask, Object marker) {
      // Bit 2 omits options and bit 4 omits callback, so mask 6 launches with neither.
      if ((mask & 2) != 0) {
         options = null;
      }

      if ((mask & 4) != 0) {
         callback = null;
      }

      launchForResult(target, intent, options, callback);
   }
}
