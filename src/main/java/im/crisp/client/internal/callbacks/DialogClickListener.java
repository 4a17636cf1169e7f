/*
 * Routes a dialog button press to DialogActionHandler by selector: 0 goes to the positive handler
 * and any other value to the negative one.
 */
package im.crisp.client.internal.callbacks;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

	public final int selector;
	public final DialogActionHandler owner;

	public DialogClickListener(DialogActionHandler owner, int selector) {
		this.selector = selector;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (selector) {
			case 0 -> DialogActionHandler.onDialogPositiveClick(owner, dialog, which);
			// The which argument passes through unchanged, so a handler can still tell which
			// dialog button fired.
			default -> DialogActionHandler.onDialogNegativeClick(owner, dialog, which);
		}
	}
}
