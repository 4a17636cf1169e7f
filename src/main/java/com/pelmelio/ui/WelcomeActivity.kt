/*
 * Builds a swipeable welcome sequence with one page per drawable in the picture list, and starts
 * at the first page. Titles and texts are matched to pictures by index, and a missing entry
 * becomes an empty string. Every page gets the same completion callback, which records that first
 * start is done, opens LoginActivity and closes this screen.
 */
package com.pelmelio.ui

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.R
import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BaseFragmentStateAdapter
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.ActivityWelcomeBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.ui.login.LoginActivity
import kotlin.math.max

class WelcomeActivity : BaseActivity<BasePresenter<*>, Any>() {

    /**
     * Assigned in initLayoutId and read in main, so the layout must be inflated before main runs.
     */
    private lateinit var binding: ActivityWelcomeBinding

    private val mPicList: ArrayList<Int> by lazy { createPicList() }

    private val mTitleList: ArrayList<String> by lazy { createTitleList() }

    private val mTextList: ArrayList<String> by lazy { createTextList() }

    override fun initLayoutId(): View {
        val viewBinding = ActivityWelcomeBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding.root
    }

    override fun initStatusBar() {
        val bar = ImmersionBar.with(this, false)
        bar.transparentStatusBar()
        bar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        bar.init()
    }

    override suspend fun main() {
        val fragments = ArrayList<WelcomeFragment>()
        for (i in mPicList.indices) {
            val pic = mPicList[i]
            // Every page gets the same total, and each fragment compares it with its own index to
            // tell whether it is the last page.
            val size = mPicList.size
            // Both text lists are empty, so with three pictures all three pages receive empty
            // title and text.
            val title = mTitleList.getOrElse(i) { "" }
            val text = mTextList.getOrElse(i) { "" }
            val fragment = WelcomeFragment.instance(
                i,
                pic = pic,
                size = size,
                title = title,
                text = text
            ) {
                // Marks first start done before leaving, so this state is saved even though the
                // activity finishes right after.
                ConfigHelper.instance.firstStartDone()
                navigateToLogin()
            }
            fragments.add(fragment)
        }
        val adapter = BaseFragmentStateAdapter(this, fragments)
        binding.pager.adapter = adapter
        // With three pages the limit is 2, so every page other than the current one stays built;
        // for one or zero pages max keeps the limit at 1 instead of 0 or -1.
        val limit = max(fragments.size - 1, 1)
        binding.pager.offscreenPageLimit = limit
        binding.pager.setCurrentItem(0, false)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    private fun navigateToLogin() {
        val extras = bundleOf()
        val intent = Intent(this, LoginActivity::class.java).putExtras(extras)
        startActivity(intent)
        // Finishing removes the welcome screen from the back stack, so Back from login does not
        // return to it.
        finish()
    }

    companion object {

        private fun createPicList(): ArrayList<Int> {
            return arrayListOf(
                R.drawable.pic_welcome_1,
                R.drawable.pic_welcome_2,
                R.drawable.pic_welcome_3
            )
        }

        private fun createTitleList(): ArrayList<String> {
            return arrayListOf()
        }

        private fun createTextList(): ArrayList<String> {
            return arrayListOf()
        }
    }
}
