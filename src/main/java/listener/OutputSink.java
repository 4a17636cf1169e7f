/*
 * Single-method callback whose onLoadMore is the hook that LoadMoreSetter registers.
 */
package listener;

public interface OutputSink {

  void onLoadMore();
}
