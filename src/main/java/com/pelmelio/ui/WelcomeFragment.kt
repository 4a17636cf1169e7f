/*
 * Renders one welcome page from values that instance packs into the arguments bundle and initData
 * reads back. main fills in the image and texts, adds one dot per page and highlights the dot for
 * this index. On the last page it shows the start button and hides the dots. The done callback is
 * held in a field rather than the bundle, and the binding exists only from initLayoutId until
 * onDestroyView.
 */
package com.pelmelio.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelmelio.R
import com.pelmelio.app.getDp
import com.pelmelio.base.BaseFragment
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.FragmentWelcomeBinding
import com.pelmelio.view.MyImageView
import kotlin.jvm.internal.OooO0o_2

class WelcomeFragment : BaseFragment<BasePresenter<*>, Any>() {

    private var mIndex = 0

    /**
     * With no arguments the size stays 0, so mSize - 1 is -1 and never equals the index; no dots
     * are drawn and the start button stays hidden.
     */
    private var mSize = 0

    private var mPic = R.drawable.pic_welcome_1

    private var mTitle = ""

    private var mText = ""

    private var _binding: FragmentWelcomeBinding? = null

    /**
     * Throws if used before initLayoutId or after onDestroyView.
     */
    private val binding get() = _binding!!

    var done : (() -> Unit)? = null

    override fun initData(arguments: Bundle?) {
        super.initData(arguments)
        arguments?.let {
            // Each key comes from the same call, in the same field order, as in instance, so every
            // getter reads what its matching putter wrote.
            mIndex = it.getInt(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
            mPic = it.getInt(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), R.drawable.pic_welcome_1)
            mSize = it.getInt(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
            mTitle = it.getString(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), "")
            mText = it.getString(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), "")
        }
    }

    override fun initLayoutId(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override suspend fun main() {
        binding.picImage.setImageResource(mPic)
        binding.titleText.text = mTitle
        binding.contentText.text = mText
        // For size 3 and index 2 the button shows; for index 0 it is INVISIBLE, so it keeps its
        // space and the layout does not shift between pages.
        binding.startButton.visibility = if (mSize - 1 == mIndex) View.VISIBLE else View.INVISIBLE
        binding.indicatorLayout.visibility = if (mSize - 1 == mIndex) View.GONE else View.VISIBLE
        // One params object is shared by every dot, giving each a 10 dp square with 6 dp margins
        // at both the start and the end.
        val layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = getDp(10)
        layoutParams.height = getDp(10)
        layoutParams.setMarginStart(getDp(6))
        layoutParams.setMarginEnd(getDp(6))
        for (i in 0 until mSize) {
            // Throws if the fragment has no attached activity when main runs.
            val radio = MyImageView(mActivity!!)
            radio.layoutParams = layoutParams
            if (i == mIndex) radio.setBackgroundResource(R.drawable.ic_welcome_radio_true)
            else radio.setBackgroundResource(R.drawable.ic_welcome_radio_false)
            binding.indicatorLayout.addView(radio)
        }
        binding.startButton.setOnClickListener {
            // Repeats the last-page test, so done can fire only from the final page even though
            // the listener is set on every page.
            if (mSize - 1 == mIndex) {
                done?.invoke()
            }
        }
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding because the fragment can outlive its view, and the old view should
        // not be kept.
        _binding = null
    }

    companion object {

        fun instance(
            index: Int,
            pic: Int,
            size: Int,
            title: String,
            text: String,
            done: (() -> Unit)? = null
        ): WelcomeFragment {
            val args = Bundle()
            val fragment = WelcomeFragment()
            // Stored on the instance, not in args, because a lambda cannot go into the bundle as
            // written here.
            fragment.done = done
            args.putInt(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), index)
            args.putInt(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), pic)
            args.putInt(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), size)
            args.putString(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), title)
            args.putString(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), text)
            fragment.arguments = args
            return fragment
        }
    }
}
