/*
 * Closeable marker type that declares no methods beyond close.
 */
package app.core.store;

import java.io.Closeable;

public interface Cursor2 extends Closeable {
}
