// Stand-in for the pretty-logger's format settings (logger.LogConfig).
package logger;

import logstrategy.LogStrategy;

public class LogConfig {
    public String tag;
    public int methodCount;
    public LogStrategy logStrategy;
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
