package com.pelmelio.view

import android.content.Context
import android.util.AttributeSet

/** Single-line text that keeps scrolling: it reports focus so the marquee runs without it. */
class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : MyTextView(context, attrs, defStyleAttr) {

    /**
     * Always reports focus, so the marquee runs without real focus, and several can scroll at
     * once.
     */
    override fun isFocused(): Boolean = true
}
