/*
 * Receives each countdown value that the GlobalCountdownManagerKt helpers emit.
 */
package com.sellavan.baseblock.util;

public interface TimeCallback {
   void onTick(long time);
}
