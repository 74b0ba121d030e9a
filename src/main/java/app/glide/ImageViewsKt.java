/*
 * Loads images straight into an ImageView. Each full loader gets a new GlideRequests for the given
 * context and starts a Drawable request through its $default helper, so GlideConfig's transform
 * flag and drawables apply; it then sets placeholder and error unless they are -1, adds an
 * optional bitmap transformation, sets both cache layers from skipCache and loads into the view.
 * The $default helpers turn a bit mask of omitted arguments into defaults, and the short
 * loadResource and loadString forms use the view's context and a fixed blur.
 */
package app.glide;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.BlurTransformation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.DrawableRes;

public final class ImageViewsKt {
    /**
     * Mask bits mark omitted arguments: 2 placeholder, 4 error, 8 context, 16 transformation, 32
     * skipCache. For example mask 62 gives placeholder -1, error -1, the view's context, no
     * transformation and caching on.
     */
    public static void loadBitmap$default(ImageView imageView, Bitmap bitmap, int placeholder, int error, Context context, Transformation transformation, boolean skipCache, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholder = -1;
        }
        if ((mask & 4) != 0) {
            // Runs after the placeholder default, so error copies the resolved placeholder: mask 4
            // with placeholder R makes error R, while mask 6 makes both -1.
            error = placeholder;
        }
        if ((mask & 8) != 0) {
            // The view's own context is used when none was passed, so the request follows that
            // view's lifecycle.
            context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        }
        // Bit 16 drops the transformation to null and bit 32 turns skipCache off, so omitted
        // arguments keep both caches on.
        loadBitmap(imageView, bitmap, placeholder, error, context, (mask & 16) != 0 ? null : transformation, (mask & 32) != 0 ? false : skipCache);
    }

    /**
     * Same mask layout as loadBitmap$default; only the model type differs.
     */
    public static void loadResource$default(ImageView imageView, int resource, int placeholder, int error, Context context, Transformation transformation, boolean skipCache, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholder = -1;
        }
        if ((mask & 4) != 0) {
            error = placeholder;
        }
        if ((mask & 8) != 0) {
            context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        }
        loadResource(imageView, resource, placeholder, error, context, (mask & 16) != 0 ? null : transformation, (mask & 32) != 0 ? false : skipCache);
    }

    public static void loadString$default(ImageView imageView, String string, int placeholder, int error, Context context, Transformation transformation, boolean skipCache, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholder = -1;
        }
        if ((mask & 4) != 0) {
            error = placeholder;
        }
        if ((mask & 8) != 0) {
            context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        }
        loadString(imageView, string, placeholder, error, context, (mask & 16) != 0 ? null : transformation, (mask & 32) != 0 ? false : skipCache);
    }

    public static void loadUri$default(ImageView imageView, Uri uri, int placeholder, int error, Context context, Transformation transformation, boolean skipCache, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholder = -1;
        }
        if ((mask & 4) != 0) {
            error = placeholder;
        }
        if ((mask & 8) != 0) {
            context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        }
        loadUri(imageView, uri, placeholder, error, context, (mask & 16) != 0 ? null : transformation, (mask & 32) != 0 ? false : skipCache);
    }

    @SuppressLint({"CheckResult"})
    public static final void loadBitmap(@NotNull ImageView imageView, @Nullable Bitmap bitmap, @DrawableRes int placeholder, @DrawableRes int error, @NotNull Context context, @Nullable Transformation<Bitmap> transformation, boolean skipCache) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Mask 2 lets GlideConfig.isTransformEnabled() decide whether the bitmap passes through
        // the configured transformer before loading.
        RequestBuilder<Drawable> request = GlideRequests.loadBitmap$default(GlideRequests.Companion.with(context), bitmap, false, 2, null);
        // -1 keeps whatever placeholder GlideConfig set inside GlideRequests; any other value
        // replaces it on the builder.
        if (placeholder != -1) {
            request.placeholder(placeholder);
        }
        if (error != -1) {
            request.error(error);
        }
        // A transformation is applied only when one is given. After that, skipCache goes to
        // skipMemoryCache and chooses between DiskCacheStrategy.NONE and DiskCacheStrategy.ALL
        // before the load into the view.
        if (transformation != null) {
            request.transform(transformation);
        }
        ((RequestBuilder) ((RequestBuilder) request.skipMemoryCache(skipCache)).diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)).into(imageView);
    }

    /**
     * Short form: uses the view's own context and always passes new BlurTransformation(38) as the
     * transformation.
     */
    @SuppressLint({"CheckResult"})
    public static final void loadResource(@NotNull ImageView imageView, @DrawableRes int resource, @DrawableRes int placeholder, @DrawableRes int error, boolean skipCache) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Unlike the seven-argument form reached through loadResource$default with bit 16 set,
        // which loads with no transformation, this form cannot be called without the blur.
        loadResource(imageView, resource, placeholder, error, context, new BlurTransformation(38), skipCache);
    }

    /**
     * Short form: uses the view's own context and always passes new BlurTransformation(38) as the
     * transformation.
     */
    @SuppressLint({"CheckResult"})
    public static final void loadString(@NotNull ImageView imageView, @Nullable String string, @DrawableRes int placeholder, @DrawableRes int error, boolean skipCache) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        loadString(imageView, string, placeholder, error, context, new BlurTransformation(38), skipCache);
    }

    /**
     * Mask bits here: 2 placeholder, 4 error, 8 skipCache. For example mask 14 gives placeholder
     * -1, error -1 and skipCache false, and the blur is still applied by the short form.
     */
    public static void loadResource$default(ImageView imageView, int resource, int placeholder, int error, boolean skipCache, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholder = -1;
        }
        loadResource(imageView, resource, placeholder, (mask & 4) != 0 ? placeholder : error, (mask & 8) != 0 ? false : skipCache);
    }

    public static void loadString$default(ImageView imageView, String string, int placeholder, int error, boolean skipCache, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeholder = -1;
        }
        loadString(imageView, string, placeholder, (mask & 4) != 0 ? placeholder : error, (mask & 8) != 0 ? false : skipCache);
    }

    @SuppressLint({"CheckResult"})
    public static final void loadResource(@NotNull ImageView imageView, @DrawableRes int resource, @DrawableRes int placeholder, @DrawableRes int error, @NotNull Context context, @Nullable Transformation<Bitmap> transformation, boolean skipCache) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // The int resource is boxed so it fits GlideRequests.loadResourceId, which takes a
        // nullable Integer; the configured transformer may still rewrite it.
        RequestBuilder<Drawable> request = GlideRequests.loadResourceId$default(GlideRequests.Companion.with(context), Integer.valueOf(resource), false, 2, null);
        if (placeholder != -1) {
            request.placeholder(placeholder);
        }
        if (error != -1) {
            request.error(error);
        }
        if (transformation != null) {
            request.transform(transformation);
        }
        ((RequestBuilder) ((RequestBuilder) request.skipMemoryCache(skipCache)).diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)).into(imageView);
    }

    @SuppressLint({"CheckResult"})
    public static final void loadString(@NotNull ImageView imageView, @Nullable String string, @DrawableRes int placeholder, @DrawableRes int error, @NotNull Context context, @Nullable Transformation<Bitmap> transformation, boolean skipCache) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // The string goes through GlideRequests.loadString, so with transforms enabled
        // transformString may rewrite it before Glide resolves it.
        RequestBuilder<Drawable> request = GlideRequests.loadString$default(GlideRequests.Companion.with(context), string, false, 2, null);
        if (placeholder != -1) {
            request.placeholder(placeholder);
        }
        if (error != -1) {
            request.error(error);
        }
        if (transformation != null) {
            request.transform(transformation);
        }
        ((RequestBuilder) ((RequestBuilder) request.skipMemoryCache(skipCache)).diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)).into(imageView);
    }

    @SuppressLint({"CheckResult"})
    public static final void loadUri(@NotNull ImageView imageView, @Nullable Uri uri, @DrawableRes int placeholder, @DrawableRes int error, @NotNull Context context, @Nullable Transformation<Bitmap> transformation, boolean skipCache) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // The Uri follows the same path as the other loaders, and transformUri may replace it when
        // transforms are enabled.
        RequestBuilder<Drawable> request = GlideRequests.loadUri$default(GlideRequests.Companion.with(context), uri, false, 2, null);
        if (placeholder != -1) {
            request.placeholder(placeholder);
        }
        if (error != -1) {
            request.error(error);
        }
        if (transformation != null) {
            request.transform(transformation);
        }
        ((RequestBuilder) ((RequestBuilder) request.skipMemoryCache(skipCache)).diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)).into(imageView);
    }
}
