/*
 * Binds three strings to parameter positions 1, 2 and 3 of a prepared statement, in the order they
 * were passed to the constructor.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;

public final class TripleStringBinder extends Lambda implements Function1 {
    public final String first;
    public final String second;
    public final String third;

    public TripleStringBinder(String str, String str2, String str3) {
        super(1);
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public Object invoke(Object obj) {
        SqlPreparedStatement statement = (SqlPreparedStatement) obj;
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // Positions are 1-based and must follow the placeholder order of the SQL, because swapping
        // them would put values in the wrong columns without raising any error.
        statement.bindString(1, this.first);
        statement.bindString(2, this.second);
        statement.bindString(3, this.third);
        return Unit.INSTANCE;
    }
}
