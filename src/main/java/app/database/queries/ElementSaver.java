/*
 * Single-element callback that casts its argument to ElementResponse, checks it is non-null and
 * saves it through the owning ElementTableDao.
 */
package app.database.queries;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElementSaver extends Lambda implements Function1 {
    public final ElementTableDao owner;

    public ElementSaver(ElementTableDao elementTableDao, String str) {
        super(1);
        this.owner = elementTableDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // An argument of the wrong type fails with a ClassCastException before the null check
        // runs.
        ElementResponse elementResponse = (ElementResponse) obj;
        Intrinsics.checkNotNullParameter(elementResponse, "it");
        this.owner.saveElement(elementResponse);
        return Unit.INSTANCE;
    }
}
