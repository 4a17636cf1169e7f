/*
 * Shows a single notice under a simple toolbar, with its title, its HTML body and its timestamp
 * read from the launching Intent's extras. No presenter is needed, so createPresenter returns
 * null. binding is assigned in initLayoutId, so that method must run before initStatusBar and
 * main, which both read it. The extras are read lazily, on first use inside main.
 */
package com.pelmelio.ui.home

import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.pelmelio.R
import com.pelmelio.app.getAsColor
import com.pelmelio.app.removeLinksUnderline
import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.ActivityNoticeDetailBinding
import com.pelmelio.utils.DateUtils

class NoticeDetailActivity : BaseActivity<BasePresenter<*>, Any?>() {
    private lateinit var binding: ActivityNoticeDetailBinding
    override fun initLayoutId(): View {
        binding = ActivityNoticeDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initStatusBar() {
        super.initStatusBar()
        val v: Array<View> = arrayOf<View>(binding.toolbarSimpleBinding.backButton)
        // ImmersionBar offsets the back button by the status bar height so the button is not drawn
        // under the status bar in the immersive layout.
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), *v)
    }

    private val mTitle by lazy {
        intent.getStringExtra(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }

    private val mContent by lazy {
        intent.getStringExtra(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }

    private val mTime by lazy {
        // If the time extra is absent, the value defaults to 0 seconds.
        intent.getLongExtra(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0L)
    }

    override suspend fun main() {
        binding.toolbarSimpleBinding.titleText.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.toolbarSimpleBinding.rightButton.visibility = View.GONE
        binding.toolbarSimpleBinding.backButton.setOnClickListener { backPressed() }

        binding.titleText.text = mTitle
        // A null body becomes an empty string before HTML parsing, so the view is blank rather
        // than failing.
        binding.contentText.text = fromHtmlCompat(mContent ?: "")
        binding.contentText.setTextIsSelectable(true)
        // LinkMovementMethod makes the links from the parsed HTML respond to taps, and the text
        // stays selectable at the same time.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.setLinkTextColor(getAsColor(R.color.blue_677))
        binding.contentText.gravity = Gravity.START
        binding.contentText.removeLinksUnderline()
        // The extra holds seconds, so it is scaled to milliseconds for DateUtils; for example, 60
        // becomes 60000.
        binding.timeText.text = DateUtils.format(
            mTime.times(1000), kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        )
        // All content is filled synchronously from the extras, so the progress bar is hidden as
        // soon as binding finishes.
        binding.progressBar.visibility = View.GONE
    }
}
