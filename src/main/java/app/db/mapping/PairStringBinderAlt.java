/*
 * Binds its two strings to positions 1 and 2 of a prepared statement, in the order they were given
 * to the constructor.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;

public final class PairStringBinderAlt extends Lambda implements Function1 {
    public final String first;
    public final String second;

    public PairStringBinderAlt(String str, String str2) {
        super(1);
        this.first = str;
        this.second = str2;
    }

    @Override
    public Object invoke(Object obj) {
        SqlPreparedStatement statement = (SqlPreparedStatement) obj;
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        // Positions are 1-based and must line up with the statement's placeholders; no null check
        // is made on either string.
        statement.bindString(1, this.first);
        statement.bindString(2, this.second);
        return Unit.INSTANCE;
    }
}
