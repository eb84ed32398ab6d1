/*
 * Single-element counterpart of the OfferSyncBatch list savers. It casts its argument to
 * ElementResponse, checks it is non-null and hands it to ElementTableDao.k on the batch's DAO,
 * with null and 1 as the remaining arguments.
 */
package app.database.queries;

import java.util.List;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferElementSaver extends Lambda implements Function1 {
    public final OfferSyncBatch owner;
    public final /* synthetic */ List $children;
    public final /* synthetic */ List $elements;
    public final /* synthetic */ List $extras;
    public final /* synthetic */ List $relations;
    public final /* synthetic */ List $tags;

    /**
     * All five lists share the type List, so swapping two arguments still compiles and silently
     * stores them under the wrong fields.
     */
    public OfferElementSaver(OfferSyncBatch offerSyncBatch, List list, List list2, List list3, List list4, List list5) {
        super(1);
        this.owner = offerSyncBatch;
        this.$elements = list;
        this.$children = list2;
        this.$relations = list3;
        this.$tags = list4;
        this.$extras = list5;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ElementResponse elementResponse = (ElementResponse) obj;
        Intrinsics.checkNotNullParameter(elementResponse, "it");
        // This uses the same argument pattern as the list savers, so one element saved here ends
        // up the same as one entry saved in a list.
        ElementTableDao.k(this.owner.owner, elementResponse, null, 1);
        return Unit.INSTANCE;
    }
}
