package app.db.mapping;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the nine element relation query lists to notify after a relation write, including the
 * by-id and relation-order lists that the element providers omit.
 */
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
    ElementRelationQueries queries = owner.database.elementRelationQueries;
    // Any new element relation select must be appended here to keep its listeners refreshed.
    return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(queries.byIdQueries, queries.relationQueries), owner.database.elementRelationQueries.oneOfTypeQueries), owner.database.elementRelationQueries.rootQueries), owner.database.elementRelationQueries.rootRelationQueries), owner.database.elementRelationQueries.orderQueries), owner.database.elementRelationQueries.listQueries), owner.database.elementRelationQueries.elementQueries), owner.database.elementRelationQueries.relationOrderQueries);
  }
}
