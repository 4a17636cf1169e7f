/*
 * Holds the views of one chat message row in a RecyclerView and sets them up for display: line
 * side, sender avatar and nickname, bottom spacing, status rows and message text. Pixel sizes are
 * computed once from dp values and kept in static fields shared by every holder. bind(Author)
 * reads the cached settings, builds an avatar URL sized to the shared avatar size, clears any
 * earlier Glide load on the holder's reusable target and starts a new one, then sets the nickname.
 * applyLinkedText renders text through the markdown renderer and falls back to auto-linked plain
 * text if that throws. Subclasses can override onRecycle and use the protected views and
 * bottomMargin.
 */
package im.crisp.client.internal.message;

import OooOooO.o0O00o0;
import OooOooO.o0o0Oo;

import android.content.Context;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.textview.MaterialTextView;

import im.crisp.client.R;
import im.crisp.client.internal.cache.CrispDataCache;
import im.crisp.client.internal.data.Author;
import im.crisp.client.internal.glide.AvatarImageTarget;
import im.crisp.client.internal.link.TouchFeedbackLinkMovementMethod;
import im.crisp.client.internal.markdown.MarkdownFactory;
import im.crisp.client.internal.media.ImageUrls;
import im.crisp.client.internal.media.LinkHelper;
import im.crisp.client.internal.media.ResourceUtils;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.util.ColorThemes;
import im.crisp.client.internal.util.StringUtils;

import java.net.URL;
import java.util.Objects;

class MessageViewHolder extends RecyclerView.ViewHolder {

    protected final AppCompatImageView avatarView;
    private final AvatarImageTarget avatarTarget;
    private final LinearLayoutCompat messageLine;
    protected final MaterialTextView nicknameView;
    private final ViewGroup statusView;
    private final TextView errorTextView;
    private final TextView readTextView;
    private final ViewGroup errorStatusView;
    protected final ViewGroup contentView;
    private final ViewGroup readStatusView;
    /**
     * Sizes in pixels shared by every holder; zero means not yet computed, and they are filled
     * from the context of the first holder built.
     */
    private static int avatarSize = 0;
    private static int smallMargin = 0;
    private static int mediumMargin = 0;
    private static int largeMargin = 0;
    protected static int bottomMargin = 0;

    public MessageViewHolder(@NonNull View itemView) {
        super(itemView);
        // If any one size is still zero, all of them are computed again.
        if (avatarSize == 0 || smallMargin == 0 || mediumMargin == 0 || largeMargin == 0 || bottomMargin == 0) {
            final Context context = itemView.getContext();
            avatarSize = ResourceUtils.dpToPx(context, 32);
            smallMargin = ResourceUtils.dpToPx(context, 6);
            mediumMargin = ResourceUtils.dpToPx(context, 14);
            largeMargin = ResourceUtils.dpToPx(context, 22);
            // bottomMargin starts equal to largeMargin; it is protected and static, so a change
            // made by a subclass affects every holder.
            bottomMargin = largeMargin;
        }
        avatarView = itemView.findViewById(R.id.crisp_sdk_message_operator_avatar);
        // One target per holder, kept across binds so bind can clear the request last started on
        // it.
        avatarTarget = new AvatarImageTarget(avatarView);
        messageLine = itemView.findViewById(R.id.crisp_sdk_message_line);
        nicknameView = itemView.findViewById(R.id.crisp_sdk_message_operator_nickname);
        contentView = itemView.findViewById(R.id.crisp_sdk_message_content);
        statusView = itemView.findViewById(R.id.crisp_sdk_message_status);
        errorStatusView = itemView.findViewById(R.id.crisp_sdk_message_status_error);
        errorTextView = itemView.findViewById(R.id.crisp_sdk_message_status_error_text);
        readStatusView = itemView.findViewById(R.id.crisp_sdk_message_status_read);
        readTextView = itemView.findViewById(R.id.crisp_sdk_message_status_read_text);
    }

    public void setLineAlignment(boolean isUserMessage) {
        messageLine.setGravity(isUserMessage ? Gravity.END : Gravity.START);
        messageLine.invalidate();
    }

    public void setSenderVisible(boolean visible) {
        // The avatar becomes INVISIBLE rather than GONE, so it keeps its space when hidden, while
        // the nickname is GONE and frees its row.
        avatarView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        nicknameView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onRecycle() {
        // No-op by default
    }

    // Utils
    public final void applyLinkedText(@NonNull View view, @ColorInt int textColorRes, @ColorInt int linkColorRes, @NonNull TextView textView, @NonNull String text) {
        // Link clicks, the auto-link mask and the movement method are reset first so state left by
        // a previous bind or by the fallback branch does not carry over into the markdown render.
        textView.setLinksClickable(false);
        try {
            textView.setAutoLinkMask(0);
            textView.setMovementMethod(null);
            MarkdownFactory.createRenderer(itemView.getContext(), view, textColorRes, linkColorRes)
                    .OooO00o(textView, text);
        } catch (Throwable ex) {
            // Fall back to plain text with auto-linked web URLs
            textView.setAutoLinkMask(Linkify.WEB_URLS);
            textView.setMovementMethod(new TouchFeedbackLinkMovementMethod(view));
            textView.setText(text);
            LinkHelper.enableLinkClicks(textView);
        }
    }

    public void updateBottomMargin(boolean isFirstMessageFromSender, boolean isLastMessage) {
        final RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Example: with isLastMessage false and isFirstMessageFromSender true the margin is
        // mediumMargin; with both false it is smallMargin; with isLastMessage true it is
        // bottomMargin whatever the other flag is.
        layoutParams.bottomMargin = isLastMessage ? bottomMargin : (isFirstMessageFromSender ? mediumMargin : smallMargin);
        // Writing the params back makes the view lay out again with the new margin.
        itemView.setLayoutParams(layoutParams);
        itemView.invalidate();
    }

    /**
     * Bind author data to the message view.
     *
     * @param author Message author information.
     */
    public final void bind(@NonNull Author author) {
        final Context context = itemView.getContext();
        final CrispDataCache dataCache = CrispDataCache.initialize(context);
        final SettingsEvent settings = dataCache.getSettings();
        // On this early return, the avatar and nickname keep whatever the previous binding of this
        // recycled holder left in them.
        if (settings == null) {
            // No data, not much to do here
            return;
        }
        final boolean fromWebsite = author.isWebsite();
        final URL avatarURL = author.getAvatar();
        final String authorAvatarURL = avatarURL != null ? avatarURL.toExternalForm() : null;
        // Load avatar
        final ImageUrls.SenderType senderType;
        final String senderId;
        // Website authors use the website id from settings; for an operator, requireNonNull throws
        // NullPointerException if the author has no user id.
        if (fromWebsite) {
            senderType = ImageUrls.SenderType.WEBSITE;
            senderId = settings.getWebsiteId();
        } else {
            senderType = ImageUrls.SenderType.OPERATOR;
            senderId = Objects.requireNonNull(author.getUserId());
        }
        final String requestUrl = ImageUrls.getAvatarUrlWithSize(senderType, senderId, authorAvatarURL, avatarSize);
        final RequestManager requestManager = Glide.with(itemView);
        // The earlier request on this target is cleared and the target reset before the new load,
        // so an image loading for a previous message cannot land in this recycled row.
        requestManager.clear(avatarTarget);
        avatarTarget.reset();
        final RequestBuilder request = (RequestBuilder) requestManager.load(requestUrl)
                .OooOOOO(o0O00o0.OooO0OO, new o0o0Oo());
        request.OooOo0O(avatarTarget, request);
        // Set nickname
        String nickname = author.getNickname();
        // Website authors keep their own nickname and fall back to settings.website only when it
        // is null; operator nicknames are always passed through StringUtils.getFirstName.
        if (fromWebsite) {
            if (nickname == null) {
                nickname = settings.website;
            }
        } else {
            nickname = StringUtils.getFirstName(context, nickname);
        }
        nicknameView.setText(nickname);
    }

    public final void showStatus(boolean isFailure, boolean isPending) {
        // Passing false for isLastFromSender and isQueued leaves only the failure branch: the
        // error row shows when isFailure is true and isPending is false.
        updateStatusViews(false, false, isFailure, isPending);
    }

    public final void updateStatusViews(boolean isLastFromSender, boolean isQueued, boolean isFailure, boolean isPending) {
        // For the last message from the sender, the read row is shown and the error row hidden
        // whatever the failure flags are, and the status container is visible only while isQueued
        // is true.
        if (isLastFromSender) {
            readStatusView.setVisibility(View.VISIBLE);
            errorStatusView.setVisibility(View.GONE);
            statusView.setVisibility(isQueued ? View.VISIBLE : View.GONE);
            return;
        }
        // Only isFailure true with isPending false shows the error row and the container; every
        // other combination hides all three views.
        if (!isFailure || isPending) {
            readStatusView.setVisibility(View.GONE);
            errorStatusView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        } else {
            errorStatusView.setVisibility(View.VISIBLE);
            readStatusView.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bind dynamic texts.
     *
     * @param context Context instance.
     */
    public void bindStatusTexts(@NonNull Context context) {
        readTextView.setText(ColorThemes.ResourceStrings.getStatusReadText(context));
        // The error text goes through StringUtils.normalizeNewlines before display, while the read
        // text is set exactly as ColorThemes returns it.
        errorTextView.setText(StringUtils.normalizeNewlines(ColorThemes.ResourceStrings.getStatusErrorText(context)));
    }

}
