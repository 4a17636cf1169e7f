/*
 * Contract for registering an OutputSink as the load-more callback; null is permitted.
 */
package listener;

import androidx.annotation.Nullable;

public interface LoadMoreSetter {

  void setOnLoadMoreListener(@Nullable OutputSink outputSink);
}
