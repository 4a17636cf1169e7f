/*
 * Backs a ViewPager2 with a fixed list of fragment instances and an optional parallel list of
 * titles, where position indexes both lists.
 */
package com.pelmelio.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentStateAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>,
    private val titles: List<String>? = null,
) : FragmentStateAdapter(activity) {

    /**
     * This returns the stored instance itself, so createFragment and getPageFragment give the same
     * object for the same position.
     */
    override fun createFragment(position: Int) = fragments[position]

    override fun getItemCount() = fragments.size

    fun getPageFragment(position: Int) = fragments[position]

    /**
     * This returns null when no titles were given. A position past the end of titles throws.
     */
    fun getPageTitle(position: Int) = titles?.get(position)
}
