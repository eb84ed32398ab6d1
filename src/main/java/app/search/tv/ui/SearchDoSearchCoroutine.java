/*
 * Suspend lambda used as the onStart action of a search flow. When collection begins, it tells the
 * SearchViewModel that the search has started by calling onSearchStarted. create builds a fresh
 * instance carrying the captured view model and query for each run. invoke calls that instance's
 * body at once, since the body never suspends.
 */
package app.search.tv.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.search.tv.presentation.SearchViewModel;
import kotlin.ResultKt;

@DebugMetadata(
        c = "ru.fenvinor.feature.search.tv.presentation.SearchViewModel$doSearch$1$1",
        f = "SearchViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SearchDoSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final SearchViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the view model is touched.
        ResultKt.throwOnFailure(result);
        this.viewModel.onSearchStarted();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SearchDoSearchCoroutine(completion, this.viewModel, this.query);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SearchDoSearchCoroutine) (Continuation) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SearchDoSearchCoroutine(Continuation completion, SearchViewModel viewModel, String query) {
        // Arity 2 matches the Function2 shape: the incoming value plus the continuation.
        super(2, completion);
        this.viewModel = viewModel;
        this.query = query;
    }
}
