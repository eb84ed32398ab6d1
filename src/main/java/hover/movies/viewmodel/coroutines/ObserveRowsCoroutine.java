/*
 * Runs one step of a rows observer, merging the latest vertical pagination into the view model's
 * state LiveData while copying every other field of the current state. invoke builds a fresh
 * coroutine from the same rows data and scope and runs its body at once, without suspending.
 * create builds the same kind of instance for the coroutine machinery. If no state has been set
 * yet, the shared empty state is published instead.
 */
package hover.movies.viewmodel.coroutines;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import app.pagination.state.CycledPaginationState;
import hover.movies.view.HoverMoviesState;
import hover.movies.view.VerticalPaginationState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.fenvinor.ui.tv.hover.presentation.movies.viewmodel.HoverMoviesViewModel$observeRows$1$1$1", f = "HoverMoviesViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveRowsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The snapshot whose next and previous loading states become the new vertical pagination.
    public final CycledPaginationState rowsData;

    // The enclosing scope, through which the body reaches the view model.
    public final ObserveRowsScope outerScope;

    public ObserveRowsCoroutine(CycledPaginationState _cycledPaginationState, Continuation _continuation, ObserveRowsScope _scope) {
        super(2, _continuation);
        this.rowsData = _cycledPaginationState;
        this.outerScope = _scope;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A new instance is made for each call, so this one stays reusable. The body has no
        // suspension points, so calling invokeSuspend directly completes it, and Unit is returned.
        ObserveRowsCoroutine coroutine = new ObserveRowsCoroutine(this.rowsData, completion, this.outerScope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HoverMoviesState hoverMoviesState;
        // Rethrows when the value it resumes with carries a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        HoverMoviesViewModel hoverMoviesViewModel = this.outerScope.action.viewModel;
        MutableLiveData<HoverMoviesState> liveData = hoverMoviesViewModel.stateLiveData;
        HoverMoviesState currentState = hoverMoviesViewModel.getState().getValue();
        if (currentState != null) {
            CycledPaginationState cycledPaginationState = this.rowsData;
            // Example: with loading-next true and loading-previous false,
            // VerticalPaginationState(true, false) replaces the old one, while items, horizontal
            // pagination, details, the focus request and the active flag are copied unchanged.
            hoverMoviesState = currentState.copy(currentState.getItems(), currentState.getHorizontalPagination(), new VerticalPaginationState(cycledPaginationState.getLoadingNextState(), cycledPaginationState.getLoadingPrevState()), currentState.getDetails(), currentState.getRequestFocus(), currentState.isActive());
        } else {
            // With no value yet, the rows data is not used at all and the empty state is set in
            // its place.
            Objects.requireNonNull(HoverMoviesState.Companion);
            hoverMoviesState = HoverMoviesState.Companion.getEMPTY();
        }
        // Set at once (the action runs this on the main thread): a posted copy would land after,
        // and undo, any state set in between.
        liveData.setValue(hoverMoviesState);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Carries the same rows data and scope, so a started coroutine behaves like one run
        // through invoke.
        return (Continuation) new ObserveRowsCoroutine(this.rowsData, completion, this.outerScope);
    }
}
