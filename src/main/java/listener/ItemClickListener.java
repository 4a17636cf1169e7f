/*
 * Callback invoked with the adapter, the clicked view and an int argument.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemClickListener {

  void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i);
}
