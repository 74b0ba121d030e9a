/*
 * Shows a content view inside a PopupWindow whose background is an ArrowDrawable pointing at an
 * anchor view, optionally over a full-screen dimming overlay. The content sits inside a
 * FrameLayout container. showAt measures the content and asks findPlacement, which calls
 * computePosition for each direction it tries, for a screen position, flipping the side when the
 * requested one does not fit. It then derives the arrow offset and applies padding and drawable
 * style before showing. setContentView or inflateContent must run before any show call. The
 * overlay view is state shared by attachOverlay, removeOverlay and dismiss, and a click on it
 * dismisses the popup when dismissOnTouch is set.
 */
package app.tooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.sellavan.baseblock.util.ActManager;
import com.sellavan.baseblock.util.ScreenUtils;
import com.sellavan.baseblock.util.ThemeUtils;

import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

import com.control.yun.R;


import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;

/**
 * Direction values name the side of the bubble that carries the arrow: TOP places the bubble below
 * the anchor, BOTTOM above it, LEFT to its right and RIGHT to its left.
 */
@SourceDebugExtension({"SMAP\nBubblePopup.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BubblePopup.kt\ncom/control/yun/view/bubble/BubblePopup\n+ 2 ColorDrawable.kt\nandroidx/core/graphics/drawable/ColorDrawableKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,610:1\n27#2:611\n167#3,2:612\n167#3,2:614\n167#3,2:616\n167#3,2:618\n*S KotlinDebug\n*F\n+ 1 BubblePopup.kt\ncom/control/yun/view/bubble/BubblePopup\n*L\n110#1:611\n513#1:612,2\n514#1:614,2\n515#1:616,2\n522#1:618,2\n*E\n"})
public final class BubblePopup extends PopupWindow {

    // Used for dp conversion, theme lookups, overlay creation and inflation; when it is an
    // Activity, its content root hosts the overlay.
    @NotNull
    public final Context context;

    // Caller's content, held as the single child of container; null until setContentView or
    // inflateContent runs, and showAt throws while it is null.
    @Nullable
    public View contentView;

    // Dimming view currently attached to a window root, or null; attachOverlay replaces it and
    // removeOverlay detaches and clears it.
    @Nullable
    public View overlay;

    // Background of container; showAt sets its direction, bounds and offset on each show, and
    // applyStyle sets the rest.
    @NotNull
    public final ArrowDrawable drawable;

    /**
     * FrameLayout wrapper to receive padding that reserves arrow space
     */
    @NotNull
    public FrameLayout container;

    // Arrow depth in pixels, 8dp by default; it is added to the content size along the arrow axis
    // and used as container padding on the arrow side.
    public float arrowSize;
    // Pixels, 16dp by default; it is passed to the drawable as arrow width and is the minimum
    // distance of the arrow offset from either end of its edge.
    public float edgeInset;
    // Drawable fill colour; the default is the theme's bubbleColor with alpha 0xAD.
    public int borderColor;
    // offsetY and offsetX are only passed as the two stroke arguments of the drawable in
    // applyStyle and play no part in positioning.
    public int offsetY;
    public float offsetX;
    public float cornerRadius;
    public boolean dismissOnTouch;
    // Read when createOverlay builds the view, so a change applies to the next overlay.
    public int overlayColor;
    // Raw pixels, not dp: findPlacement shrinks the screen by it on each side, and computePosition
    // keeps the bubble this far inside those shrunken bounds across the arrow axis.
    public float clampMargin;
    // When false, findPlacement keeps the requested direction even if it does not fit.
    public boolean autoFlip;
    // Checked once per showAt, before the popup window opens.
    public boolean useOverlay;
    // Arrow offset along its edge; showAt writes it and applyStyle reads it.
    public float arrowPosition;

    public BubblePopup(@NotNull Context context) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        drawable = new ArrowDrawable();
        container = new FrameLayout(context);
        edgeInset = ScreenUtils.dp2px(context, 16.0f);
        arrowSize = ScreenUtils.dp2px(context, 8.0f);
        cornerRadius = ScreenUtils.dp2px(context, 8.0f);


        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        borderColor = ColorUtils.setAlphaComponent(themeUtils.resolveThemeAttrValue(context, R.attr.bubbleColor), 0xAD);
        clampMargin = 10.0f;
        autoFlip = true;
        useOverlay = true;
        overlayColor = themeUtils.resolveThemeAttrValue(context, R.attr.overlayColor);
        dismissOnTouch = true;

        // The popup is focusable and outside-touchable, and -2 (WRAP_CONTENT) sizes it to the
        // container.
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(-2);
        setHeight(-2);

        // A transparent window background leaves the bubble's look to the drawable set on
        // container.
        setBackgroundDrawable(new ColorDrawable(0));
        // Calls the superclass directly: container is the window's view, while the overridden
        // setContentView places caller views inside it.
        super.setContentView(container);
    }

    // Also pushes the value to the drawable at once as its arrow width; the other setters take
    // effect only at the next applyStyle.
    public final void setEdgeInset(float value) {
        edgeInset = value;
        drawable.setArrowWidth(value);
    }

    public final void setAutoFlip(boolean value) {
        autoFlip = value;
    }

    public final void setBorderColor(int value) {
        borderColor = value;
    }

    public final void setCornerRadius(float value) {
        cornerRadius = value;
    }

    public final void setDismissOnTouch(boolean value) {
        dismissOnTouch = value;
    }

    public final void setOverlayColor(int value) {
        overlayColor = value;
    }

    public final void setClampMargin(float value) {
        clampMargin = value;
    }

    public final void setUseOverlay(boolean value) {
        useOverlay = value;
    }

    public final void setOffsetY(int value) {
        offsetY = value;
    }

    public final void setOffsetX(float value) {
        offsetX = value;
    }

    @JvmOverloads
    public final void show(@NotNull View anchor, @NotNull Direction direction) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(direction, "direction");
        // Bit 4 of the mask makes showWithDefaults replace the 0 offset with NaN, which showAt
        // treats as a request to compute the offset.
        showWithDefaults(this, anchor, direction, 0.0f, 4, null);
    }

    // Fills in omitted arguments: when bit 4 of mask is set, arrowOffset becomes NaN; marker is
    // ignored.
    public static void showWithDefaults(BubblePopup bubblePopup, View view, Direction direction, float arrowOffset, int mask, Object marker) {
        if ((mask & 4) != 0) {
            arrowOffset = Float.NaN;
        }
        bubblePopup.showAt(view, direction, arrowOffset);
    }

    @JvmOverloads
    public final void showAt(@NotNull View anchor, @NotNull Direction direction, float arrowOffset) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(direction, "direction");
        if (contentView == null) {
            throw new IllegalStateException("Content view must be set before showing");
        }
        // The overlay is attached before the popup window is shown.
        if (useOverlay) {
            attachOverlay(anchor);
        }
        View content = this.contentView;
        Intrinsics.checkNotNull(content);
        // Measure spec 0 is UNSPECIFIED with size 0, so the content reports its natural size with
        // no screen limit.
        content.measure(0, 0);

        View content2 = this.contentView;
        Intrinsics.checkNotNull(content2);
        int contentWidth = content2.getMeasuredWidth();

        View content3 = this.contentView;
        Intrinsics.checkNotNull(content3);
        int contentHeight = content3.getMeasuredHeight();

        int[] location = new int[2];
        // Window coordinates serve both placement and showAtLocation.
        anchor.getLocationInWindow(location);
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);

        // The arrow adds depth only along its own axis; for example, content of 200x100 with
        // arrowSize 24 and direction TOP gives drawable bounds of 200x124.
        int widthExtra = (direction == Direction.LEFT || direction == Direction.RIGHT) ? (int) arrowSize : 0;
        int totalWidth = contentWidth + widthExtra;
        int heightExtra = (direction == Direction.TOP || direction == Direction.BOTTOM) ? (int) arrowSize : 0;
        int totalHeight = contentHeight + heightExtra;

        drawable.setDirection(direction);
        drawable.setBounds(0, 0, totalWidth, totalHeight);
        // The bounds passed are the whole screen, from (0, 0) to screen width and height;
        // findPlacement insets them by clampMargin.
        Triple<Direction, Integer, Integer> placement = findPlacement(location, anchorWidth, anchorHeight, contentWidth, contentHeight, direction, 0, 0, screenWidth, screenHeight);
        Direction finalDirection = placement.component1();
        int x = placement.component2();
        int y = placement.component3();
        if (finalDirection != direction) {
            // Direction was flipped: resize the drawable for the new arrow side
            drawable.setDirection(finalDirection);
            int widthExtra2 = (finalDirection == Direction.LEFT || finalDirection == Direction.RIGHT) ? (int) arrowSize : 0;
            int totalWidth2 = contentWidth + widthExtra2;
            int heightExtra2 = (finalDirection == Direction.TOP || finalDirection == Direction.BOTTOM) ? (int) arrowSize : 0;
            int totalHeight2 = contentHeight + heightExtra2;
            drawable.setBounds(0, 0, totalWidth2, totalHeight2);
        }

        // NaN means no offset was given; the offset is computed from the final direction and
        // position, so it follows a flip.
        if (Float.isNaN(arrowOffset)) {
            arrowOffset = computeArrowOffset(location, anchorWidth, anchorHeight, contentWidth, contentHeight, finalDirection, x, y);
        }
        // Stored before applyStyle because applyStyle resets the drawable's offset from
        // arrowPosition.
        this.arrowPosition = arrowOffset;
        drawable.setArrowOffset(arrowOffset);

        applyStyle();
        // Gravity 0 makes x and y absolute window coordinates for the popup's top-left corner.
        showAtLocation(anchor, 0, x, y);
    }

    // The arrow goes on the bubble's TOP edge, so the bubble appears under the anchor; showAbove,
    // showLeftOf and showRightOf likewise pass the side facing the anchor.
    public final void showBelow(@NotNull View anchor) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        showWithDefaults(this, anchor, Direction.TOP, 0.0f, 4, null);
    }

    public final void showAbove(@NotNull View anchor) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        showWithDefaults(this, anchor, Direction.BOTTOM, 0.0f, 4, null);
    }

    public final void showLeftOf(@NotNull View anchor) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        showWithDefaults(this, anchor, Direction.RIGHT, 0.0f, 4, null);
    }

    public final void showRightOf(@NotNull View anchor) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        showWithDefaults(this, anchor, Direction.LEFT, 0.0f, 4, null);
    }

    // The offset is the anchor's centre along the arrow edge minus the popup origin, then clamped.
    // Example: anchor left 100, width 80 and popupX 40 give 140 - 40 = 100, which stays 100 for
    // contentWidth 200 and edgeInset 48; an anchor centre of 190 with popupX 0 would clamp to 200
    // - 48 = 152.
    public final float computeArrowOffset(int[] location, int anchorWidth, int anchorHeight, int contentWidth, int contentHeight, Direction direction, int popupX, int popupY) {
        int left = location[0];
        int top = location[1];
        switch (direction) {
            case TOP:
                float desired = ((left + (anchorWidth / 2.0f)) - popupX);
                return clampArrowOffset(desired, contentWidth);
            case BOTTOM:
                float desired2 = ((left + (anchorWidth / 2.0f)) - popupX);
                // When contentWidth is less than twice edgeInset, the arrow is centred instead.
                return clampArrowOffset(desired2, contentWidth);
            case LEFT:
                float desired3 = ((top + (anchorHeight / 2.0f)) - popupY);
                return clampArrowOffset(desired3, contentHeight);
            case RIGHT:
                float desired4 = ((top + (anchorHeight / 2.0f)) - popupY);
                return clampArrowOffset(desired4, contentHeight);

        }
        throw new NoWhenBranchMatchedException();
    }

    // coerceIn throws when its minimum exceeds its maximum, which happens exactly when length < 2
    // * edgeInset; the early return prevents that (length 80 with inset 48 gives 40).
    private float clampArrowOffset(float desired, int length) {
        if (length < 2 * edgeInset) {
            return length / 2.0f;
        }
        return RangesKt.coerceIn(desired, edgeInset, length - edgeInset);
    }

    // Returns the popup's top-left for one direction and whether it fits along the arrow axis.
    // Example TOP: anchor at (100, 200), size 80x40, content 200x100 gives x = 100 + (80 - 200) /
    // 2 = 40 and y = 240. BOTTOM and RIGHT subtract arrowSize as well as the content size; TOP and
    // LEFT add nothing for it.
    public final Triple<Integer, Integer, Boolean> computePosition(int[] location, int anchorWidth, int anchorHeight, int contentWidth, int contentHeight, Direction direction, int containerLeft, int containerTop, int containerRight, int containerBottom) {
        boolean fits = false;
        int left = location[0];
        int top = location[1];
        Pair<Integer, Integer> pos;
        switch (direction) {
            case TOP:
                int x = left + ((anchorWidth - contentWidth) / 2);
                int y = top + anchorHeight;
                pos = new Pair<Integer, Integer>(Integer.valueOf(x), Integer.valueOf(y));
                break;
            case BOTTOM:
                int x2 = left + ((anchorWidth - contentWidth) / 2);
                int y2 = top - contentHeight - ((int) arrowSize);
                pos = new Pair<Integer, Integer>(Integer.valueOf(x2), Integer.valueOf(y2));
                break;
            case LEFT:
                int x3 = left + anchorWidth;
                int y3 = top + ((anchorHeight - contentHeight) / 2);
                pos = new Pair<Integer, Integer>(Integer.valueOf(x3), Integer.valueOf(y3));
                break;
            case RIGHT:
                int x4 = left - contentWidth - ((int) arrowSize);
                int y4 = top + ((anchorHeight - contentHeight) / 2);
                pos = new Pair<Integer, Integer>(Integer.valueOf(x4), Integer.valueOf(y4));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int x5 = pos.component1().intValue();
        int y5 = pos.component2().intValue();
        // Fitting is checked along the arrow axis; the other axis is clamped into the bounds
        switch (direction) {
            case TOP:
            case BOTTOM: {
                if (y5 >= containerTop && y5 + contentHeight <= containerBottom) {
                    fits = true;
                }
                float right = x5 + contentWidth;
                float margin = clampMargin;
                // The margin applies on top of bounds that findPlacement already inset by the same
                // margin. Example: right bound 1070, content 200, margin 10 and x 900 give 900 +
                // 200 + 10 >= 1070, so x becomes 1070 - 200 - 10 = 860.
                if (right + margin >= containerRight) {
                    x5 = (int) (containerRight - contentWidth - margin);
                }
                float minX = containerLeft;
                // The left clamp runs second, so for content too wide for the bounds it wins and
                // the bubble extends past the right bound.
                if (x5 <= minX + margin) {
                    x5 = (int) (minX + margin);
                }
                break;
            }
            // LEFT and RIGHT use the same rules with the axes swapped: fit is tested horizontally
            // and y is clamped.
            default: {
                if (x5 >= containerLeft && x5 + contentWidth <= containerRight) {
                    fits = true;
                }
                float bottom = y5 + contentHeight;
                float margin = clampMargin;
                if (bottom + margin >= containerBottom) {
                    y5 = (int) (containerBottom - contentHeight - margin);
                }
                float minY = containerTop;
                if (y5 <= minY + margin) {
                    y5 = (int) (minY + margin);
                }
                break;
            }
        }
        int xx = x5;
        Integer boxedX = Integer.valueOf(xx);
        int yy = y5;
        Integer boxedY = Integer.valueOf(yy);
        boolean fitsValue = fits;
        Boolean boxedFits = Boolean.valueOf(fitsValue);
        return new Triple<>(boxedX, boxedY, boxedFits);
    }

    // Tries the requested direction within the inset bounds. If it does not fit and autoFlip is
    // on, it tries the opposite side first and then the two perpendicular ones, taking the first
    // that fits. If none fits, the requested direction and its clamped position are returned.
    // Example: a 1080x1920 screen with margin 10 gives bounds of 10, 10, 1070, 1910.
    public final Triple<Direction, Integer, Integer> findPlacement(int[] location, int anchorWidth, int anchorHeight, int contentWidth, int contentHeight, Direction direction, int containerLeft, int containerTop, int containerRight, int containerBottom) {
        // Truncated to int, so a margin of 10.7 insets by 10.
        int margin = (int) clampMargin;
        int insetLeft = containerLeft + margin;
        int insetTop = containerTop + margin;
        int insetRight = containerRight - margin;
        int insetBottom = containerBottom - margin;
        Triple<Integer, Integer, Boolean> result = computePosition(location, anchorWidth, anchorHeight, contentWidth, contentHeight, direction, insetLeft, insetTop, insetRight, insetBottom);
        int x = result.component1().intValue();
        int y = result.component2().intValue();
        boolean fits = result.component3().booleanValue();
        Direction bestDirection = direction;
        int bestX = x;
        int bestY = y;
        if (!fits && autoFlip) {
            List alternatives = null;
            switch (direction) {
                case TOP:
                    alternatives = CollectionsKt.listOf(new Direction[]{Direction.BOTTOM, Direction.RIGHT, Direction.LEFT});
                    break;
                case BOTTOM:
                    alternatives = CollectionsKt.listOf(new Direction[]{Direction.TOP, Direction.RIGHT, Direction.LEFT});
                    break;
                case LEFT:
                    alternatives = CollectionsKt.listOf(new Direction[]{Direction.RIGHT, Direction.TOP, Direction.BOTTOM});
                    break;
                case RIGHT:
                    alternatives = CollectionsKt.listOf(new Direction[]{Direction.LEFT, Direction.TOP, Direction.BOTTOM});
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Iterator it = alternatives.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Direction candidate = (Direction) it.next();
                Triple result2 = computePosition(location, anchorWidth, anchorHeight, contentWidth, contentHeight, candidate, insetLeft, insetTop, insetRight, insetBottom);
                int candidateX = ((Integer) result2.component1()).intValue();
                int candidateY = ((Integer) result2.component2()).intValue();
                boolean candidateFits = ((Boolean) result2.component3()).booleanValue();
                if (candidateFits) {
                    bestDirection = candidate;
                    bestX = candidateX;
                    bestY = candidateY;
                    break;
                }
            }
        }
        Direction direction2 = bestDirection;
        int x2 = bestX;
        int y2 = bestY;
        return new Triple<>(direction2, Integer.valueOf(x2), Integer.valueOf(y2));
    }

    // A MATCH_PARENT (-1) view in overlayColor; its click goes through onOverlayClicked, so
    // dismissOnTouch is read at click time rather than at creation.
    public final View createOverlay() {
        View v = new View(context);
        v.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        v.setBackgroundColor(overlayColor);

        final BubblePopup bubblePopup = this;

        v.setOnClickListener((anchorView) -> {
            onOverlayClicked(bubblePopup, anchorView);
        });
        return v;
    }

    // Picks the root to dim: the Activity's content view when context is an Activity, otherwise
    // the content view of ActManager's top activity, falling back to the anchor's root view.
    public final void attachOverlay(final View anchor) {
        View root;
        // Removing first keeps repeated shows from stacking overlays.
        removeOverlay();
        if (context instanceof Activity) {
            root = ((Activity) context).findViewById(android.R.id.content);
        } else {
            Activity streamActivity = ActManager.getTopActivity();
            if (streamActivity != null) {
                root = streamActivity.findViewById(android.R.id.content);
                if (root == null) {
                    root = anchor.getRootView();
                }
            } else {
                root = anchor.getRootView();
            }
        }
        // If the root is not a ViewGroup, no overlay is added and overlay stays null.
        ViewGroup vgRoot = root instanceof ViewGroup ? (ViewGroup) root : null;
        if (vgRoot != null) {
            View v = createOverlay();
            vgRoot.addView(v);
            // Raised above the root's existing children so it covers them.
            v.bringToFront();
            overlay = v;
        }
    }

    // Leaves the hierarchy untouched when overlay is null or has no ViewGroup parent, and clears
    // the field in every case.
    public final void removeOverlay() {
        ViewGroup vgRoot;
        View view = this.overlay;
        ViewParent parent = view != null ? view.getParent() : null;
        if (parent instanceof ViewGroup) {
            vgRoot=(ViewGroup) parent;
        } else {
            vgRoot = null;
        }
        ViewGroup viewGroup = (ViewGroup) vgRoot;
        if (viewGroup != null) {
            viewGroup.removeView(this.overlay);
        }
        this.overlay = null;
    }

    // Copies the current style fields into the drawable and pads container by arrowSize on the
    // drawable's direction side, resetting the other three sides to 0. It relies on showAt having
    // set the direction and arrowPosition first.
    public final void applyStyle() {

        drawable.setArrowWidth(edgeInset);
        drawable.setArrowHeight(arrowSize);
        drawable.setArrowOffset(arrowPosition);
        drawable.setCornerRadius(cornerRadius);
        drawable.setFillColor(borderColor);
        drawable.setStroke(offsetX, offsetY);
        Direction dir = drawable.getDirection();
        switch (dir) {
            case TOP:
                container.setPadding(0, (int) arrowSize, 0, 0);
                break;
            case BOTTOM:
                container.setPadding(0, 0, 0, (int) arrowSize);
                break;
            case LEFT:
                container.setPadding((int) arrowSize, 0, 0, 0);
                break;
            case RIGHT:
                container.setPadding(0, 0, (int) arrowSize, 0);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        container.setBackground(drawable);
    }

    // Posts on contentView, so nothing is scheduled without a content view. An earlier manual
    // dismiss leaves the post pending, and dismissIfShowing then finds the popup closed.
    public final void dismissAfter(long delayMillis) {
        final BubblePopup bubblePopup = this;
        View anchorView = this.contentView;
        if (anchorView != null) {
            anchorView.postDelayed(() -> {dismissIfShowing(bubblePopup);}, delayMillis);
        }
    }

    // Every path that calls dismiss(), including the overlay click and dismissIfShowing, removes
    // the overlay before the window closes.
    @Override
    public void dismiss() {
        removeOverlay();
        super.dismiss();
    }

    public final float getArrowSize() {
        return arrowSize;
    }

    public final float getArrowPosition() {
        return arrowPosition;
    }

    public final float getEdgeInset() {
        return edgeInset;
    }

    public final boolean getAutoFlip() {
        return autoFlip;
    }

    public final int getBorderColor() {
        return borderColor;
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final boolean getDismissOnTouch() {
        return dismissOnTouch;
    }

    public final int getOverlayColor() {
        return overlayColor;
    }

    public final float getClampMargin() {
        return clampMargin;
    }

    // Read at the next showAt for bounds, placement and padding.
    public final void setArrowSize(float value) {
        arrowSize = value;
    }

    // showAt overwrites this on every show, so a value set here lasts only until then.
    public final void setArrowPosition(float value) {
        arrowPosition = value;
    }

    // Replaces any previous child of container, so container holds exactly this view; the window's
    // own view stays container.
    @Override
    public void setContentView(@NotNull View contentView) {
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        this.contentView = contentView;
        container.removeAllViews();
        container.addView(contentView);
    }

    public final boolean getUseOverlay() {
        return useOverlay;
    }

    public final int getOffsetY() {
        return offsetY;
    }

    public final float getOffsetX() {
        return offsetX;
    }

    @NotNull
    public final View inflateContent(int layoutRes) {
        //Content layout resources
        LayoutInflater li = LayoutInflater.from(context);
        // Inflating with a null parent means the layout's root has no parent for its layout
        // attributes; the view is then installed through setContentView.
        View contentView = li.inflate(layoutRes, null);
        Intrinsics.checkNotNull(contentView);
        setContentView(contentView);
        return contentView;
    }

    public static final void dismissIfShowing(BubblePopup bubblePopup) {
        // The guard makes a delayed or repeated call a no-op once the popup is closed.
        if (bubblePopup.isShowing()) {
            bubblePopup.dismiss();
        }
    }

    public static final void onOverlayClicked(BubblePopup bubblePopup, View view) {
        // The view argument is unused; with dismissOnTouch false, the clickable overlay still
        // takes the touch but nothing closes.
        if (bubblePopup.dismissOnTouch) {
            bubblePopup.dismiss();
        }
    }
}
