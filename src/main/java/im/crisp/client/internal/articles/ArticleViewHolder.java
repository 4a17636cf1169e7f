/*
 * Binds one article row: title and description text, an icon tinted with the theme color, and a
 * tap that reports the row's item to an ArticleListener held by weak reference.
 */
package im.crisp.client.internal.articles;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import im.crisp.client.R;
import im.crisp.client.internal.helpdesk.Article.Item;
import im.crisp.client.internal.media.ColorUtils;
import im.crisp.client.internal.util.ColorThemes;

import java.lang.ref.WeakReference;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    private final ImageView iconView;
    private final MaterialTextView titleView;
    private final MaterialTextView descriptionView;
    @NonNull
    private final WeakReference<ArticleListener> listenerRef;

    public ArticleViewHolder(
            @NonNull View itemView,
            @Nullable ArticleViewHolder.ArticleListener listener
    ) {
        super(itemView);
        iconView = itemView.findViewById(R.id.crisp_sdk_helpdesk_article_icon);
        titleView = itemView.findViewById(R.id.crisp_sdk_helpdesk_article_title);
        descriptionView = itemView.findViewById(R.id.crisp_sdk_helpdesk_article_description);
        // The listener may already be null here, and the weak reference also lets it be collected
        // while the row is still shown.
        listenerRef = new WeakReference<>(listener);
        // The tint is set once per holder, not on each bind, so rows use the theme color that was
        // current when they were created.
        applyIconTint(itemView.getContext());
    }

    private void notifyListener(
            Item item,
            View view
    ) {
        ArticleViewHolder.ArticleListener listener = listenerRef.get();
        // When the listener is gone or was never given, the tap is ignored.
        if (listener != null) {
            listener.onArticleSelected(item);
        }
    }

    public void bind(@NonNull Item item) {
        titleView.setText(item.getTitle());
        descriptionView.setText(item.getDescription());
        // The click listener is replaced on every bind so a recycled row reports its current item,
        // not one it showed before.
        itemView.setOnClickListener((v) -> notifyListener(item, v));
    }

    /**
     * Tint the article icon with the theme color.
     */
    private void applyIconTint(@NonNull Context context) {
        int nominalColor = ColorThemes.current.getThemeColor().getRegular(context);
        iconView.setImageTintList(ColorUtils.createSolidColorList(nominalColor));
    }

    public interface ArticleListener {
        void onArticleSelected(@NonNull Item item);
    }
}
