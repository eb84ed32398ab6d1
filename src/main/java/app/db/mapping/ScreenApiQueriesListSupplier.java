package app.db.mapping;

import t3.q.w;
import t3.u.b.a;
import t3.u.c.n;

/**
 * Joins the relation groups, then the element groups; relationOrderQueries is not part of it.
 */
public final class ScreenApiQueriesListSupplier extends n implements a {
    public final ScreenApiElementQueries screenApiQueries;

    public ScreenApiQueriesListSupplier(ScreenApiElementQueries screenApiElementQueries) {
        super(0);
        this.screenApiQueries = screenApiElementQueries;
    }

    @Override
    public Object invoke() {
        ElementRelationQueries elementRelationQueries = this.screenApiQueries.database.elementRelationQueries;
        return w.z(w.z(w.z(w.z(w.z(w.z(w.z(w.z(w.z(w.z(w.z(w.z(w.z(elementRelationQueries.relationQueries, elementRelationQueries.oneOfTypeQueries), this.screenApiQueries.database.elementRelationQueries.rootQueries), this.screenApiQueries.database.elementRelationQueries.rootRelationQueries), this.screenApiQueries.database.elementRelationQueries.orderQueries), this.screenApiQueries.database.elementRelationQueries.listQueries), this.screenApiQueries.database.elementRelationQueries.elementQueries), this.screenApiQueries.database.elementQueries.byIdQueries), this.screenApiQueries.database.elementQueries.relationQueries), this.screenApiQueries.database.elementQueries.oneOfTypeQueries), this.screenApiQueries.database.elementQueries.rootQueries), this.screenApiQueries.database.elementQueries.rootRelationQueries), this.screenApiQueries.database.elementQueries.orderQueries), this.screenApiQueries.database.elementQueries.listQueries);
    }
}
