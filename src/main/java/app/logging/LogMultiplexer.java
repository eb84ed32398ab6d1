/*
 * Fans each logging call out to all registered trees, so a caller holding Logger2's multiplexer
 * reaches every tree with one call. Each method reads Logger2.trees once and loops over that
 * array; with EMPTY_TREES every call does nothing.
 */
package app.logging;

// Forwards every call to each tree currently in Logger2.trees.
public final class LogMultiplexer extends Logger2.LogTree {
    /**
     * Never meant to run: all five level methods are overridden to forward, so only a direct
     * prepareLog call on the multiplexer ends here.
     */
    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        throw new AssertionError("Missing override for log method.");
    }

    @Override
    public void verbose(String message, Object... args) {
        for (Logger2.LogTree tree : Logger2.trees) {
            tree.verbose(message, args);
        }
    }

    @Override
    public void debug(String message, Object... args) {
        for (Logger2.LogTree tree : Logger2.trees) {
            tree.debug(message, args);
        }
    }

    @Override
    public void debugWithThrowable(Throwable throwable, String message, Object... args) {
        for (Logger2.LogTree tree : Logger2.trees) {
            tree.debugWithThrowable(throwable, message, args);
        }
    }

    @Override
    public void debugThrowable(Throwable throwable) {
        for (Logger2.LogTree tree : Logger2.trees) {
            tree.debugThrowable(throwable);
        }
    }

    @Override
    public void verboseThrowable(Throwable throwable) {
        for (Logger2.LogTree tree : Logger2.trees) {
            tree.verboseThrowable(throwable);
        }
    }
}
