/*
 * Handler that, on message 1, checks service availability against ServiceVersion.VERSION_CODE.
 * Only for error codes 1, 2, 3 or 9 does it post an error notification, carrying a resolution
 * PendingIntent when one exists. It runs on the creating thread's looper, or on the main looper
 * when that thread has none.
 */
package app.certificate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

import app.base.Handler2;

public final class ErrorHandler extends Handler2 {
	public final InfoCallback apiAvailability;
	public final Context appContext;

	public ErrorHandler(InfoCallback apiAvailability, Context context) {
		super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
		this.apiAvailability = apiAvailability;
		this.appContext = context.getApplicationContext();
	}

	@Override
	public final void handleMessage(Message message) {
		int errorCode;
		
		if (message.what != 1) {
			return;
		}
		
		InfoCallback availability = apiAvailability;
		Context context = appContext;
		errorCode = availability.checkAvailability(context, ServiceVersion.VERSION_CODE);
		AtomicBoolean reportedFlag = ErrorFlags.reported;
		
		// Only these error codes are handled further.
		if (errorCode != 1 && errorCode != 2 && errorCode != 3 && errorCode != 9) {
			return;
		}
		
		Intent intent = availability.getErrorResolutionIntent(context, errorCode, "n");
		PendingIntent pendingIntent = null;
		
		// With no resolution intent the notification is still shown, with a null PendingIntent.
		if (intent != null) {
			// FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent;
			// FLAG_IMMUTABLE keeps receivers from altering the intent.
			int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
			pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
		}
		
		availability.showErrorNotification(context, errorCode, pendingIntent);
	}
}
