/*
 * Declares a closeable source whose read takes a d and a byte count and returns a long.
 */
package bytestring;

import java.io.Closeable;
import java.io.IOException;

public interface z extends Closeable {
    long read(d sink, long byteCount) throws IOException;

    a0 timeout();

    @Override
    void close() throws IOException;
}
