/*
 * Provides a minimal tree-based logger. Logger2 keeps a static array of LogTree instances and a
 * LogMultiplexer that forwards calls to them. tag() stores a one-shot tag on each tree for the
 * calling thread and returns the multiplexer. Each tree turns its level methods into prepareLog,
 * which uses up the tag, checks isLoggable, builds the final message and passes it to the
 * subclass's log.
 */
package app.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public abstract class Logger2 {
    public static final LogTree[] EMPTY_TREES = new LogTree[0];
    public static final List<LogTree> forests = new ArrayList<>();
    public static final LogTree multiplexer = new LogMultiplexer();
    /**
     * Volatile, so a replaced array is seen by other threads; each forwarding loop keeps iterating
     * the array it read at the start.
     */
    public static volatile LogTree[] trees = EMPTY_TREES;

    // Sets a one-shot tag on every tree and returns the multiplexer.
    public static LogTree tag(String tag) {
        // The tag lives in each tree's ThreadLocal, so it applies only to the next log call made
        // on this same thread.
        for (LogTree tree : trees) {
            tree.explicitTag.set(tag);
        }
        return multiplexer;
    }

    public static abstract class LogTree {
        public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        public abstract void log(int priority, String tag, String message, Throwable throwable);

        public void debug(String message, Object... args) {
            // Debug calls pass priority 5 and verbose calls pass 6 to isLoggable and log.
            prepareLog(5, null, message, args);
        }

        public void debugThrowable(Throwable throwable) {
            prepareLog(5, throwable, null, new Object[0]);
        }

        public void debugWithThrowable(Throwable throwable, String message, Object... args) {
            prepareLog(5, throwable, message, args);
        }

        public void verbose(String message, Object... args) {
            prepareLog(6, null, message, args);
        }

        public void verboseThrowable(Throwable throwable) {
            prepareLog(6, throwable, null, new Object[0]);
        }

        public final String stackTraceToString(Throwable throwable) {
            StringWriter stringWriter = new StringWriter(256);
            // Auto-flush is off, so the explicit flush is needed before the buffer is read.
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            return stringWriter.toString();
        }

        @Deprecated
        public boolean isLoggableDefault() {
            return true;
        }

        /**
         * Defaults to true for every priority unless a subclass overrides this method or
         * isLoggableDefault.
         */
        public boolean isLoggable(int priority) {
            return isLoggableDefault();
        }

        public final void prepareLog(int priority, Throwable throwable, String message, Object... args) {
            // The tag is removed before the loggable check, so a one-shot tag is used up even when
            // the entry is filtered out or has no content.
            String tag = this.explicitTag.get();
            if (tag != null) {
                this.explicitTag.remove();
            }
            if (isLoggable(priority)) {
                // An empty message is treated like a missing one.
                if (message != null && message.length() == 0) {
                    message = null;
                }
                if (message == null) {
                    if (throwable == null) {
                        // Nothing is logged when both the message and the throwable are absent.
                        return;
                    }
                    message = stackTraceToString(throwable);
                } else {
                    // Formatting runs only when arguments are given, so a message containing %
                    // with no arguments passes through unchanged. Example: debug("Loaded %d
                    // items", 3) logs "Loaded 3 items"; with a throwable, a newline and its stack
                    // trace are appended.
                    if (args != null && args.length > 0) {
                        message = String.format(message, args);
                    }
                    if (throwable != null) {
                        StringBuilder builder = new StringBuilder().append(message).append("\n");
                        builder.append(stackTraceToString(throwable));
                        message = builder.toString();
                    }
                }
                log(priority, tag, message, throwable);
            }
        }
    }
}
