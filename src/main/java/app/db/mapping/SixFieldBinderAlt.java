/*
 * Binds five strings and then one long to positions 1 through 6 of a prepared statement, in the
 * order the constructor received them.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;

public final class SixFieldBinderAlt extends Lambda implements Function1 {
    /**
     * The declaration order is not the bind order, because invoke binds first through sixth by
     * name to positions 1 through 6.
     */
    public final String fifth;
    public final String first;
    public final String fourth;
    public final String second;
    public final long sixth;
    public final String third;

    public SixFieldBinderAlt(String str, String str2, String str3, String str4, String str5, long j) {
        super(1);
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
        this.sixth = j;
    }

    @Override
    public Object invoke(Object obj) {
        SqlPreparedStatement statement = (SqlPreparedStatement) obj;
        Intrinsics.checkNotNullParameter(statement, "$receiver");
        statement.bindString(1, this.first);
        statement.bindString(2, this.second);
        statement.bindString(3, this.third);
        statement.bindString(4, this.fourth);
        statement.bindString(5, this.fifth);
        // sixth is a primitive long, so this position can never be null, while the string
        // positions are passed on unchecked.
        statement.bindLong(6, this.sixth);
        return Unit.INSTANCE;
    }
}
