package contentcard.tv.presentation.mapping.time;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Unary function from a millisecond count to the string form of the value returned by getYear() on an
 * org.joda.time.DateTime built from it.
 */
public final class MillisToTextMapper extends Lambda implements Function1 {
    public static final MillisToTextMapper INSTANCE = new MillisToTextMapper();

    public MillisToTextMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // Any Number is accepted; non-integral inputs are truncated by longValue().
        long millis = ((Number) value).longValue();
        return String.valueOf(new org.joda.time.DateTime(millis).getYear());
    }
}
