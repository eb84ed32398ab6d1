/*
 * Overwrites the id of a response's element with an id captured at construction, as a suspendable
 * job with two arguments. create copies the job and stores the response. invokeSuspend assigns the
 * id. invoke makes a new copy and repeats the same assignment inline instead of calling
 * invokeSuspend. A response without an element is left unchanged, and a null response throws when
 * getElement is called.
 */
package app.catalogue.collection.remote;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.sdk.data.repository.catalogue.datasource.RemoteCatalogueCollectionDataSource$requestCollection$1", f = "RemoteCatalogueCollectionDataSource.kt", l = {}, m = "invokeSuspend")
public final class CollectionIdAssignJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    // The constructor does not check this value for null before it is assigned to the element.
    public final String elementId;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result as the resume value is rethrown before the element is touched.
        ResultKt.throwOnFailure(obj);
        ElementResponse element = ((ScreenApiResponse) this.response).getElement();
        if (element != null) {
            element.setId(this.elementId);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        CollectionIdAssignJob collectionIdAssignJob = new CollectionIdAssignJob(this.elementId, completion);
        collectionIdAssignJob.response = obj;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // This repeats invokeSuspend's body against the new copy, so a change to one path must
        // also be made in the other.
        ElementResponse element = ((ScreenApiResponse) collectionIdAssignJob.response).getElement();
        if (element != null) {
            element.setId(collectionIdAssignJob.elementId);
        }
        return unit;
    }

    public CollectionIdAssignJob(String str, Continuation continuation) {
        super(2, continuation);
        this.elementId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        CollectionIdAssignJob collectionIdAssignJob = new CollectionIdAssignJob(this.elementId, completion);
        collectionIdAssignJob.response = obj;
        return (Continuation<Unit>) (Continuation) collectionIdAssignJob;
    }
}
