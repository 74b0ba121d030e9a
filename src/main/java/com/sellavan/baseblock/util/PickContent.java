/*
 * Activity-result contract that opens an image picker for a given MIME type and returns the chosen
 * content Uri, or null.
 */
package com.sellavan.baseblock.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PickContent extends ActivityResultContract<String, Uri> {
   @Override
   @NotNull
   public Intent createIntent(@NotNull Context context, @NotNull String input) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(input, "input");
      Intent intent = (new Intent("android.intent.action.PICK")).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, input);
      Intrinsics.checkNotNullExpressionValue(intent, "setDataAndType(...)");
      return intent;
   }

   @Override
   @Nullable
   public Uri parseResult(int resultCode, @Nullable Intent intent) {
      // -1 is Activity.RESULT_OK; a cancelled pick or a missing intent yields null.
      if (resultCode == -1 && intent != null) {
         return intent.getData();
      }

      return null;
   }
}
