/*
 * Static helpers on BaseViewHolder that find a child view by id, apply one change to it and return
 * the same holder so calls can be chained. The image, enabled, visibility, selected and text
 * helpers use getViewOrNull and leave the holder untouched when the id has no view. The two hint
 * helpers use getView and cast straight to TextView. Each $default method fills omitted arguments
 * from a bitmask and then calls its full counterpart.
 */
package app.viewholder;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.glide.ImageViewsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;

public final class ViewHolderExtKt {
    /**
     * Passes the string and the two drawable ids to ImageViewsKt.loadString$default; a missing
     * view is skipped.
     */
    public static @NotNull BaseViewHolder loadImage(@NotNull BaseViewHolder baseViewHolder, @IdRes int i, @Nullable String str, @DrawableRes int i2, @DrawableRes int i3) {
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(i);
        if (imageView != null) {
            ImageViewsKt.loadString$default(imageView, str, i2, i3, false, 8, null);
        }
        return baseViewHolder;
    }

    // Default arguments: without a placeholder -1 is used, without an error image the placeholder is reused
    public static BaseViewHolder loadImage$default(BaseViewHolder baseViewHolder, int i, String str, int i2, int i3, int i4, Object obj) {
        // The placeholder is settled first so the error image copies its final value. Mask 12 sets
        // both bits, so both become -1; mask 8 with placeholder R gives error image R.
        if ((i4 & 4) != 0) {
            i2 = -1;
        }
        if ((i4 & 8) != 0) {
            i3 = i2;
        }
        return loadImage(baseViewHolder, i, str, i2, i3);
    }

    /**
     * Loads a drawable resource into the ImageView with placeholder and error images and an
     * optional bitmap transformation.
     */
    public static @NotNull BaseViewHolder loadImageTransformed(@NotNull BaseViewHolder baseViewHolder, @IdRes int i, @DrawableRes int i2, @DrawableRes int i3, @DrawableRes int i4, @Nullable Transformation<Bitmap> transformation) {
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(i);
        if (imageView != null) {
            ImageViewsKt.loadResource$default(imageView, i2, i3, i4, null, transformation, false, 40, null);
        }
        return baseViewHolder;
    }

    // Default arguments: without a placeholder -1 is used, without an error image the placeholder is reused
    public static BaseViewHolder loadImageTransformed$default(BaseViewHolder baseViewHolder, int i, int i2, int i3, int i4, Transformation transformation, int i5, Object obj) {
        if ((i5 & 4) != 0) {
            i3 = -1;
        }
        if ((i5 & 8) != 0) {
            i4 = i3;
        }
        // Bit 16 marks an omitted transformation, which becomes null.
        if ((i5 & 16) != 0) {
            transformation = null;
        }
        return loadImageTransformed(baseViewHolder, i, i2, i3, i4, transformation);
    }

    /**
     * Like loadImage, but also forwards an optional bitmap transformation.
     */
    public static @NotNull BaseViewHolder loadImageUrlTransformed(@NotNull BaseViewHolder baseViewHolder, @IdRes int i, @Nullable String str, @DrawableRes int i2, @DrawableRes int i3, @Nullable Transformation<Bitmap> transformation) {
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(i);
        if (imageView != null) {
            ImageViewsKt.loadString$default(imageView, str, i2, i3, null, transformation, false, 40, null);
        }
        return baseViewHolder;
    }

    // Default arguments: without a placeholder -1 is used, without an error image the placeholder is reused
    public static BaseViewHolder loadImageUrlTransformed$default(BaseViewHolder baseViewHolder, int i, String str, int i2, int i3, Transformation transformation, int i4, Object obj) {
        // Mask 4 alone sets the placeholder to -1 and keeps the given error image; mask 28
        // defaults all three.
        if ((i4 & 4) != 0) {
            i2 = -1;
        }
        if ((i4 & 8) != 0) {
            i3 = i2;
        }
        if ((i4 & 16) != 0) {
            transformation = null;
        }
        return loadImageUrlTransformed(baseViewHolder, i, str, i2, i3, transformation);
    }

    public static @NotNull BaseViewHolder setEnabled(@NotNull BaseViewHolder baseViewHolder, @IdRes int i, boolean z) {
        View viewOrNull = baseViewHolder.getViewOrNull(i);
        if (viewOrNull != null) {
            viewOrNull.setEnabled(z);
        }
        return baseViewHolder;
    }

    /**
     * true hides the view with GONE, so it takes no space; false always sets VISIBLE, never
     * INVISIBLE.
     */
    public static @NotNull BaseViewHolder setGoneIf(@NotNull BaseViewHolder baseViewHolder, @IdRes int i, boolean z) {
        View viewOrNull = baseViewHolder.getViewOrNull(i);
        if (viewOrNull != null) {
            viewOrNull.setVisibility(z ? View.GONE : View.VISIBLE);
        }
        return baseViewHolder;
    }

    /**
     * Takes a string resource id and always returns the holder, though the return is annotated
     * nullable.
     */
    public static @Nullable BaseViewHolder setHintRes(@NotNull BaseViewHolder baseViewHolder, @IdRes int i, @StringRes int i2) {
        ((TextView) baseViewHolder.getView(i)).setHint(i2);
        return baseViewHolder;
    }

    /**
     * Same lookup as setHintRes, but takes the hint text directly and passes null on to setHint.
     */
    public static @NotNull BaseViewHolder setHint2(@NotNull BaseViewHolder baseViewHolder, @IdRes int i, @Nullable CharSequence charSequence) {
        ((TextView) baseViewHolder.getView(i)).setHint(charSequence);
        return baseViewHolder;
    }

    public static @NotNull BaseViewHolder setSelected(@NotNull BaseViewHolder baseViewHolder, @IdRes int i, boolean z) {
        View viewOrNull = baseViewHolder.getViewOrNull(i);
        if (viewOrNull != null) {
            viewOrNull.setSelected(z);
        }
        return baseViewHolder;
    }

    /**
     * Skips a missing view; a null text goes to TextView.setText as is.
     */
    public static @NotNull BaseViewHolder setText(@NotNull BaseViewHolder baseViewHolder, @IdRes int i, @Nullable CharSequence charSequence) {
        TextView textView = (TextView) baseViewHolder.getViewOrNull(i);
        if (textView != null) {
            textView.setText(charSequence);
        }
        return baseViewHolder;
    }
}
