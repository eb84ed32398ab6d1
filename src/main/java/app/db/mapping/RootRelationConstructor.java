/*
 * Stateless function that turns five strings and a boxed order into an ElementRelationTable,
 * available as a shared INSTANCE.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;
import app.ui.contracts.ElementRelationTable;

public final class RootRelationConstructor
  extends Lambda<ElementRelationTable>
  implements Function6<String, String, String, String, String, Long, ElementRelationTable>
{
  public static final RootRelationConstructor INSTANCE = new RootRelationConstructor();
  
  public RootRelationConstructor()
  {
    super(6);
  }
  
  @Override
  public final ElementRelationTable invoke(String rootId, String rootType, String relationId, String relationType, String relationName, Long order)
  {
    // Unboxing order throws a NullPointerException when it is null, so a missing order never
    // becomes 0.
    return new ElementRelationTable(rootId, rootType, relationId, relationType, relationName, order.longValue());
  }
}
