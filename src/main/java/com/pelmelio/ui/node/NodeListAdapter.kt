/*
 * Binds each ProxyModel row of the node list: the name as text, a circle-cropped country image
 * loaded through one shared Coil loader, a radio button showing the checked state, and a latency
 * readout. The delay is first scaled by the configured discount. It is then shown either as
 * coloured text on the radio button or as a signal icon, depending on
 * ENV.APP.NODE_DELAY_SHOW_TYPE.
 */
package com.pelmelio.ui.node

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.R
import com.pelmelio.app.ENV
import com.pelmelio.app.getAsColor
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.model.ProxyModel
import com.pelmelio.utils.icon
import com.pelmelio.view.MyImageView

class NodeListAdapter(private val mContext: Context) :
    BaseQuickAdapter<ProxyModel, BaseViewHolder>(R.layout.item_node_list) {

    /**
     * Built on the first bind and reused for every row; the SVG decoder lets it decode SVG data as
     * well as bitmaps.
     */
    private val mImageLoader by lazy {
        ImageLoader.Builder(mContext)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
    }

    override fun convert(holder: BaseViewHolder, item: ProxyModel) {
        holder.setText(R.id.tv_name, item.name)
        var delay = item.delay
        val iv_country = holder.getView<MyImageView>(R.id.iv_country)
        val iv_signal = holder.getView<MyImageView>(R.id.iv_signal)
        val rb = holder.getView<AppCompatRadioButton>(R.id.rb)

        if (item.name != null) {
            // The request data is whatever icon() returns for the name, with ic_un shown while
            // loading and on failure; rows with a null name send no request.
            val data = item.name!!.icon()
            val request = ImageRequest.Builder(iv_country.context)
                .data(data)
                .crossfade(true)
                .error(R.drawable.ic_un)
                .placeholder(R.drawable.ic_un)
                .transformations(CircleCropTransformation())
                .target(iv_country)
                .build()
            mImageLoader.enqueue(request)
        }

        val config = ConfigHelper.instance.controlData?.nodeDelayShow
        // A missing config or nodeDelayShow falls back to 100, which leaves the delay as is; only
        // 1 to 99 scale it, e.g. delay 200 with discount 80 becomes 160.
        val discount = config?.discount ?: 100
        if (discount in 1..99) {
            // 延迟折扣：延迟 百分比显示
            delay = (delay * (discount / 100.0)).toInt()
        }
        // Text and icon are reset on every bind because holders are reused; a show type other than
        // 0 or 1 leaves both blank.
        rb.isChecked = item.checked
        rb.text = ""
        iv_signal.visibility = View.INVISIBLE

        when (ENV.APP.NODE_DELAY_SHOW_TYPE) {
            0 -> {
                // Only delays from 0 to 32767 are printed, but the colour is still chosen: below
                // SIGNAL_LEVEL_BEST green, below SIGNAL_LEVEL_GOOD yellow, otherwise red.
                rb.text = if (delay >= 0 && delay <= 32767) delay.toString() else ""
                rb.setTextColor(
                    when {
                        delay < ENV.APP.SIGNAL_LEVEL_BEST -> getAsColor(R.color.green)
                        delay < ENV.APP.SIGNAL_LEVEL_GOOD -> getAsColor(R.color.yellow_ffa)
                        else -> getAsColor(R.color.red)
                    }
                )
            }

            1 -> {
                if (delay >= 0 && delay <= 32767) {
                    iv_signal.visibility = View.VISIBLE
                    iv_signal.setImageResource(
                        when {
                            delay < ENV.APP.SIGNAL_LEVEL_BEST -> R.mipmap.ic_signal_best
                            delay < ENV.APP.SIGNAL_LEVEL_GOOD -> R.mipmap.ic_signal_good
                            else -> R.mipmap.ic_signal_poor
                        }
                    )
                }
            }
        }
    }
}
