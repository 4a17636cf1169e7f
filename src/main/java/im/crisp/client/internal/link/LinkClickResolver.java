/*
 * Opens a clicked link by handing the view's context and the link string to LinkOpener.
 */
package im.crisp.client.internal.link;

import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.internal.media.LinkOpener;

import o000o00O.OooO0O0_2;

public final class LinkClickResolver implements OooO0O0_2 {

  @Override
  public void resolve(@NonNull View view, @NonNull String link) {
    LinkOpener.open(view.getContext(), link);
  }
}
