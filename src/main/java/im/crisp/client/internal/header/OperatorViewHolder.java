/*
 * Draws one round avatar in the header strip, either an operator's or the website's, loaded by
 * Glide into an AvatarImageTarget with the theme color as outline. Each bind cancels the previous
 * request and resets the target before loading, so a recycled row never keeps a stale picture.
 * Operators also get their first name as tooltip and accessibility text.
 */
package im.crisp.client.internal.header;

import imaging.AvatarTransformation;
import imaging.TransformOptions;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import im.crisp.client.internal.core.CrispLogger;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.exceptions.NoCallerException;
import im.crisp.client.internal.glide.AvatarImageTarget;
import im.crisp.client.internal.media.ColorUtils;
import im.crisp.client.internal.media.ImageUrls;
import im.crisp.client.internal.media.ResourceUtils;
import im.crisp.client.internal.util.ColorThemes;
import im.crisp.client.internal.util.StringUtils;

/* package */ final class OperatorViewHolder extends RecyclerView.ViewHolder {
    private final AvatarImageTarget avatarView;
    /**
     * Static and shared by all holders; 0 marks it as not yet computed.
     */
    private static int avatarSize;

    public OperatorViewHolder(@NonNull View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        if (avatarSize == 0) {
            // Computed on the first construction from 44 dp, using that holder's context, and
            // reused afterwards.
            avatarSize = ResourceUtils.dpToPx(context, 44);
        }
        // The row's root view must be a ShapeableImageView for this cast and the stroke to work.
        ShapeableImageView avatarView = (ShapeableImageView) itemView;
        int strokeColor = ColorThemes.current.getThemeColor().getRegular(context);
        avatarView.setStrokeColor(ColorUtils.createSolidColorList(strokeColor));
        this.avatarView = new AvatarImageTarget(avatarView);
    }

    public void bindOperator(@NonNull Operator operator) {
        // Requests an image already sized to avatarSize pixels for this operator's user id.
        String imageUrl = ImageUrls.getAvatarUrlWithSize(
                ImageUrls.SenderType.OPERATOR,
                operator.getUserId(),
                null,
                avatarSize
        );
        RequestManager requestManager = Glide.with(itemView);
        requestManager.clear(avatarView);
        // Reset after clear so nothing from the previous bind stays visible while the new image
        // loads.
        avatarView.reset();
        requestManager.load(imageUrl)
                .transform(TransformOptions.AVATAR_OPTION, new AvatarTransformation())
                .into(avatarView);
        String name = StringUtils.getFirstName(itemView.getContext(), operator.getNickname());
        itemView.setContentDescription(name);
        TooltipCompat.setTooltipText(itemView, name);
    }

    public void bindWebsite(int websiteNumber) {
        String imageUrl = null;
        try {
            imageUrl = ImageUrls.getAvatarUrlWithSize(
                    ImageUrls.SenderType.WEBSITE,
                    CrispLogger.getWebsiteId(),
                    null,
                    avatarSize
            );
        } catch (NoCallerException ignored) {
            // No-op
        }
        RequestManager requestManager = Glide.with(itemView);
        requestManager.clear(avatarView);
        avatarView.reset();
        if (imageUrl != null) {
            requestManager.load(imageUrl)
                    .transform(TransformOptions.AVATAR_OPTION, new AvatarTransformation())
                    .into(avatarView);
        }
        Context context = itemView.getContext();
        // At zero or below, the label and tooltip are not set here.
        if (websiteNumber > 0) {
            String string = ColorThemes.ResourceStrings.getString(context, websiteNumber);
            itemView.setContentDescription(string);
            TooltipCompat.setTooltipText(itemView, string);
        }
    }
}
