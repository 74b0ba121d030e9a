/*
 * Wraps a Glide RequestBuilder and builds load requests for eight model types, each applying the
 * shared defaults in GlideConfig. Every single-argument overload reads GlideConfig's global switch
 * and passes it to the two-argument form, which holds the logic. That form runs the model through
 * GlideConfig's transformer when one is set and the flag is true. It hands the result to
 * glide.load, then adds the placeholder, fallback and error ids that are greater than zero.
 * Because GlideConfig is read on each call, changing it affects only later loads.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;

import java.io.File;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

public final class GlideRequestHelper<T> {
    /**
     * Builder that every load starts from; the constructor sets it, and because it is public,
     * callers may swap it between loads.
     */
    @NotNull
    public RequestBuilder<T> glide;

    public GlideRequestHelper(@NotNull RequestBuilder<T> glide) {
        this.glide = glide;
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadBitmap(@Nullable Bitmap bitmap) {
        // The global switch decides here; callers that need a per-call choice use the two-argument
        // overload.
        boolean isTransformerEnabled = GlideConfig.isTransformEnabled();
        return loadBitmap(bitmap, isTransformerEnabled);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadBitmap(@Nullable Bitmap bitmap, boolean isTransformEnabled) {
        // Both a transformer and the flag are needed: with a transformer set but false passed, the
        // bitmap reaches Glide unchanged, and with no transformer the flag has no effect.
        if (GlideConfig.getTransformer() != null && isTransformEnabled) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                // The transformer may return a different bitmap or null; whatever it returns
                // replaces the caller's argument.
                bitmap = transformer.transformBitmap(bitmap);
            } else {
                bitmap = null;
            }
        }
        RequestBuilder<T> request = glide.load(bitmap);
        // Each default is applied only for a positive id, so an id left at 0 in GlideConfig adds
        // nothing; with only errorResId set, just error(...) is attached.
        if (GlideConfig.getPlaceholderResId() > 0) {
            request.placeholder(GlideConfig.getPlaceholderResId());
        }
        // Glide uses the fallback when the model passed to load is null, which here includes a
        // null returned by the transformer.
        if (GlideConfig.getFallbackResId() > 0) {
            request.fallback(GlideConfig.getFallbackResId());
        }
        if (GlideConfig.getErrorResId() > 0) {
            request.error(GlideConfig.getErrorResId());
        }
        // Returned to the caller, which must still start the load, for instance with into(view).
        return request;
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadDrawable(@Nullable Drawable drawable) {
        // Same delegation as loadBitmap: the global switch fills in the flag.
        boolean isTransformerEnabled = GlideConfig.isTransformEnabled();
        return loadDrawable(drawable, isTransformerEnabled);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadDrawable(@Nullable Drawable drawable, boolean isTransformEnabled) {
        // Drawables pass through the same gate as bitmaps, using transformDrawable.
        if (GlideConfig.getTransformer() != null && isTransformEnabled) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                drawable = transformer.transformDrawable(drawable);
            } else {
                drawable = null;
            }
        }
        RequestBuilder<T> request = glide.load(drawable);
        if (GlideConfig.getPlaceholderResId() > 0) {
            request.placeholder(GlideConfig.getPlaceholderResId());
        }
        if (GlideConfig.getFallbackResId() > 0) {
            request.fallback(GlideConfig.getFallbackResId());
        }
        if (GlideConfig.getErrorResId() > 0) {
            request.error(GlideConfig.getErrorResId());
        }
        return request;
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadUri(@Nullable Uri uri) {
        boolean isTransformerEnabled = GlideConfig.isTransformEnabled();
        return loadUri(uri, isTransformerEnabled);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadUri(@Nullable Uri uri, boolean isTransformEnabled) {
        // When the gate passes, Glide loads the Uri returned by transformUri, not the original
        // Uri.
        if (GlideConfig.getTransformer() != null && isTransformEnabled) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                uri = transformer.transformUri(uri);
            } else {
                uri = null;
            }
        }
        RequestBuilder<T> request = glide.load(uri);
        // Defaults are re-read from GlideConfig on every call, so each request gets the values
        // current at that moment.
        if (GlideConfig.getPlaceholderResId() > 0) {
            request.placeholder(GlideConfig.getPlaceholderResId());
        }
        if (GlideConfig.getFallbackResId() > 0) {
            request.fallback(GlideConfig.getFallbackResId());
        }
        if (GlideConfig.getErrorResId() > 0) {
            request.error(GlideConfig.getErrorResId());
        }
        return request;
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadFile(@Nullable File file) {
        boolean isTransformerEnabled = GlideConfig.isTransformEnabled();
        return loadFile(file, isTransformerEnabled);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadFile(@Nullable File file, boolean isTransformEnabled) {
        // Same gate for files; transformFile may return another File or null.
        if (GlideConfig.getTransformer() != null && isTransformEnabled) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                file = transformer.transformFile(file);
            } else {
                file = null;
            }
        }
        RequestBuilder<T> request = glide.load(file);
        if (GlideConfig.getPlaceholderResId() > 0) {
            request.placeholder(GlideConfig.getPlaceholderResId());
        }
        if (GlideConfig.getFallbackResId() > 0) {
            request.fallback(GlideConfig.getFallbackResId());
        }
        if (GlideConfig.getErrorResId() > 0) {
            request.error(GlideConfig.getErrorResId());
        }
        return request;
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadResourceId(@Nullable @DrawableRes @RawRes Integer resId) {
        // The Integer may be null; it is passed on as is when no transformation happens.
        boolean isTransformerEnabled = GlideConfig.isTransformEnabled();
        return loadResourceId(resId, isTransformerEnabled);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadResourceId(@Nullable @DrawableRes @RawRes Integer resId, boolean isTransformEnabled) {
        if (GlideConfig.getTransformer() != null && isTransformEnabled) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                // transformResourceId may map one resource id to another before loading.
                resId = transformer.transformResourceId(resId);
            } else {
                resId = null;
            }
        }
        // The boxed id, possibly null, goes to Glide's Integer overload of load.
        RequestBuilder<T> request = glide.load(resId);
        if (GlideConfig.getPlaceholderResId() > 0) {
            request.placeholder(GlideConfig.getPlaceholderResId());
        }
        if (GlideConfig.getFallbackResId() > 0) {
            request.fallback(GlideConfig.getFallbackResId());
        }
        if (GlideConfig.getErrorResId() > 0) {
            request.error(GlideConfig.getErrorResId());
        }
        return request;
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadModel(@Nullable Object model) {
        boolean isTransformerEnabled = GlideConfig.isTransformEnabled();
        return loadModel(model, isTransformerEnabled);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadModel(@Nullable Object model, boolean isTransformEnabled) {
        // This is the generic path: any model type Glide accepts goes through transformModel,
        // which may also change the model's type.
        if (GlideConfig.getTransformer() != null && isTransformEnabled) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                model = transformer.transformModel(model);
            } else {
                model = null;
            }
        }
        // Glide picks the loader for the model's runtime type, so a transformer that returns a
        // different type changes how the image is fetched.
        RequestBuilder<T> request = glide.load(model);
        if (GlideConfig.getPlaceholderResId() > 0) {
            request.placeholder(GlideConfig.getPlaceholderResId());
        }
        if (GlideConfig.getFallbackResId() > 0) {
            request.fallback(GlideConfig.getFallbackResId());
        }
        if (GlideConfig.getErrorResId() > 0) {
            request.error(GlideConfig.getErrorResId());
        }
        return request;
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadString(@Nullable String value) {
        boolean isTransformerEnabled = GlideConfig.isTransformEnabled();
        return loadString(value, isTransformerEnabled);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadString(@Nullable String value, boolean isTransformEnabled) {
        // The string goes through transformString when the gate passes; Glide then works with the
        // returned string, not the original.
        if (GlideConfig.getTransformer() != null && isTransformEnabled) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                value = transformer.transformString(value);
            } else {
                value = null;
            }
        }
        RequestBuilder<T> request = glide.load(value);
        if (GlideConfig.getPlaceholderResId() > 0) {
            request.placeholder(GlideConfig.getPlaceholderResId());
        }
        if (GlideConfig.getFallbackResId() > 0) {
            request.fallback(GlideConfig.getFallbackResId());
        }
        if (GlideConfig.getErrorResId() > 0) {
            request.error(GlideConfig.getErrorResId());
        }
        return request;
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadBytes(@Nullable byte[] bytes) {
        boolean isTransformerEnabled = GlideConfig.isTransformEnabled();
        return loadBytes(bytes, isTransformerEnabled);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<T> loadBytes(@Nullable byte[] bytes, boolean isTransformEnabled) {
        // The byte array goes through transformBytes, which may return a different array or null.
        if (GlideConfig.getTransformer() != null && isTransformEnabled) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                bytes = transformer.transformBytes(bytes);
            } else {
                bytes = null;
            }
        }
        // Glide decodes the returned array; a null array reaches load as a null model.
        RequestBuilder<T> request = glide.load(bytes);
        if (GlideConfig.getPlaceholderResId() > 0) {
            request.placeholder(GlideConfig.getPlaceholderResId());
        }
        if (GlideConfig.getFallbackResId() > 0) {
            request.fallback(GlideConfig.getFallbackResId());
        }
        if (GlideConfig.getErrorResId() > 0) {
            request.error(GlideConfig.getErrorResId());
        }
        // Like every load method, this returns the configured builder without starting the
        // request.
        return request;
    }
}
