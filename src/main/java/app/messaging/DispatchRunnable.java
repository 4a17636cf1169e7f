/*
 * One Runnable type carrying three posted tasks, picked by kind: finishing a messenger service
 * bind, timing out a pending request, or continuing a sign-in once a ConnectionResult arrives. The
 * first two work on a MessengerConnection under its lock, changing its messenger, state and
 * pending-request map. The third looks up the client record for the coordinator's API key and does
 * nothing when none exists. The fields first and second hold the objects the chosen task needs, so
 * their types depend on kind.
 */
package app.messaging;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.OooO00o_2;

import api.internal.ClientRecord;
import api.internal.SignInCoordinator;

import app.parcel.creators.InfoCallback;

import ipc.MessengerWrapper;

public final class DispatchRunnable implements Runnable {
    // Selects the task run() performs: 0 binds the service, 1 times out a request, otherwise sign-in
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * For kind 0 obj is the bound IBinder, for kind 1 the PendingRequest; run() treats any other
     * kind as the sign-in task.
     */
    public DispatchRunnable(MessengerConnection connection, Object obj, int i) {
        this.kind = i;
        this.second = connection;
        this.first = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MessengerConnection connection = (MessengerConnection) this.second;
                IBinder iBinder = (IBinder) this.first;
                synchronized (connection) {
                    // A null binder fails the connection instead of wrapping it in a messenger.
                    if (iBinder == null) {
                        connection.failConnection(0, "Null service connection");
                        return;
                    }
                    try {
                        connection.messenger = new MessengerWrapper(iBinder);
                        // State 2 is set only once the messenger exists, and the follow-up
                        // PresenterCallback is handed to the owner's executor rather than run
                        // here.
                        connection.state = 2;
                        connection.owner.executor.execute(new PresenterCallback(connection, 0));
                        return;
                    } catch (RemoteException e) {
                        connection.failConnection(0, e.getMessage());
                        return;
                    }
                }
            case 1:
                MessengerConnection timeoutConnection = (MessengerConnection) this.second;
                int requestId = ((PendingRequest) this.first).requestId;
                synchronized (timeoutConnection) {
                    // A missing entry means the request already left the map, so the timeout does
                    // nothing.
                    PendingRequest request = (PendingRequest) timeoutConnection.pendingRequests.get(requestId);
                    if (request != null) {
                        timeoutConnection.pendingRequests.remove(requestId);
                        // The entry is removed before failing the request, so a later lookup by
                        // this id finds nothing.
                        request.fail(new zzt(3, "Timed out waiting for response", null));
                        timeoutConnection.maybeUnbind();
                    }
                }
                return;
            default:
                SignInCoordinator signInCoordinator = (SignInCoordinator) this.first;
                ClientRecord clientRecord = (ClientRecord) signInCoordinator.client.clientRecords.get(signInCoordinator.apiKey);
                if (clientRecord != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.second;
                    // A value of 0 in OooO0O0 takes the success path; any other value goes
                    // unchanged to the client record's onConnectionFailed at the end.
                    if ((connectionResult.OooO0O0 == 0 ? 1 : 0) != 0) {
                        signInCoordinator.connecting = true;
                        OooO00o_2 apiClient = signInCoordinator.apiClient;
                        // When OooOO0 holds, OooOO0o is called only if a callback is stored, with
                        // that callback and the stored scopes.
                        if (apiClient.OooOO0()) {
                            if (signInCoordinator.connecting) {
                                InfoCallback infoCallback = signInCoordinator.pendingResult;
                                if (infoCallback != null) {
                                    apiClient.OooOO0o(infoCallback, signInCoordinator.pendingScopes);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        try {
                            apiClient.OooOO0o(null, apiClient.OooO00o());
                            return;
                        } catch (SecurityException unused) {
                            apiClient.OooO0O0("Failed to get service from broker.");
                            clientRecord.onConnectionFailed(new ConnectionResult(10), null);
                            return;
                        }
                    }
                    clientRecord.onConnectionFailed(connectionResult, null);
                    return;
                }
                return;
        }
    }

    /**
     * Sets kind to 2, so run() takes the sign-in branch.
     */
    public DispatchRunnable(SignInCoordinator signInCoordinator, ConnectionResult connectionResult) {
        this.kind = 2;
        this.first = signInCoordinator;
        this.second = connectionResult;
    }
}
