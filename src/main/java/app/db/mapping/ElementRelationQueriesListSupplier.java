/*
 * Builds, each time it is invoked, one new list from nine query lists of the database's
 * elementRelationQueries. The order is byId, relation, oneOfType, root, rootRelation, order, list,
 * element and then relationOrder.
 */
package app.db.mapping;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ElementRelationQueriesListSupplier extends Lambda implements Function0 {
    public final ElementRelationQueries queries;

    public ElementRelationQueriesListSupplier(ElementRelationQueries elementRelationQueries) {
        super(0);
        this.queries = elementRelationQueries;
    }

    @Override
    public Object invoke() {
        // Every list is looked up through queries.database at call time rather than cached, so the
        // next call picks up any change made to them since.
        ElementRelationQueries elementRelationQueries = this.queries.database.elementRelationQueries;
        return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(elementRelationQueries.byIdQueries, elementRelationQueries.relationQueries), this.queries.database.elementRelationQueries.oneOfTypeQueries), this.queries.database.elementRelationQueries.rootQueries), this.queries.database.elementRelationQueries.rootRelationQueries), this.queries.database.elementRelationQueries.orderQueries), this.queries.database.elementRelationQueries.listQueries), this.queries.database.elementRelationQueries.elementQueries), this.queries.database.elementRelationQueries.relationOrderQueries);
    }
}
