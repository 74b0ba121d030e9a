/*
 * Tests InputAlertView's builder on a bare Activity that has the app theme. The first test checks
 * that the title, message and initial text land in their views, that a set message is visible, and
 * that getText returns the edit field's text. The second checks the input-type setters by masking
 * the input type: multi-line keeps the text class and adds the multi-line flag, and the
 * number-password setter gives the number class with the password variation.
 */
package ui.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.control.yun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputAlertViewTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any view is built, so views inflated with this activity as
        // context resolve the app theme's attributes.
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void builderPutsTitleMessageAndInitialTextInTheirViews() {
        InputAlertView view = new InputAlertView.Builder(activity)
                .setTitle("修改昵称")
                .setMessage("最多10个字")
                .setText("小明")
                .build();

        assertEquals("修改昵称", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
        TextView message = view.findViewById(R.id.tvMessage);
        assertEquals("最多10个字", message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("小明", ((EditText) view.findViewById(R.id.etSomething)).getText().toString());
        assertEquals("小明", view.getText().toString());
    }

    @Test
    public void inputTypeSettersGiveAValidClassAndVariation() {
        EditText multi = new InputAlertView.Builder(activity).setMultiLine().build().findViewById(R.id.etSomething);
        // Masking with TYPE_MASK_CLASS isolates the class bits, so TYPE_CLASS_TEXT with the
        // multi-line flag reads back as TYPE_CLASS_TEXT alone.
        assertEquals(InputType.TYPE_CLASS_TEXT, multi.getInputType() & InputType.TYPE_MASK_CLASS);
        assertTrue((multi.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0);

        EditText pin = new InputAlertView.Builder(activity).setNumberPasswordInput().build().findViewById(R.id.etSomething);
        assertEquals(InputType.TYPE_CLASS_NUMBER, pin.getInputType() & InputType.TYPE_MASK_CLASS);
        // Class and variation are checked separately, because a number variation is only
        // meaningful with the number class.
        assertEquals(InputType.TYPE_NUMBER_VARIATION_PASSWORD, pin.getInputType() & InputType.TYPE_MASK_VARIATION);
    }
}
