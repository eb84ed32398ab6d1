package app.database.queries;

import java.util.List;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;

import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

/**
 * Callback that saves each element of a child list through the owning DAO, one call per element.
 */
public final class ElementListSaver extends Lambda implements Function1 {
    public final ElementTableDao owner;

    public ElementListSaver(ElementTableDao elementTableDao, String str) {
        super(1);
        this.owner = elementTableDao;
    }

    @Override // t3.u.b.Function1
    public Object invoke(Object obj) {
        Iterable<ElementResponse> iterable = (List) obj;
        // A null list throws here; an empty list saves nothing and still returns Unit.
        Intrinsics.e(iterable, "childList");
        for (ElementResponse elementResponse : iterable) {
            ElementTableDao.k(this.owner, elementResponse, null, 1);
        }
        return Unit.a;
    }
}
