package app.db.mapping;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the same fourteen query lists as the other element providers, to notify after element
 * writes.
 */
public final class SubKeyProvider
  extends Lambda<List<?>>
  implements Function0<List<?>>
{
  public final ScreenApiElementQueries owner;

  public SubKeyProvider(ScreenApiElementQueries owner)
  {
    super(0);
    this.owner = owner;
  }
  
  @Override
  public final List<?> invoke()
  {
    ElementRelationQueries queries = owner.database.elementRelationQueries;
    // Keep in sync with the other element providers so that every element and relation select is
    // refreshed.
    return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.relationQueries, queries.oneOfTypeQueries), owner.database.elementRelationQueries.rootQueries), owner.database.elementRelationQueries.rootRelationQueries), owner.database.elementRelationQueries.orderQueries), owner.database.elementRelationQueries.listQueries), owner.database.elementRelationQueries.elementQueries), owner.database.screenApiElementQueries.selectAllQueries), owner.database.screenApiElementQueries.selectByIdQueries), owner.database.screenApiElementQueries.selectByIdsQueries), owner.database.screenApiElementQueries.selectByTypeQueries), owner.database.screenApiElementQueries.selectByParentQueries), owner.database.screenApiElementQueries.selectChildrenQueries), owner.database.screenApiElementQueries.selectRootQueries);
  }
}
