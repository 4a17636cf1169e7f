/*
 * Models a configuration payload as a tree of data classes, and every class is Parcelable through
 * @Parcelize, so the whole tree can travel in an Android Bundle or Intent. Every property is
 * nullable and has a default, so an object built with no arguments has every field set. Nested
 * types group related settings: node delay display, traffic, shop, notices, agreements, tips and
 * home navigation.
 */
package com.pelmelio.mvp.response

import android.os.Parcelable
import kotlin.jvm.internal.OooO0o_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the primary constructor, so adding
 * or reordering constructor properties changes the parcel layout, and each nested property type
 * must also be Parcelable.
 */
@Parcelize
data class ControlBean(
    val license: String? = "",
    val crispId: String? = "",
    val inviteUrl: String? = "",
    val subUrlSource: Int? = 1,
    val nodeDelayShow: NodeDelayShowType? = null,
    val trafficUnlimited: TrafficUnlimited? = null,
    val trafficLogShow: Boolean? = true,
    val shop: Shop? = null,
    val noticeList: List<NoticeListBean>? = null,
    val agreements: AgreementsBean? = null,
    val versionUpdateForce: Boolean? = false,
    val versionUpdateJump: Boolean? = false,
    val buyTip: BuyTipBean? = null,
    val payTip: PayTipBean? = null,
    val homeNav: HomeNavBean? = null
) : Parcelable {

    // buyTip and payTip are appended without labels
    override fun toString(): String =
        "ControlBean(license=$license, crispId=$crispId, inviteUrl=$inviteUrl, subUrlSource=$subUrlSource, " +
            "nodeDelayShow=$nodeDelayShow, trafficUnlimited=$trafficUnlimited, trafficLogShow=$trafficLogShow, " +
            "shop=$shop, noticeList=$noticeList, agreements=$agreements, versionUpdateForce=$versionUpdateForce, " +
            "versionUpdateJump=$versionUpdateJump" + "" + buyTip + "" + payTip + ", homeNav=$homeNav)"

    @Parcelize
    data class TrafficUnlimited(
        val value: Long? = 0,
        val text: String? = null
    ) : Parcelable

    /**
     * Defaults are type 0, discount 100, colorBest 1000 and colorGood 2000; nothing here enforces
     * any ordering between them.
     */
    @Parcelize
    data class NodeDelayShowType(
        val type: Int? = 0,
        val discount: Int? = 100,
        val colorBest: Int? = 1000,
        val colorGood: Int? = 2000
    ) : Parcelable

    /**
     * Both lists default to null rather than to an empty list, so readers must handle null.
     */
    @Parcelize
    data class Shop(
        val shopExcludeIds: List<Int>? = null,
        val description: List<Description>? = null
    ) : Parcelable {
        @Parcelize
        data class Description(
            val id: Int? = null,
            val content: String? = null
        ) : Parcelable
    }

    /**
     * The title default is computed by a function call each time an AgreementsBean is built
     * without a title, not once for the class.
     */
    @Parcelize
    data class AgreementsBean(
        val show: Boolean? = false,
        val title: String? = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()),
        val content: String? = "",
        val serviceLink: String? = "",
        val privacyLink: String? = ""
    ) : Parcelable

    @Parcelize
    data class NoticeListBean(
        val show: Boolean? = false,
        val title: String? = "",
        val content: String? = "",
        val negative: String? = "",
        val position: String? = "",
        val positionLink: String? = "",
    ) : Parcelable

    @Parcelize
    data class BuyTipBean(
        val show: Boolean? = false,
        val title: String? = "",
        val content: String? = "",
    ) : Parcelable

    /**
     * PayTipBean has the same fields as BuyTipBean, but the generated equals checks the class, so
     * a PayTipBean never equals a BuyTipBean.
     */
    @Parcelize
    data class PayTipBean(
        val show: Boolean? = false,
        val title: String? = "",
        val content: String? = "",
    ) : Parcelable

    @Parcelize
    data class HomeNavBean(
        val show: Boolean? = false,
        val title: String? = "",
        val list: List<ListBean>? = null
    ) : Parcelable {
        /**
         * needConnected defaults to false when omitted.
         */
        @Parcelize
        data class ListBean(
            val text: String? = "",
            val icon: String? = "",
            val link: String? = "",
            val needConnected: Boolean? = false,
        ) : Parcelable
    }
}
