package app.db.mapping;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the same fourteen query lists as the element description holder, in the same order, to
 * be notified after element writes.
 */
public final class KeyFieldsProvider
  extends Lambda<List<?>>
  implements Function0<List<?>>
{
  public final ScreenApiElementQueries owner;

  public KeyFieldsProvider(ScreenApiElementQueries owner)
  {
    super(0);
    this.owner = owner;
  }
  
  @Override
  public final List<?> invoke()
  {
    ElementRelationQueries queries = owner.database.elementRelationQueries;
    // Keep this list identical to the other element providers; a select left out here will not
    // refresh its listeners.
    return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.relationQueries, queries.oneOfTypeQueries), owner.database.elementRelationQueries.rootQueries), owner.database.elementRelationQueries.rootRelationQueries), owner.database.elementRelationQueries.orderQueries), owner.database.elementRelationQueries.listQueries), owner.database.elementRelationQueries.elementQueries), owner.database.screenApiElementQueries.selectAllQueries), owner.database.screenApiElementQueries.selectByIdQueries), owner.database.screenApiElementQueries.selectByIdsQueries), owner.database.screenApiElementQueries.selectByTypeQueries), owner.database.screenApiElementQueries.selectByParentQueries), owner.database.screenApiElementQueries.selectChildrenQueries), owner.database.screenApiElementQueries.selectRootQueries);
  }
}
