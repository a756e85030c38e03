package unnamed;

import android.util.Log;

/**
 * Tag-based logger that logs messages at or above its minimum level, or whenever the tag is
 * loggable at the requested level.
 */
public class Logger {

    static final Logger DEFAULT_LOGGER = new Logger("FirebaseCrashlytics");

    private final String tag;
    private int level;

    /**
     * Initializes a new instance of the {@see Logger} class.
     *
     * @param tag The log tag to use for all messages.
     */
    public Logger(String tag) {
        this.tag = tag;
        this.level = Log.INFO;
    }

    private boolean isLoggable(int level) {
        return this.level <= level || Log.isLoggable(tag, level);
    }

    public static Logger getDefault() {
        return DEFAULT_LOGGER;
    }

    /**
     * Logs a message with {@see Log.DEBUG}.
     *
     * @param msg The message to log.
     */
    public void debug(String msg) {
        debug(msg, null);
    }

    /**
     * Logs a message with {@see Log.DEBUG}.
     *
     * @param msg The message to log.
     * @param tr  The exception to log.
     */
    public void debug(String msg, Throwable tr) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, msg, tr);
        }
    }

    /**
     * Logs a message with {@see Log.ERROR}.
     *
     * @param msg The message to log.
     */
    public void error(String msg) {
        error(msg, null);
    }

    /**
     * Logs a message with {@see Log.ERROR}.
     *
     * @param msg The message to log.
     * @param tr  The exception to log.
     */
    public void error(String msg, Throwable tr) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * Logs a message with {@see Log.INFO}.
     *
     * @param msg The message to log.
     */
    public void info(String msg) {
        info(msg, null);
    }

    /**
     * Logs a message with {@see Log.INFO}.
     *
     * @param msg The message to log.
     * @param tr  The exception to log.
     */
    public void info(String msg, Throwable tr) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, msg, tr);
        }
    }

    /**
     * Logs a message with {@see Log.VERBOSE}.
     *
     * @param msg The message to log.
     */
    public void verbose(String msg) {
        verbose(msg, null);
    }

    /**
     * Logs a message with {@see Log.VERBOSE}.
     *
     * @param msg The message to log.
     * @param tr  The exception to log.
     */
    public void verbose(String msg, Throwable tr) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, msg, tr);
        }
    }

    /**
     * Logs a message with {@see Log.WARN}.
     *
     * @param msg The message to log.
     */
    public void warn(String msg) {
        warn(msg, null);
    }

    /**
     * Logs a message with {@see Log.WARN}.
     *
     * @param msg The message to log.
     * @param tr  The exception to log.
     */
    public void warn(String msg, Throwable tr) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, msg, tr);
        }
    }
}
