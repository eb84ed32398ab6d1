/*
 * Maps a result row to the Long in its first column, and one shared INSTANCE serves every caller.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;

public final class LongCursorMapper extends Lambda implements Function1 {
    public static final LongCursorMapper INSTANCE = new LongCursorMapper();

    public LongCursorMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SqlCursor cursor = (SqlCursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Long value = cursor.getLong(0);
        // A SQL NULL in that column makes this check throw instead of returning null.
        Intrinsics.checkNotNull(value);
        return value.longValue();
    }
}
