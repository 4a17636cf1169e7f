/*
 * Drives InviteActivity against the panel's Store. The seeded user holds 2000 in commissionBalance
 * and the screen shows it as "20.00", so every panel amount here is in hundredths. Each test
 * reaches the screen through invite, which opens the Mine tab, taps its invite row and waits. It
 * then taps header buttons and dialogs and checks both the views and the Store. Writes to shared
 * Store data mostly hold its lock, and reads of the user's own fields sometimes skip it. The tests
 * cover invite codes and their copied links, commission records, transfers between commission and
 * balance, and withdrawal tickets.
 */
package com.pelmelio

import android.app.AlertDialog
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.ui.mine.InviteActivity
import com.pelmelio.ui.mine.ReleaseRecordActivity
import com.pelmelio.ui.mine.TransferDialog
import com.pelmelio.ui.mine.WithdrawDialog
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import panel.Store

@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @get:Rule
    val panelRule = PanelRule()

    private val panel get() = panelRule.panel
    /**
     * Set before every test. Its id is what invite codes, commission logs, invited users and
     * tickets are matched against.
     */
    private lateinit var user: Store.User

    @Before
    fun seed() {
        // 2000 hundredths is the 20.00 commission that every test starts from.
        user = panel.addUser(EMAIL, "password123").apply { commissionBalance = 2000 }
        panelRule.signIn(EMAIL)
    }

    /** Opens Invite from the Mine tab's row and waits for its stats and the user config. */
    private fun invite(edit: (ControlBean) -> ControlBean = { it }): InviteActivity {
        val (_, mine) = openMine(panel, edit)
        mine.inviteRow.performClick()
        val invite = startedScreen<InviteActivity>()
        // Requiring that no child job of the presenter is active means every request it launched
        // has ended, not only the one that fills the balance.
        waitUntil { header(invite).textOf(R.id.tv_balance).isNotEmpty() && invite.mPresenter!!.coroutineContext.job.children.none { it.isActive } }
        return invite
    }

    /**
     * Fails at once if the adapter has no header view.
     */
    private fun header(invite: InviteActivity): View = invite.rvAdapter.headerLayout!!

    private fun list(invite: InviteActivity) = invite.findViewById<RecyclerView>(R.id.recycler_view)!!

    /**
     * last takes the most recently shown dialog of the type, so a second TransferDialog opened
     * later in a test is found rather than the first.
     */
    private fun <T> shown(type: Class<T>): T = ShadowDialog.getShownDialogs().filterIsInstance(type).last()

    /**
     * Reads the user's codes in Store order while holding the Store's lock, so the panel cannot
     * change the list mid-read.
     */
    private fun codes() = synchronized(panel.store()) { panel.store().inviteCodes.filter { it.userId == user.id }.map { it.code } }

    @Test
    fun inviteShowsStatsMakesACodeCopiesItsLinkAndOpensTheCommissionRecords() {
        // One invited friend and one commission log of 1000 on an order of 10000 feed the header
        // stats below.
        synchronized(panel.store()) {
            panel.addUser("friend@example.com", "password123").inviteUserId = user.id
            panel.store().commissionLogs.add(Store.CommissionLog().apply {
                id = 1; inviteUserId = user.id; tradeNo = "T1"; orderAmount = 10000; getAmount = 1000
            })
        }
        val invite = invite()
        assertEquals("20.00", header(invite).textOf(R.id.tv_balance))
        // The 1 is the friend seeded above.
        assertEquals(listOf("1", "10%"), listOf(R.id.tv_data_1, R.id.tv_data_2).map { header(invite).textOf(it) })
        // No invite code exists yet, so the list starts empty.
        assertTrue(invite.rvAdapter.data.isEmpty())

        header(invite).click(R.id.sl_add_invite)
        // One tap on the add button must yield exactly one code in both the list and the Store.
        waitUntil { invite.rvAdapter.data.size == 1 }
        assertEquals(codes(), invite.rvAdapter.data.map { it.code })
        // ¥ 10.00 is the seeded getAmount of 1000 hundredths.
        assertEquals(listOf("¥ 0.00", "¥ 10.00"), listOf(R.id.tv_data_3, R.id.tv_data_4).map { header(invite).textOf(it) })

        // The control config's invite link is blank, so the link is the app URL's register page
        listRows(list(invite), R.id.tv_copy).single().click(R.id.tv_copy)
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // With code ABC the clipboard would hold the panel URL followed by /#/register?code=ABC.
        assertEquals(panel.url() + "/#/register?code=" + codes().single(), clip.getItemAt(0).text.toString())

        header(invite).click(R.id.sl_release_record)
        val records = startedScreen<ReleaseRecordActivity>()
        waitUntil { records.rvAdapter.data.isNotEmpty() }
        val row = listRows(records.findViewById(R.id.recycler_view)!!, R.id.tv_balance).single()
        // The record row shows the log's getAmount, 1000 hundredths, as 10.00.
        assertEquals("10.00", row.textOf(R.id.tv_balance))
    }

    @Test
    fun controlConfigsInviteLinkIsCopiedAndNoCodeIsMadePastThePanelsLimit() {
        // The link prefix ends in code=, so the copied text is that prefix with the new code
        // appended.
        val invite = invite { it.copy(inviteUrl = panel.url() + "/page/invite?code=") }
        header(invite).click(R.id.sl_add_invite)
        waitUntil { invite.rvAdapter.data.size == 1 }
        listRows(list(invite), R.id.tv_copy).single().click(R.id.tv_copy)
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(panel.url() + "/page/invite?code=" + codes().single(), clip.getItemAt(0).text.toString())

        // The user already has one code, so a limit of 1 must refuse the next one.
        synchronized(panel.store()) { panel.store().inviteGenLimit = 1 }
        header(invite).click(R.id.sl_add_invite)
        waitUntil { latestToast() == "The maximum number of creations has been reached" }
        // The refused request leaves the Store with its single code.
        assertEquals(1, codes().size)
    }

    @Test
    fun transferMovesCommissionToTheBalanceAndIsRefusedPastTheCommission() {
        val invite = invite()
        header(invite).click(R.id.sl_transaction)
        val dialog = shown(TransferDialog::class.java)
        assertEquals("20.00", dialog.findViewById<TextView>(R.id.tv_balance)!!.text.toString())
        val amount = dialog.findViewById<EditText>(R.id.et_balance)!!
        // 25 is more than the 20.00 shown, so the dialog stays open and the panel's 2000 is
        // untouched. Both are checked right after the click, with no wait.
        amount.setText("25")
        dialog.click(R.id.tv_positive)
        assertTrue(dialog.isShowing)
        assertEquals(2000, user.commissionBalance)

        // 18.9 is 1890 hundredths, which leaves 2000 - 1890 = 110 in commission and moves 1890
        // into the balance.
        amount.setText("18.9")
        dialog.click(R.id.tv_positive)
        waitUntil { !dialog.isShowing }
        assertEquals(listOf(110, 1890), synchronized(panel.store()) { listOf(user.commissionBalance, user.balance) })
        waitUntil { header(invite).textOf(R.id.tv_balance) == "1.10" }

        // The screen still counts 1.10 and lets the whole of it through (1.1 * 100 is a hair over 110);
        // the panel refuses what it no longer holds
        synchronized(panel.store()) { user.commissionBalance = 100 }
        header(invite).click(R.id.sl_transaction)
        val again = shown(TransferDialog::class.java)
        // The panel holds 100, so it refuses 1.1 while the screen still allows it.
        again.findViewById<EditText>(R.id.et_balance)!!.setText("1.1")
        again.click(R.id.tv_positive)
        waitUntil { latestToast() == "Insufficient commission balance" }
        assertTrue(again.isShowing)
        assertEquals(1890, user.balance)
        // Restoring 110 lets the same dialog submit again, bringing the balance to 1890 + 110 =
        // 2000.
        synchronized(panel.store()) { user.commissionBalance = 110 }
        again.click(R.id.tv_positive)
        waitUntil { !again.isShowing }
        assertEquals(2000, user.balance)
    }

    @Test
    fun withdrawTakesAPickedMethodAndAnAccountAndOpensAWithdrawalTicket() {
        val invite = invite()
        val withdraw = header(invite).findViewById<View>(R.id.sl_withdraw)!!
        // The withdraw button turns visible only after loading, so the test waits for it before
        // tapping.
        waitUntil { withdraw.visibility == View.VISIBLE }
        withdraw.performClick()
        val dialog = shown(WithdrawDialog::class.java)
        dialog.findViewById<EditText>(R.id.et_account)!!.setText("TXaccount")
        dialog.click(R.id.tv_positive)
        // No method is picked yet, so submitting with only an account keeps the dialog open.
        assertTrue(dialog.isShowing)

        dialog.click(R.id.sl_type)
        val picker = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Index 1 of the picker's list is the entry the next assertion expects to read as USDT.
        picker.listView.setItemChecked(1, true)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Running the main looper's pending tasks lets the pick reach tv_type before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("USDT", dialog.findViewById<TextView>(R.id.tv_type)!!.text.toString())

        dialog.click(R.id.tv_positive)
        // The 20.00 commission is under the minimum of 100, so the dialog stays open with a toast.
        waitUntil { latestToast() == "The current required minimum withdrawal commission is 100" }
        assertTrue(dialog.isShowing)

        // 12000 hundredths is 120.00, which clears the minimum of 100.
        synchronized(panel.store()) { user.commissionBalance = 12000 }
        dialog.click(R.id.tv_positive)
        waitUntil { !dialog.isShowing }
        val ticket = synchronized(panel.store()) { panel.store().tickets.single { it.userId == user.id } }
        // The full message is passed as the failure text. The ticket must start with the method
        // and account on lines split by \r\n.
        assertTrue(ticket.messages.single().message, ticket.messages.single().message.startsWith("Withdrawal method: USDT\r\nWithdrawal account: TXaccount"))
    }

    @Test
    fun closedWithdrawalsHideTheWithdrawButton() {
        // With withdrawals closed, the header hides the button as GONE and shows CNY as its unit.
        synchronized(panel.store()) { panel.store().withdrawClose = true }
        val invite = invite()
        assertEquals("CNY", header(invite).textOf(R.id.tv_unit))
        assertEquals(View.GONE, header(invite).findViewById<View>(R.id.sl_withdraw)!!.visibility)
    }

    private companion object {
        /**
         * The same address both creates the panel user and signs in.
         */
        const val EMAIL = "invite@example.com"
    }
}
