/*
 * Checks that adding one item to a BaseViewPager2Adapter tells RecyclerView observers about
 * exactly one inserted item, at the index where the item then sits in the adapter's data. A
 * minimal Adapter and Holder subclass make the abstract base concrete; an observer registered
 * after setData records each insertion as a start index and a count.
 */
package com.control.yun.base;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseViewPager2AdapterTest {

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
        }
    }

    static class Adapter extends BaseViewPager2Adapter<String, Holder> {
        @Override
        public void convert(Holder holder, int position, String item) {
        }

        @Override
        public Holder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // convert does nothing, so a bare View on the Robolectric application context is
            // enough for a holder.
            return new Holder(new View(RuntimeEnvironment.getApplication()));
        }
    }

    @Test
    public void addingAnItemNotifiesTheIndexItLandsAt() {
        Adapter adapter = new Adapter();
        // The starting list holds two items, so an appended item should land at index 2; it is a
        // mutable ArrayList rather than the fixed-size list from Arrays.asList.
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b")));
        List<int[]> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Stores each notification as {positionStart, itemCount} so the asserts below can
                // check both values and how many notifications arrived.
                inserted.add(new int[]{positionStart, itemCount});
            }
        });

        adapter.addData("c");

        assertEquals(1, inserted.size());
        assertEquals(2, inserted.get(0)[0]);
        assertEquals(1, inserted.get(0)[1]);
        // Reads the data back at the notified start index to prove that the index points at "c"
        // and not just at some slot.
        assertEquals("c", adapter.getData().get(inserted.get(0)[0]));
    }
}
