/*
 * Coroutine body that takes a catalogue pagination, publishes it as the repository's current state
 * and clears the repository's loaded flag. create copies the captured repository into a new
 * instance bound to the pagination. invoke runs that instance's invokeSuspend at once, so each
 * call works on its own instance. The body never suspends and always returns Unit.
 */
package app.apm.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.catalogue.model.CataloguePagination;
import ru.fenvinor.sdk.data.repository.MyMoviesRepositoryImpl;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "ru.fenvinor.sdk.data.repository.MyMoviesRepositoryImpl$getMyMovies$2", f = "MyMoviesRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class GetMyMoviesLambda extends SuspendLambda implements Function2<CataloguePagination, Continuation<? super Unit>, Object> {
    // Holds the argument given to create, and is read back in invokeSuspend as a
    // CataloguePagination.
    public Object pagination;
    public final MyMoviesRepositoryImpl repository;

    public GetMyMoviesLambda(MyMoviesRepositoryImpl repository, Continuation continuation) {
        super(2, continuation);
        // Shared by every instance made through create, so all of them write to the same state and
        // flag.
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        GetMyMoviesLambda getMyMoviesLambda = new GetMyMoviesLambda(this.repository, continuation);
        getMyMoviesLambda.pagination = obj;
        return (Continuation<Unit>) (Continuation) getMyMoviesLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CataloguePagination cataloguePagination, Continuation<? super Unit> continuation) {
        return ((GetMyMoviesLambda) (Continuation) create(cataloguePagination, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.repository.state).setValue((CataloguePagination) this.pagination);
        // Cleared right after the new pagination is published, on every call.
        this.repository.loaded = false;
        return Unit.INSTANCE;
    }
}
