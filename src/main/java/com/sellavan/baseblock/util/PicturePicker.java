/*
 * Entry point for choosing a gallery image or taking a photo. Each call builds a new
 * PicturePickerFragment, gives it the Uri callback, and starts the matching launch; setCallback
 * returns the fragment so the launch can be chained.
 */
package com.sellavan.baseblock.util;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PicturePicker {
   @NotNull
   public static final PicturePicker INSTANCE = new PicturePicker();

   // Applies the default arguments flagged in mask.
   public static void pickImage$default(PicturePicker picker, String type, Function1 callback, int mask, Object marker) {
      if ((mask & 1) != 0) {
         type = "image/*";
      }

      picker.pickImage(type, callback);
   }

   public final void pickImage(@NotNull String type, @NotNull Function1<? super Uri, Unit> callback) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(callback, "callback");
      (new PicturePickerFragment()).setCallback(callback).launchPickContent(type);
   }

   /**
    * Like pickImage, but starts the camera capture flow instead of the picker.
    */
   public final void takePhoto(@NotNull Function1<? super Uri, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      (new PicturePickerFragment()).setCallback(callback).launchTakePicture();
   }
}
