/*
 * Callback that saves each ElementResponse in a list through ElementTableDao.k, called with null
 * and 1 as its remaining arguments. The DAO it uses is the one held by the owning OfferSyncBatch.
 * OfferElementSaver and OfferListSaver call k in the same way.
 */
package app.database.queries;

import java.util.List;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferChildrenSaver extends Lambda implements Function1 {
    public final OfferSyncBatch owner;
    public final /* synthetic */ List $children;
    public final /* synthetic */ List $elements;
    public final /* synthetic */ List $extras;
    public final /* synthetic */ List $relations;
    public final /* synthetic */ List $tags;

    /**
     * The five lists must be passed in the order elements, children, relations, tags, extras,
     * because they share the type List and nothing checks which is which.
     */
    public OfferChildrenSaver(ElementResponse elementResponse, OfferSyncBatch offerSyncBatch, List list, List list2, List list3, List list4, List list5) {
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
        Iterable<ElementResponse> iterable = (List) obj;
        // A null list fails here before any save, and an empty list makes no calls to k.
        Intrinsics.checkNotNullParameter(iterable, "childrenList");
        for (ElementResponse elementResponse : iterable) {
            // The call goes through owner.owner, meaning the DAO field of the OfferSyncBatch
            // rather than the batch itself.
            ElementTableDao.k(this.owner.owner, elementResponse, null, 1);
        }
        return Unit.INSTANCE;
    }
}
