package com.pelmelio

import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.pelmelio.databinding.ActivityAccessControlBindingImpl
import com.pelmelio.databinding.ActivityBootBindingImpl
import com.pelmelio.databinding.ActivityForgetBindingImpl
import com.pelmelio.databinding.ActivityInviteBindingImpl
import com.pelmelio.databinding.ActivityLoginBindingImpl
import com.pelmelio.databinding.ActivityMainBindingImpl
import com.pelmelio.databinding.ActivityNodeBindingImpl
import com.pelmelio.databinding.ActivityNoticeBindingImpl
import com.pelmelio.databinding.ActivityNoticeDetailBindingImpl
import com.pelmelio.databinding.ActivityOrderDetailBindingImpl
import com.pelmelio.databinding.ActivityOrderListBindingImpl
import com.pelmelio.databinding.ActivityPlanConfigBindingImpl
import com.pelmelio.databinding.ActivityRegisterBindingImpl
import com.pelmelio.databinding.ActivityReleaseRecordBindingImpl
import com.pelmelio.databinding.ActivitySettingBindingImpl
import com.pelmelio.databinding.ActivityTicketAddBindingImpl
import com.pelmelio.databinding.ActivityTicketBindingImpl
import com.pelmelio.databinding.ActivityTicketMsgBindingImpl
import com.pelmelio.databinding.ActivityTrafficLogBindingImpl
import com.pelmelio.databinding.ActivityWalletBindingImpl
import com.pelmelio.databinding.ActivityWelcomeBindingImpl
import com.pelmelio.databinding.DialogChangePwdBindingImpl
import com.pelmelio.databinding.DialogHomeNavBindingImpl
import com.pelmelio.databinding.DialogLoadingBindingImpl
import com.pelmelio.databinding.DialogTipsBindingImpl
import com.pelmelio.databinding.DialogTransferBindingImpl
import com.pelmelio.databinding.DialogWithdrawBindingImpl
import com.pelmelio.databinding.DotLayoutBindingImpl
import com.pelmelio.databinding.FragmentHomeBindingImpl
import com.pelmelio.databinding.FragmentMineBindingImpl
import com.pelmelio.databinding.FragmentNodeListBindingImpl
import com.pelmelio.databinding.FragmentShopBindingImpl
import com.pelmelio.databinding.FragmentWelcomeBindingImpl
import com.pelmelio.databinding.ItemAppInfoBindingImpl
import com.pelmelio.databinding.ItemDialogPickerBindingImpl
import com.pelmelio.databinding.ItemHomeBannerBindingImpl
import com.pelmelio.databinding.ItemHomeNavBindingImpl
import com.pelmelio.databinding.ItemInviteBindingImpl
import com.pelmelio.databinding.ItemInviteDetailBindingImpl
import com.pelmelio.databinding.ItemNodeListBindingImpl
import com.pelmelio.databinding.ItemNoticeBindingImpl
import com.pelmelio.databinding.ItemOrderBindingImpl
import com.pelmelio.databinding.ItemPayCycleBindingImpl
import com.pelmelio.databinding.ItemPaymentBindingImpl
import com.pelmelio.databinding.ItemShopBindingImpl
import com.pelmelio.databinding.ItemShopDetailBindingImpl
import com.pelmelio.databinding.ItemTicketBindingImpl
import com.pelmelio.databinding.ItemTicketMsgBindingImpl
import com.pelmelio.databinding.ItemTrafficLogBindingImpl
import com.pelmelio.databinding.ToastErrorBindingImpl
import com.pelmelio.databinding.ToastInfoBindingImpl
import com.pelmelio.databinding.ToastSuccessBindingImpl
import com.pelmelio.databinding.ToastWarningBindingImpl
import com.pelmelio.databinding.ViewEmptyMsgBindingImpl
import com.pelmelio.databinding.ViewEmptyTextBindingImpl
import com.pelmelio.databinding.ViewInviteDetailHeaderBindingImpl
import com.pelmelio.databinding.ViewInviteHeaderBindingImpl
import com.pelmelio.databinding.ViewPickerBottomSheetBindingImpl
import com.pelmelio.databinding.ViewPlanDetailBindingImpl
import com.pelmelio.databinding.ViewSpaceBindingImpl
import com.pelmelio.databinding.ViewStatusBarTransBindingImpl
import com.pelmelio.databinding.ViewToolbarSimpleBindingImpl
import com.pelmelio.databinding.ViewTrafficLogHeaderBindingImpl

import java.util.ArrayList

import kotlin.jvm.internal.OooO0o_2

import app.layout.LayoutIndex
import app.layout.StringTable

// The expected tags are hidden strings; any layout root tag is taken (one variant per layout)
private fun isLayoutTag(tag: Any?) = tag is String && tag.startsWith("layout")

open class DataBinderMapperImpl : DataBinderMapper() {

    final override fun collectDependencies(): List<DataBinderMapper> {
        val list = ArrayList<DataBinderMapper>(5)
        list.add(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
        list.add(com.github.kr328.clash.common.DataBinderMapperImpl())
        list.add(com.github.kr328.clash.core.DataBinderMapperImpl())
        list.add(com.github.kr328.clash.service.DataBinderMapperImpl())
        return list
    }

    final override fun convertBrIdToString(id: Int): String? {
        return StringTable.table.get(id) as String?
    }

    final override fun getDataBinder(
        component: DataBindingComponent?,
        view: View,
        layoutId: Int
    ): ViewDataBinding? {
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        var binding: ViewDataBinding? = null
        if (localizedLayoutId > 0) {
            val tag = view.tag ?: throw RuntimeException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            // Layouts 1..50 are built by createBinding, 51..63 right here
            val group = (localizedLayoutId - 1) / 50
            if (group == 0) {
                return createBinding(component, view, localizedLayoutId, tag)
            }
            if (group == 1) {
                when (localizedLayoutId) {
                    51 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ToastSuccessBindingImpl(view, component)
                    }
                    52 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ToastWarningBindingImpl(view, component)
                    }
                    53 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ViewEmptyMsgBindingImpl(view, component)
                    }
                    54 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ViewEmptyTextBindingImpl(view, component)
                    }
                    55 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ViewInviteDetailHeaderBindingImpl(view, component)
                    }
                    56 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ViewInviteHeaderBindingImpl(view, component)
                    }
                    57 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ViewPickerBottomSheetBindingImpl(view, component)
                    }
                    58 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ViewPlanDetailBindingImpl(view, component)
                    }
                    59 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ViewSpaceBindingImpl(view, component)
                    }
                    60 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ViewStatusBarTransBindingImpl(view, component)
                    }
                    61 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ViewToolbarSimpleBindingImpl(view, component)
                    }
                    62 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ViewTrafficLogHeaderBindingImpl(view, component)
                    }
                    63 -> {
                        if (!isLayoutTag(tag)) {
                            throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                        }
                        binding = ItemDialogPickerBindingImpl(component, view)
                    }
                }
                return binding
            }
        }
        return null
    }

    final override fun getDataBinder(
        component: DataBindingComponent?,
        views: Array<out View>?,
        layoutId: Int
    ): ViewDataBinding? {
        if (views == null || views.size == 0) {
            return null
        }
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null
        }
        if (views[0].tag == null) {
            throw RuntimeException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
        return null
    }

    final override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        // The index keys are hidden strings, so the layout is found by the name its tag carries
        val res = com.pelmelio.app.MyApp.context.resources
        val tmpVal: Int? = res.getIdentifier(tag.substringAfter('/').substringBeforeLast('_'), "layout",
            com.pelmelio.app.MyApp.context.packageName).takeIf { it != 0 }
        return tmpVal ?: 0
    }

    companion object {
        // Maps a layout resource id to its index among this module's bindings
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(62)

        init {
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_access_control, 1)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boot, 2)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, 3)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, 4)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 5)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 6)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_node, 7)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, 8)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, 9)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, 10)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, 11)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_config, 12)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, 13)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_record, 14)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 15)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket, 16)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_add, 17)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_msg, 18)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_traffic_log, 19)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, 20)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, 21)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_pwd, 22)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_nav, 23)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, 24)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, 25)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer, 26)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw, 27)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dot_layout, 28)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 29)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, 30)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_node_list, 31)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, 32)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, 33)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_info, 34)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, 35)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_nav, 36)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite, 37)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_detail, 38)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node_list, 39)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, 40)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, 41)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_cycle, 42)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment, 43)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop, 44)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_detail, 45)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket, 46)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_msg, 47)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_traffic_log, 48)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_error, 49)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_info, 50)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_success, 51)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_warning, 52)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_msg, 53)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_text, 54)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_invite_detail_header, 55)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_invite_header, 56)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_picker_bottom_sheet, 57)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_plan_detail, 58)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_space, 59)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_status_bar_trans, 60)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_simple, 61)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_traffic_log_header, 62)
            INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_picker, 63)
        }

        // Builds the binding for layout indices 1..50 after checking the root tag
        @JvmStatic
        fun createBinding(
            component: DataBindingComponent?,
            view: View,
            layoutIndex: Int,
            tag: Any?
        ): ViewDataBinding? {
            when (layoutIndex) {
                1 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityAccessControlBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                2 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityBootBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                3 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityForgetBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                4 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityInviteBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                5 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityLoginBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                6 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityMainBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                7 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityNodeBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                8 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityNoticeBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                9 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityNoticeDetailBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                10 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityOrderDetailBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                11 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityOrderListBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                12 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityPlanConfigBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                13 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityRegisterBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                14 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityReleaseRecordBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                15 -> {
                    if (isLayoutTag(tag)) {
                        return ActivitySettingBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                16 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityTicketBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                17 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityTicketAddBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                18 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityTicketMsgBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                19 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityTrafficLogBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                20 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityWalletBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                21 -> {
                    if (isLayoutTag(tag)) {
                        return ActivityWelcomeBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                22 -> {
                    if (isLayoutTag(tag)) {
                        return DialogChangePwdBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                23 -> {
                    if (isLayoutTag(tag)) {
                        return DialogHomeNavBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                24 -> {
                    if (isLayoutTag(tag)) {
                        return DialogLoadingBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                25 -> {
                    if (isLayoutTag(tag)) {
                        return DialogTipsBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                26 -> {
                    if (isLayoutTag(tag)) {
                        return DialogTransferBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                27 -> {
                    if (isLayoutTag(tag)) {
                        return DialogWithdrawBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                28 -> {
                    if (isLayoutTag(tag)) {
                        return DotLayoutBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                29 -> {
                    if (isLayoutTag(tag)) {
                        return FragmentHomeBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                30 -> {
                    if (isLayoutTag(tag)) {
                        return FragmentMineBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                31 -> {
                    if (isLayoutTag(tag)) {
                        return FragmentNodeListBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                32 -> {
                    if (isLayoutTag(tag)) {
                        return FragmentShopBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                33 -> {
                    if (isLayoutTag(tag)) {
                        return FragmentWelcomeBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                34 -> {
                    if (isLayoutTag(tag)) {
                        return ItemAppInfoBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                35 -> {
                    if (isLayoutTag(tag)) {
                        return ItemHomeBannerBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                36 -> {
                    if (isLayoutTag(tag)) {
                        return ItemHomeNavBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                37 -> {
                    if (isLayoutTag(tag)) {
                        return ItemInviteBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                38 -> {
                    if (isLayoutTag(tag)) {
                        return ItemInviteDetailBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                39 -> {
                    if (isLayoutTag(tag)) {
                        return ItemNodeListBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                40 -> {
                    if (isLayoutTag(tag)) {
                        return ItemNoticeBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                41 -> {
                    if (isLayoutTag(tag)) {
                        return ItemOrderBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                42 -> {
                    if (isLayoutTag(tag)) {
                        return ItemPayCycleBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                43 -> {
                    if (isLayoutTag(tag)) {
                        return ItemPaymentBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                44 -> {
                    if (isLayoutTag(tag)) {
                        return ItemShopBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                45 -> {
                    if (isLayoutTag(tag)) {
                        return ItemShopDetailBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                46 -> {
                    if (isLayoutTag(tag)) {
                        return ItemTicketBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                47 -> {
                    if (isLayoutTag(tag)) {
                        return ItemTicketMsgBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                48 -> {
                    if (isLayoutTag(tag)) {
                        return ItemTrafficLogBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                49 -> {
                    if (isLayoutTag(tag)) {
                        return ToastErrorBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
                50 -> {
                    if (isLayoutTag(tag)) {
                        return ToastInfoBindingImpl(view, component)
                    }
                    throw IllegalArgumentException(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) + tag)
                }
            }
            return null
        }
    }
}
