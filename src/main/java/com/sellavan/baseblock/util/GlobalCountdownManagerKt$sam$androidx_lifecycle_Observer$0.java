/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each emitted value to
 * that function. equals and hashCode depend only on the wrapped function, so two adapters around
 * the same function instance count as equal.
 */
package com.sellavan.baseblock.util;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class GlobalCountdownManagerKt$sam$androidx_lifecycle_Observer$0 implements Observer, FunctionAdapter {
   private final Function1 function;

   public GlobalCountdownManagerKt$sam$androidx_lifecycle_Observer$0(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   /**
    * Equal only to another Observer that is also a FunctionAdapter wrapping an equal function.
    */
   @Override
   public final boolean equals(@Nullable Object other) {
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   @Override
   @NotNull
   public final Function<?> getFunctionDelegate() {
      return (Function)this.function;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
