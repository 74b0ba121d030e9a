/*
 * Declares one hook per model type that GlideRequestHelper calls before loading, when GlideConfig
 * holds a transformer and transformation is enabled. Each hook receives the caller's model,
 * possibly null, and its return value, also possibly null, is what gets loaded instead.
 */
package app.glide;

import org.jetbrains.annotations.Nullable;

import java.io.File;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * 图片转换器接口
 */
public interface ImageTransformer {

    @Nullable
    Bitmap transformBitmap(@Nullable Bitmap bitmap);

    @Nullable
    Drawable transformDrawable(@Nullable Drawable drawable);

    @Nullable
    Uri transformUri(@Nullable Uri uri);

    @Nullable
    File transformFile(@Nullable File file);

    @Nullable
    byte[] transformBytes(@Nullable byte[] buffer);

    @Nullable
    Object transformModel(@Nullable Object value);

    @Nullable
    Integer transformResourceId(@Nullable @DrawableRes @RawRes Integer resId);

    @Nullable
    String transformString(@Nullable String value);
}
