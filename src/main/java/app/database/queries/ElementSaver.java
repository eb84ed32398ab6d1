package app.database.queries;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;

import t3.Unit;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

/**
 * Callback that saves one element through the owning DAO; the DAO call passes null and 1 as its
 * last two arguments on every call.
 */
public final class ElementSaver extends Lambda implements Function1 {
    public final ElementTableDao owner;

    public ElementSaver(ElementTableDao elementTableDao, String str) {
        super(1);
        this.owner = elementTableDao;
    }

    @Override // t3.u.b.Function1
    public Object invoke(Object obj) {
        ElementResponse elementResponse = (ElementResponse) obj;
        // Throws if the element passed in is null, before anything is saved.
        Intrinsics.e(elementResponse, "it");
        ElementTableDao.k(this.owner, elementResponse, null, 1);
        return Unit.a;
    }
}
