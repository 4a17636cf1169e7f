/*
 * Reports sign-in failure for one client, found in an ApiManager by apiKey. postConnectionResult
 * defers the work by posting a ConnectionFailedErrCallback, which carries this coordinator and the
 * result, to the manager's handler. failSignIn finds the ClientRecord for apiKey, passes the
 * client a message naming its class and the result through OooO0O0, then fails the record with
 * that result.
 */
package api.internal;

import app.messaging.ConnectionFailedErrCallback;
import app.parcel.creators.ErrorDialogs;
import app.parcel.creators.PendingResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.OooO00o_2;

import java.util.Set;

public final class SignInCoordinator {
    public final ApiManager client;
    public final OooO00o_2 apiClient;
    public final CacheKey apiKey;
    public boolean connecting;
    public final PendingResult pendingResult;
    public final Set pendingScopes;

    public SignInCoordinator(ApiManager apiManager, OooO00o_2 apiClient, CacheKey apiKey) {
        this.client = apiManager;
        // Both fields are final and start null, and nothing here reassigns them.
        this.pendingResult = null;
        this.pendingScopes = null;
        this.connecting = false;
        this.apiClient = apiClient;
        this.apiKey = apiKey;
    }

    public final void postConnectionResult(ConnectionResult connectionResult) {
        this.client.handler.post(new ConnectionFailedErrCallback(this, connectionResult));
    }

    public final void failSignIn(ConnectionResult connectionResult) {
        ClientRecord clientRecord = (ClientRecord) this.client.clients.get(this.apiKey);
        // With no record for apiKey there is nothing to fail, so the call does nothing.
        if (clientRecord != null) {
            ErrorDialogs.checkConnected(clientRecord.info.owner);
            OooO00o_2 api = clientRecord.apiClient;
            String name = api.getClass().getName();
            String valueOf = String.valueOf(connectionResult);
            int length = name.length();
            name = "onSignInFailed for ".concat(name);
            // The 25 is the fixed text, 19 characters of "onSignInFailed for " plus 6 of " with ",
            // so with the class name length taken before concat the capacity fits the message
            // exactly.
            StringBuilder stringBuilder = new StringBuilder((25 + length) + valueOf.length());
            stringBuilder.append(name);
            stringBuilder.append(" with ");
            stringBuilder.append(valueOf);
            api.OooO0O0(stringBuilder.toString());
            clientRecord.failWith(connectionResult, null);
        }
    }
}
