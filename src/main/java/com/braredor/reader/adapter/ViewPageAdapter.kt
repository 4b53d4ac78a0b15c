/*
 * Supplies ViewPager2 pages from fragmentList. The page count is the list size, and each position
 * returns the fragment stored at that index.
 */
package com.braredor.reader.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPageAdapter(
    fragmentManager : FragmentManager, lifecycle: Lifecycle, var fragmentList : MutableList<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle){

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position must be below fragmentList.size, or the lookup throws
        // IndexOutOfBoundsException.
        return fragmentList[position]
    }
}
