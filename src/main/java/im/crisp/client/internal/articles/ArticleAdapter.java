/*
 * Feeds help-desk article items into a RecyclerView, inflating one article row per item and
 * binding it through ArticleViewHolder. The selection listener is held only weakly and handed to
 * each new holder, so taps reach it while it is still alive.
 */
package im.crisp.client.internal.articles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.helpdesk.Article.Item;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ArticleAdapter extends RecyclerView.Adapter<ArticleViewHolder> {

    /**
     * Weak so the adapter does not keep the listener alive; get() may then return null, which the
     * holder tolerates.
     */
    @NonNull
    private final WeakReference<ArticleViewHolder.ArticleListener> listenerRef;

    private List<Item> articles;

    public ArticleAdapter(@NonNull ArticleViewHolder.ArticleListener listener) {
        listenerRef = new WeakReference<>(listener);
        articles = new ArrayList<>();
    }

    public void setArticles(@NonNull List<Item> articles) {
        // Keeps the caller's list itself rather than a copy; notifyDataSetChanged then rebinds
        // every row.
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        holder.bind(articles.get(position));
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crisp_sdk_row_helpdesk_article, parent, false);
        return new ArticleViewHolder(view, listenerRef.get());
    }
}
