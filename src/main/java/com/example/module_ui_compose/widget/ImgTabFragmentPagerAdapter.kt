/*
 * Keeps pages and titles in two parallel lists that addFrag grows together, so one position
 * indexes both. The pager reads them through getItem, getCount and getPageTitle, and only the
 * current page is resumed.
 */
package com.example.module_ui_compose.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages and titles pair by index, in the order addFrag adds them. Add every page before the
 * adapter is set on its ViewPager.
 */
class ImgTabFragmentPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Always the same length as titles, because addFrag is the only writer of either list.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addFrag(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
