/*
 * Reads six required columns from the cursor, five strings then a long, and builds an
 * ElementRelationTable from them. Each column is null-checked before use, so a NULL in any of them
 * throws instead of producing a partial row.
 */
package app.db.mapping;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.contracts.ElementRelationTable;
import com.squareup.sqldelight.db.SqlCursor;

public final class RootRelationMapper
  extends Lambda<ElementRelationTable>
  implements Function1<SqlCursor, ElementRelationTable>
{
  public final Function6 resultFactory;

  public RootRelationMapper(Function6 resultFactory)
  {
    super(1);
    this.resultFactory = resultFactory;
  }
  
  @Override
  public final ElementRelationTable invoke(SqlCursor c)
  {
    Function6 factory = resultFactory;
    SqlCursor androidCursor = c;
    String rootId = androidCursor.getString(0);
    Intrinsics.checkNotNull(rootId);
    String rootType = androidCursor.getString(1);
    Intrinsics.checkNotNull(rootType);
    String relationId = androidCursor.getString(2);
    Intrinsics.checkNotNull(relationId);
    String relationType = androidCursor.getString(3);
    Intrinsics.checkNotNull(relationType);
    String relationName = androidCursor.getString(4);
    Intrinsics.checkNotNull(relationName);
    Long order = androidCursor.getLong(5);
    Intrinsics.checkNotNull(order);
    // the factory is always the ElementRelation constructor, so the row is built directly
    Objects.requireNonNull((RootRelationConstructor) factory);
    return new ElementRelationTable(rootId, rootType, relationId, relationType, relationName, order.longValue());
  }
}
