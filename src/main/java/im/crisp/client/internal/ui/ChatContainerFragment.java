/*
 * Hosts the chat screen. A header, a helpdesk and a chat fragment live in the child fragment
 * manager, and overlay containers hold channels, media and feedback fragments. Dialogs go in the
 * parent manager under one shared tag. The event listener is bound only between onResume and
 * onPause, and it reaches the private methods through the static "For" accessors at the end. Most
 * changes give up when the manager's state is already saved. Header and content views are
 * synchronised in runOnCommit callbacks, so they run only once the fragments involved are in their
 * new state.
 */
package im.crisp.client.internal.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.crisp.client.external.ChatActivity;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.cache.CrispDataCache;
import im.crisp.client.internal.callbacks.ChatViewHandler;
import im.crisp.client.internal.callbacks.CrispDialog;
import im.crisp.client.internal.callbacks.DialogActionHandler;
import im.crisp.client.internal.callbacks.OptionsViewHandler;
import im.crisp.client.internal.channel.ChannelSettings;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.event.SyncEvent;
import im.crisp.client.internal.media.FragmentUtils;
import im.crisp.client.internal.media.PermissionManager;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.util.ColorThemes;
import im.crisp.client.internal.util.SdkUtils;

import java.util.List;
import java.util.Map;

/**
 * Content view of the Crisp chat activity.
 * <p>
 * It is responsible for displaying and managing visibility of nested fragments.
 */
public final class ChatContainerFragment extends Fragment {

    /**
     * These tags let findFragmentByTag locate the same fragments again after the activity is
     * recreated. DIALOG_TAG is shared by the session dialog and the confirm dialog, and
     * replaceDialog removes whichever one holds it, so at most one is kept before a new one is
     * shown.
     */
    private static final String HEADER_TAG = "im.crisp.client.header";
    private static final String CHAT_TAG = "im.crisp.client.chat";
    private static final String HELPDESK_TAG = "im.crisp.client.helpdesk";
    private static final String GALLERY_TAG = "im.crisp.client.gallery";
    private static final String DIALOG_TAG = "im.crisp.client.dialog";

    /**
     * The three overlay containers are made visible or gone separately from adding or removing
     * their fragments. This lets a container appear a short, theme-defined delay after its
     * fragment's transaction commits.
     */
    private FrameLayout channelsPlaceholder;
    private FrameLayout mediaPlaceholder;
    private FrameLayout feedbackPlaceholder;
    /**
     * Zero means the mode has not been detected yet. handleThemeChange stores the first detected
     * value here, and each later call compares the current mode against it.
     */
    private int themeMode = 0; // 0 until the theme mode is first detected

    /**
     * The listener keeps a reference back to this fragment. It is registered on the bus only while
     * the fragment is resumed, so bus events that arrive while it is paused are not delivered
     * here.
     */
    private final CrispBus.Listener eventListener = new ContainerEventListener(this);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Adds this fragment to the permission manager's requests while it is attached. onDetach
        // removes it again, so the two calls always come in pairs.
        PermissionManager.getInstance().addRequest(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(im.crisp.client.R.layout.crisp_sdk_fragment_content, container, false);

        channelsPlaceholder = view.findViewById(im.crisp.client.R.id.crisp_sdk_fragment_channels_placeholder);
        mediaPlaceholder = view.findViewById(im.crisp.client.R.id.crisp_sdk_fragment_media_placeholder);
        feedbackPlaceholder = view.findViewById(im.crisp.client.R.id.crisp_sdk_fragment_feedback_placeholder);

        // FAB debug
        FloatingActionButton fabDebug = view.findViewById(im.crisp.client.R.id.crisp_sdk_fab_debug);
        // The debug button is hidden, but its click handler stays wired to showDebugSheet.
        fabDebug.setVisibility(View.GONE);
        fabDebug.setOnClickListener(this::showDebugSheet);

        // On a restore, the child manager brings back the header, helpdesk and chat fragments
        // itself, so adding them again would create duplicates in the same containers.
        if (savedInstanceState == null) {
            addDefaultFragments();
        }

        // Detect theme mode, or react to a theme change
        handleThemeChange();

        // Replace any previous dialog fragment with a fresh one
        showDialogFragment();

        return view;
    }

    @Override
    public void onDetach() {
        PermissionManager.getInstance().removeRequest(this);
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Unbind event listener
        CrispBus.getInstance().removeListener(eventListener);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Bind listener on event bus
        CrispBus.getInstance().addListener(eventListener);
    }

    /**
     * The URL is passed as the session id with a null website id. syncChatAndHeader therefore
     * takes its session-only branch: it prepares a conversation and shows the header details.
     */
    public void openGame() {
        String url = "https://game.crisp.chat/";

        // Display conversation immediately
        showConversation(false, null, url);
    }

    // -------------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------------

    public void openHelpdesk(@NonNull SyncEvent.HelpdeskRequest helpdeskRequest) {
        // Display helpdesk immediately
        showHelpdesk(false, helpdeskRequest);
    }

    /**
     * Both ids are non-null here, so after the commit syncChatAndHeader sets the chat title to the
     * session id and the header title to the website id.
     */
    public void openConversation(@NonNull String websiteId, @NonNull String sessionId) {
        showConversation(false, websiteId, sessionId);
    }

    /**
     * This shows the helpdesk, not the chat. With reset true the helpdesk fragment is reset after
     * the commit; with false and no request, only the helpdesk tab is selected.
     */
    public void showChatSection(boolean reset) {
        // Display helpdesk immediately
        showHelpdesk(reset, null);
    }

    /**
     * With reset true, the chat is cleared and the chat tab is selected. With false, the header is
     * chosen from whether a conversation is open or has messages.
     */
    public void showChat(boolean reset) {
        showConversation(reset, null, null);
    }

    /**
     * Only one gallery sheet exists at a time, found by its tag. If a file is selected while one
     * is already showing, the new content is ignored rather than replacing the old content.
     */
    private void showGallery(@NonNull FileContent galleryContent) {
        if (!FragmentUtils.isFragmentActive(this)) {
            return;
        }

        // Add gallery dialog fragment for a side fragment
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        Fragment galleryFragment = fragmentManager.findFragmentByTag(GALLERY_TAG);
        if (galleryFragment == null) {
            OptionsViewHandler optionsViewHandler = OptionsViewHandler.newInstance(galleryContent);
            optionsViewHandler.show(fragmentManager, GALLERY_TAG);
        }
    }

    private void dismissGallery() {
        if (!FragmentUtils.isFragmentActive(this)) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        Fragment galleryFragment = fragmentManager.findFragmentByTag(GALLERY_TAG);
        // The instanceof check also covers a null lookup, so nothing happens when no gallery is
        // showing.
        if (galleryFragment instanceof OptionsViewHandler) {
            ((OptionsViewHandler)galleryFragment).dismiss();
        }
    }

    /**
     * replaceDialog and show each commit their own asynchronous transaction, and they run in that
     * order, so the old dialog is removed before the new one is added. Every call also pushes a
     * back-stack entry.
     */
    private void showDialogFragment() {
        FragmentManager fragmentManager = getParentFragmentManager();
        replaceDialog(fragmentManager);

        CrispDialog crispDialog = CrispDialog.newInstance();
        crispDialog.show(fragmentManager, DIALOG_TAG);
    }

    /**
     * Confirming runs the caller's action. Cancelling finishes the host activity, so declining
     * closes the whole chat screen.
     */
    private void showConfirmDialog(Runnable okAction) {
        if (!FragmentUtils.isFragmentActive(this)) {
            return;
        }

        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        // Add alert dialog fragment for a dialog
        replaceDialog(fragmentManager);

        DialogActionHandler.Action handler = new DialogActionHandler.Action() {
            @Override
            public void onConfirm() {
                okAction.run();
            }

            @Override
            public void onCancel() {
                Activity activity = ChatContainerFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        };
        DialogActionHandler actionHandler = DialogActionHandler.newInstance(handler);
        actionHandler.show(fragmentManager, DIALOG_TAG);
    }

    private void dismissDialog() {
        // This guard checks isAdded rather than FragmentUtils.isFragmentActive. It also lets
        // handleThemeChange dismiss the dialog during onCreateView.
        if (!isAdded()) {
            return;
        }

        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(DIALOG_TAG);
        // Only the session dialog is dismissed. A confirm dialog holding the same tag is left
        // open.
        if (dialogFragment instanceof CrispDialog) {
            dialogFragment.dismiss();
        }
    }

    /**
     * The removal is put on the back stack even when no dialog is found, so each call adds one
     * entry.
     */
    private void replaceDialog(@NonNull FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Remove any previously added dialog fragment
        Fragment dialogFragment = fragmentManager.findFragmentByTag(DIALOG_TAG);
        if (dialogFragment != null) {
            transaction.remove(dialogFragment);
        }

        // Add to backstack and commit
        transaction
                .addToBackStack(null)
                .commit();
    }

    private static void sendTokenToCrisp(Context context, String token) {
        // A null token, for example from a token request that yielded none, is not forwarded.
        if (token != null) {
            CrispNotificationClient.sendTokenToCrisp(context, token);
        }
    }

    /**
     * Notification setup runs in three steps. Messaging is initialised from the cached settings if
     * there are any. A token already in the cache is pushed again through the bus. Otherwise a
     * token is requested, and the asynchronous callback forwards it only if it is non-null.
     */
    private void updateNotifications() {

        if (!CrispNotificationClient.isFirebaseConfigured()) {
            // Firebase configuration required
            return;
        }

        // requireContext throws when the fragment is detached. The listener and handleSessionData
        // check that the fragment is active before calling this.
        Context context = requireContext();

        CrispDataCache cache = CrispDataCache.initialize(context);
        SettingsEvent settings = cache.getSettings();

        // The settings can be absent, for instance before they are first cached. In that case
        // initialisation is skipped, but the token step below still runs.
        if (settings != null) {
            // Initialize Firebase messaging with the cached settings
            CrispNotificationClient.initFcm(context, settings.getWebsiteId(), settings.getWebsite());
        }

        // Check if cache already contains user token
        String cachedToken = cache.getNotificationToken();

        if (cachedToken != null) {
            // Already have a token, send it again
            CrispBus.getInstance().updatePushToken(context, cachedToken);

        } else {
            // Fetch token explicitly
            CrispNotificationClient.requestFcmToken(token -> sendTokenToCrisp(context, token));
        }
    }

    private void showMediaDelayed() {
        Context context = mediaPlaceholder.getContext();
        // The delay comes from the Material theme's motion duration attribute. If the theme does
        // not define it, getInt returns the default: 200 ms here, 150 ms for channels and 200 ms
        // for feedback.
        TypedArray arr = context.getTheme().obtainStyledAttributes(new int[]{R.attr.motionDurationShort4});
        int flipDuration = arr.getInt(0, 200);
        arr.recycle();

        // The delay is posted on the container view itself, so showMedia runs on the main thread
        // after the fragment commit that scheduled it.
        mediaPlaceholder.postDelayed(this::showMedia, flipDuration);
    }

    private void showChannelsDelayed() {
        Context context = channelsPlaceholder.getContext();
        TypedArray arr = context.getTheme().obtainStyledAttributes(new int[]{R.attr.motionDurationShort3});
        int flipDuration = arr.getInt(0, 150);
        arr.recycle();

        channelsPlaceholder.postDelayed(this::showChannels, flipDuration);
    }

    private void showFeedbackDelayed() {
        Context context = feedbackPlaceholder.getContext();
        TypedArray arr = context.getTheme().obtainStyledAttributes(new int[]{R.attr.motionDurationShort4});
        int flipDuration = arr.getInt(0, 200);
        arr.recycle();

        feedbackPlaceholder.postDelayed(this::showFeedback, flipDuration);
    }

    private void requestNotificationPermission() {
        // Below API 33 nothing is requested, and handleSessionData is never called through this
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionManager permissionManager = PermissionManager.getInstance();
            String[] appPermissions = {Manifest.permission.POST_NOTIFICATIONS};

            Context context = requireContext();
            String permissionTitle = context.getString(im.crisp.client.R.string.crisp_sdk_permission_notification_title, SdkUtils.getAppName(context));
            String permissionWhy = context.getString(im.crisp.client.R.string.crisp_sdk_permission_notification_why);
            int iconColor = ColorThemes.colors.getThemeColor().getRegular(context);
            String buttonPositive = context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_notification_pick_ok);
            String buttonNegative = context.getString(im.crisp.client.R.string.crisp_sdk_chat_chat_message_text_notification_pick_nothanks);

            // handleSessionData is passed as the callback, so notification setup continues from
            // here once the permission flow reports back.
            permissionManager.requestPermissionsFull(
                    this,
                    appPermissions,
                    permissionTitle,
                    permissionWhy,
                    iconColor,
                    buttonPositive,
                    buttonNegative,
                    PermissionManager.RationaleAction.LAUNCH_PERMISSION,
                    this::handleSessionData
            );
        }
    }

    private void toggleFeedback() {
        // The choice depends on whether a fragment is attached to the feedback container, not on
        // whether the container is visible.
        if (hasFeedbackFragment()) {
            removeFeedbackFragment();
        } else {
            addFeedbackFragment();
        }
    }

    private void toggleMedia() {
        if (hasMediaFragment()) {
            removeMediaFragment();
        } else {
            addMediaFragment();
        }
    }

    // -------------------------------------------------------------------------------
    // UI Manipulation
    // -------------------------------------------------------------------------------

    private void addDefaultFragments() {
        // This is called only on first creation. All three adds share one commit, so the header,
        // helpdesk and chat appear together.
        if (!FragmentUtils.isFragmentActive(this)) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Attach header fragment
        transaction.add(im.crisp.client.R.id.crisp_sdk_fragment_header_placeholder, new HeaderFragment(), HEADER_TAG);

        // Attach helpdesk fragment and hide it immediately
        Fragment helpdeskFragment = new HelpdeskFragment();
        // The helpdesk is added hidden in the same content container as the chat, so the chat is
        // what shows first. showHelpdesk and showConversation then switch between them with hide
        // and show.
        transaction.add(im.crisp.client.R.id.crisp_sdk_fragment_content_placeholder, helpdeskFragment, HELPDESK_TAG)
                .hide(helpdeskFragment);

        // The last fragment added will be shown as default
        transaction.add(im.crisp.client.R.id.crisp_sdk_fragment_content_placeholder, new ChatFragment(), CHAT_TAG);

        // Commit transaction
        transaction.commit();
    }

    /**
     * These six helpers change only container visibility and never touch the fragments inside.
     */
    private void showChannels() {
        channelsPlaceholder.setVisibility(View.VISIBLE);
    }

    private void hideChannels() {
        channelsPlaceholder.setVisibility(View.GONE);
    }

    private void showMedia() {
        mediaPlaceholder.setVisibility(View.VISIBLE);
    }

    private void hideMedia() {
        mediaPlaceholder.setVisibility(View.GONE);
    }

    private void showFeedback() {
        feedbackPlaceholder.setVisibility(View.VISIBLE);
    }

    private void hideFeedback() {
        feedbackPlaceholder.setVisibility(View.GONE);
    }

    private void showChannelsList(@NonNull List<ChannelSettings.Channel> channels) {
        // Unlike showConversation, this method does not check whether the fragment is active, only
        // whether the state is saved.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        // Use dedicated container to support animation
        Fragment channelsFragment = fragmentManager.findFragmentById(im.crisp.client.R.id.crisp_sdk_fragment_channels_placeholder);
        // If a channels fragment is already attached, its container is simply revealed. The new
        // channel list is not applied to that existing fragment.
        if (channelsFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            ChannelsFragment fragment = new ChannelsFragment(channels);
            transaction.add(im.crisp.client.R.id.crisp_sdk_fragment_channels_placeholder, fragment);

            // The container becomes visible only after the add commits plus the theme delay,
            // giving the new fragment time to be attached first.
            transaction.runOnCommit(this::showChannelsDelayed);

            // Commit transaction
            transaction.commit();

        } else {
            showChannels();
        }
    }

    private void removeChannelsFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        // Use the same container as "*ShowFragment"
        Fragment channelsFragment = fragmentManager.findFragmentById(im.crisp.client.R.id.crisp_sdk_fragment_channels_placeholder);

        // With no fragment to remove, the container is hidden at once. Otherwise it is hidden only
        // after the removal commits.
        if (channelsFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Remove channels fragment if existing
            transaction.remove(channelsFragment);

            transaction.runOnCommit(this::hideChannels);

            // Commit transaction
            transaction.commit();

        } else {
            hideChannels();
        }
    }

    /**
     * The chat is hidden and the helpdesk shown in one transaction. If the helpdesk is not found,
     * for example while the default fragments are still pending, the transaction still commits the
     * hide but no sync is scheduled.
     */
    private void showHelpdesk(boolean overwriteConversation, @Nullable SyncEvent.HelpdeskRequest helpdeskRequest) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Hide chat fragment
        Fragment chatFragment = fragmentManager.findFragmentByTag(CHAT_TAG);
        if (chatFragment != null && chatFragment.isVisible()) {
            transaction.hide(chatFragment);
        }

        // Show helpdesk fragment
        Fragment helpdeskFragment = fragmentManager.findFragmentByTag(HELPDESK_TAG);
        if (helpdeskFragment instanceof HelpdeskFragment) {
            if (!helpdeskFragment.isVisible()) {
                transaction.show(helpdeskFragment);
            }

            // The header may be null here, and syncHelpdeskAndHeader checks its type before using
            // it.
            Fragment headerFragment = fragmentManager.findFragmentByTag(HEADER_TAG);

            // Sync view states after commit
            transaction.runOnCommit(
                    () -> syncHelpdeskAndHeader(overwriteConversation, helpdeskFragment, helpdeskRequest, headerFragment)
            );
        }

        // Commit transaction
        transaction.commit();
    }

    private void addFeedbackFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        Fragment feedbackFragment = fragmentManager.findFragmentById(im.crisp.client.R.id.crisp_sdk_fragment_feedback_placeholder);
        // Like the media path, a fragment already present is left as it is and only its container
        // is made visible.
        if (feedbackFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            feedbackFragment = new FeedbackFragment();
            transaction.add(im.crisp.client.R.id.crisp_sdk_fragment_feedback_placeholder, feedbackFragment);

            transaction.runOnCommit(this::showFeedbackDelayed);

            // Commit transaction
            transaction.commit();

        } else {
            // Already added, simply ensure that it's visible
            showFeedback();
        }
    }

    private void removeFeedbackFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        // Use the same container as "*ShowFragment"
        Fragment feedbackFragment = fragmentManager.findFragmentById(im.crisp.client.R.id.crisp_sdk_fragment_feedback_placeholder);

        if (feedbackFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Remove feedback fragment if existing
            transaction.remove(feedbackFragment);

            transaction.runOnCommit(this::hideFeedback);

            // Commit transaction
            transaction.commit();

        } else {
            hideFeedback();
        }
    }

    /**
     * Presence in the container is the only test, so a fragment whose container is gone still
     * counts as present.
     */
    private boolean hasFeedbackFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment feedbackFragment = fragmentManager.findFragmentById(im.crisp.client.R.id.crisp_sdk_fragment_feedback_placeholder);
        return feedbackFragment != null;
    }

    private void addMediaFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        Fragment mediaFragment = fragmentManager.findFragmentById(im.crisp.client.R.id.crisp_sdk_fragment_media_placeholder);
        // A new media fragment starts with its container hidden until showMediaDelayed posts
        // showMedia.
        if (mediaFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            mediaFragment = new MediaFragment();
            transaction.add(im.crisp.client.R.id.crisp_sdk_fragment_media_placeholder, mediaFragment);

            transaction.runOnCommit(this::showMediaDelayed);

            // Commit transaction
            transaction.commit();

        } else {
            // Already added, simply ensure that it's visible
            showMedia();
        }
    }

    private void removeMediaFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        // Use the same container as "*ShowFragment"
        Fragment mediaFragment = fragmentManager.findFragmentById(im.crisp.client.R.id.crisp_sdk_fragment_media_placeholder);

        if (mediaFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Remove media fragment if existing
            transaction.remove(mediaFragment);

            transaction.runOnCommit(this::hideMedia);

            // Commit transaction
            transaction.commit();

        } else {
            hideMedia();
        }
    }

    /**
     * This is the same presence test as hasFeedbackFragment, applied to the media container.
     */
    private boolean hasMediaFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment mediaFragment = fragmentManager.findFragmentById(im.crisp.client.R.id.crisp_sdk_fragment_media_placeholder);
        return mediaFragment != null;
    }

    private void showConversation(boolean overwriteThread, @Nullable String websiteId, @Nullable String sessionId) {
        if (!FragmentUtils.isFragmentActive(this)) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Hide helpdesk fragment if it exists
        Fragment helpdeskFragment = fragmentManager.findFragmentByTag(HELPDESK_TAG);
        if (helpdeskFragment != null && helpdeskFragment.isVisible()) {
            transaction.hide(helpdeskFragment);
        }

        // Show either new conversation or the one corresponding the provided website / session ids
        Fragment chatFragment = fragmentManager.findFragmentByTag(CHAT_TAG);
        if (chatFragment instanceof ChatFragment) {
            // Show chat fragment if not done automatically
            if (!chatFragment.isVisible()) {
                transaction.show(chatFragment);
            }

            Fragment headerFragment = fragmentManager.findFragmentByTag(HEADER_TAG);

            // The sync is scheduled only when the header fragment exists, because
            // syncChatAndHeader casts the header on every branch except the one that returns early
            // for open conversations.
            if (headerFragment instanceof HeaderFragment) {
                // Sync view states after commit
                transaction.runOnCommit(
                        () -> syncChatAndHeader(overwriteThread, chatFragment, headerFragment, websiteId, sessionId)
                );
            }
        }

        // Commit transaction
        transaction.commit();
    }

    private static void syncHelpdeskAndHeader(boolean overwriteConversation, Fragment chatFragment, SyncEvent.HelpdeskRequest helpdeskRequest, Fragment headerFragment) {
        // The fragment passed as chatFragment is the helpdesk fragment. A reset takes priority
        // over a request: with overwriteConversation true, any request passed in is ignored.
        if (overwriteConversation) {
            ((HelpdeskFragment)chatFragment).reset();
        } else if (helpdeskRequest != null) {
            ((HelpdeskFragment)chatFragment).setRequest(helpdeskRequest);
        }

        if (headerFragment instanceof HeaderFragment) {
            ((HeaderFragment)headerFragment).selectTab(HeaderFragment.Tab.HELPDESK);
        }
    }

    /**
     * The first matching branch wins. showChat(true) clears the chat and selects the chat tab.
     * openConversation sets both titles. openGame has only a session id, so it prepares the chat
     * and shows details. showChat(false) shows a preview for an open conversation, details if
     * there are messages, and otherwise the chat tab.
     */
    private static void syncChatAndHeader(boolean overwriteThread, Fragment chatFragment, Fragment headerFragment, String websiteId, String sessionId) {
        if (overwriteThread) {
            ((ChatFragment)chatFragment).clearChat();
            ((HeaderFragment)headerFragment).selectTab(HeaderFragment.Tab.CHAT);
            return;
        }

        if (websiteId != null && sessionId != null) {
            ((ChatFragment)chatFragment).setTitle(sessionId);
            ((HeaderFragment)headerFragment).setTitle(websiteId);
            return;
        }

        if (sessionId != null) {
            ((ChatFragment)chatFragment).prepareConversation();
            ((HeaderFragment)headerFragment).showDetails();
            return;
        }

        // This point is reached only with no reset and no session id, which is the showChat(false)
        // case.
        boolean isOpen = ((ChatFragment)chatFragment).isConversationOpen();

        if (isOpen) {
            ((HeaderFragment)headerFragment).showPreview();
            return;
        }

        boolean hasMessages = ((ChatFragment)chatFragment).hasMessages();

        if (hasMessages) {
            ((HeaderFragment)headerFragment).showDetails();
        } else {
            ((HeaderFragment)headerFragment).selectTab(HeaderFragment.Tab.CHAT);
        }
    }

    private void showDebugSheet(View view) {
        if (!FragmentUtils.isFragmentActive(this)) {
            return;
        }

        // The sheet is shown without a tag, so repeated clicks can stack several sheets.
        FragmentManager fragmentManager = getParentFragmentManager();
        ChatViewHandler bottomSheetDialog = ChatViewHandler.newInstance();
        bottomSheetDialog.show(fragmentManager, null);
    }

    private void handleSessionData(Map sessionData) {
        // sendStartTyping is called whether or not the fragment is still active. Only the
        // notification update is skipped when it is not.
        CrispBus.getInstance().sendStartTyping();
        if (FragmentUtils.isFragmentActive(this)) {
            updateNotifications();
        }
    }

    private void handleThemeChange() {
        // This runs from onCreateView and from the listener. The first call only records the mode,
        // and later calls compare against it.
        Context context = requireContext();

        // Detect current theme mode
        if (themeMode == 0) {
            themeMode = ColorThemes.getThemeMode(context);

        } else {
            Activity activity = getActivity();

            // Hosts that are not a ChatActivity get no reaction to a theme change beyond the first
            // detection.
            if (activity instanceof ChatActivity) {
                if (ColorThemes.getThemeMode(context) != themeMode) {
                    // Theme changed, request activity to recreate
                    dismissDialog();
                    activity.recreate();

                } else {
                    // Change in header colors may have happened, refresh header explicitly
                    ((ChatActivity)activity).refreshChat();
                }
            }
        }
    }

    // -------------------------------------------------------------------------------
    // Accessors for the event listener
    // -------------------------------------------------------------------------------

    public static void dismissGalleryFor(ChatContainerFragment fragment) {
        // These static bridges let the listener reach private members. They add no guards of their
        // own; the called methods and the listener supply the activity and saved-state checks.
        fragment.dismissGallery();
    }

    public static void refreshNotificationsFor(ChatContainerFragment fragment) {
        fragment.updateNotifications();
    }

    public static void handleThemeChangeFor(ChatContainerFragment fragment) {
        fragment.handleThemeChange();
    }

    public static void removeChannelsFragmentFor(ChatContainerFragment fragment) {
        fragment.removeChannelsFragment();
    }

    public static void toggleFeedbackFor(ChatContainerFragment fragment) {
        fragment.toggleFeedback();
    }

    public static void requestNotificationPermissionFor(ChatContainerFragment fragment) {
        fragment.requestNotificationPermission();
    }

    public static void removeMediaFragmentFor(ChatContainerFragment fragment) {
        fragment.removeMediaFragment();
    }

    public static void toggleMediaFor(ChatContainerFragment fragment) {
        fragment.toggleMedia();
    }

    public static void closeDialogFor(ChatContainerFragment fragment) {
        fragment.dismissDialog();
    }

    public static void removeFeedbackFragmentFor(ChatContainerFragment fragment) {
        fragment.removeFeedbackFragment();
    }

    public static void showGalleryFor(ChatContainerFragment fragment, FileContent galleryContent) {
        fragment.showGallery(galleryContent);
    }

    public static void showConfirmDialogFor(ChatContainerFragment fragment, Runnable okAction) {
        fragment.showConfirmDialog(okAction);
    }

    /**
     * The raw list is handed directly to showChannelsList, which treats each item as a channel
     * entry.
     */
    public static void showChannelsFor(ChatContainerFragment fragment, List channels) {
        fragment.showChannelsList(channels);
    }
}
