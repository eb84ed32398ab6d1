/*
 * Turns a result row into whatever the combiner builds from its first column read as a String and
 * its second read as a Long.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function2;

public final class PairCursorMapper extends Lambda implements Function1 {
    public final Function2 combiner;

    public PairCursorMapper(Function2 function2) {
        super(1);
        this.combiner = function2;
    }

    @Override
    public Object invoke(Object obj) {
        SqlCursor cursor = (SqlCursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Function2 combiner = this.combiner;
        // Both columns must hold values, because a SQL NULL in either makes the matching
        // checkNotNull throw before the combiner runs. The combiner receives them in column order,
        // string first.
        SqlCursor androidCursor = cursor;
        String string = androidCursor.getString(0);
        Intrinsics.checkNotNull(string);
        Long value = androidCursor.getLong(1);
        Intrinsics.checkNotNull(value);
        return combiner.invoke(string, value);
    }
}
