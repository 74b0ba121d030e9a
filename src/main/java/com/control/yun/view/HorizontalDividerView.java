/*
 * Shows a thin horizontal divider: a frame layout with one child view that spans the full width,
 * is 0.5 dp tall and is filled with the theme's divider color. The shorter public constructors go
 * through the mask constructor, which swaps in null or 0 for each argument whose bit is set and
 * then calls the four-argument constructor that builds the line.
 */
package com.control.yun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.sellavan.baseblock.util.ScreenUtils;
import com.sellavan.baseblock.util.ThemeUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.control.yun.R;

public final class HorizontalDividerView extends FrameLayout {

    @JvmOverloads
    public HorizontalDividerView(@NotNull Context context) {
        // Mask 14 sets bits 2, 4 and 8, so attrs is null and both style arguments are 0.
        this(context, null, 0, 0, 14, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public HorizontalDividerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 12 sets both style arguments to 0 and keeps attrs.
        this(context, attrs, 0, 0, 12, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public HorizontalDividerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Mask 8 sets only defStyleRes to 0.
        this(context, attrs, defStyleAttr, 0, 8, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public HorizontalDividerView(@NotNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");

        View view = new View(context);
        // The color is resolved once from the theme, at construction time.
        view.setBackgroundColor(ThemeUtils.INSTANCE.resolveThemeAttrValue(context, R.attr.dividerColor));
        // -1 is MATCH_PARENT, so the line spans the layout's width.
        view.setLayoutParams(new LayoutParams(-1, ScreenUtils.dp2px(context, 0.5F)));
        
        addView(view);
    }

    public HorizontalDividerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
                                 int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr,
                (mask & 8) != 0 ? 0 : defStyleRes);
    }
    
}
