/*
 * Shows the Crisp chat inside a bottom sheet. onCreate checks the configuration, applies the theme
 * and layout, installs keyboard inset handling and sets up the sheet, which finishes the activity
 * when hidden. resumeSession then chooses one of three paths. It can abort on a missing session,
 * or switch to another existing session by removing the chat fragment and reconfiguring. Otherwise
 * it resumes the cached session and adds the fragment. onNewIntent and forwardIntent feed new
 * intents into the same path.
 */
package im.crisp.client.external;

import tasks.IntentRunnable;

import callbacks.Function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import im.crisp.client.R;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.L.k;
import im.crisp.client.internal.cache.CrispDataCache;
import im.crisp.client.internal.error.ConfigurationException;
import im.crisp.client.internal.l.b;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.ui.ChatContainerFragment;
import im.crisp.client.internal.util.KeyboardInsetsCallback;
import im.crisp.client.internal.util.o;

public final class ChatActivity extends AppCompatActivity {
    /**
     * Assigned in setupBottomSheet. collapseBottomSheet relies on that having run first, during
     * onCreate.
     */
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    private void ensureConfigured() {
        String website = CrispDataCache.initialize(getApplicationContext()).getWebsite();
        // With no website cached, the exception is logged and the activity is finished. finish()
        // does not return from onCreate, so the remaining setup still runs.
        if (website == null) {
            Crisp.logException("Crisp", new ConfigurationException("Crisp ChatBox SDK has not been configured yet. Please make sure to call Crisp.configure(Context ctx, String websiteID) first!"));
            finish();
        }
    }

    private void collapseBottomSheet() {
        // State 3 is BottomSheetBehavior.STATE_EXPANDED.
        this.bottomSheetBehavior.setState(3);
    }

    private void showChatFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ChatContainerFragment fragment = new ChatContainerFragment();
        // switchSession later looks up the fragment by this same placeholder id.
        transaction.add(R.id.crisp_sdk_fragment_content_placeholder, fragment);
        transaction.commit();
    }

    private void configureFromIntent(Intent intent) {
        Crisp.configure(this, CrispNotificationClient.getWebsite(intent));
        // true makes resumeSession add a new chat fragment on the resume path.
        resumeSession(intent, true);
    }

    private void routeIntent(Intent intent) {
        configureFromIntent(intent);
    }

    private void switchSession(Intent newIntent) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_content_placeholder);
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);

            IntentRunnable onCommit = new IntentRunnable(16, this, newIntent);
            // The runnable runs only after the removal commits, so reconfiguring cannot race with
            // the old fragment still attached.
            transaction.runOnCommit(onCommit);
            transaction.commit();
        } else {
            // With no fragment to remove, the activity reconfigures straight away.
            configureFromIntent(newIntent);
        }
    }

    private void resumeSession(Intent intent, boolean addFragment) {
        boolean debugEnabled = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        boolean crispIntent = CrispNotificationClient.isCrispIntent(intent);
        String debugMsg = null;
        // Only a Crisp intent for a session other than the current one takes the abort or switch
        // path. Every other intent resumes the cached session below.
        if (crispIntent && !CrispNotificationClient.isCurrentSession(this, intent)) {
            String website = CrispNotificationClient.getWebsite(intent);
            String sessionId = CrispNotificationClient.getSessionId(intent);
            if (website != null && sessionId != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(sessionId);
                builder.append(" (website: ");
                builder.append(website);
                builder.append(") ");
                debugMsg = builder.toString();
            }
            if (!CrispNotificationClient.isSessionExist(this, intent)) {
                Logger.Level warnLevel = Logger.Level.WARN;
                // With debug logging off, the session and website are dropped, giving "Session not
                // found, abort chatbox opening...".
                if (!debugEnabled) {
                    debugMsg = "";
                }
                Crisp.log(warnLevel, "Crisp", "Session " + debugMsg + "not found, abort chatbox opening...");
                finish();
                return;
            } else {
                Logger.Level infoLevel = Logger.Level.INFO;
                if (!debugEnabled) {
                    debugMsg = "";
                }
                Crisp.log(infoLevel, "Crisp", "Session " + debugMsg + "exists, switching website and opening chatbox...");
                // Returns without adding a fragment here. The switch ends in configureFromIntent,
                // which resumes with addFragment set to true.
                switchSession(intent);
                return;
            }
        }
        CrispDataCache dataCache = CrispDataCache.initialize(this);
        SessionJoinedEvent session = null;
        String website = dataCache.getWebsite();
        if (website != null) {
            // The session is looked up only when a website is cached, so debugMsg stays null
            // unless both exist.
            session = dataCache.getSessionForWebsite(website);
        }
        if (website != null && session != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(session.getSessionId());
            builder.append(" (website: ");
            builder.append(website);
            builder.append(")");
            debugMsg = builder.toString();
        }
        if (!debugEnabled) {
            debugMsg = "";
        }
        Crisp.log(Logger.Level.INFO, "Crisp", "Resuming session " + debugMsg + "...");
        im.crisp.client.internal.h.a.b(true);
        // Skipped on onNewIntent and on recreation, so no second fragment is placed over the one
        // the FragmentManager restores.
        if (addFragment) {
            showChatFragment();
        }
    }

    public static void collapseSheet(ChatActivity chatActivity) {
        chatActivity.collapseBottomSheet();
    }

    public static void forwardIntent(ChatActivity chatActivity, Intent intent) {
        chatActivity.routeIntent(intent);
    }

    public void setupBottomSheet() {
        FrameLayout frameLayout = findViewById(R.id.crisp_sdk_bottomsheet);
        this.bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        // State 5 is BottomSheetBehavior.STATE_HIDDEN, so the sheet starts hidden. skipCollapsed
        // means it never stops halfway.
        bottomSheetBehavior.setState(5);
        this.bottomSheetBehavior.setSkipCollapsed(true);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the sheet becomes hidden (5), the activity finishes. Passing 0 to
                // overridePendingTransition removes the exit animation.
                if (newState == 5) {
                    ChatActivity.this.finish();
                    ChatActivity.this.overridePendingTransition(0, 0);
                }
            }
        };

        this.bottomSheetBehavior.addBottomSheetCallback(callback);
        Function function = new Function(this, 13);
        k.a(function, 0L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ensureConfigured();
        Crisp.c(this);
        super.onCreate(bundle);
        // The theme is applied before setContentView so the inflated layout uses it.
        int themeRes = o.b(this);
        setTheme(themeRes);
        setContentView(R.layout.crisp_sdk_activity_chat);
        Window window = getWindow();
        View crispSdkOverlay = findViewById(R.id.crisp_sdk_overlay);
        // One callback object serves as both the insets listener and the insets animation callback
        // on the overlay.
        KeyboardInsetsCallback keyboardInsetsCallback = new KeyboardInsetsCallback(window);

        ViewCompat.setOnApplyWindowInsetsListener(crispSdkOverlay, keyboardInsetsCallback);
        ViewCompat.setWindowInsetsAnimationCallback(crispSdkOverlay, keyboardInsetsCallback);
        setupBottomSheet();
        Intent intent = getIntent();
        // A null bundle means a fresh launch, so the chat fragment is added. On recreation it is
        // not.
        resumeSession(intent, bundle == null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent never adds a fragment directly. Only a switch, through configureFromIntent,
        // leads to a new one.
        resumeSession(intent, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        b.b(getApplicationContext());
        Crisp.a(this);
    }

    @Override
    public void onStop() {
        // These calls run before super.onStop, mirroring onStart, which makes its calls after
        // super.onStart.
        Crisp.b(this);
        b.c(getApplicationContext());
        super.onStop();
    }
}
