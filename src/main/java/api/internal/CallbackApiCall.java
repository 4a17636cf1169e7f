/*
 * Runs a call whose outcome goes to a TaskCompleter: execute calls finishSignIn, which sets
 * Boolean.FALSE as the result, and any failure becomes an exception on the same completer. A
 * remote failure becomes an ApiException built from a Status, and a dead remote object is also
 * rethrown. accepts and getRequiredFeatures both check the record's listener map under the null
 * key.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import action.LoadingAction;
import app.tasks.TaskCompleter;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class CallbackApiCall extends ApiCallBase {
    public final TaskCompleter callback;

    public CallbackApiCall(TaskCompleter taskCompleter) {
        super(4);
        this.callback = taskCompleter;
    }

    @Override
    public final boolean accepts(ClientRecord clientRecord) {
        // A listener under the null key throws ClassCastException; otherwise the call declines and
        // returns false.
        if (clientRecord.listeners.get(null) != null) {
            throw new ClassCastException();
        }
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientRecord clientRecord) {
        if (clientRecord.listeners.get(null) != null) {
            throw new ClassCastException();
        }
        return null;
    }

    @Override
    public final void setFailure(Status status) {
        ApiException apiException = new ApiException(status);
        this.callback.setException(apiException);
    }

    @Override
    public final void onUnexpectedError(RuntimeException runtimeException) {
        this.callback.setException(runtimeException);
    }

    @Override
    public final void complete(LoadingAction loadingAction, boolean flag) {
    }

    @Override
    public final void execute(ClientRecord clientRecord) throws DeadObjectException {
        try {
            // Never taken; lets the checked catch clauses below compile.
            if (false) {
                throw (DeadObjectException) null;
            }
            finishSignIn(clientRecord);
        } catch (DeadObjectException e) {
            setFailure(ApiCallBase.statusFromRemoteException(e));
            // Rethrown after failing the completer so the caller also sees the dead connection.
            throw e;
        } catch (RemoteException e) {
            setFailure(ApiCallBase.statusFromRemoteException(e));
        } catch (RuntimeException e) {
            this.callback.setException(e);
        }
    }

    public final void finishSignIn(ClientRecord clientRecord) {
        // Removes, rather than just reads, the null-keyed entry; a non-null removed value throws
        // ClassCastException.
        if (clientRecord.listeners.remove(null) != null) {
            throw new ClassCastException();
        }
        Boolean result = Boolean.FALSE;
        this.callback.setResult(result);
    }
}
