/*
 * Builds a SelectElementRelationOrders from a relation id and a related id; the shared INSTANCE
 * holds no state.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.ui.contracts.SelectElementRelationOrders;

public final class ReferenceMapper
  extends Lambda<SelectElementRelationOrders>
  implements Function2<String, Long, SelectElementRelationOrders>
{
  public static final ReferenceMapper INSTANCE = new ReferenceMapper();
  
  public ReferenceMapper()
  {
    super(2);
  }
  
  @Override
  public final SelectElementRelationOrders invoke(String relationId, Long relatedId)
  {
    // Unboxing relatedId throws a NullPointerException when it is null.
    return new SelectElementRelationOrders(relationId, relatedId.longValue());
  }
}
