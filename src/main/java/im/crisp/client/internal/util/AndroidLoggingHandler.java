/*
 * Bridges java.util.logging into the Crisp logger. installHandler strips every handler from the
 * root logger and attaches the given one, after which publish forwards each loggable record to
 * Crisp.log with a tag cut from the logger name. close and flush do nothing because records are
 * handed on at once and nothing is buffered.
 */
package im.crisp.client.internal.util;

import android.util.Log;

import im.crisp.client.external.Crisp;

import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class AndroidLoggingHandler extends Handler {

    /**
     * Removes all handlers and attaches the handler to the root logger.
     */
    public static void installHandler(Handler handler) {
        final Logger rootLogger = LogManager.getLogManager().getLogger("");
        final Handler[] handlers = rootLogger.getHandlers();
        for (Handler h : handlers) {
            rootLogger.removeHandler(h);
        }
        LogManager.getLogManager().getLogger(
            "").addHandler(handler);
    }

    @Override
    public void close() { }

    @Override
    public void flush() { }

    @Override
    public void publish(LogRecord record) {
        // SEVERE / WARNING / INFO / FINE / FINER / FINEST.
        if (!isLoggable(record)) {
            return;
        }

        // Keeps only the last 30 characters of the logger name, so a long qualified name keeps its
        // most specific tail.
        String tag = record.getLoggerName();
        if (tag.length() > 30) {
            tag = tag.substring(tag.length() - 30);
        }

        try {
            im.crisp.client.external.Logger.Level lvl = im.crisp.client.external.Logger.Level.fromJavaLevel(record.getLevel());
            // Records whose level has no Crisp equivalent are dropped; a thrown exception is
            // logged as a second entry holding its stack trace.
            if (lvl != null) {
                Crisp.log(lvl, tag, record.getMessage());
                if (record.getThrown() != null) {
                    Crisp.log(lvl, tag, Log.getStackTraceString(record.getThrown()));
                }
            }
        } catch (RuntimeException e) {
            // A failure while forwarding is reported as an ERROR entry instead of propagating to
            // the code that logged.
            Crisp.log(im.crisp.client.external.Logger.Level.ERROR,
                "AndroidLoggingHandler", "Error logging message (cause: " + e.getLocalizedMessage() + ")");
        }
    }
}
