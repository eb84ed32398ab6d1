/*
 * Extends ValueSink's typed writes with execute, a Cursor2-returning openStore, and close.
 */
package app.core.session;

import app.core.store.Cursor2;
import app.core.store.ValueSink;

public interface Session extends ValueSink {
    void execute();
    Cursor2 openStore();
    void close();
}
