package im.crisp.client.internal.image;

import o000o00O.OooOo_2;

abstract class ImageKeys {

  /**
   * Render-prop key holding whether the image shows a video; read back as a Boolean, possibly
   * null.
   */
  public static final OooOo_2 VIDEO_KEY = new OooOo_2("image-is-video");

  // This class is not publicly instantiable
  private ImageKeys() {
  }
}
