/*
 * Holds one shared TimeZone constant, resolved once when the class initializes.
 */
package x0.a.o.c.timezone;

import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimeZones {
    public static final TimeZone MOSCOW_ZONE;
    public static final TimeZones NULL_INSTANCE = null;

    static {
        // TimeZone.getTimeZone returns GMT rather than null for an unknown ID, so the not-null
        // check cannot catch a bad ID.
        TimeZone timeZone = TimeZone.getTimeZone("Europe/Moscow");
        Intrinsics.checkNotNullExpressionValue(timeZone, "TimeZone.getTimeZone(\"Europe/Moscow\")");
        MOSCOW_ZONE = timeZone;
    }
}
