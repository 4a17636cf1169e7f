/*
 * Supplies GIF rows to a RecyclerView, showing ten empty placeholder rows until setGifs delivers a
 * non-empty list.
 */
package im.crisp.client.internal.gif;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.model.Gif;

import java.util.ArrayList;
import java.util.List;

public final class GifAdapter extends RecyclerView.Adapter<GifViewHolder> {
    /**
     * Starts empty, so the adapter begins in placeholder mode.
     */
    private List<Gif> gifs = new ArrayList<>(10);

    public void setGifs(@NonNull List<Gif> gifs) {
        this.gifs = gifs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Show placeholder rows while no GIFs are loaded
        int gifsCount = gifs.size();
        // Example: an empty list gives 10 rows, while a list of 3 GIFs gives 3 rows.
        return gifsCount <= 0 ? 10 : gifsCount;
    }

    @Override
    public void onBindViewHolder(@NonNull GifViewHolder holder, int position) {
        // An empty list means placeholder rows, each bound with null, which GifViewHolder turns
        // into a blank cell that ignores taps.
        holder.bind(gifs.isEmpty() ? null : gifs.get(position));
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crisp_sdk_row_gif, parent, false);
        return new GifViewHolder(view);
    }
}
