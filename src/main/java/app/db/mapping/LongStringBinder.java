/*
 * Binds a nullable Long id and a name string to the first two parameters of a prepared statement.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;

public final class LongStringBinder extends Lambda implements Function1 {
    public final Long id;
    public final String name;

    public LongStringBinder(Long l, String str) {
        super(1);
        this.id = l;
        this.name = str;
    }

    @Override
    public Object invoke(Object obj) {
        SqlPreparedStatement statement = (SqlPreparedStatement) obj;
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // Positions are 1-based and follow the statement's placeholder order, and id is handed to
        // bindLong as is, null included.
        statement.bindLong(1, this.id);
        statement.bindString(2, this.name);
        return Unit.INSTANCE;
    }
}
