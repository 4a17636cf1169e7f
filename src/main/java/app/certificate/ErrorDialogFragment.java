/*
 * Supplies a preset AlertDialog or, when none is set, a blank dialog built from the host activity,
 * with showsDialog turned off so that placeholder is not displayed. Cancel events are forwarded to
 * an optional listener.
 */
package app.certificate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import app.parcel.creators.ErrorDialogs;

public class ErrorDialogFragment extends DialogFragment {
	public AlertDialog dialog;
	public DialogInterface.OnCancelListener cancelListener;
	public AlertDialog fallbackDialog;

	public ErrorDialogFragment() {
	}

	// The argument is not used.
	public ErrorDialogFragment(int ignored) {
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog alertDialog = this.dialog;
		
		if (alertDialog == null) {
			// Without a preset dialog the fragment stops displaying its dialog, yet onCreateDialog
			// must still return one.
			this.setShowsDialog(false);
			
			// Built only on the first such call and reused afterwards.
			if (this.fallbackDialog == null) {
				Activity activity = this.getActivity();
				ErrorDialogs.checkNotNull(activity);
				this.fallbackDialog = new AlertDialog.Builder(activity).create();
			}
			
			alertDialog = this.fallbackDialog;
		}
		
		return alertDialog;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		DialogInterface.OnCancelListener listener = this.cancelListener;
		
		if (listener != null) {
			listener.onCancel(dialog);
		}
	}
}
