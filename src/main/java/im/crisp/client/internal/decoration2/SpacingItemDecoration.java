package im.crisp.client.internal.decoration2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.media.ResourceUtils;

/**
 * A {@link RecyclerView.ItemDecoration} that adds spacing before the first item
 * and after the last item along the provided orientation.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Either RecyclerView.VERTICAL or RecyclerView.HORIZONTAL; any other value is handled as
     * horizontal.
     */
    private final int orientation;
    private final int spacing;

    /**
     * Instantiates a new {@link SpacingItemDecoration}.
     *
     * @param context     A context to retrieve display metrics.
     * @param orientation Orientation of the decoration, either {@link RecyclerView#VERTICAL}
     *                    or {@link RecyclerView#HORIZONTAL}.
     * @param spacingDp   The spacing to add, in dp
     */
    public SpacingItemDecoration(@NonNull Context context, int orientation, int spacingDp) {
        this.orientation = orientation;
        // Converted to pixels once here, so getItemOffsets does no density conversion per item.
        this.spacing = ResourceUtils.dpToPx(context, spacingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        boolean isFirstItem = position == 0;
        // With a single item, both flags are true and the item gets spacing on both sides.
        boolean isLastItem = position == itemCount - 1;
        boolean isViewRtl = ResourceUtils.isRtl(view.getContext());

        // Every edge is assigned on each call, because RecyclerView reuses the rect and a recycled
        // view must not keep offsets from an earlier position.
        if (orientation == RecyclerView.VERTICAL) {
            // Vertical layout: Apply only vertical spacing
            outRect.left = 0;
            outRect.right = 0;

            outRect.top = isFirstItem ? spacing : 0;
            outRect.bottom = isLastItem ? spacing : 0;
        } else {
            // Horizontal layout: Apply only horizontal spacing
            outRect.top = 0;
            outRect.bottom = 0;

            // In a right-to-left horizontal list, the first item sits at the right edge, so its
            // leading spacing goes on the right.
            if (isViewRtl) {
                // RTL layout: Swap left/right margins
                outRect.right = isFirstItem ? spacing : 0;
                outRect.left = isLastItem ? spacing : 0;
            } else {
                // LTR layout: Normal left/right padding
                outRect.left = isFirstItem ? spacing : 0;
                outRect.right = isLastItem ? spacing : 0;
            }
        }
    }
}
