/*
 * Merges horizontal pagination into the view model's state. The action's loading state and the
 * cards' next-loading state form a new HorizontalPaginationState, and every other field is copied
 * from the current state. invoke builds a fresh instance and runs its body at once, and create
 * builds one for the coroutine machinery. If no state has been set yet, nothing is written.
 */
package hover.movies.viewmodel.coroutines;

import app.pagination.state.PaginationState;
import hover.movies.view.HorizontalPaginationState;
import hover.movies.view.HoverMoviesState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.fenvinor.ui.tv.hover.presentation.movies.viewmodel.HoverMoviesViewModel$startCollect$1$1$1", f = "HoverMoviesViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The card pagination snapshot; only its next-loading state is read.
    public final PaginationState cardsData;

    public final StartCollectScope outerScope;

    public StartCollectCoroutine(PaginationState _paginationState, Continuation _continuation, StartCollectScope _scope) {
        super(2, _continuation);
        this.cardsData = _paginationState;
        this.outerScope = _scope;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A fresh instance runs the body immediately. The body never suspends, so the call
        // finishes here and Unit is the result.
        StartCollectCoroutine coroutine = new StartCollectCoroutine(this.cardsData, completion, this.outerScope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any failure carried in the resumed value is rethrown before the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        HoverMoviesState currentState = this.outerScope.action.viewModel.stateLiveData.getValue();
        // A null current state leaves nothing to merge into, so the update is skipped; unlike the
        // rows path, no empty state is set.
        if (currentState != null) {
            // Example: an action loadingState of true and a cards next-loading of false give
            // HorizontalPaginationState(true, false), while the vertical pagination and the other
            // fields carry over as they were.
            HoverMoviesState hoverMoviesState = currentState.copy(currentState.getItems(), new HorizontalPaginationState(this.outerScope.action.loadingState, this.cardsData.getLoadingNextState()), currentState.getVerticalPagination(), currentState.getDetails(), currentState.getRequestFocus(), currentState.isActive());
            // Set at once (the action runs this on the main thread): a posted copy would land
            // after, and undo, any state set in between.
            this.outerScope.action.viewModel.stateLiveData.setValue(hoverMoviesState);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Keeps the same snapshot and scope, so the machinery-started path writes the same merged
        // state.
        return (Continuation) new StartCollectCoroutine(this.cardsData, completion, this.outerScope);
    }
}
