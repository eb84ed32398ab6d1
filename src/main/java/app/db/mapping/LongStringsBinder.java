/*
 * Writes one long and three strings into statement parameters 1 to 4 in constructor order, so
 * first, second and third must match the SQL's placeholder order. The values are captured at
 * construction and bound again each time invoke runs.
 */
package app.db.mapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class LongStringsBinder
  extends Lambda<Unit>
  implements Function1<SqlPreparedStatement, Unit>
{
  public final long id;
  public final String first;
  public final String second;
  public final String third;

  public LongStringsBinder(long id, String first, String second, String third)
  {
    super(1);
    this.id = id;
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
  @Override
  public final Unit invoke(SqlPreparedStatement statement)
  {
    statement.bindLong(1, id);
    statement.bindString(2, first);
    statement.bindString(3, second);
    statement.bindString(4, third);
    return Unit.INSTANCE;
  }
}
