package app.db.mapping;

import t3.q.w;
import t3.u.b.a;
import t3.u.c.n;

/**
 * Joins the relation query listener lists in a fixed order so each group is notified.
 */
public final class ElementRelationQueriesPairSupplier extends n implements a {
    public final ElementRelationQueries queries;

    public ElementRelationQueriesPairSupplier(ElementRelationQueries elementRelationQueries) {
        super(0);
        this.queries = elementRelationQueries;
    }

    @Override
    public Object invoke() {
        ElementRelationQueries elementRelationQueries = this.queries.database.elementRelationQueries;
        return w.z(w.z(w.z(w.z(w.z(w.z(w.z(w.z(elementRelationQueries.byIdQueries, elementRelationQueries.relationQueries), this.queries.database.elementRelationQueries.oneOfTypeQueries), this.queries.database.elementRelationQueries.rootQueries), this.queries.database.elementRelationQueries.rootRelationQueries), this.queries.database.elementRelationQueries.orderQueries), this.queries.database.elementRelationQueries.listQueries), this.queries.database.elementRelationQueries.elementQueries), this.queries.database.elementRelationQueries.relationOrderQueries);
    }
}
