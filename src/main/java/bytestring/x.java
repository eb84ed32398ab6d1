/*
 * Declares a closeable, flushable sink whose write takes a d value and a byte count, plus a
 * timeout method returning a0.
 */
package bytestring;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface x extends Closeable, Flushable {
    void write(d source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    a0 timeout();

    @Override
    void close() throws IOException;
}
