/*
 * Maps a result row by reading the string in its first column and passing it to the wrapped
 * mapper, whose result is returned.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;

public final class StringCursorMapper extends Lambda implements Function1 {
    public final Function1 mapper;

    public StringCursorMapper(Function1 function1) {
        super(1);
        this.mapper = function1;
    }

    @Override
    public Object invoke(Object obj) {
        SqlCursor cursor = (SqlCursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // There is no null check here, so a SQL NULL reaches mapper as null.
        return this.mapper.invoke(cursor.getString(0));
    }
}
