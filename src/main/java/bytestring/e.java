/*
 * Declares a byte sink that is also a writable NIO channel; most of its write methods return the
 * sink type itself, so calls can be chained, and most declare IOException.
 */
package bytestring;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface e extends x, WritableByteChannel {
    e E(String string) throws IOException;

    e F(long value) throws IOException;

    d b();

    e d(byte[] source, int offset, int byteCount) throws IOException;

    long e(z source) throws IOException;

    e f(long value) throws IOException;

    @Override
    void flush() throws IOException;

    e j() throws IOException;

    e k(int value) throws IOException;

    e m(int value) throws IOException;

    e r(int value) throws IOException;

    e v(byte[] source) throws IOException;

    e w(g data) throws IOException;

    e y() throws IOException;
}
