/*
 * Serves the given fragments as ViewPager2 pages: the page count is the list size.
 */
package com.sellavan.baseblock.view.viewpager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 pages made of these fragments, in order. */
class FragmentViewPagerAdapter2(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance for page n rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
