/*
 * Adapts a ViewPager and its PagerAdapter to the dots indicator's Pager interface, so the
 * indicator can read the page count and position, change pages and follow scrolling. buildPager
 * returns an anonymous Pager that forwards each call to the ViewPager. It keeps the page change
 * listener it installed in a field, so a later removeOnPageChangeListener can detach that same
 * object. registerAdapterDataChangedObserver turns adapter data changes into calls to the given
 * callback.
 */
package com.pelmelio.view.dotindicator

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

internal class ViewPagerAttacher : DotsIndicatorAttacher<ViewPager, PagerAdapter>() {

    override fun buildPager(attachable: ViewPager, adapter: PagerAdapter): BaseDotsIndicator.Pager {
        return object : BaseDotsIndicator.Pager {

            var onPageChangeListener: ViewPager.OnPageChangeListener? = null

            override fun getCount(): Int {
                // Reads the adapter the ViewPager holds at call time, not the adapter passed to
                // buildPager, and gives 0 when none is set.
                return attachable.adapter?.count ?: 0
            }

            override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
                attachable.setCurrentItem(item, smoothScroll)
            }

            override fun getCurrentItem(): Int {
                return attachable.currentItem
            }

            override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
                // Each call overwrites the stored listener, so removeOnPageChangeListener detaches
                // only the most recently added one.
                this.onPageChangeListener = object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        // Only scroll progress reaches the helper; scroll state and selection
                        // callbacks are left empty.
                        onPageChangeListenerHelper.onPageScrolled(position,positionOffset)
                    }

                    override fun onPageSelected(position: Int) {

                    }
                }
                attachable.addOnPageChangeListener(onPageChangeListener!!)
            }

            override fun removeOnPageChangeListener() {
                // Does nothing if addOnPageChangeListener was never called.
                onPageChangeListener?.let {
                    attachable.removeOnPageChangeListener(it)
                }

            }

            override fun isNotEmpty(): Boolean {
                return attachable.isNotEmpty()
            }

            override fun isEmpty(): Boolean {
                return attachable.isEmpty()
            }

        }
    }

    override fun getAdapterFromAttachable(attachable: ViewPager): PagerAdapter? {
        return (attachable.adapter)
    }

    override fun registerAdapterDataChangedObserver(
        attachable: ViewPager,
        adapter: PagerAdapter,
        onChanged: () -> Unit
    ) {
        // The observer is not kept anywhere, so it cannot be unregistered through this class; the
        // callback then runs on every data set change the adapter reports.
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                onChanged.invoke()
            }
        })
    }
}
