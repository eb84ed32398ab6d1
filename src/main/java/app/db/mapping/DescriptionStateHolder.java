/*
 * Returns a freshly joined list of fourteen query lists: seven from the database's
 * screenApiPageQueries, then seven select lists from its screenApiElementQueries. The owner is
 * used only to reach its database. The join runs again on every invoke, so later changes to those
 * fields show up in the next result.
 */
package app.db.mapping;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DescriptionStateHolder
  extends Lambda<List<?>>
  implements Function0<List<?>>
{
  public final ScreenApiElementQueries owner;

  public DescriptionStateHolder(ScreenApiElementQueries owner)
  {
    super(0);
    this.owner = owner;
  }
  
  @Override
  public final List<?> invoke()
  {
    ElementRelationQueries queries = owner.database.screenApiPageQueries;
    // Thirteen nested plus calls join the lists left to right; element order is kept, and
    // duplicates across lists stay because plus only appends.
    return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.relationQueries, queries.oneOfTypeQueries), owner.database.screenApiPageQueries.rootQueries), owner.database.screenApiPageQueries.rootRelationQueries), owner.database.screenApiPageQueries.orderQueries), owner.database.screenApiPageQueries.listQueries), owner.database.screenApiPageQueries.elementQueries), owner.database.screenApiElementQueries.selectAllQueries), owner.database.screenApiElementQueries.selectByIdQueries), owner.database.screenApiElementQueries.selectByIdsQueries), owner.database.screenApiElementQueries.selectByTypeQueries), owner.database.screenApiElementQueries.selectByParentQueries), owner.database.screenApiElementQueries.selectChildrenQueries), owner.database.screenApiElementQueries.selectRootQueries);
  }
}
