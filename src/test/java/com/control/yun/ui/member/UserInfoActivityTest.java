/*
 * Exercises the profile screen reached from the Mine page. The first test picks a gallery image
 * for the avatar, edits the nickname and gender, and saves; the second feeds a camera result
 * through the app's content Uri. Both read the picker intent Robolectric records, write a small
 * PNG where the app will read it, hand back RESULT_OK, and wait until no LoadingView covers the
 * window. Only then do they read the server's first account, which the account helper takes as the
 * logged-in user's.
 */
package com.control.yun.ui.member;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.waitUntil;
import static com.control.yun.ui.member.AccountFlow.clickText;
import static com.control.yun.ui.member.AccountFlow.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.main.MainActivity;
import com.control.yun.ui.main.fragment.MineFragment;
import com.control.yun.view.ListItemView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** J12: the profile opened from the Mine page: avatar from the gallery, uploaded; nickname and gender; save. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * Set in setUp and closed in tearDown, so each test gets a fresh harness.
     */
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.close();
    }

    /** Gallery avatar uploaded, an empty nickname refused, nickname and gender changed, all saved on the server. */
    @Test
    public void editAndSaveProfile() throws Exception {
        MainActivity main = h.startToMain();
        // The Mine page lives behind this tab; it must be shown before its fragment view can be
        // found.
        click(main.findViewById(R.id.view_drive_license));
        click(AppHarness.fragment(main, MineFragment.class).requireView().findViewById(R.id.view_bg_userinfo));
        UserInfoActivity profile = h.next(UserInfoActivity.class);
        ListItemView name = profile.findViewById(R.id.item_name);
        // The name row's right text fills only after the profile answer arrives, so it is polled.
        waitUntil("profile", () -> "演示用户".equals(String.valueOf(name.getRightText())));

        click(profile.findViewById(R.id.item_avatar));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "照片");
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("image/*", pick.intent.getType());
        // A 16 by 16 ARGB bitmap compressed to PNG at quality 100 gives a real image file in the
        // app's files dir, returned below as a file Uri.
        File picked = new File(profile.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the pick as if the gallery had answered, which starts the upload.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload shows a LoadingView; once none remains in the decor view, the request has
        // finished and the server holds the new avatar.
        waitUntil("avatar upload", () -> !AccountFlow.isLoading(profile.getWindow().getDecorView()));
        String avatar = account().get("avatar").getAsString();
        // The stored avatar ends with the picked file's name, so the upload carried that file.
        assertTrue(avatar, avatar.endsWith("picked.png"));

        click(name);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etSomething)).setText("");
        click(input.findViewById(R.id.btnPositive));
        waitForToast("请输入昵称");
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.etSomething)).setText("新昵称");
        click(input.findViewById(R.id.btnPositive));
        // A non-empty nickname closes the dialog.
        assertFalse(input.isShowing());

        click(profile.findViewById(R.id.item_sex));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        // Picking this gender option updates the row's right text at once, before any save.
        assertEquals("女", String.valueOf(((ListItemView) profile.findViewById(R.id.item_sex)).getRightText()));

        click(profile.findViewById(R.id.btn_save));
        waitForToast("保存成功");
        assertEquals("新昵称", account().get("nickname").getAsString());
        // The server stores the picked gender as 2.
        assertEquals("2", account().get("sex").getAsString());
        // Saving leaves the uploaded avatar unchanged.
        assertEquals(avatar, account().get("avatar").getAsString());
    }

    /** A camera picture (written by the camera into the app's FileProvider Uri) is uploaded whole. */
    @Test
    public void cameraAvatarIsUploaded() throws Exception {
        MainActivity main = h.startToMain();
        click(main.findViewById(R.id.view_drive_license));
        click(AppHarness.fragment(main, MineFragment.class).requireView().findViewById(R.id.view_bg_userinfo));
        UserInfoActivity profile = h.next(UserInfoActivity.class);

        click(profile.findViewById(R.id.item_avatar));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        ShadowActivity.IntentForResult shot = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The capture intent's EXTRA_OUTPUT is the content Uri the app expects the camera to write
        // to; the test writes the PNG there itself.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        try (OutputStream out = profile.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An empty result Intent is enough, because the picture is read from the output Uri rather
        // than from the result data.
        shadowOf(profile).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        waitUntil("avatar upload", () -> !AccountFlow.isLoading(profile.getWindow().getDecorView()));
        String avatar = account().get("avatar").getAsString();
        assertTrue(avatar, avatar.endsWith(".png"));
        // The upload body must exceed 100 bytes, showing that the image bytes were sent rather
        // than an empty part.
        assertTrue(h.server.lastRequest("rc/member/upload").body.length > 100);
    }

    private JsonObject account() {
        // Reads the first account of the server state, taken here as the logged-in user's.
        return h.server.state.accounts.get(0).getAsJsonObject();
    }
}
