/*
 * Smooth-scroll helpers for RecyclerView. The start and end variants call
 * smoothScrollToPositionWithSnap with snap preference -1 or 1, matching LinearSmoothScroller's
 * SNAP_TO_START and SNAP_TO_END. That method builds a LinearSmoothScroller through the
 * default-argument wrapper and hands it to the layout manager.
 */
package com.sellavan.baseblock.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaseNodeRecyclerAdapterKt {
    @NotNull
    public static final LinearSmoothScroller createSmoothScroller(
            @NotNull Context context,
            int snapPreference,
            int durationMilliseconds) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The same snap preference is used on both axes.
        return new LinearSmoothScroller(context) {
            @Override
            public int getHorizontalSnapPreference() {
                return snapPreference;
            }

            @Override
            public int calculateTimeForScrolling(int dx) {
                // A positive duration replaces the distance-based time for every scroll step. A
                // value of 0 or less, such as the -1 from the default wrapper, keeps
                // LinearSmoothScroller's own timing.
                int duration = durationMilliseconds;
                return duration > 0 ? duration : super.calculateTimeForScrolling(dx);
            }

            @Override
            public int getVerticalSnapPreference() {
                return snapPreference;
            }
        };
    }

    /**
     * Bit 4 of mask marks durationMilliseconds as omitted and substitutes -1. For example, mask 4
     * with duration 300 still gives the default timing.
     */
    public static LinearSmoothScroller createSmoothScrollerDefault(Context context, int snapPreference, int durationMilliseconds, int mask, Object ignored) {
        return (mask & 4) != 0 ? createSmoothScroller(context, snapPreference, -1) : createSmoothScroller(context, snapPreference, durationMilliseconds);
    }

    @Nullable
    public static final Unit smoothScrollToEndPosition(@NotNull RecyclerView $this$smoothScrollToEndPosition, int position) {
        Intrinsics.checkNotNullParameter($this$smoothScrollToEndPosition, "<this>");
        return smoothScrollToPositionWithSnap($this$smoothScrollToEndPosition, position, 1);
    }

    @Nullable
    public static final Unit smoothScrollToPositionWithSnap(@NotNull RecyclerView $this$smoothScrollToPositionWithSnap, int position, int snapPreference) {
        Intrinsics.checkNotNullParameter($this$smoothScrollToPositionWithSnap, "<this>");
        RecyclerView.LayoutManager layoutManager = $this$smoothScrollToPositionWithSnap.getLayoutManager();
        if (layoutManager != null) {
            Context context = $this$smoothScrollToPositionWithSnap.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Mask 4 replaces the 0 duration with -1, so the default timing is used.
            LinearSmoothScroller linearSmoothScroller = createSmoothScrollerDefault(context, snapPreference, 0, 4, (Object) null);
            linearSmoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(linearSmoothScroller);
            return Unit.INSTANCE;
        } else {
            // Without a layout manager nothing scrolls and null is returned instead of Unit.
            return null;
        }
    }

    @Nullable
    public static final Unit smoothScrollToStartPosition(@NotNull RecyclerView $this$smoothScrollToStartPosition, int position) {
        Intrinsics.checkNotNullParameter($this$smoothScrollToStartPosition, "<this>");
        return smoothScrollToPositionWithSnap($this$smoothScrollToStartPosition, position, -1);
    }
}
