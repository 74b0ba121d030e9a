/*
 * Tests room search from the home page's search field. An empty keyword only shows the hint as a
 * toast and sends no request. A matching keyword shows the found room and sends the keyword as
 * roomName, and a keyword with no match replaces the list with the empty-result text.
 */
package com.control.yun.ui.search;

import static com.control.yun.testing.AppHarness.click;
import static com.control.yun.testing.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.control.yun.R;
import com.control.yun.testing.AppHarness;
import com.control.yun.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J6: rooms searched by name from the home page's search field. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Path of the search request, used to read what the server last received.
     */
    private static final String PATH = "rc/livepage/getZoneLiveListByRoomName";
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void tearDown() {
        h.close();
    }

    @Test
    public void roomsFoundByNameOrTheNoResultView() {
        MainActivity main = h.startToMain();
        click(main.findViewById(R.id.view_search));
        SearchActivity search = h.next(SearchActivity.class);
        AppHarness.text(search, "输入关键词进行搜索");
        EditText keyword = h.view(search, R.id.etTopbarSearch);

        // an empty keyword sends nothing and shows the field's hint
        click(h.view(search, R.id.btnSearch));
        // The toast equals the field's hint, and lastRequest returns null because nothing was
        // sent.
        assertEquals(keyword.getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertNull(h.server.lastRequest(PATH));

        keyword.setText("越野");
        click(h.view(search, R.id.btnSearch));
        RecyclerView rooms = h.view(search, R.id.rv);
        // Rows appear only after the answer, so the room's text is polled until exactly one view
        // shows it.
        waitUntil("the room found", () -> AppHarness.withText(rooms, "山地越野场").size() == 1);
        assertEquals("越野", h.server.lastRequest(PATH).param("roomName"));

        keyword.setText("海底");
        click(h.view(search, R.id.btnSearch));
        // The no-result text is drawn inside the same list, and the earlier room row must be gone.
        waitUntil("the empty result", () -> AppHarness.withText(rooms, "没有搜索到结果，换个关键词试试").size() == 1);
        assertEquals(0, AppHarness.withText(rooms, "山地越野场").size());
    }
}
