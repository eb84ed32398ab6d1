/*
 * Writes a fetched screen response into the local catalogue store as a suspendable job with two
 * arguments. create or invoke makes a new copy that carries the repository, offset and
 * forceReload, and puts the response argument into the response field. invokeSuspend then saves
 * the whole response through the element queries. If the response has an element, it also writes
 * that element's collection size inside a database transaction. The body has no suspension point,
 * so it runs from start to finish and returns Unit.
 */
package app.catalogue.collection;

import java.util.Objects;

import ru.fenvinor.sdk.data.repository.catalogue.CatalogueRepositoryImpl;
import ru.fenvinor.sdk.data.repository.catalogue.datasource.LocalCatalogueCollectionDataSource;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.serialization.codec.ContentMetadata;
import app.view.extensions.CommonExtensionsKt;
import app.serialization.codec.ContentPayload;
import app.database.queries.CollectionSizeUpdater;
import app.database.queries.ElementTableDao;
import kotlin.ResultKt;
import com.squareup.sqldelight.Transacter;

@DebugMetadata(c = "ru.fenvinor.sdk.data.repository.catalogue.CatalogueRepositoryImpl$requestCollection$1", f = "CatalogueRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class CatalogueCollectionStoreJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create or invoke on the new copy before the body runs, and cast to ScreenApiResponse
    // there.
    public Object response;
    // Passed as the last argument of saveScreenApiResponse.
    public final boolean forceReload;
    public final CatalogueRepositoryImpl repository;
    // Boxed to an Integer for saveScreenApiResponse.
    public final int offset;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws the carried exception if the resume value is a failure result, so nothing is
        // saved in that case.
        ResultKt.throwOnFailure(obj);
        ScreenApiResponse screenApiResponse = (ScreenApiResponse) this.response;
        LocalCatalogueCollectionDataSource localCatalogueCollectionDataSource = this.repository.localDataSource;
        int offset = this.offset;
        boolean forceReload = this.forceReload;
        Objects.requireNonNull(localCatalogueCollectionDataSource);
        // A null response throws here, before anything is written.
        Intrinsics.checkNotNullParameter(screenApiResponse, "response");
        ((ElementTableDao) ((ContentPayload) localCatalogueCollectionDataSource.database).createElementQueries()).saveScreenApiResponse(screenApiResponse, Integer.valueOf(offset), forceReload);
        ElementResponse element = screenApiResponse.getElement();
        // Without an element, only the bulk save above happens and no size is updated.
        if (element != null) {
            ContentMetadata elementQueries = ((ContentPayload) localCatalogueCollectionDataSource.database).createElementQueries();
            String id = element.getId();
            ElementRelationListResponse collectionItems = element.getCollectionItems();
            // The total size is read only when the element has collection items; otherwise
            // intOrZero receives null.
            int intOrZero = CommonExtensionsKt.intOrZero(collectionItems != null ? collectionItems.getTotalSize() : null);
            // The size update runs through the DAO's scope as a transaction; false lets it join an
            // enclosing transaction instead of refusing to nest.
            ElementTableDao elementTableDao = (ElementTableDao) elementQueries;
            // The element id must not be null, or the call throws before the transaction starts.
            Intrinsics.checkNotNullParameter(id, "id");
            ((Transacter) elementTableDao.scope).transaction(false, new CollectionSizeUpdater(elementTableDao, id, intOrZero));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each call builds a new job instead of reusing this one, so every call has its own
        // response while the captured values stay the same.
        CatalogueCollectionStoreJob catalogueCollectionStoreJob = new CatalogueCollectionStoreJob(this.repository, this.offset, this.forceReload, completion);
        catalogueCollectionStoreJob.response = obj;
        Unit unit = Unit.INSTANCE;
        // Runs the body at once with Unit, ignores its result and always returns Unit.
        catalogueCollectionStoreJob.invokeSuspend(unit);
        return unit;
    }

    public CatalogueCollectionStoreJob(CatalogueRepositoryImpl catalogueRepositoryImpl, int offset, boolean forceReload, Continuation continuation) {
        super(2, continuation);
        this.repository = catalogueRepositoryImpl;
        this.offset = offset;
        this.forceReload = forceReload;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Same copy as invoke, but it is returned unstarted so the coroutine machinery can resume
        // it later.
        CatalogueCollectionStoreJob catalogueCollectionStoreJob = new CatalogueCollectionStoreJob(this.repository, this.offset, this.forceReload, completion);
        catalogueCollectionStoreJob.response = obj;
        return (Continuation<Unit>) (Continuation) catalogueCollectionStoreJob;
    }
}
