/*
 * Implements every ImageTransformer method by returning its argument unchanged, null included, so
 * when it is the configured transformer each GlideRequests load takes the transform branch yet
 * hands Glide the caller's model as passed.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import org.jetbrains.annotations.Nullable;

import java.io.File;

public class IdentityTransformer implements ImageTransformer {
    @Override
    @Nullable
    public Bitmap transformBitmap(@Nullable Bitmap bitmap) {
        return bitmap;
    }

    @Override
    @Nullable
    public byte[] transformBytes(@Nullable byte[] bytes) {
        return bytes;
    }

    @Override
    @Nullable
    public File transformFile(@Nullable File file) {
        return file;
    }

    @Override
    @Nullable
    public Drawable transformDrawable(@Nullable Drawable drawable) {
        return drawable;
    }

    @Override
    @Nullable
    public Integer transformResourceId(@Nullable Integer resourceId) {
        // A null id comes back as null, and GlideRequests.loadResourceId then loads that null,
        // showing the configured fallback.
        return resourceId;
    }

    @Override
    @Nullable
    public Object transformModel(@Nullable Object model) {
        return model;
    }

    @Override
    @Nullable
    public String transformString(@Nullable String string) {
        return string;
    }

    @Override
    @Nullable
    public Uri transformUri(@Nullable Uri uri) {
        return uri;
    }
}
