/*
 * Callback that saves each ElementResponse of a child list through the owning ElementTableDao, one
 * saveElement call per entry in list order.
 */
package app.database.queries;

import java.util.List;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElementListSaver extends Lambda implements Function1 {
    public final ElementTableDao owner;

    public ElementListSaver(ElementTableDao elementTableDao, String str) {
        super(1);
        this.owner = elementTableDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Iterable<ElementResponse> iterable = (List) obj;
        // A null list fails this check before anything is saved, and an empty list saves nothing.
        Intrinsics.checkNotNullParameter(iterable, "childList");
        for (ElementResponse elementResponse : iterable) {
            this.owner.saveElement(elementResponse);
        }
        return Unit.INSTANCE;
    }
}
