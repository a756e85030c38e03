/*
 * Logging contract with four levels, where only error and warn carry a Throwable.
 */
package unnamed;

public interface MessageLogger {
    void error(String message, Throwable throwable);

    void info(String message);

    void warn(String message, Throwable throwable);

    void debug(String message);
}
