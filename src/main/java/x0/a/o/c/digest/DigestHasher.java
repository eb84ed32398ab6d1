/*
 * Computes a hex string digest of a text. The text is encoded as UTF-8 and hashed with
 * MessageDigest under the enum constant's name. Each digest byte is then formatted by
 * ByteHexFormatter, and the joined result is lowercased. Any failure along the way gives an empty
 * string, so callers never receive null.
 */
package x0.a.o.c.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class DigestHasher {

    // Returns the lowercase hex digest, or an empty string when the algorithm is unavailable.
    public static final String hashHex(String str, HashAlgorithm algorithm) {
        String objectAndClass = null;
        MessageDigest messageDigest = null;
        // A missing algorithm is swallowed here, and messageDigest stays null so the rest of the
        // method is skipped.
        try {
            messageDigest = MessageDigest.getInstance(algorithm.name());
        } catch (NoSuchAlgorithmException unused) {
        }
        if (messageDigest != null) {
            // Fixed UTF-8 encoding makes the hash independent of the platform's default charset.
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            byte[] hash = messageDigest.digest(bytes);
            if (hash != null) {
                StringBuilder builder = new StringBuilder();
                // Each byte adds two characters, so a 16-byte digest yields a 32-character string.
                for (byte value : hash) {
                    builder.append((CharSequence) ByteHexFormatter.INSTANCE.invoke(Byte.valueOf(value)));
                }
                builder.append((CharSequence) "");
                String hex = builder.toString();
                Intrinsics.checkNotNullExpressionValue(hex, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
                // A fixed locale keeps the lowercasing independent of the device's default locale,
                // for example turning "0AFF" into "0aff".
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                objectAndClass = hex.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(objectAndClass, "(this as java.lang.String).toLowerCase(locale)");
            }
        }
        // The empty-string fallback covers both an unavailable algorithm and a null digest.
        return objectAndClass != null ? objectAndClass : "";
    }
}
