/*
 * Binds a nullable Float and a String into parameters 1 and 2 of a prepared statement. The Float
 * is widened to Double because the statement binds doubles, and a null amount binds SQL NULL.
 */
package app.db.mapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class FloatStringBinder
  extends Lambda<Unit>
  implements Function1<SqlPreparedStatement, Unit>
{
  public final Float amount;
  public final String label;

  public FloatStringBinder(Float amount, String label)
  {
    super(1);
    this.amount = amount;
    this.label = label;
  }
  
  @Override
  public final Unit invoke(SqlPreparedStatement statement)
  {
    Number number = amount;
    Double value;
    if (number != null) {
      value = Double.valueOf(number.floatValue());
    } else {
      value = null;
    }
    statement.bindDouble(1, value);
    statement.bindString(2, label);
    return Unit.INSTANCE;
  }
}
