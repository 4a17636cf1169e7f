// Stand-in for the Crisp chat SDK's Logger (im.crisp.client.external.Logger): its levels, most verbose first.
package im.crisp.client.external;

public interface Logger {
    enum Level {
        DEBUG, INFO, WARN, ERROR;

        // True when this level writes everything that the given level writes.
        public boolean isAtLeast(Level level) {
            return ordinal() <= level.ordinal();
        }
    }
}
