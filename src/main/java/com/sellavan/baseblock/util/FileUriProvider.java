/*
 * Turns a File into a content Uri through FileProvider. The authority is App.getApplicationId()
 * plus ".fileprovider", so the manifest must declare a provider with exactly that authority;
 * FileProvider throws IllegalArgumentException for files outside its configured paths.
 */
package com.sellavan.baseblock.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileUriProvider {
   @NotNull
   public static final FileUriProvider INSTANCE = new FileUriProvider();

   @Nullable
   public final Uri getUriForFile(@NotNull Context context, @NotNull File file) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(file, "file");
      return FileProvider.getUriForFile(context, App.getApplicationId() + ".fileprovider", file);
   }
}
