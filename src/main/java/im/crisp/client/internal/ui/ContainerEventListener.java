/*
 * Turns event-bus callbacks into actions on the chat container fragment. Most callbacks are posted
 * to the main thread through AppExecutors. The posted handlers check that the fragment is still
 * active when they run, because it may have detached after the post. Which action each callback
 * triggers is set by the code below, not by the handler names, and many callbacks do nothing.
 */
package im.crisp.client.internal.ui;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.external.ChatActivity;
import im.crisp.client.external.Crisp;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.channel.ChannelSettings;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.SettingsFlags;
import im.crisp.client.internal.event.OperatorEvent;
import im.crisp.client.internal.event.StateEvent;
import im.crisp.client.internal.event.SyncEvent;
import im.crisp.client.internal.event.VisitorEvent;
import im.crisp.client.internal.exception.ChannelsException;
import im.crisp.client.internal.media.AppExecutors;
import im.crisp.client.internal.media.FragmentUtils;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.smiley.Smiley;

import java.util.List;

class ContainerEventListener implements CrispBus.Listener {

    /**
     * This is the container that owns this listener and that every action below is applied to.
     */
    final ChatContainerFragment fragment;

    public ContainerEventListener(ChatContainerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When the bus reports media hidden, this handler starts the notification permission request.
     */
    private void onMediaRemoved() {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            ChatContainerFragment.requestNotificationPermissionFor(this.fragment);
        }
    }

    private void onChannelsRemoved() {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            ChatContainerFragment.removeChannelsFragmentFor(this.fragment);
        }
    }

    /**
     * Both this handler and onChatDisplayed call showChat with true, which clears the chat and
     * selects the chat tab.
     */
    private void onChannelsShown() {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            this.fragment.showChat(true);
        }
    }

    private void onChatDisplayed() {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            this.fragment.showChat(true);
        }
    }

    /**
     * Feedback hidden and sessions loaded both lead to removing the media fragment.
     */
    private void onHeaderDismissed() {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            ChatContainerFragment.removeMediaFragmentFor(this.fragment);
        }
    }

    private void onThemeChanged() {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            ChatContainerFragment.handleThemeChangeFor(this.fragment);
        }
    }

    private void onChannelsListUpdated() {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            ChatContainerFragment.removeMediaFragmentFor(this.fragment);
        }
    }

    private void onGameOpened() {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            this.fragment.openGame();
        }
    }

    /**
     * This handler runs when a smiley is selected. It resets the helpdesk view through
     * showChatSection.
     */
    private void onChatShown() {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            this.fragment.showChatSection(true);
        }
    }

    /**
     * A settings change toggles the feedback overlay, and settings loaded toggles the media
     * overlay.
     */
    private void onMediaToggled() {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            ChatContainerFragment.toggleFeedbackFor(this.fragment);
        }
    }

    private void onHelpdeskToggled() {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            ChatContainerFragment.toggleMediaFor(this.fragment);
        }
    }

    /**
     * If the view exists, the session dialog is dismissed and the view is made visible. Feedback
     * is removed when storage is enabled. Notifications are refreshed on every join while the
     * fragment is active.
     */
    private void handleSessionJoined(SessionJoinedEvent event) {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            View view = this.fragment.getView();
            if (view != null) {
                ChatContainerFragment.closeDialogFor(this.fragment);
                view.setVisibility(View.VISIBLE);
            }

            if (event.getStorageData().isEnabled()) {
                ChatContainerFragment.removeFeedbackFragmentFor(this.fragment);
            }

            ChatContainerFragment.refreshNotificationsFor(this.fragment);
        }
    }

    /**
     * The cast holds because onFailure posts this handler only for ChannelsException. This handler
     * has no activity check of its own.
     */
    private void handleError(Throwable error) {
        // Switch to channel instead of chat
        List<ChannelSettings.Channel> channels = ((ChannelsException)error).getChannels();
        ChatContainerFragment.showChannelsFor(this.fragment, channels);
    }

    private void handleChannelsList(List<ChannelSettings.Channel> channels) {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            ChatContainerFragment.showChannelsFor(this.fragment, channels);
        }
    }

    private void openHelpdesk(SyncEvent.HelpdeskRequest helpdeskRequest) {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            this.fragment.openHelpdesk(helpdeskRequest);
        }
    }

    private void openConversation(String websiteId, String sessionId) {
        if (FragmentUtils.isFragmentActive(this.fragment)) {
            this.fragment.openConversation(websiteId, sessionId);
        }
    }

    /**
     * This handler adds no activity check of its own; showGallery checks that the fragment is
     * active.
     */
    private void showGallery(FileContent galleryContent) {
        ChatContainerFragment.showGalleryFor(this.fragment, galleryContent);
    }

    /**
     * The fragment is passed in as a parameter so that the posted lambda in onChannelsHidden uses
     * the fragment captured when the event arrived.
     */
    private static void dismissGallery(ChatContainerFragment fragment) {
        ChatContainerFragment.dismissGalleryFor(fragment);
    }

    @Override
    public void onStarted() {}

    @Override
    public void onEnded() {}

    @Override
    public void onMessageAdded(@NonNull ChatMessage message) {}

    @Override
    public void onMessageUpdated(@NonNull ChatMessage message) {}

    @Override
    public void onReset() {}

    @Override
    public void onMessageRead(@NonNull ChatMessage message) {}

    @Override
    public void onMessageFailed(@NonNull ChatMessage message) {}

    @Override
    public void onChatClosed() {
        // Dismiss activity when chat is closed
        Activity activity = this.fragment.getActivity();
        if (activity instanceof ChatActivity) {
            Crisp.reset(activity, true);
            activity.finish();
        }
    }

    @Override
    public void onPaused() {}

    @Override
    public void onChannelsHidden() {
        ChatContainerFragment fragment = this.fragment;
        AppExecutors.postToMain(() -> dismissGallery(fragment));
    }

    @Override
    public void onStopped() {}

    @Override
    public void onSessionsLoaded() {
        AppExecutors.postToMain(this::onChannelsListUpdated);
    }

    @Override
    public void onSettingsLoaded() {
        AppExecutors.postToMain(this::onHelpdeskToggled);
    }

    @Override
    public void onMessageRemoved(@NonNull ChatMessage message) {}

    @Override
    public void onMessageDelivered(@NonNull ChatMessage message) {}

    @Override
    public void onHeaderShown() {
        AppExecutors.postToMain(this::onChannelsShown);
    }

    @Override
    public void onHelpdeskShown() {
        AppExecutors.postToMain(this::onChannelsRemoved);
    }

    @Override
    public void onMessageRetried(@NonNull ChatMessage message) {}

    @Override
    public void onFeedbackHidden() {
        AppExecutors.postToMain(this::onHeaderDismissed);
    }

    @Override
    public void onMediaHidden() {
        AppExecutors.postToMain(this::onMediaRemoved);
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        // Any connection change, whether connected or not, triggers a theme check.
        AppExecutors.postToMain(this::onThemeChanged);
    }

    @Override
    public void onFailure(@NonNull Throwable error) {
        // Other failures are ignored by this listener.
        if (error instanceof ChannelsException) {
            AppExecutors.postToMain(() -> handleError(error));
        }
    }

    @Override
    public void onFileSelected(@NonNull FileContent fileContent) {
        AppExecutors.postToMain(() -> showGallery(fileContent));
    }

    @Override
    public void onAnimationShown(@NonNull AnimationContent animationContent) {
        AppExecutors.postToMain(this::onGameOpened);
    }

    @Override
    public void onConversationOpened(@NonNull String websiteId, @NonNull String sessionId) {
        AppExecutors.postToMain(() -> this.openConversation(websiteId, sessionId));
    }

    @Override
    public void onChatRequested(boolean reset) {
        // The chat is always cleared here, because onChatDisplayed passes true whatever reset
        // value the event carries.
        AppExecutors.postToMain(this::onChatDisplayed);
    }

    @Override
    public void onSessionJoined(@NonNull SessionJoinedEvent event) {
        // The event is captured by the lambda and handled later on the main thread.
        AppExecutors.postToMain(() -> handleSessionJoined(event));
    }

    @Override
    public void onHelpdeskRequested(@NonNull SyncEvent.HelpdeskRequest helpdeskRequest) {
        AppExecutors.postToMain(() -> openHelpdesk(helpdeskRequest));
    }

    @Override
    public void onSmileySelected(@NonNull Smiley smiley) {
        AppExecutors.postToMain(this::onChatShown);
    }

    @Override
    public void onSettingsChanged(@NonNull SettingsEvent settings) {
        AppExecutors.postToMain(this::onMediaToggled);
    }

    @Override
    public void onChannelsReceived(@NonNull List<ChannelSettings.Channel> channels) {
        AppExecutors.postToMain(() -> handleChannelsList(channels));
    }

    // Not implemented

    @Override
    public void onOperatorChanged(@NonNull OperatorEvent operatorEvent) {}

    @Override
    public void onVisitorChanged(@NonNull VisitorEvent visitorEvent) {}

    @Override
    public void onMessageIdsChanged(@NonNull List<Long> messageIds) {}

    @Override
    public void onContactFieldChanged(@NonNull SettingsFlags.ContactField field) {}

    @Override
    public void onStateChanged(@NonNull StateEvent stateEvent) {}

    @Override
    public void onSyncChanged(@NonNull SyncEvent syncEvent) {}
}
