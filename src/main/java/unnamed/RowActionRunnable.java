/*
 * Runs deferred focus and scroll actions for rail and list screens, with kind choosing the action.
 * Kind 0 applies a scroll task, and kinds 1 and 2 focus the selected payment method or fall back
 * to its list. Kinds 3 and 6 focus a screen's recycler, kind 4 restores rail focus, and kind 5
 * scrolls a rail to the cell given by an integer pair. Layout lookups use requireView, so the
 * fragment's view must exist when the runnable runs.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RailsRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.collectionlist.viewmodel.CollectionListFragment;
import app.payment.methods.PaymentMethodsFragment;
import app.payment.methods.PaymentTopUpMethodsFragment;
import app.payment.sources.PaymentSource;
import app.recycler.rail.row.RailRowData;
import x0.a.o.k.rail.scroll.ScrollToPositionTask;
import app.subscriptions.ui.details.SubscriptionDetailsFragment;
import app.sport.tournament.TournamentFragment;
import app.view.extensions.CommonExtensionsKt;
import kotlin.Pair;
import kotlin.reflect.KProperty;
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter;

import tv.fenvinor.androidtv.R;

public final class RowActionRunnable implements Runnable {
    public final int kind;

    /**
     * target and data change meaning with kind: for kinds 1 and 2, target is the list of payment
     * sources and data is the runner holding the fragment; for kind 5, target is an integer Pair.
     */
    public final java.lang.Object target;
    public final java.lang.Object data;

    public RowActionRunnable(int kind, java.lang.Object target, java.lang.Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The task's offset goes to the recycler's s0 before the adapter is asked to focus the
            // cell.
            case 0: {
                ((RecyclerView) this.target).s0(((ScrollToPositionTask) this.data).offset);
                // The adapter focuses task.position using the same offset that was handed to the
                // recycler.
                ScrollToPositionTask task = (ScrollToPositionTask) this.data;
                task.adapter.requestFocusAt(task.position, task.offset);
                return;
            }
            case 1: {
                PaymentSource selected = PaymentMethodsFragment.getViewModel(((PaymentMethodsFragment.PaymentMethodsRunner) this.data).this$0).selectedMethod.d();
                if (selected != null) {
                    RecyclerView recycler = (RecyclerView) ((PaymentMethodsFragment.PaymentMethodsRunner) this.data).this$0.requireView().findViewById(R.id.paymentMethodRecycler);
                    // The selection's index in the target list picks the adapter position, and
                    // indexOf gives -1 when the selection is absent. A non-null result from
                    // requestFocusForAdapterPosition ends the case; any other outcome falls
                    // through to the fallback below.
                    if ((recycler != null ? CommonExtensionsKt.requestFocusForAdapterPosition(recycler, ((java.util.List) this.target).indexOf(selected)) : null) != null) {
                        return;
                    }
                }
                // If there is no selection or no item could be focused, the recycler as a whole
                // takes focus, provided it is present in the layout.
                ViewGroup group = (RecyclerView) ((PaymentMethodsFragment.PaymentMethodsRunner) this.data).this$0.requireView().findViewById(R.id.paymentMethodRecycler);
                if (group != null) {
                    group.requestFocus();
                    return;
                }
                return;
            }
            case 2: {
                // Same flow as kind 1 for the top-up screen, with the selection read from
                // methodsLiveData and the top-up recycler id used instead.
                PaymentSource selected = PaymentTopUpMethodsFragment.getViewModel(((PaymentTopUpMethodsFragment.TopUpRunner) this.data).this$0).methodsLiveData.d();
                if (selected != null) {
                    RecyclerView recycler = (RecyclerView) ((PaymentTopUpMethodsFragment.TopUpRunner) this.data).this$0.requireView().findViewById(R.id.paymentTopUpMethodsRecycler);
                    if ((recycler != null ? CommonExtensionsKt.requestFocusForAdapterPosition(recycler, ((java.util.List) this.target).indexOf(selected)) : null) != null) {
                        return;
                    }
                }
                ViewGroup group = (RecyclerView) ((PaymentTopUpMethodsFragment.TopUpRunner) this.data).this$0.requireView().findViewById(R.id.paymentTopUpMethodsRecycler);
                if (group != null) {
                    group.requestFocus();
                    return;
                }
                return;
            }
            case 3:
                ((RailsRecyclerView) ((TournamentFragment) this.target).requireView().findViewById(R.id.tournamentRailRecycler)).requestFocus();
                return;
            case 4: {
                SubscriptionDetailsFragment fragment = (SubscriptionDetailsFragment) this.target;
                KProperty[] delegatedProperties = SubscriptionDetailsFragment.$$delegatedProperties;
                RailRowAdapter adapter = fragment.getRailAdapter();
                if (adapter != null) {
                    // Focus is restored only when the fragment already has a rail adapter;
                    // otherwise the action is dropped.
                    RailRowAdapter.restoreFocus$default(adapter, false, false, null, 7, null);
                    return;
                }
                return;
            }
            case 5: {
                RailRowAdapter<RailRowData<java.lang.Object>, java.lang.Object> adapter = ((CollectionListFragment.CollectionRowsAction) this.data).this$0.getRailAdapter();
                if (adapter != null) {
                    // The Pair's first and second integers name the cell to scroll to; if the rail
                    // adapter is not set yet, nothing happens.
                    adapter.scrollToCell(((java.lang.Number) ((Pair) this.target).getFirst()).intValue(), ((java.lang.Number) ((Pair) this.target).getSecond()).intValue());
                    return;
                }
                return;
            }
            case 6: {
                ViewGroup group = (RailsRecyclerView) ((CollectionListFragment.CollectionRecyclerAction) this.data).this$0.requireView().findViewById(R.id.collectionListRecycler);
                if (group != null) {
                    group.requestFocus();
                    return;
                }
                return;
            }
            default:
                break;
        }
        throw null;
    }
}
