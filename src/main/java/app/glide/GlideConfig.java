/*
 * Holds process-wide image-loading defaults in static fields: placeholder, error and fallback
 * drawable ids, an optional ImageTransformer, and a global switch for transformation.
 * GlideRequestHelper reads these fields on each load call, so a change affects only requests built
 * afterwards. The with* methods set one value and return the shared INSTANCE so calls can be
 * chained, while the set* methods set it without returning anything. An id of 0, the int default,
 * counts as unset, because the helper applies only ids greater than zero.
 */
package app.glide;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

/**
 * Glide 请求辅助对象
 */
public final class GlideConfig {
    /**
     * Shown while a request loads; it stays unused until it is set to a positive id.
     */
    @DrawableRes
    public static int placeholderResId;

    @DrawableRes
    public static int errorResId;

    /**
     * Applied through Glide's fallback, which is shown when the loaded model is null, for example
     * when the transformer returns null.
     */
    @DrawableRes
    public static int fallbackResId;

    /**
     * Holds no state of its own: every field is static, so any reference to it sees the same
     * values.
     */
    @NotNull
    public static final GlideConfig INSTANCE = new GlideConfig();

    /**
     * 可以自定义扩展的img转换处理器
     */
    @Nullable
    public static ImageTransformer transformer;

    /**
     * 全局图片转换总开关
     */
    public static boolean transformEnabled = true;

    public static int getFallbackResId() {
        return GlideConfig.fallbackResId;
    }

    public static int getErrorResId() {
        return GlideConfig.errorResId;
    }

    @Nullable
    public static ImageTransformer getTransformer() {
        return GlideConfig.transformer;
    }

    public static boolean isTransformEnabled() {
        return transformEnabled;
    }

    public static int getPlaceholderResId() {
        return GlideConfig.placeholderResId;
    }

    @JvmStatic
    @Deprecated(level = DeprecationLevel.WARNING, message = "弃用")
    @JvmOverloads
    public static void setPlaceholderResIdLegacy(@DrawableRes int placeholderResId) {
        // Also writes 0 to the error and fallback ids, clearing whatever they held before.
        setResourceIds(placeholderResId, 0, 0);
    }

    @JvmStatic
    @Deprecated(level = DeprecationLevel.WARNING, message = "弃用")
    @JvmOverloads
    public static void setPlaceholderAndErrorResId(@DrawableRes int placeholderResId, @DrawableRes int errorResId) {
        // Clears the fallback id to 0 while it sets the other two.
        setResourceIds(placeholderResId, errorResId, 0);
    }

    @JvmStatic
    @Deprecated(level = DeprecationLevel.WARNING, message = "弃用")
    @JvmOverloads
    public static void setResourceIds(
            @DrawableRes int placeholderResId,
            @DrawableRes int errorResId,
            @DrawableRes int fallbackResId) {

        // All three ids are replaced together; pass 0 for any id that should stay off.
        GlideConfig.placeholderResId = placeholderResId;
        GlideConfig.errorResId = errorResId;
        GlideConfig.fallbackResId = fallbackResId;
    }

    public static void setFallbackResId(int fallbackResId) {
        GlideConfig.fallbackResId = fallbackResId;
    }

    @JvmStatic
    @NotNull
    public static GlideConfig withFallbackResId(@DrawableRes @RawRes int fallbackResId) {
        GlideConfig.fallbackResId = fallbackResId;
        return GlideConfig.INSTANCE;
    }

    public static void setErrorResId(int errorResId) {
        GlideConfig.errorResId = errorResId;
    }

    @JvmStatic
    @NotNull
    public static GlideConfig withErrorResId(@DrawableRes @RawRes int errorResId) {
        GlideConfig.errorResId = errorResId;
        return GlideConfig.INSTANCE;
    }

    public static void setTransformer(@Nullable ImageTransformer transformer) {
        GlideConfig.transformer = transformer;
    }

    public static void setTransformEnabled(boolean transformEnabled) {
        GlideConfig.transformEnabled = transformEnabled;
    }

    @JvmStatic
    @NotNull
    public static GlideConfig withTransformEnabled(boolean transformEnabled) {
        GlideConfig.transformEnabled = transformEnabled;
        return GlideConfig.INSTANCE;
    }

    @JvmStatic
    @NotNull
    public static GlideConfig withTransformer(@Nullable ImageTransformer transformer) {
        GlideConfig.transformer = transformer;
        return GlideConfig.INSTANCE;
    }

    public static void setPlaceholderResId(int placeholderResId) {
        GlideConfig.placeholderResId = placeholderResId;
    }

    @JvmStatic
    @NotNull
    public static GlideConfig withPlaceholderResId(@DrawableRes @RawRes int placeholderResId) {
        GlideConfig.placeholderResId = placeholderResId;
        return GlideConfig.INSTANCE;
    }
}
