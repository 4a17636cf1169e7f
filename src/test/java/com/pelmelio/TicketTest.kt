/*
 * Checks the ticket screens against the panel PanelRule runs, with one user signed in for each
 * test. tickets opens the list from the Mine row and waits for its first load, add opens the
 * new-ticket screen from that list, and submit fills and sends the form. stored reads every ticket
 * the panel holds, under the store's lock, as subject, status and message texts, and row returns
 * the one ticket row on the list. The tests check the panel's store and the screens after each
 * step.
 */
package com.pelmelio

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelmelio.ui.mine.TicketActivity
import com.pelmelio.ui.mine.TicketAddActivity
import com.pelmelio.ui.mine.TicketMsgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class TicketTest {
    @get:Rule
    val panelRule = PanelRule()

    private val panel get() = panelRule.panel

    @Before
    fun seed() {
        panel.addUser(EMAIL, "password123")
        panelRule.signIn(EMAIL)
    }

    /** Opens the ticket list from the Mine tab's row and waits for its first load. */
    private fun tickets(): ActivityController<TicketActivity> {
        // Opens Mine through the shared helper and uses only its binding, whose ticket row starts
        // the list.
        val (_, mine) = openMine(panel)
        mine.ticketRow.performClick()
        // Taken as a controller so the test can pause and resume the list around the add screen.
        val tickets = startedController<TicketActivity>()
        // Either loaded rows or an empty view means the first load has finished, even when the
        // user has no tickets.
        waitUntil { tickets.get().rvAdapter.data.isNotEmpty() || tickets.get().rvAdapter.hasEmptyView() }
        return tickets
    }

    /** The ticket list's add button opens the new-ticket screen. */
    private fun add(tickets: TicketActivity): TicketAddActivity {
        tickets.findViewById<View>(R.id.tv_right)!!.performClick()
        return startedScreen()
    }

    private fun submit(add: TicketAddActivity, subject: String, message: String) {
        add.findViewById<EditText>(R.id.et_sub)!!.setText(subject)
        add.findViewById<EditText>(R.id.et_content)!!.setText(message)
        add.findViewById<View>(R.id.sl_commit)!!.performClick()
    }

    /**
     * A snapshot under the store's lock: each ticket becomes its subject, its status and the texts
     * of its messages.
     */
    private fun stored() = synchronized(panel.store()) { panel.store().tickets.map { Triple(it.subject, it.status, it.messages.map { m -> m.message }) } }

    /**
     * single fails the test unless exactly one ticket row is laid out.
     */
    private fun row(tickets: TicketActivity) = listRows(tickets.findViewById<RecyclerView>(R.id.recycler_view)!!, R.id.sl_show).single()

    @Test
    fun aTicketIsOpenedListedAndClosedFromTheTicketScreens() {
        val tickets = tickets()
        assertTrue(tickets.get().rvAdapter.data.isEmpty())
        val add = add(tickets.get())
        // The list is paused while the add screen is in front, so the resume below runs as when
        // the user returns from adding.
        tickets.pause()
        submit(add, "Slow node", "Japan 01 is slow tonight.")
        waitUntil { add.isFinishing }
        // A new ticket is stored with status 0 and the one message sent with it.
        assertEquals(listOf(Triple("Slow node", 0, listOf("Japan 01 is slow tonight."))), stored())

        tickets.resume()
        // The list is filled again after it resumes.
        waitUntil { tickets.get().rvAdapter.data.isNotEmpty() }
        val id = tickets.get().rvAdapter.data.single().id!!
        // The row title is the ticket id and the subject, as in #5 - Slow node for id 5.
        assertEquals("#$id - Slow node", row(tickets.get()).textOf(R.id.tv_title))

        // Id and subject go under one blank key: the subject, put last, is all the messages screen gets, so it reads id 0 and closes
        row(tickets.get()).click(R.id.sl_show)
        val messages = startedScreen<TicketMsgActivity>()
        assertEquals(setOf(""), messages.intent.extras!!.keySet())
        assertEquals("Slow node", messages.intent.getStringExtra(""))
        assertTrue(messages.isFinishing)

        row(tickets.get()).click(R.id.tv_close)
        val confirm = latestTips()
        // The confirm button reads the app's ok string.
        assertEquals(confirm.context.getString(R.string.ok), confirm.binding.tvPositive.text.toString())
        confirm.press(true)
        // Closing sets the ticket's status to 1 on the panel.
        waitUntil { stored().single().second == 1 }
        // After the reload, a closed ticket's row hides its close button.
        waitUntil { row(tickets.get()).findViewById<View>(R.id.tv_close)!!.visibility == View.GONE }
    }

    @Test
    fun emptyFieldsAreRefusedByTheScreenAndASecondOpenTicketByThePanel() {
        val tickets = tickets()
        val add = add(tickets.get())
        val subject = add.findViewById<EditText>(R.id.et_sub)!!
        val message = add.findViewById<EditText>(R.id.et_content)!!
        submit(add, "", "Hello")
        // An empty subject shows an error on its field and moves focus there.
        assertNotNull(subject.error)
        assertTrue(subject.hasFocus())
        // A message of just a space is refused like an empty one.
        submit(add, "Hello", " ")
        assertNotNull(message.error)
        assertTrue(message.hasFocus())
        // None of the refused forms reached the panel.
        assertEquals(emptyList<Any>(), stored())

        submit(add, "First", "First message")
        waitUntil { add.isFinishing }
        val second = add(tickets.get())
        submit(second, "Second", "Second message")
        // The panel refuses a second ticket while the first is still open, and the app shows its
        // reason as a toast.
        waitUntil { latestToast() == "There are other unresolved tickets" }
        // The add screen stays open, so the user can edit and send again.
        assertFalse(second.isFinishing)
        assertEquals(listOf("First"), stored().map { it.first })
    }

    private companion object {
        const val EMAIL = "ticket@example.com"
    }
}
