package tv.fenvinor.common;

import android.util.Log;

import java.util.Arrays;

/**
 * The old version's log. Every call names a category as a bit (1 general, 4 commands, 8 data
 * provider, 32 playback, 64 timings, ...), and only the categories in {@link #setCategories} are
 * written. The arguments are joined into one message; a Throwable among them adds its stack
 * trace. A call with no message names the calling method, so {@code Logger.trace(1)} marks where
 * the program passed.
 */
public final class Logger {

    private static final String TAG = "fenvinor";

    private static volatile int categories = ~0;

    private Logger() {
    }

    /** The categories written from now on, as a bit mask; all of them by default. */
    public static void setCategories(int mask) {
        categories = mask;
    }

    public static boolean isEnabled(int category) {
        return (categories & category) != 0;
    }

    public static void verbose(int category, Object... args) {
        write(Log.VERBOSE, category, args);
    }

    public static void trace(int category, Object... args) {
        write(Log.VERBOSE, category, args);
    }

    public static void debug(int category, Object... args) {
        write(Log.DEBUG, category, args);
    }

    public static void log(int category, Object... args) {
        write(Log.INFO, category, args);
    }

    public static void info(int category, Object... args) {
        write(Log.INFO, category, args);
    }

    public static void warn(int category, Object... args) {
        write(Log.WARN, category, args);
    }

    public static void error(int category, Object... args) {
        write(Log.ERROR, category, args);
    }

    public static void logError(int category, Object... args) {
        write(Log.ERROR, category, args);
    }

    public static void traceError(int category, Object... args) {
        write(Log.ERROR, category, args);
    }

    public static void exception(int category, Throwable throwable) {
        write(Log.ERROR, category, new Object[]{throwable});
    }

    /** A measured value, such as a time in milliseconds, under its name. */
    public static void logValue(int category, String name, long value) {
        write(Log.INFO, category, new Object[]{name, "=", value});
    }

    private static void write(int priority, int category, Object[] args) {
        if (!isEnabled(category)) {
            return;
        }
        StringBuilder message = new StringBuilder();
        message.append('[').append(category).append("] ");
        Throwable throwable = null;
        boolean hasText = false;
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Throwable && throwable == null) {
                    throwable = (Throwable) arg;
                    continue;
                }
                if (arg instanceof Object[]) {
                    Object[] nested = (Object[]) arg;
                    if (nested.length == 0) {
                        continue;
                    }
                    message.append(Arrays.deepToString(nested));
                } else {
                    message.append(arg);
                }
                hasText = true;
            }
        }
        if (!hasText) {
            message.append(caller());
        }
        if (throwable != null) {
            message.append('\n').append(Log.getStackTraceString(throwable));
        }
        Log.println(priority, TAG, message.toString());
    }

    /** The class and method that called the log, read from the current stack. */
    private static String caller() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            if (!element.getClassName().equals(Logger.class.getName())) {
                return element.getClassName() + "." + element.getMethodName() + "()";
            }
        }
        return "";
    }
}
