/*
 * Kotlin lambda object that turns one number into a two-digit uppercase hex string. DigestHasher
 * uses it for each digest byte.
 */
package x0.a.o.c.digest;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ByteHexFormatter extends Lambda implements Function1 {
    public static final ByteHexFormatter INSTANCE = new ByteHexFormatter();

    public ByteHexFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The value is narrowed to a byte, and Formatter renders a negative Byte as unsigned: 10
        // gives "0A" and -1 gives "FF". Every result therefore has exactly two characters.
        String format = String.format("%02X", Arrays.copyOf(new Object[]{((Number) obj).byteValue()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
