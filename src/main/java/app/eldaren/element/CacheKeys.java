/*
 * Builds slash-separated cache key strings from fixed words and caller-supplied ids, and every
 * builder goes through buildKey. Type names are lower-cased before joining, so
 * cardElementKey("Banner", "42") yields "banner/42", and collectionKey("Movies", "7") yields
 * "movies/7".
 */
package app.eldaren.element;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class CacheKeys {
    public static final String settingsKey() {
        return buildKey("settings");
    }

    public static final String cardElementKey(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "cardElementType");
        // Locale.US makes the lower-casing the same on every device; under some locales, such as
        // Turkish, letters like 'I' lower-case differently, which would change the key.
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        return buildKey(lowerCase, str2);
    }

    public static final String collectionKey(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "collectionType");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        return buildKey(lowerCase, str2);
    }

    public static final String subscriptionLandingKey(String str) {
        // The id sits between two fixed words, e.g. subscriptionLandingKey("7") gives
        // "subscription/7/landing".
        return buildKey("subscription", str, "landing");
    }

    // Joins the parts with "/", writing null parts as "null".
    public static final String buildKey(String... strArr) {
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (String part : strArr) {
            // The separator is written before every part except the first, so two parts give "a/b"
            // and an empty array gives "".
            if (++count > 1) {
                builder.append("/");
            }
            builder.append(NullSafeStringMapper.INSTANCE.invoke(part));
        }
        return builder.toString();
    }
}
