/*
 * Routes view clicks to static handler methods of ChatViewHandler, passing the stored owner and
 * the clicked view. Instances differ only by selector, so one class serves every chat control.
 */
package im.crisp.client.internal.callbacks;

import android.view.View;

public final class ChatClickListener implements View.OnClickListener {

	/**
	 * Selectors 0 through 15 each map to a named handler; any other value falls through to
	 * onImagePickerClick.
	 */
	public final int selector;
	public final ChatViewHandler owner;

	public ChatClickListener(ChatViewHandler owner, int selector) {
		this.selector = selector;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (selector) {
			case 0 -> ChatViewHandler.onAttachmentMenuClick(owner, view);
			case 1 -> ChatViewHandler.onEmojiMenuClick(owner, view);
			case 2 -> ChatViewHandler.onSendButtonClick(owner, view);
			case 3 -> ChatViewHandler.onAttachmentPopupActionClick(owner, view);
			case 4 -> ChatViewHandler.onAttachmentFileActionClick(owner, view);
			case 5 -> ChatViewHandler.onAttachmentCancelActionClick(owner, view);
			case 6 -> ChatViewHandler.onAttachmentSendActionClick(owner, view);
			case 7 -> ChatViewHandler.onAttachmentPopupDismissClick(owner, view);
			case 8 -> ChatViewHandler.onAttachmentImageActionClick(owner, view);
			case 9 -> ChatViewHandler.onAttachmentCameraActionClick(owner, view);
			case 10 -> ChatViewHandler.onFilePickerClick(owner, view);
			case 11 -> ChatViewHandler.onCancelButtonClick(owner, view);
			case 12 -> ChatViewHandler.onConfirmButtonClick(owner, view);
			case 13 -> ChatViewHandler.onSendMessageClick(owner, view);
			case 14 -> ChatViewHandler.onMenuButtonClick(owner, view);
			case 15 -> ChatViewHandler.onEmojiButtonClick(owner, view);
			// The default branch also catches out-of-range selectors, so a wrong number opens the
			// image picker path instead of failing.
			default -> ChatViewHandler.onImagePickerClick(owner, view);
		}
	}
}
