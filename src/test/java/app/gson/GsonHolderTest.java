/*
 * Checks that the shared Gson sends enums as their server values, both ways. LiveStatus is a bare
 * number and Gender a quoted string. JSON null reads as a null enum, and GsonUtils writes arrays
 * with the same encoding.
 */
package app.gson;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

import gender.Gender;
import live.LiveStatus;

public class GsonHolderTest {

    @Test
    public void gsonEnumsTravelAsTheirServerValues() {
        Gson gson = GsonHolder.getGson();

        assertEquals(LiveStatus.LIVE, gson.fromJson("1", LiveStatus.class));
        assertArrayEquals(new Gender[]{Gender.FEMALE, Gender.MALE}, gson.fromJson("[\"2\",\"1\"]", Gender[].class));
        // A JSON null gives null, not a default constant.
        assertNull(gson.fromJson("null", Gender.class));

        assertEquals("1", gson.toJson(LiveStatus.LIVE));
        assertEquals("\"2\"", gson.toJson(Gender.FEMALE));
        assertEquals("[\"1\",\"0\"]", GsonUtils.toJson(new Gender[]{Gender.MALE, Gender.UNKNOWN}));
    }
}
