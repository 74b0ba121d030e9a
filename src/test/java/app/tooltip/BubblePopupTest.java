package app.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

    @Test
    public void showRightOfPutsTheBubbleRightOfTheAnchorWithTheArrowFacingIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(20, 20);
        lp.leftMargin = 150;
        lp.topMargin = 300;
        root.addView(anchor, lp);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        View content = new View(activity);
        content.setMinimumWidth(100);
        content.setMinimumHeight(40);
        BubblePopup popup = BubblePopupCreator.createFromView(activity, content);
        popup.showRightOf(anchor);

        assertTrue(popup.isShowing());
        assertEquals(Direction.LEFT, popup.drawable.getDirection());
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        WindowManager.LayoutParams window =
                (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        assertEquals(anchorLocation[0] + anchor.getWidth(), window.x);
    }

    @Test
    public void aBubbleLowerThanItsTwoArrowInsetsShowsBesideTheAnchorWithTheArrowCentred() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        View anchor = new View(activity);
        activity.setContentView(anchor, new FrameLayout.LayoutParams(20, 20));
        shadowOf(Looper.getMainLooper()).idle();

        // one line of text: 20 px high, less than the two 16 dp insets the arrow keeps from the corners
        View content = new View(activity);
        content.setMinimumWidth(100);
        content.setMinimumHeight(20);
        BubblePopup popup = BubblePopupCreator.createFromView(activity, content);
        popup.showRightOf(anchor);

        assertTrue(popup.isShowing());
        assertEquals(10f, popup.drawable.arrowOffset, 0f);
    }
}
