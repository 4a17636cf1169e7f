/*
 * Text watcher for the chat composer that reports typing through CrispBus. beforeTextChanged and
 * onTextChanged capture the replaced and inserted fragments. afterTextChanged uses them to decide
 * whether a composing update is due, toggles the linked view and always queues a draft update.
 * Both updates are debounced: scheduling cancels any pending task, so only the last one within 1.3
 * seconds runs, on a shared timer thread rather than the caller's.
 */
package im.crisp.client.internal.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.bus.CrispBus;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public final class TypingWatcher implements TextWatcher {

    // Status updates will occur only after 1.3 seconds of no input
    // from the user after the onAfterTextChanged listener has executed
    private static final int DEBOUNCE_DELAY_MS = 1_300;

    private final View view;
    private boolean autoSend;
    private final Pattern whitespacePattern = Pattern.compile("\\s");
    private final String whitespaceRegex = "\\s+";
    private String textBeforeChange;
    private String textOnChange;
    /**
     * Last whitespace-collapsed text that was scheduled, used to skip repeats; reset to null once
     * the field empties.
     */
    private String lastTrimmedText;

    private TimerTask sendTask;
    /**
     * Static daemon timers are shared by every watcher and do not keep the process alive.
     */
    private static final Timer sendTimer = new Timer(true);
    private TimerTask draftTask;
    private static final Timer draftTimer = new Timer(true);

    /**
     * Instantiates a new {@link TypingWatcher}.
     *
     * @param view     A {@link View} which visibility is linked to the typing state.
     * @param autoSend whether the typed text is sent along with the typing state
     */
    public TypingWatcher(@NonNull View view, boolean autoSend) {
        this.view = view;
        this.autoSend = autoSend;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        textBeforeChange = s.subSequence(start, start + count).toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textOnChange = s.subSequence(start, start + count).toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String content = s.toString();
        final String text = StringUtils.normalizeNewlines(content);
        boolean isEmpty = text.isEmpty();
        // The linked view is shown only while the normalized text is non-empty.
        view.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        if (isEmpty) {
            // Emptying the field sends a single null update with input disabled; later empty edits
            // do nothing until text returns.
            if (lastTrimmedText != null) {
                lastTrimmedText = null;
                scheduleSend(null, false);
            }
        } else {
            // An edit that neither removed nor inserted whitespace counts as mid-word and sends no
            // update, so updates go out at word boundaries.
            boolean atomicInput = !whitespacePattern.matcher(textBeforeChange).find() && !whitespacePattern.matcher(textOnChange).find();
            if (!atomicInput) {
                final String newText = text.replaceAll(whitespaceRegex, " ");
                if (!newText.equals(lastTrimmedText)) {
                    lastTrimmedText = newText;
                    scheduleSend(newText, true);
                }
            }
        }
        // The draft keeps the raw content, not the normalized text.
        scheduleDraft(content);
    }

    public void setAutoSend(boolean sending) {
        autoSend = sending;
    }

    private void scheduleSend(@Nullable final String text, final boolean inputEnable) {
        if (sendTask != null) {
            sendTask.cancel();
            sendTask = null;
        }
        sendTask = new TimerTask() {
            @Override
            public void run() {
                // autoSend is read when the task runs, so a change made after scheduling still
                // decides whether the text or null is sent.
                CrispBus.getInstance().updateComposing(autoSend ? text : null, inputEnable);
            }
        };
        sendTimer.schedule(sendTask, DEBOUNCE_DELAY_MS);
    }

    private void scheduleDraft(@Nullable final String text) {
        if (draftTask != null) {
            draftTask.cancel();
            draftTask = null;
        }
        draftTask = new TimerTask() {
            @Override
            public void run() {
                CrispBus.getInstance().updateDraft(text);
            }
        };
        draftTimer.schedule(draftTask, DEBOUNCE_DELAY_MS);
    }
}
