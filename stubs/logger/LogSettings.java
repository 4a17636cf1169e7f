// Stand-in for the pretty-logger's format strategy (logger.LogSettings): the settings an adapter logs with.
package logger;

import logstrategy.LogStrategy;

public class LogSettings {
    private final LogConfig config;

    public LogSettings(LogConfig config) {
        this.config = config;
    }

    public void log(int priority, String tag, String message) {
        LogStrategy strategy = config.logStrategy != null ? config.logStrategy : new LogStrategy(23);
        strategy.log(priority, tag != null ? tag : config.tag, message);
    }

    public boolean isEnabled() {
        return config.isEnabled();
    }
}
