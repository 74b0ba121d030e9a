package com.sellavan.baseblock.util;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Countdowns shared by tag: everyone who asks for the same tag gets the same CountdownLiveData,
 * which counts down once a second from the given value to 0 (e.g. the 60 s wait before another
 * verification code may be sent).
 */
public final class GlobalCountdownManager {
   public static final GlobalCountdownManager INSTANCE = new GlobalCountdownManager();

   private final Map<String, CountdownLiveData> countdowns = new HashMap<>();
   private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
      Thread thread = new Thread(r, "GlobalCountdownManager");
      thread.setDaemon(true);
      return thread;
   });

   private GlobalCountdownManager() {
   }

   public synchronized LiveData<Long> getOrCreateCountdown(String tag) {
      return obtain(tag);
   }

   private CountdownLiveData obtain(String tag) {
      CountdownLiveData countdown = countdowns.get(tag);
      if (countdown == null) {
         countdown = new CountdownLiveData(tag, 0L);
         countdowns.put(tag, countdown);
      }
      return countdown;
   }

   /**
    * Starts counting down from time (in seconds). A countdown of this tag that is still running goes
    * on unless fromFirst, which starts it again from time.
    */
   public synchronized LiveData<Long> startCountdown(long time, String tag, boolean fromFirst) {
      CountdownLiveData countdown = obtain(tag);
      if (countdown.getCurrentTask() != null && !fromFirst) {
         return countdown;
      }
      countdown.cancelCurrentTask();
      long[] left = {time};
      publish(countdown, time);
      countdown.setCurrentTask(scheduler.scheduleAtFixedRate(() -> {
         left[0]--;
         publish(countdown, left[0]);
         if (left[0] <= 0) {
            synchronized (this) {
               countdown.cancelCurrentTask();
            }
         }
      }, 1, 1, TimeUnit.SECONDS));
      return countdown;
   }

   private static void publish(CountdownLiveData countdown, long value) {
      MainThreadKt.runOnMainThread(() -> {
         countdown.setValue(value);
         return kotlin.Unit.INSTANCE;
      });
   }

   /** Stops the tag's countdown; with resetValue its observers see 0 (finished). */
   public synchronized void stopCountdown(String tag, boolean resetValue) {
      CountdownLiveData countdown = countdowns.get(tag);
      if (countdown != null) {
         countdown.cancelCurrentTask();
         if (resetValue) {
            publish(countdown, 0L);
         }
      }
   }

   // Default-argument form: mask bit 1 leaves resetValue at true.
   public static void stopCountdown$default(GlobalCountdownManager manager, String tag, boolean resetValue, int mask, Object marker) {
      manager.stopCountdown(tag, (mask & 2) != 0 || resetValue);
   }

   /** Stops the tag's countdown and forgets it. */
   public synchronized void clearCountdown(String tag) {
      CountdownLiveData countdown = countdowns.remove(tag);
      if (countdown != null) {
         countdown.cancelCurrentTask();
      }
   }

   /** Forgets the tag's countdown (CountdownLiveData asks once it is finished and unobserved). */
   public synchronized void removeCountdown(String tag) {
      countdowns.remove(tag);
   }
}
