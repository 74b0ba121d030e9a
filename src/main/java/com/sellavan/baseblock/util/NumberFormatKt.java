/*
 * Formats double and float values as strings with a format pattern, using one decimal place when
 * no pattern is given.
 */
package com.sellavan.baseblock.util;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class NumberFormatKt {
   @NotNull
   public static final String formatDouble(double value, @NotNull String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      // String.format uses the default locale, so formatDouble(3.14159) gives "3.1" in most
      // locales but "3,1" where the comma is the decimal separator.
      String formatted = String.format(pattern, Arrays.copyOf(new Object[]{value}, 1));
      Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
      return formatted;
   }

   @NotNull
   public static final String formatDouble(double value) {
      return formatDouble(value, "%.1f");
   }

   @NotNull
   public static final String formatFloat(float value, @NotNull String pattern) {
      Intrinsics.checkNotNullParameter(pattern, "pattern");
      String formatted = String.format(pattern, Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
      Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
      return formatted;
   }

   @NotNull
   public static final String formatFloat(float value) {
      return formatFloat(value, "%.1f");
   }
}
