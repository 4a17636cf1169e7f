/*
 * Renders one header action as an icon button whose icon, tooltip and accessibility label come
 * from an Action. Tapping runs the action with the bind-time context and then calls
 * notifyListenersStart on CrispBus. The icon tint, set once at creation, uses the theme color for
 * pressed, focused and hovered states and a fixed header icon color otherwise.
 */
package im.crisp.client.internal.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.channel.actions.Action;
import im.crisp.client.internal.util.ColorThemes;

/* package */ final class ActionViewHolder extends RecyclerView.ViewHolder {
    private final MaterialButton actionButton;

    public ActionViewHolder(@NonNull View itemView) {
        super(itemView);
        // The inflated row's root view must itself be a MaterialButton, or this cast throws.
        actionButton = (MaterialButton) itemView;
        applyIconTint(itemView.getContext());
    }

    private static void onActionClick(Action action, Context context, View view) {
        action.onClick(context);
        CrispBus.get().notifyListenersStart();
    }

    public void bind(@NonNull Action action) {
        Context context = itemView.getContext();
        int icon = action.getIconRes(context);
        // A zero id means no icon resource, so the button keeps whatever icon it already had.
        if (icon != 0) {
            actionButton.setIconResource(icon);
        }
        // One resolved title serves as both the tooltip and the content description.
        String title = ColorThemes.ResourceStrings.getString(context, action.getTitle(context));
        TooltipCompat.setTooltipText(actionButton, title);
        actionButton.setContentDescription(title);
        actionButton.setOnClickListener((view) -> onActionClick(action, context, view));
    }

    /**
     * Apply icon tint:
     * PRESSED, FOCUSED, HOVERED: theme color
     * otherwise: default channel icon color
     */
    private void applyIconTint(@NonNull Context context) {
        int nominalColor = ColorThemes.current.getThemeColor().getRegular(context);
        int pressedColor = nominalColor;
        int focusedColor = nominalColor;
        int hoveredColor = nominalColor;
        int defaultColor = context.getResources().getColor(R.color.crisp_sdk_chat_header_ongoing_channel_icon_default);
        // ColorStateList uses the first entry matching the view's state, so the empty set must
        // stay last as the catch-all; placed first, it would hide the other three.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_hovered},
                new int[]{},
        };
        actionButton.setIconTint(new ColorStateList(states, new int[]{
                pressedColor,
                focusedColor,
                hoveredColor,
                defaultColor,
        }));
    }
}
