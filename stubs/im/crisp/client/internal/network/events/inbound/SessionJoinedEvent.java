// Stand-in for the Crisp chat SDK's session-joined event (the tree's SessionJoinedEvent stays out of the build: its
// model and Gson adapters are absent SDK classes). Only the chat socket, which is not rebuilt, would make one.
package im.crisp.client.internal.network.events.inbound;

public final class SessionJoinedEvent {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
