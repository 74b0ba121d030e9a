/*
 * Reads values back through the MMKV-backed helper: plain settings and a saved login. The token
 * getter returns a token only while its expiry, stored as a millisecond string, lies in the
 * future, and saving null clears the login entirely.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.control.yun.bean.member.LoginInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MMKVHelperTest {

    @Test
    public void valuesStoredThroughMMKVHelperReadBack() {
        MMKVHelper helper = MMKVHelper.INSTANCE;

        helper.setLastLoginEmail("driver@example.com");
        helper.setAgreeToPrivacy(true);
        assertEquals("driver@example.com", helper.getLastLoginEmail());
        assertTrue(helper.getAgreeToPrivacy());

        long now = System.currentTimeMillis();
        // An expiry one minute ahead keeps the token valid for the rest of the test.
        helper.saveLoginInfo(new LoginInfoBean("u1", "token-1", "refresh", String.valueOf(now + 60_000), null));
        assertEquals("token-1", helper.getCurrentAccessToken());
        assertEquals("u1", helper.getCurrentUserId());
        assertEquals("token-1", helper.getLoginInfo().getAccessToken());
    }

    @Test
    public void anExpiredOrClearedLoginGivesNoToken() {
        MMKVHelper helper = MMKVHelper.INSTANCE;
        long now = System.currentTimeMillis();

        // An expiry one millisecond in the past already counts as expired.
        helper.saveLoginInfo(new LoginInfoBean("u1", "old", "refresh", String.valueOf(now - 1), null));
        assertNull(helper.getCurrentAccessToken());

        helper.saveLoginInfo(new LoginInfoBean("u1", "fresh", "refresh", String.valueOf(now + 60_000), null));
        // Saving null replaces a still-valid login, so both the token and the whole login read
        // back as null.
        helper.saveLoginInfo(null);
        assertNull(helper.getCurrentAccessToken());
        assertNull(helper.getLoginInfo());
    }
}
