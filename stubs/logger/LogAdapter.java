// Stand-in for the pretty-logger's adapter (logger.LogAdapter): decides whether a line is logged and hands it to its settings.
package logger;

public class LogAdapter {
    private final LogSettings settings;

    public LogAdapter(LogSettings settings) {
        this.settings = settings;
    }

    public boolean isLoggable(int priority, String tag) {
        return settings.isEnabled();
    }

    public void log(int priority, String tag, String message) {
        settings.log(priority, tag, message);
    }
}
