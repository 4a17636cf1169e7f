/*
 * Routes option clicks to static OptionsViewHandler methods with the stored owner: 0 share, 1
 * clear, 2 website, and any other value close.
 */
package im.crisp.client.internal.callbacks;

import android.view.View;

public final class OptionsClickListener implements View.OnClickListener {

	public final int selector;
	public final OptionsViewHandler owner;

	public OptionsClickListener(OptionsViewHandler owner, int selector) {
		this.selector = selector;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (selector) {
			case 0 -> OptionsViewHandler.onShareActionClick(owner, view);
			case 1 -> OptionsViewHandler.onClearActionClick(owner, view);
			case 2 -> OptionsViewHandler.onWebsiteActionClick(owner, view);
			// Any unlisted selector reaches onCloseActionClick, so an unmatched number closes
			// rather than doing nothing.
			default -> OptionsViewHandler.onCloseActionClick(owner, view);
		}
	}
}
