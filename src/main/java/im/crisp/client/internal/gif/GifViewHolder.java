/*
 * Shows one GIF in a grid cell through Glide, or a blank cell when there is nothing to show;
 * tapping a shown GIF passes it to CrispBus. bind picks the path, and both paths first cancel any
 * earlier load for the cell.
 */
package im.crisp.client.internal.gif;

import imaging.GifTransformation;
import imaging.TransformOptions;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.model.Gif;

import java.net.URL;
import java.util.Objects;

/* package */ final class GifViewHolder extends RecyclerView.ViewHolder {

    private final ImageView gifImage;
    private Gif selectedGif;

    public GifViewHolder(@NonNull View itemView) {
        super(itemView);
        gifImage = itemView.findViewById(R.id.crisp_sdk_gif_img);
    }

    private void clearImage(@NonNull RequestManager requestManager) {
        // Cancels a load still pending for this view so an old GIF cannot land in a recycled cell.
        requestManager.clear(gifImage);
        selectedGif = null;
        gifImage.setImageBitmap(null);
    }

    private static void onGifClick(Gif gif, View view) {
        CrispBus.get().getSessionData(gif);
    }

    private void showGif(@NonNull Gif gif, @NonNull RequestManager requestManager) {
        clearImage(requestManager);
        selectedGif = gif;
        URL url = gif.getUrl();
        // bind already skips GIFs without a URL, so this only fails if showGif is reached some
        // other way.
        Objects.requireNonNull(url);
        requestManager.load(url.toExternalForm())
                .transform(TransformOptions.GIF_OPTION, new GifTransformation())
                .into(gifImage);
    }

    public void bind(@Nullable Gif gif) {
        RequestManager requestManager = Glide.with(itemView);
        if (gif == null || gif.getUrl() == null) {
            clearImage(requestManager);
            // Removes any earlier click handler so placeholder cells do nothing when tapped.
            itemView.setOnClickListener(null);
        } else {
            showGif(gif, requestManager);
            itemView.setOnClickListener(v -> onGifClick(gif, v));
        }
    }
}
