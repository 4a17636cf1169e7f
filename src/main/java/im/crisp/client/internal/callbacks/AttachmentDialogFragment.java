/*
 * Builds a bottom sheet with camera, photo and file buttons and reports which one the user picked
 * back to the parent fragment manager. onCreateView wires each button to an
 * AttachmentOptionListener with selector 0, 1 or 2, and that listener routes the click to the
 * matching private handler. Each handler publishes a result code under RESULT_KEY for REQUEST_KEY
 * and then dismisses the sheet. Cancelling the sheet publishes RESULT_CANCELED instead.
 * onCreateDialog installs a show listener that forces the sheet fully open.
 */
package im.crisp.client.internal.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class AttachmentDialogFragment extends BottomSheetDialogFragment {

	public static final String REQUEST_KEY = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.ATTACHMENT_REQUEST_CODE";
	public static final String RESULT_KEY = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.RESULT_EXTRA";

	/**
	 * The receiver reads one of these four codes from the result bundle: zero means no choice was
	 * made, and each negative value names an attachment source.
	 */
	public static final int RESULT_CANCELED = 0;
	public static final int RESULT_CAMERA = -1;
	public static final int RESULT_PHOTO = -2;
	public static final int RESULT_FILE = -3;

	/**
	 * Selector 0 routes to camera and 1 to photo; every other value, including the 2 passed for
	 * the file button, routes to file.
	 */
	public static class AttachmentOptionListener implements View.OnClickListener {
		private final AttachmentDialogFragment handler;
		private final int selector;

		public AttachmentOptionListener(AttachmentDialogFragment handler, int selector) {
			this.selector = selector;
			this.handler = handler;
		}

		@Override
		public void onClick(View view) {
			switch (selector) {
				case 0 -> handler.onCameraClick(view);
				case 1 -> handler.onPhotoClick(view);
				default -> handler.onFileClick(view);
			}
		};
	}

	/**
	 * Expands the bottom sheet fully once the dialog is shown.
	 */
	public static class SheetExpandListener implements DialogInterface.OnShowListener {
		@Override
		public void onShow(DialogInterface dialogInterface) {
			expandBottomSheet(dialogInterface);
		}
	}

	/**
	 * Sending the result before dismiss() matters because dismissing does not trigger onCancel, so
	 * a button tap produces exactly one result and never a trailing RESULT_CANCELED.
	 */
	private void onCameraClick(View view) {
		sendResult(RESULT_CAMERA);
		dismiss();
	}

	private void onPhotoClick(View view) {
		sendResult(RESULT_PHOTO);
		dismiss();
	}

	private void onFileClick(View view) {
		sendResult(RESULT_FILE);
		dismiss();
	}

	private static void expandBottomSheet(DialogInterface dialogInterface) {
		// The cast holds because onCreateDialog below obtains its dialog from
		// BottomSheetDialogFragment, and design_bottom_sheet is the sheet container inside that
		// dialog.
		BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
		FrameLayout bottomSheet = dialog.findViewById(
				com.google.android.material.R.id.design_bottom_sheet);
		// Forcing STATE_EXPANDED makes the sheet open at full height instead of its default
		// collapsed height.
		BottomSheetBehavior.from(bottomSheet).setState(
				BottomSheetBehavior.STATE_EXPANDED);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
		// Expansion waits for the show callback because the sheet container is only laid out once
		// the dialog is displayed.
		dialog.setOnShowListener(new SheetExpandListener());
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.crisp_sdk_fragment_dialog_attachment,
				container, false);

		root.findViewById(R.id.crisp_sdk_button_attachment_camera)
				.setOnClickListener(new AttachmentDialogFragment.AttachmentOptionListener(this, 0));
		root.findViewById(R.id.crisp_sdk_button_attachment_photo)
				.setOnClickListener(new AttachmentDialogFragment.AttachmentOptionListener(this, 1));
		root.findViewById(R.id.crisp_sdk_button_attachment_file)
				.setOnClickListener(new AttachmentDialogFragment.AttachmentOptionListener(this, 2));

		return root;
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		super.onCancel(dialog);
		// Cancelling by back press or an outside tap reports 0, so the receiver can tell the sheet
		// closed without a selection.
		sendResult(RESULT_CANCELED);
	}

	private void sendResult(int result) {
		Bundle bundle = new Bundle();
		bundle.putInt(RESULT_KEY, result);
		// A listener registered on the parent fragment manager for REQUEST_KEY receives this
		// bundle, and if that listener is not yet started, a newer result for the same key
		// replaces the pending one.
		getParentFragmentManager().setFragmentResult(REQUEST_KEY, bundle);
	}

	public static AttachmentDialogFragment newInstance() {
		return new AttachmentDialogFragment();
	}
}
