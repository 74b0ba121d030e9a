/*
 * Builds an input dialog with both a negative and a neutral listener and clicks its neutral
 * button. It expects a single call, to the neutral listener.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.control.yun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {

    @Test
    public void neutralButtonReachesTheNeutralListenerOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        List<String> calls = new ArrayList<>();
        InputDialog dialog = new InputDialog.Builder(activity)
                .setNegativeButton("取消", (d, which) -> calls.add("negative " + which))
                .setNeutralButton("跳过", (d, which) -> calls.add("neutral " + which))
                .create();
        dialog.show();

        dialog.getBinding().btnNeutral.performClick();

        // -3 is DialogInterface.BUTTON_NEUTRAL, so the listener must get the standard neutral
        // button value.
        assertEquals(List.of("neutral -3"), calls);
    }
}
