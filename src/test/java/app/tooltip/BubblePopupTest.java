/*
 * Tests where the bubble popup opens and how its arrow drawable draws, on a fixed 480 by 800 dp
 * screen. Two tests show a bubble right of an anchor view and check the arrow's direction, the
 * window's x and the arrow's offset. Two draw a downward arrow into a bitmap and inspect its
 * outline path and its paints' alpha. The popup's fields drawable, arrowOffset, path and the
 * paints are read directly.
 */
package app.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.control.yun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class BubblePopupTest {

    private static Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Applies the app's theme to the plain activity Robolectric builds.
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    /** Lays out the anchor's screen, then shows a bubble of 100 px by contentHeight right of it. */
    private static BubblePopup showRightOf(Activity activity, View anchor, int contentHeight) {
        // Runs pending layout so the anchor has its size and place in the window before the bubble
        // is positioned against it.
        shadowOf(Looper.getMainLooper()).idle();
        View content = new View(activity);
        content.setMinimumWidth(100);
        content.setMinimumHeight(contentHeight);
        BubblePopup popup = BubblePopupCreator.createFromView(activity, content);
        popup.showRightOf(anchor);
        return popup;
    }

    @Test
    public void showRightOfPutsTheBubbleRightOfTheAnchorWithTheArrowFacingIt() {
        Activity activity = activity();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(20, 20);
        lp.leftMargin = 150;
        lp.topMargin = 300;
        root.addView(anchor, lp);
        activity.setContentView(root);
        BubblePopup popup = showRightOf(activity, anchor, 40);

        assertTrue(popup.isShowing());
        // The arrow sits on the bubble's left edge, pointing back at the anchor on its left.
        assertEquals(Direction.LEFT, popup.drawable.getDirection());
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        WindowManager.LayoutParams window =
                (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        // The bubble starts at the anchor's right edge. With the root at window x 0, the 150 px
        // margin plus the 20 px width gives 170.
        assertEquals(anchorLocation[0] + anchor.getWidth(), window.x);
    }

    @Test
    public void aBubbleLowerThanItsTwoArrowInsetsShowsBesideTheAnchorWithTheArrowCentred() {
        Activity activity = activity();
        View anchor = new View(activity);
        activity.setContentView(anchor, new FrameLayout.LayoutParams(20, 20));
        // one line of text: 20 px high, less than the two 16 dp insets the arrow keeps from the corners
        BubblePopup popup = showRightOf(activity, anchor, 20);

        assertTrue(popup.isShowing());
        // A bubble 20 px high leaves no room for the two insets, so the arrow is centred at half
        // its height, 10 px.
        assertEquals(10f, popup.drawable.arrowOffset, 0f);
    }

    /** Draws a downward arrow of 100 by 40 px with a 2 px stroke, after setting its alpha. */
    private static ArrowDrawable drawDownwardArrow(int alpha) {
        ArrowDrawable arrow = new ArrowDrawable(Direction.BOTTOM, 16f, 8f, 0, 8f, Color.WHITE, 2f, Color.GRAY);
        arrow.setBounds(0, 0, 100, 40);
        arrow.setAlpha(alpha);
        arrow.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));
        return arrow;
    }

    @Test
    public void aDownwardArrowsOutlineDoesNotRunAlongItsBase() {
        ArrowDrawable arrow = drawDownwardArrow(255);
        // points as (fraction, x, y); the base spans x 42..58 at y 32
        float[] p = arrow.path.approximate(0.5f);
        // Starting at 3 pairs each point with the one before it: p[i-2], p[i-1] are the previous x
        // and y, and p[i+1], p[i+2] the current ones.
        for (int i = 3; i < p.length; i += 3) {
            // A segment with both ends at y 32 that overlaps x 42 to 58 would be an edge drawn
            // along the base.
            assertFalse("an edge along the base ends at " + p[i + 1], p[i - 1] == 32f && p[i + 2] == 32f
                    && Math.max(p[i - 2], p[i + 1]) > 42f && Math.min(p[i - 2], p[i + 1]) < 58f);
        }
    }

    @Test
    public void anArrowFadedWithSetAlphaDrawsItsFillAndStrokeAtThatAlpha() {
        ArrowDrawable arrow = drawDownwardArrow(128);
        // The alpha set on the drawable must reach both the fill and the stroke paint, not only
        // one of them.
        assertEquals(128, arrow.fillPaint.getAlpha());
        assertEquals(128, arrow.strokePaint.getAlpha());
    }
}
