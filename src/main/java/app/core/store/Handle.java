/*
 * Adds no methods to Closeable, so close is its only operation.
 */
package app.core.store;

import java.io.Closeable;

public interface Handle extends Closeable {
}
