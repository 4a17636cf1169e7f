/*
 * Adds equal gaps between RecyclerView items along one axis. The dp spacing is converted to pixels
 * once, at construction. getItemOffsets then gives each item that amount on both sides along the
 * axis, except at the list's two ends, and mirrors the horizontal edges when the app's RTL flag is
 * set.
 */
package im.crisp.client.internal.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.media.ResourceUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int spacing;

    public SpacingItemDecoration(
            @NonNull final Context context,
            final int orientation,
            final int spacing
    ) {
        this.orientation = orientation;
        // Stored in pixels and floored by ResourceUtils.dpToPx, so 4 dp at density 2.75 becomes 11
        // px.
        this.spacing = ResourceUtils.dpToPx(context, spacing);
    }

    @Override
    public void getItemOffsets(
            @NonNull final Rect outRect,
            @NonNull final View view,
            @NonNull final RecyclerView parent,
            @NonNull final RecyclerView.State state
    ) {
        final int position = parent.getChildLayoutPosition(view);
        final int totalCount = parent.getAdapter().getItemCount();

        final boolean isFirst = position == 0;
        final boolean isLast = (position == totalCount - 1);
        final boolean isRtl = ResourceUtils.isRtl(view.getContext());

        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = 0;
            outRect.right = 0;
            // Each neighbour contributes one offset, so adjacent items sit two spacings apart;
            // with 3 items and 16 px, the top/bottom offsets are 0/16, 16/16 and 16/0.
            outRect.top = isFirst ? 0 : spacing;
            outRect.bottom = isLast ? 0 : spacing;
        } else {
            outRect.top = 0;
            outRect.bottom = 0;

            if (isRtl) {
                outRect.right = isFirst ? 0 : spacing;
                outRect.left = isLast ? 0 : spacing;
            } else {
                outRect.left = isFirst ? 0 : spacing;
                outRect.right = isLast ? 0 : spacing;
            }
        }
    }
}
