/*
 * On every call, joins fourteen query lists into a new list, the first seven from the database's
 * elementRelationQueries and the last seven from its elementQueries.
 */
package app.db.mapping;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenApiQueriesSupplier extends Lambda implements Function0 {
    public final ScreenApiElementQueries screenApiQueries;

    public ScreenApiQueriesSupplier(ScreenApiElementQueries screenApiElementQueries) {
        super(0);
        this.screenApiQueries = screenApiElementQueries;
    }

    @Override
    public Object invoke() {
        // The lists are reached through screenApiQueries.database when invoke runs, so the result
        // tracks their contents at call time.
        ElementRelationQueries elementRelationQueries = this.screenApiQueries.database.elementRelationQueries;
        // The sequence is relation, oneOfType, root, rootRelation, order, list and element from
        // elementRelationQueries, then byId, relation, oneOfType, root, rootRelation, order and
        // list from elementQueries. relationOrderQueries is not part of it.
        return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(elementRelationQueries.relationQueries, elementRelationQueries.oneOfTypeQueries), this.screenApiQueries.database.elementRelationQueries.rootQueries), this.screenApiQueries.database.elementRelationQueries.rootRelationQueries), this.screenApiQueries.database.elementRelationQueries.orderQueries), this.screenApiQueries.database.elementRelationQueries.listQueries), this.screenApiQueries.database.elementRelationQueries.elementQueries), this.screenApiQueries.database.elementQueries.byIdQueries), this.screenApiQueries.database.elementQueries.relationQueries), this.screenApiQueries.database.elementQueries.oneOfTypeQueries), this.screenApiQueries.database.elementQueries.rootQueries), this.screenApiQueries.database.elementQueries.rootRelationQueries), this.screenApiQueries.database.elementQueries.orderQueries), this.screenApiQueries.database.elementQueries.listQueries);
    }
}
