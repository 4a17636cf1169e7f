/*
 * Builds the span for an image from the render properties that ImageNodeVisitor sets. It creates a
 * RoundedImageDrawable from the destination, a corner radius of 4 dp converted to pixels, the
 * video flag and a play button drawable loaded once in the constructor. It returns that drawable
 * inside a span that also carries the inline flag.
 */
package im.crisp.client.internal.image;

import OooOO0o.OooOOO0_2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import im.crisp.client.internal.media.ResourceUtils;

import io.noties.markwon.image.OooOOOO_2;
import io.noties.markwon.image.o000oOoO_2;

import java.util.HashMap;

import o000o00O.OooO_2;
import o000o00O.Oooo000_2;

import o000o00o.o0OOO0o_2;

public final class ImageSpanFactory extends o000oOoO_2 {

  private final int cornerRadius;
  private final BitmapDrawable playButton;

  public ImageSpanFactory(@NonNull Context context) {
    super(0);
    this.cornerRadius = ResourceUtils.dpToPx(context, 4);
    final int playButtonResId = ResourceUtils.getDrawableResId(context, "crisp_play_button");
    // Null when getDrawableResId returns 0 for crisp_play_button.
    this.playButton = playButtonResId != 0
      ? (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), playButtonResId, null)
      : null;
  }

  @NonNull
  @Override
  public Object getSpans(@NonNull OooO_2 context, @NonNull Oooo000_2 props) {
    final o0OOO0o_2 config = context.OooO00o;
    // In this case we are certain that the destination exists because
    // it was set by the link node visitor
    final String destination = (String) OooOOOO_2.OooO00o.OooO00o(props);
    final OooOOO0_2 renderProps = (OooOOO0_2) props;
    // a stored image size is not supported
    if (((HashMap) renderProps.OooO0O0).get(OooOOOO_2.OooO0OO) != null) {
      throw new ClassCastException();
    }
    final int cornerRadius = this.cornerRadius;
    // May be null when the flag was never set; RoundedImageDrawable treats null as false.
    final Boolean isVideo = (Boolean) ((HashMap) renderProps.OooO0O0).get(ImageKeys.VIDEO_KEY);
    final BitmapDrawable playButton = this.playButton;
    final RoundedImageDrawable drawable = new RoundedImageDrawable(
      destination,
      context.OooO0O0,
      context.OooO0o,
      null,
      cornerRadius,
      isVideo,
      playButton
    );
    final Object inlineValue = ((HashMap) renderProps.OooO0O0).get(OooOOOO_2.OooO0O0);
    // A missing inline property counts as false rather than failing the Boolean unboxing.
    final boolean inline = (Boolean) (inlineValue != null ? inlineValue : Boolean.FALSE);
    return new io.noties.markwon.image.OooOOO0_2(config, drawable, inline);
  }
}
