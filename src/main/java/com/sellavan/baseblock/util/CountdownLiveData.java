package com.sellavan.baseblock.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.l_2;
import cn.m_2;

import ei.m0_2;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

/**
 * Holds the remaining value of the countdown registered under countdownTag. It counts observers so
 * the countdown can be dropped from CountdownManager once it has finished and nobody watches it.
 */
final class CountdownLiveData extends MutableLiveData<Long> {
   @l_2
   private final String countdownTag;
   @m_2
   private ScheduledFuture<?> currentTask;
   private int observerCount;

   public CountdownLiveData(@l_2 String tag, long initialValue) {
      super(initialValue);
      m0_2.p(tag, "tag");
      this.countdownTag = tag;
   }

   @m_2
   public final ScheduledFuture<?> getCurrentTask() {
      return this.currentTask;
   }

   public final void cancelCurrentTask() {
      Future<?> task = this.currentTask;
      if (task != null) {
         // Passing true interrupts the task if it is running. The reference is then cleared, so
         // getCurrentTask returns null.
         task.cancel(true);
      }

      this.currentTask = null;
   }

   @Override
   public void observe(@l_2 LifecycleOwner owner, @l_2 Observer<? super Long> observer) {
      m0_2.p(owner, "owner");
      m0_2.p(observer, "observer");
      super.observe(owner, observer);
      // Only observe increments the count, while every removeObserver call decrements it.
      ++this.observerCount;
   }

   @l_2
   public final String getCountdownTag() {
      return this.countdownTag;
   }

   public final int getObserverCount() {
      return this.observerCount;
   }

   @Override
   public void removeObserver(@l_2 Observer<? super Long> observer) {
      m0_2.p(observer, "observer");
      super.removeObserver(observer);
      // The last observer has left a countdown that already reached zero.
      if (--this.observerCount == 0 && isInitialized()) {
         Object value = getValue();
         m0_2.m(value);
         if (((Number) value).longValue() <= 0L) {
            CountdownManager.INSTANCE.removeCountdown(this.countdownTag);
         }
      }
   }

   public final void setCurrentTask(@m_2 ScheduledFuture<?> currentTask) {
      this.currentTask = currentTask;
   }

   /**
    * Replaces the counted value directly, so removal then fires when this count reaches zero.
    */
   public final void setObserverCount(int observerCount) {
      this.observerCount = observerCount;
   }
}
