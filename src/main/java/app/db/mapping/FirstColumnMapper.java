/*
 * Reads column 0 of the current cursor row as a string and returns whatever mapper makes of it;
 * all other columns are ignored.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;

public final class FirstColumnMapper<T> extends Lambda<T> implements Function1<SqlCursor, T> {
    public final Function1<String, T> mapper;

    public FirstColumnMapper(Function1<String, T> mapper) {
        super(1);
        this.mapper = mapper;
    }

    @Override
    public T invoke(SqlCursor cursor) {
        // A SQL NULL in column 0 reaches mapper as null.
        return mapper.invoke(cursor.getString(0));
    }
}
