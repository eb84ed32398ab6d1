/*
 * Saves a fetched collection page into the repository's local data source at the captured offset,
 * always with the reload flag false. create or invoke copies the job with the response argument,
 * and invokeSuspend does the save. Unlike the catalogue store job, this one skips a null response
 * instead of rejecting it, and it writes no collection size.
 */
package app.collections.list;

import ru.fenvinor.sdk.data.repository.collections.CollectionListRepositoryImpl;
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.sdk.data.repository.collections.CollectionListRepositoryImpl$getCollection$2", f = "CollectionListRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class CollectionFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final CollectionListRepositoryImpl repository;
    // Passed straight to saveResponse as the page position.
    public final int offset;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result as the resume value is rethrown before any save.
        ResultKt.throwOnFailure(obj);
        ScreenApiResponse screenApiResponse = (ScreenApiResponse) this.response;
        // A null response saves nothing and still returns Unit.
        if (screenApiResponse != null) {
            this.repository.localDataSource.saveResponse(screenApiResponse, this.offset, false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        CollectionFetchJob collectionFetchJob = new CollectionFetchJob(this.repository, this.offset, completion);
        collectionFetchJob.response = obj;
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on the new copy, ignores its result and always returns Unit.
        collectionFetchJob.invokeSuspend(unit);
        return unit;
    }

    public CollectionFetchJob(CollectionListRepositoryImpl collectionListRepositoryImpl, int offset, Continuation continuation) {
        super(2, continuation);
        this.repository = collectionListRepositoryImpl;
        this.offset = offset;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        CollectionFetchJob collectionFetchJob = new CollectionFetchJob(this.repository, this.offset, completion);
        collectionFetchJob.response = obj;
        return (Continuation<Unit>) (Continuation) collectionFetchJob;
    }
}
