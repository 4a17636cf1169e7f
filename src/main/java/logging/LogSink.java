/*
 * Marker interface with no methods; LogcatPrinter implements it.
 */
package logging;

public interface LogSink {
}
