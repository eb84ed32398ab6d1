/*
 * Declares a byte source that is also a readable NIO channel. Besides readByte, readShort,
 * readInt, readLong and readFully, it declares single-letter methods returning strings, byte
 * arrays, g values, booleans or counts, one taking a Charset and one returning an InputStream;
 * most declare IOException.
 */
package bytestring;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface f extends z, ReadableByteChannel {
    String A(long count) throws IOException;

    long B(x sink) throws IOException;

    f C();

    void D(long count) throws IOException;

    boolean H(long offset, g data) throws IOException;

    long I() throws IOException;

    String J(Charset charset) throws IOException;

    InputStream K();

    int L(p value) throws IOException;

    d b();

    g g() throws IOException;

    g h(long count) throws IOException;

    void i(long count) throws IOException;

    boolean l(long count) throws IOException;

    String o() throws IOException;

    byte[] p() throws IOException;

    boolean q() throws IOException;

    byte readByte() throws IOException;

    void readFully(byte[] sink) throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    short readShort() throws IOException;

    byte[] s(long count) throws IOException;

    String t() throws IOException;

    void x(d sink, long count) throws IOException;

    long z() throws IOException;
}
