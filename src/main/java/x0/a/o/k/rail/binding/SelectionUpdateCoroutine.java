package x0.a.o.k.rail.binding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter;

/**
 * Runs on the main dispatcher after a cell of a row lost the focus. A selection in the same round
 * of focus changes cancels it first (see SelectionUpdater); otherwise the focus left the rows, and
 * the delegate and the adapter's onCellSelected hear of it (new row -1, then the old one). The
 * adapter keeps the row as its current one, so that the focus comes back to its selected cell
 * (RailsRecyclerView's restore, SearchFragment.onResume).
 */
public final class SelectionUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectionUpdater updater;

    public SelectionUpdateCoroutine(SelectionUpdater updater, Continuation continuation) {
        super(2, continuation);
        this.updater = updater;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new SelectionUpdateCoroutine(this.updater, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectionUpdateCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RailRowAdapter adapter = this.updater.owner.getRailRowAdapter();
        int position = this.updater.holder.getAdapterPosition();
        if (adapter != null && position != -1 && adapter.getState().getCurrentSelectedRow() == position) {
            this.updater.owner.onRowSelectionChanged(-1, position);
            Function2 onCellSelected = adapter.getOnCellSelected();
            if (onCellSelected != null) {
                onCellSelected.invoke(-1, position);
            }
        }
        return Unit.INSTANCE;
    }
}
