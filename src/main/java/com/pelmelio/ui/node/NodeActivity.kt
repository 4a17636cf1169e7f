/*
 * Shows node lists in a tabbed pager, one tab per group name supplied by the presenter. main wires
 * up the toolbar and asks the presenter for group names. onGroupNames then builds one
 * NodeListFragment per name, while onGroupNamesError swaps the pager for an empty-message view.
 * The lightning button starts a speed test for the group on the current tab. onSpeedTestDone
 * refreshes that tab's fragment only if the finished group is still the one shown.
 */
package com.pelmelio.ui.node

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.R
import com.pelmelio.app.getAsString
import com.pelmelio.base.BaseFragmentStateAdapter
import com.pelmelio.databinding.ActivityNodeBinding
import com.pelmelio.mvp.contract.NodeContract
import com.pelmelio.mvp.presenter.NodePresenter
import kotlin.math.max

class NodeActivity : Hilt_NodeActivity<NodePresenter?, Any?>(), NodeContract.View {
    /**
     * Assigned in initLayoutId; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityNodeBinding
    private var mGroupNames: List<String>?= null
    private var mAdapter: BaseFragmentStateAdapter?= null

    override fun initLayoutId(): View {
        binding = ActivityNodeBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun initStatusBar() {
        super.initStatusBar()

        // Pads the toolbar's status bar view by the status bar height
        val views = arrayOf<View>(binding.viewToolbarSimple.statusBarBinding!!.root)
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), *views)
    }

    override suspend fun main() {
        binding.viewToolbarSimple.titleText.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())

        binding.viewToolbarSimple.backButton.setOnClickListener{
            backPressed()
        }

        binding.viewToolbarSimple.rightButton.visibility = View.VISIBLE
        binding.viewToolbarSimple.rightButton.setImageResource(R.drawable.ic_lighting)
        binding.viewToolbarSimple.rightButton.setOnClickListener {
            // Clicks before the group names arrive, or after an error has cleared them, do
            // nothing.
            if (mGroupNames != null && !mGroupNames!!.isEmpty()) {
                // Falls back to the app name string when no group matches the current page title.
                // For example, names [A, B] with page 1 selected give the title B, so group
                // becomes B.
                var group = getAsString(R.string.app_name)
                if (mGroupNames != null) {
                    for (item in mGroupNames!!) {
                        if (item == (if (mAdapter != null) mAdapter!!.getPageTitle(binding.viewPager.currentItem) else null)) {
                            group = item
                        }
                    }
                }
                if (mPresenter != null) {
                    mPresenter!!.speedTest(group)
                }
            }
        }

        binding.viewEmptyMsg.root.visibility = View.GONE
        if (mPresenter != null) {
            mPresenter!!.groupNames()
        }
    }

    override fun onGroupNames(groupNames: List<String>) {
        mGroupNames = groupNames
        // With zero or one group the tab strip is hidden, but the pager still shows the single
        // page.
        if (groupNames.size <= 1) {
            binding.tabLayout.visibility = View.GONE
        }

        val tabs: MutableList<NodeListFragment> = ArrayList()
        for (i in groupNames.indices) {
            tabs.add(NodeListFragment.instance(i, groupNames[i]))
        }

        // Only the first tab gets the onSelectedDone callback, which goes back from this activity.
        if (!tabs.isEmpty()) {
            tabs[0].onSelectedDone = {
                backPressed()
            }
        }

        mAdapter = BaseFragmentStateAdapter(this, tabs, groupNames)
        binding.viewPager.setAdapter(mAdapter)
        // Keeps every other page alive offscreen: 3 tabs give a limit of 2. A single tab gives
        // max(0, 1) = 1, since ViewPager2 rejects a limit of 0.
        binding.viewPager.offscreenPageLimit = max(tabs.size - 1, 1)
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int -> tab.text = if (mAdapter != null) mAdapter!!.getPageTitle(position) else null }
            .attach()

        // Jumps to the first tab without a smooth-scroll animation.
        binding.viewPager.setCurrentItem(0, false)
    }

    override fun onGroupNamesError(msg: String) {
        // Nulling the names turns the speed test button into a no-op.
        mGroupNames = null
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        binding.viewEmptyMsg.root.visibility = View.VISIBLE
        binding.viewEmptyMsg.textView.text = msg
    }

    override fun onSpeedTestDone(groupName: String) {
        // Results for a group other than the one on the current tab are ignored. Only the tab
        // whose title matches the finished group is touched.
        if (groupName == (if (mAdapter != null) mAdapter!!.getPageTitle(binding.viewPager.currentItem) else null)) {
            val fragment = if (mAdapter != null) mAdapter!!.getPageFragment(binding.viewPager.currentItem) else null
            if (fragment != null) {
                // Calls the fragment's onResume directly, but only while it is attached and
                // visible.
                if (fragment.isAdded() && fragment.isVisible()) {
                    (fragment as NodeListFragment).onResume()
                }
            }
        }
    }

    override fun createPresenter() = NodePresenter(this)
}
