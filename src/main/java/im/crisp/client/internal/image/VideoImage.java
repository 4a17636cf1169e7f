/*
 * Adds a video flag to OooOo_2 that ImageNodeVisitor copies into the render properties. The
 * two-argument and no-argument constructors leave the flag false.
 */
package im.crisp.client.internal.image;

import o00O00O.OooOo_2;

public final class VideoImage extends OooOo_2 {

  private boolean video;

  public VideoImage(String destination, String title) {
    super(destination, title);
  }

  public boolean isVideo() {
    return video;
  }

  @Override
  public String toStringAttributes() {
    return super.toStringAttributes() + ", isVideo=" + video;
  }

  public VideoImage(String destination, String title, boolean video) {
    super(destination, title);
    this.video = video;
  }

  public VideoImage() {
  }
}
