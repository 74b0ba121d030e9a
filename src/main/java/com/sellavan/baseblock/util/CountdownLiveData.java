/*
 * Holds a Long countdown as LiveData, counts the distinct observers registered on it, and keeps
 * the scheduled task that drives it. observe and observeForever add each observer to a set and
 * raise the count only on first insertion, while removeObserver lowers it. When the count reaches
 * zero and the value is at or below zero, the countdown is removed from GlobalCountdownManager by
 * its tag. The task is kept here so cancelCurrentTask can stop it and clear the reference.
 */
package com.sellavan.baseblock.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

final class CountdownLiveData extends MutableLiveData<Long> {
   @NotNull
   private final String countdownTag;
   @Nullable
   private ScheduledFuture<?> currentTask;
   /**
    * The overrides keep this equal to the size of countedObservers, but setObserverCount can
    * overwrite it directly.
    */
   private int observerCount;
   @NotNull
   private final Set<Observer<? super Long>> countedObservers = new HashSet<>();

   public CountdownLiveData(@NotNull String tag, long initialValue) {
      super(initialValue);
      Intrinsics.checkNotNullParameter(tag, "tag");
      this.countdownTag = tag;
   }

   @Nullable
   public final ScheduledFuture<?> getCurrentTask() {
      return this.currentTask;
   }

   public final void cancelCurrentTask() {
      Future<?> task = this.currentTask;
      if (task != null) {
         // cancel(true) may interrupt a running task. The field is cleared either way, so
         // getCurrentTask then reports no task.
         task.cancel(true);
      }

      this.currentTask = null;
   }

   @Override
   public void observe(@NotNull LifecycleOwner owner, @NotNull Observer<? super Long> observer) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      Intrinsics.checkNotNullParameter(observer, "observer");
      // LiveData ignores owners that are already DESTROYED, so such an observer is not counted.
      // Registering the same observer twice counts it once, because the set rejects the duplicate.
      super.observe(owner, observer);
      // Each registered observer is counted once and uncounted when it is removed.
      if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED
            && this.countedObservers.add(observer)) {
         ++this.observerCount;
      }
   }

   @Override
   public void observeForever(@NotNull Observer<? super Long> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      super.observeForever(observer);
      // An observer already counted through observe is not counted again here.
      if (this.countedObservers.add(observer)) {
         ++this.observerCount;
      }
   }

   @NotNull
   public final String getCountdownTag() {
      return this.countdownTag;
   }

   public final int getObserverCount() {
      return this.observerCount;
   }

   @Override
   public void removeObserver(@NotNull Observer<? super Long> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      // LiveData also calls removeObserver when a lifecycle owner is destroyed, so observers that
      // leave automatically are uncounted too. Example: with two observers and a value of 0,
      // removing the first leaves the count at 1 and keeps the tag. Removing the second drops the
      // count to 0 and removes the countdown from the manager.
      super.removeObserver(observer);
      // The last observer has left a countdown that already reached zero.
      if (this.countedObservers.remove(observer) && --this.observerCount == 0 && isInitialized()) {
         Object value = getValue();
         Intrinsics.checkNotNull(value);
         if (((Number) value).longValue() <= 0L) {
            GlobalCountdownManager.INSTANCE.removeCountdown(this.countdownTag);
         }
      }
   }

   public final void setCurrentTask(@Nullable ScheduledFuture<?> currentTask) {
      this.currentTask = currentTask;
   }

   public final void setObserverCount(int observerCount) {
      this.observerCount = observerCount;
   }
}
