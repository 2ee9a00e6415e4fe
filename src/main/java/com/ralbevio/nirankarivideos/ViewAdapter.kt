/*
 * Supplies the pages of a FragmentPagerAdapter. Positions 0 to 3 map to VideoFragment,
 * DailyFragment, QuoteFragment and CategoryFragment, and getCount keeps the pager within those
 * four.
 */
package com.ralbevio.nirankarivideos

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ralbevio.nirankarivideos.category.CategoryFragment
import com.ralbevio.nirankarivideos.image.DailyFragment
import com.ralbevio.nirankarivideos.quote.QuoteFragment
import com.ralbevio.nirankarivideos.video.VideoFragment

class ViewAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val COUNT = 4

    override fun getItem(position: Int): Fragment {
        var f: Fragment? = null
        when (position) {
            0 -> f =
                VideoFragment()
            1 -> f = DailyFragment()
            2 -> f = QuoteFragment()
            3 -> f = CategoryFragment()
        }
        // A position outside 0 to 3 leaves f null and makes !! throw; COUNT keeps the pager from
        // asking for one.
        return f!!
    }

    override fun getCount(): Int {
        return COUNT
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are one-based, so position 0 gives "Tab 1" and position 3 gives "Tab 4".
        return "Tab " + (position + 1)
    }

}
