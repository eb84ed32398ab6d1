/*
 * Formats a map entry as key=value, through one shared Function1 instance.
 */
package app.network.interceptor;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderFormatter extends Lambda<String> implements Function1<Map.Entry<? extends String, ? extends String>, String> {
    public static final HeaderFormatter INSTANCE = new HeaderFormatter();

    public HeaderFormatter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(Map.Entry<? extends String, ? extends String> entry) {
        Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
        // For example, the entry "lang" -> "en" becomes "lang=en". Neither part is escaped, so an
        // "=" inside a key or value passes through as is.
        return entry.getKey() + "=" + entry.getValue();
    }
}
