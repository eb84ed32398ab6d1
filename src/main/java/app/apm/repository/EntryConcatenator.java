/*
 * Turns a map entry into its key followed directly by its value, with no separator, through one
 * shared Function1 instance.
 */
package app.apm.repository;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntryConcatenator extends Lambda<CharSequence> implements Function1<Map.Entry<? extends String, ? extends String>, CharSequence> {
    public static final EntryConcatenator INSTANCE = new EntryConcatenator();

    public EntryConcatenator() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final CharSequence invoke(Map.Entry<? extends String, ? extends String> entry) {
        Intrinsics.checkNotNullParameter(entry, "it");
        // For example, the entry "a" -> "1" gives "a1". By Java string concatenation, a null value
        // would append the text "null".
        return ((String) entry.getKey()) + entry.getValue();
    }
}
