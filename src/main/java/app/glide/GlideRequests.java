/*
 * Builds Glide image requests that carry app-wide defaults read from GlideConfig. A caller first
 * gets an instance from one of the static with factories, which store a RequestManager tied to the
 * given Activity, Context, View, Fragment or FragmentActivity; every other method reads that
 * stored manager. The load methods may pass the model through the configured ImageTransformer,
 * hand it to RequestManager.load, then attach the configured placeholder, fallback and error
 * drawables whose ids are positive. The one-argument loads and the $default helpers take the
 * transform flag from GlideConfig.isTransformEnabled(), while asBitmap, asDrawable, asGif and
 * downloadOnly wrap the manager's builders in GlideRequestHelper without those defaults.
 */
package app.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

/**
 * Holds a single RequestManager and nothing else, so each instance is only as long-lived as the
 * lifecycle owner it was created for; the factories build a new instance on every call rather than
 * caching one.
 */
public final class GlideRequests {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Left null by both constructors and set only through setGlide in the factories. Every builder
     * method checks it and throws Kotlin's UninitializedPropertyAccessException naming "glide"
     * when it is still null, so an instance built directly with a constructor fails on first use.
     */
    public RequestManager glide;

    /**
     * Takes an ignored marker and defers to the no-argument constructor; the factories call it
     * with null.
     */
    public GlideRequests(DefaultConstructorMarker marker) {
        this();
    }

    public GlideRequests() {
    }

    /**
     * Kept for callers holding a plain Activity; it gives the same result as
     * Companion.with(Activity), and the annotation points them to the FragmentActivity overload.
     */
    @JvmStatic
    @Deprecated(replaceWith = @ReplaceWith(expression = "with(FragmentActivity)", imports = {}), message = "use with(FragmentActivity) instead")
    @NotNull
    public static final GlideRequests with(@NotNull Activity activity) {
        return Companion.with(activity);
    }

    @JvmStatic
    @NotNull
    public static final GlideRequests with(@NotNull Context context) {
        return Companion.with(context);
    }

    @JvmStatic
    @NotNull
    public static final GlideRequests with(@NotNull View view) {
        return Companion.with(view);
    }

    @JvmStatic
    @NotNull
    public static final GlideRequests with(@NotNull Fragment fragment) {
        return Companion.with(fragment);
    }

    @JvmStatic
    @NotNull
    public static final GlideRequests with(@NotNull FragmentActivity fragmentActivity) {
        return Companion.with(fragmentActivity);
    }

    /**
     * Factory object behind the static with methods. Each overload checks its argument, asks Glide
     * for the RequestManager matching that kind of owner, checks the result is not null and stores
     * it on a fresh GlideRequests.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        @JvmStatic
        @Deprecated(replaceWith = @ReplaceWith(expression = "with(FragmentActivity)", imports = {}), message = "use with(FragmentActivity) instead")
        public final GlideRequests with(@NotNull Activity activity) {
            // A null activity throws here, before any GlideRequests is created, with "activity" as
            // the parameter name in the message.
            Intrinsics.checkNotNullParameter(activity, "activity");
            GlideRequests glideRequests = new GlideRequests(null);
            RequestManager requestManager = Glide.with(activity);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
            // setGlide must run before the instance is returned; without it every later builder
            // call would throw for the uninitialized "glide" field.
            GlideRequests.setGlide(glideRequests, requestManager);
            return glideRequests;
        }

        @NotNull
        @JvmStatic
        public final GlideRequests with(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            GlideRequests glideRequests = new GlideRequests(null);
            RequestManager requestManager = Glide.with(context);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
            GlideRequests.setGlide(glideRequests, requestManager);
            return glideRequests;
        }

        @NotNull
        @JvmStatic
        public final GlideRequests with(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            GlideRequests glideRequests = new GlideRequests(null);
            RequestManager requestManager = Glide.with(view);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
            GlideRequests.setGlide(glideRequests, requestManager);
            return glideRequests;
        }

        @NotNull
        @JvmStatic
        public final GlideRequests with(@NotNull Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            GlideRequests glideRequests = new GlideRequests(null);
            RequestManager requestManager = Glide.with(fragment);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
            GlideRequests.setGlide(glideRequests, requestManager);
            return glideRequests;
        }

        @NotNull
        @JvmStatic
        public final GlideRequests with(@NotNull FragmentActivity fragmentActivity) {
            // The null check reports the parameter as "activity", not "fragmentActivity", so error
            // messages match the deprecated Activity overload.
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            GlideRequests glideRequests = new GlideRequests(null);
            RequestManager requestManager = Glide.with(fragmentActivity);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
            GlideRequests.setGlide(glideRequests, requestManager);
            return glideRequests;
        }
    }

    /**
     * Only writer of the glide field shown here; a second call replaces the manager, and later
     * requests use the new one.
     */
    public static final void setGlide(GlideRequests $this, RequestManager request) {
        $this.glide = request;
    }

    // Bit 2 of the mask means the transform flag was left out and takes the configured default.
    public static RequestBuilder loadAny$default(GlideRequests glideRequests, Object model, boolean transform, int mask, Object marker) {
        if ((mask & 2) != 0) {
            transform = GlideConfig.isTransformEnabled();
        }
        // When bit 2 is clear the caller's flag passes through untouched; for example mask 0 with
        // transform false loads without the transformer even if GlideConfig enables it.
        return glideRequests.loadAny(model, transform);
    }

    /**
     * Same mask rule as loadAny$default: only bit 2 is tested, and when it is set the passed
     * transform value is replaced by GlideConfig.isTransformEnabled().
     */
    public static RequestBuilder loadBitmap$default(GlideRequests glideRequests, Bitmap bitmap, boolean transform, int mask, Object marker) {
        if ((mask & 2) != 0) {
            transform = GlideConfig.isTransformEnabled();
        }
        return glideRequests.loadBitmap(bitmap, transform);
    }

    public static RequestBuilder loadBytes$default(GlideRequests glideRequests, byte[] bytes, boolean transform, int mask, Object marker) {
        if ((mask & 2) != 0) {
            transform = GlideConfig.isTransformEnabled();
        }
        return glideRequests.loadBytes(bytes, transform);
    }

    public static RequestBuilder loadDrawable$default(GlideRequests glideRequests, Drawable drawable, boolean transform, int mask, Object marker) {
        if ((mask & 2) != 0) {
            transform = GlideConfig.isTransformEnabled();
        }
        return glideRequests.loadDrawable(drawable, transform);
    }

    public static RequestBuilder loadFile$default(GlideRequests glideRequests, File file, boolean transform, int mask, Object marker) {
        if ((mask & 2) != 0) {
            transform = GlideConfig.isTransformEnabled();
        }
        return glideRequests.loadFile(file, transform);
    }

    public static RequestBuilder loadResourceId$default(GlideRequests glideRequests, Integer resourceId, boolean transform, int mask, Object marker) {
        if ((mask & 2) != 0) {
            transform = GlideConfig.isTransformEnabled();
        }
        return glideRequests.loadResourceId(resourceId, transform);
    }

    public static RequestBuilder loadString$default(GlideRequests glideRequests, String string, boolean transform, int mask, Object marker) {
        if ((mask & 2) != 0) {
            transform = GlideConfig.isTransformEnabled();
        }
        return glideRequests.loadString(string, transform);
    }

    public static RequestBuilder loadUri$default(GlideRequests glideRequests, Uri uri, boolean transform, int mask, Object marker) {
        if ((mask & 2) != 0) {
            transform = GlideConfig.isTransformEnabled();
        }
        return glideRequests.loadUri(uri, transform);
    }

    /**
     * Unlike the load methods, this and the other as/downloadOnly builders attach no GlideConfig
     * placeholder, fallback or error drawable and never call the transformer.
     */
    @NotNull
    @CheckResult
    public final GlideRequestHelper<Bitmap> asBitmap() {
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        // RequestManager.asBitmap() gives a builder that decodes to Bitmap; the result is wrapped
        // in GlideRequestHelper<Bitmap>.
        RequestBuilder request = requestManager.asBitmap();
        Intrinsics.checkNotNullExpressionValue(request, "asBitmap(...)");
        return new GlideRequestHelper<>(request);
    }

    @NotNull
    @CheckResult
    public final GlideRequestHelper<Drawable> asDrawable() {
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        RequestBuilder request = requestManager.asDrawable();
        Intrinsics.checkNotNullExpressionValue(request, "asDrawable(...)");
        return new GlideRequestHelper<>(request);
    }

    @NotNull
    @CheckResult
    public final GlideRequestHelper<GifDrawable> asGif() {
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        // asGif() targets GifDrawable, so the wrapped builder decodes animated GIF data rather
        // than a static Drawable.
        RequestBuilder request = requestManager.asGif();
        Intrinsics.checkNotNullExpressionValue(request, "asGif(...)");
        return new GlideRequestHelper<>(request);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<Drawable> loadAny(@Nullable Object model) {
        // Passes false with mask 2, so the false is always discarded and the flag comes from
        // GlideConfig: with isTransformEnabled() true and a transformer set, the model goes
        // through transformModel before loading.
        return loadAny$default(this, model, false, 2, null);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return loadBitmap$default(this, bitmap, false, 2, null);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<Drawable> loadBytes(@Nullable byte[] bytes) {
        return loadBytes$default(this, bytes, false, 2, null);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return loadDrawable$default(this, drawable, false, 2, null);
    }

    /**
     * downloadOnly() yields a builder whose result is the cached source File, which is why the
     * helper is typed on File.
     */
    @NotNull
    @CheckResult
    public final GlideRequestHelper<File> downloadOnly() {
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        RequestBuilder request = requestManager.downloadOnly();
        Intrinsics.checkNotNullExpressionValue(request, "downloadOnly(...)");
        return new GlideRequestHelper<>(request);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<Drawable> loadFile(@Nullable File file) {
        return loadFile$default(this, file, false, 2, null);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<Drawable> loadResourceId(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return loadResourceId$default(this, resourceId, false, 2, null);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<Drawable> loadString(@Nullable String string) {
        return loadString$default(this, string, false, 2, null);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
        return loadUri$default(this, uri, false, 2, null);
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap, boolean transform) {
        // The transformer is applied only when both a transformer is configured and the flag is
        // true; with either missing, the bitmap goes to Glide as given.
        if (GlideConfig.getTransformer() != null && transform) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                bitmap = transformer.transformBitmap(bitmap);
            } else {
                bitmap = null;
            }
        }
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        // Must come after the transform step so Glide receives the rewritten bitmap; a null bitmap
        // is still handed to load.
        RequestBuilder<Drawable> request = requestManager.load(bitmap);
        Intrinsics.checkNotNullExpressionValue(request, "load(...)");
        // Ids of zero or below mean "not configured": for example getPlaceholderResId() returning
        // 0 leaves the request without a placeholder, while any positive id is set on the builder.
        if (GlideConfig.getPlaceholderResId() > 0) {
            request.placeholder(GlideConfig.getPlaceholderResId());
        }
        if (GlideConfig.getFallbackResId() > 0) {
            // Glide shows the fallback drawable when the model it receives is null, which includes
            // a null returned by the transformer.
            request.fallback(GlideConfig.getFallbackResId());
        }
        if (GlideConfig.getErrorResId() > 0) {
            request.error(GlideConfig.getErrorResId());
        }
        // The caller must start or further configure this builder; nothing is loaded until into or
        // submit is called on it.
        return request;
    }

    @JvmOverloads
    @NotNull
    @CheckResult
    public final RequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable, boolean transform) {
        if (GlideConfig.getTransformer() != null && transform) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                // transformDrawable may return a different Drawable or null, and whatever it
                // returns is what Glide loads.
                drawable = transformer.transformDrawable(drawable);
            } else {
                drawable = null;
            }
        }
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        RequestBuilder<Drawable> request = requestManager.load(drawable);
        Intrinsics.checkNotNullExpressionValue(request, "load(...)");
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
    public final RequestBuilder<Drawable> loadUri(@Nullable Uri uri, boolean transform) {
        if (GlideConfig.getTransformer() != null && transform) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                // The Uri can be rewritten here, so the address actually fetched may differ from
                // the one the caller passed.
                uri = transformer.transformUri(uri);
            } else {
                uri = null;
            }
        }
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        RequestBuilder<Drawable> request = requestManager.load(uri);
        Intrinsics.checkNotNullExpressionValue(request, "load(...)");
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
    public final RequestBuilder<Drawable> loadFile(@Nullable File file, boolean transform) {
        if (GlideConfig.getTransformer() != null && transform) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                // The transformed File replaces the caller's; a returned null makes Glide show the
                // fallback drawable set below.
                file = transformer.transformFile(file);
            } else {
                file = null;
            }
        }
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        RequestBuilder<Drawable> request = requestManager.load(file);
        Intrinsics.checkNotNullExpressionValue(request, "load(...)");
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
    public final RequestBuilder<Drawable> loadResourceId(@Nullable @DrawableRes @RawRes Integer resourceId, boolean transform) {
        if (GlideConfig.getTransformer() != null && transform) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                // The id stays boxed as Integer so the transformer and Glide can both see a null
                // id instead of a default 0.
                resourceId = transformer.transformResourceId(resourceId);
            } else {
                resourceId = null;
            }
        }
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        RequestBuilder<Drawable> request = requestManager.load(resourceId);
        Intrinsics.checkNotNullExpressionValue(request, "load(...)");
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
    public final RequestBuilder<Drawable> loadAny(@Nullable Object model, boolean transform) {
        if (GlideConfig.getTransformer() != null && transform) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                // transformModel receives the raw Object, so it must handle any model type a
                // caller may pass, including null.
                model = transformer.transformModel(model);
            } else {
                model = null;
            }
        }
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        // RequestManager.load(Object) chooses how to load by the runtime type of the model, so the
        // transformer may return a different type than it got.
        RequestBuilder<Drawable> request = requestManager.load(model);
        Intrinsics.checkNotNullExpressionValue(request, "load(...)");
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
    public final RequestBuilder<Drawable> loadString(@Nullable String string, boolean transform) {
        if (GlideConfig.getTransformer() != null && transform) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                // The transformed string is what Glide treats as the model, for example a
                // rewritten URL or file path.
                string = transformer.transformString(string);
            } else {
                string = null;
            }
        }
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        RequestBuilder<Drawable> request = requestManager.load(string);
        Intrinsics.checkNotNullExpressionValue(request, "load(...)");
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
    public final RequestBuilder<Drawable> loadBytes(@Nullable byte[] bytes, boolean transform) {
        if (GlideConfig.getTransformer() != null && transform) {
            ImageTransformer transformer = GlideConfig.getTransformer();
            if (transformer != null) {
                // A transformer returning a new array makes Glide decode those bytes instead of
                // the caller's.
                bytes = transformer.transformBytes(bytes);
            } else {
                bytes = null;
            }
        }
        RequestManager requestManager = this.glide;
        if (requestManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glide");
        }
        // Glide decodes the byte array as encoded image data; the configured drawables below apply
        // as for the other models.
        RequestBuilder<Drawable> request = requestManager.load(bytes);
        Intrinsics.checkNotNullExpressionValue(request, "load(...)");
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
}
