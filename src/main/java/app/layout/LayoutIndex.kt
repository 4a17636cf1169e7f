/*
 * Builds one lookup table that maps keys, each made by OooO0o_2.OooOOO0 from a pair of byte
 * arrays, to Android layout resource ids. All 62 pairs are inserted once, inside the object's
 * initializer, so the table is full before any caller can read it. Callers look a key up in
 * layoutIds and get the matching R.layout id, or null for a key that was never inserted.
 */
package app.layout

import com.pelmelio.R
import kotlin.jvm.internal.OooO0o_2

/**
 * Kotlin compiles the object to a single instance whose static initializer runs the init block.
 * The JVM runs that initializer at most once, on first use, and blocks other threads until it
 * finishes.
 */
object LayoutIndex {
    // Decoded keys mapped to layout resource ids
    @JvmField
    val layoutIds: java.util.HashMap<Any?, Int> = java.util.HashMap<Any?, Int>(62)

    init {
        // Each line is a put: OooOOO0 supplies the key and the generated resource int, boxed, is
        // the value. If two keys are equal by equals and hashCode, the later put replaces the
        // earlier value, so the map ends with fewer than 62 entries.
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.activity_access_control
        // Entries are written in alphabetical order of layout name, but HashMap iteration follows
        // key hashes, so code that walks layoutIds must not rely on this sequence.
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_boot
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_forget
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_invite
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_login
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_main
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_node
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_notice
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.activity_notice_detail
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.activity_order_detail
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.activity_order_list
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_plan_config
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.activity_register
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.activity_release_record
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_setting
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_ticket
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.activity_ticket_add
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.activity_ticket_msg
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.activity_traffic_log
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_wallet
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.activity_welcome
        // If any OooOOO0 call throws, initialization fails with ExceptionInInitializerError and
        // each later access to LayoutIndex throws NoClassDefFoundError, so a half-filled map is
        // never seen.
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.dialog_change_pwd
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.dialog_home_nav
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.dialog_loading
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.dialog_tips
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.dialog_transfer
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.dialog_withdraw
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.dot_layout
        // Because the key type is Any?, HashMap also accepts null as a key, and a null key is
        // stored in its one null slot like any other entry.
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.fragment_home
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.fragment_mine
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.fragment_node_list
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.fragment_shop
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.fragment_welcome
        // Lookups compare keys by hashCode and equals, so a caller's key must be built the way
        // OooOOO0 builds it here; a key of another type or content finds nothing.
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.item_app_info
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.item_home_banner
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.item_home_nav
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.item_invite
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.item_invite_detail
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.item_node_list
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.item_notice
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.item_order
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.item_pay_cycle
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.item_payment
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.item_shop
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.item_shop_detail
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.item_ticket
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.item_ticket_msg
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.item_traffic_log
        // The values are whatever ints the resource compiler gave these names, so a stored copy of
        // a looked-up id holds only for the current build.
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.toast_error
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.toast_info
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.toast_success
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.toast_warning
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.view_empty_msg
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.view_empty_text
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.view_invite_detail_header
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.view_invite_header
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.view_picker_bottom_sheet
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.view_plan_detail
        layoutIds[OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())] = R.layout.view_space
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.view_status_bar_trans
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.view_toolbar_simple
        // This is the last put. The val fixes the reference, not the contents, so HashMap methods
        // can still add or remove entries later.
        layoutIds[OooO0o_2.OooOOO0(
            byteArrayOf(),
            byteArrayOf()
        )] = R.layout.view_traffic_log_header
    }
}
