/*
 * Defines the base for an API call that carries an integer feature id and leaves to subclasses
 * deciding whether a client record is accepted, running against it, listing required features,
 * completing and recording failure. The one concrete helper turns a RemoteException into a Status.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import action.LoadingAction;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class ApiCallBase {
    public final int featureId;

    public ApiCallBase(int featureId) {
        this.featureId = featureId;
    }

    public abstract boolean accepts(ClientRecord clientRecord);

    public abstract void complete(LoadingAction loadingAction, boolean flag);

    public abstract void execute(ClientRecord clientRecord) throws DeadObjectException;

    public abstract Feature[] getRequiredFeatures(ClientRecord clientRecord);

    public abstract void onUnexpectedError(RuntimeException runtimeException);

    public abstract void setFailure(Status status);

    /**
     * Builds the status message as the exception's simple class name, ": " and its localized
     * message; a message of "boom" on a RemoteException gives "RemoteException: boom". A null
     * message appears as "null".
     */
    public static Status statusFromRemoteException(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        // Capacity is name length plus 2 for ": " plus message length, which is 15 + 2 + 4 = 21 in
        // the example; String.valueOf counts a null message as the four characters of "null".
        StringBuilder sb = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        sb.append(simpleName);
        sb.append(": ");
        sb.append(localizedMessage);
        return new Status(19, sb.toString(), null, null);
    }
}
