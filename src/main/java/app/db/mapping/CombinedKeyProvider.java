/*
 * Supplies one flat list made by joining nine query lists, all read from the database's
 * screenApiPageQueries in a fixed order. The list is rebuilt from the current fields on every
 * call, so nothing is cached between calls.
 */
package app.db.mapping;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CombinedKeyProvider
  extends Lambda<List<?>>
  implements Function0<List<?>>
{
  public final ElementRelationQueries owner;

  public CombinedKeyProvider(ElementRelationQueries owner)
  {
    super(0);
    this.owner = owner;
  }
  
  @Override
  public final List<?> invoke()
  {
    // Each CollectionsKt.plus copies into a new list, so none of the source lists is changed.
    ElementRelationQueries queries = owner.database.screenApiPageQueries;
    return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.byIdQueries, queries.relationQueries), owner.database.screenApiPageQueries.oneOfTypeQueries), owner.database.screenApiPageQueries.rootQueries), owner.database.screenApiPageQueries.rootRelationQueries), owner.database.screenApiPageQueries.orderQueries), owner.database.screenApiPageQueries.listQueries), owner.database.screenApiPageQueries.elementQueries), owner.database.screenApiPageQueries.relationOrderQueries);
  }
}
