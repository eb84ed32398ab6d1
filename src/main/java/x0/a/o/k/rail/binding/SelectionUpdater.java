/*
 * Reacts to focus changes on a cell inside a rail row, called with the cell index and whether
 * focus was gained. It first tells the owning delegate and cancels any job left over from an
 * earlier focus loss. It then looks up the cell's item. On focus gain it records the selected cell
 * and row in the RailRowAdapter state, scrolls, and fires the adapter's selection and binding
 * callbacks. On focus loss it launches SelectionUpdateCoroutine on the main dispatcher and stores
 * its job in the adapter. In both cases the row payload callback runs last.
 */
package x0.a.o.k.rail.binding;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.rail.row.ItemsProvider;

import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class SelectionUpdater extends Lambda implements Function2 {
    public final BaseAdapterDelegate owner;
    public final BaseAdapterDelegate.BaseViewHolder holder;
    public final ItemsProvider items;

    public SelectionUpdater(BaseAdapterDelegate baseAdapterDelegate, BaseAdapterDelegate.BaseViewHolder baseViewHolder, ItemsProvider itemsProvider) {
        super(2);
        this.owner = baseAdapterDelegate;
        this.holder = baseViewHolder;
        this.items = itemsProvider;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Object obj3;
        int intValue = ((Number) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        // The owner hears about the change before any adapter state is touched.
        this.owner.onFocusChanged(this.holder, booleanValue, intValue);
        RailRowAdapter adapter = this.owner.getRailRowAdapter();
        if (adapter != null) {
            Job job = adapter.getJob();
            if (job != null) {
                // Cancelling before anything else keeps work launched by a previous focus loss
                // from running after this change.
                job.cancel((CancellationException) null);
            }
        }
        // getOrNull yields null for an index outside the item list, which later skips the bound
        // and payload callbacks.
        obj3 = CollectionsKt.getOrNull(this.items.getItems(), intValue);
        if (booleanValue) {
            int position = this.holder.getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to an adapter row,
            // so all selection work is skipped.
            if (position != -1) {
                adapter = this.owner.getRailRowAdapter();
                if (adapter != null) {
                    adapter.setSelectedCell(position, intValue);
                }
                BaseAdapterDelegate baseAdapterDelegate = this.owner;
                BaseAdapterDelegate.BaseViewHolder baseViewHolder = this.holder;
                adapter = baseAdapterDelegate.getRailRowAdapter();
                if (adapter != null && adapter.getState().getCurrentSelectedRow() == position) {
                    // Row is already selected, only scroll to the cell
                    baseViewHolder.getRecyclerView().smoothScrollToPosition(intValue);
                } else {
                    // Example: the holder is at row 3, row 1 was selected, and cell 5 gains focus.
                    // The state's current and last row become 3. Then onRowSelectionChanged(3, 1)
                    // and onCellSelected(3, 1) fire, and the outer list scrolls to row 3.
                    adapter = baseAdapterDelegate.getRailRowAdapter();
                    if (adapter != null) {
                        RailRowAdapter.SavedState savedState = adapter.getState();
                        int previousSelectedPosition = savedState.getCurrentSelectedRow();
                        savedState.setCurrentSelectedRow(position);
                        if (position != -1) {
                            savedState.setLastSelectedRow(position);
                        }
                        baseAdapterDelegate.onRowSelectionChanged(position, previousSelectedPosition);
                        Function2 function2 = adapter.getOnCellSelected();
                        if (function2 != null) {
                            function2.invoke(position, previousSelectedPosition);
                        }
                    }
                    View view = baseViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
                    ViewParent parent = view.getParent();
                    // The scroll happens only when the item view is attached directly to a
                    // RecyclerView; otherwise it is silently skipped.
                    if (!(parent instanceof RecyclerView)) {
                        parent = null;
                    }
                    RecyclerView recyclerView = (RecyclerView) parent;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(position);
                    }
                }
                // onCellBound runs only on focus gain, after the row and cell scrolling has been
                // requested.
                if (obj3 != null) {
                    adapter = this.owner.getRailRowAdapter();
                    if (adapter != null) {
                        Function2 function22 = adapter.getOnCellBound();
                        if (function22 != null) {
                            function22.invoke(intValue, obj3);
                        }
                    }
                }
            }
        } else {
            adapter = this.owner.getRailRowAdapter();
            if (adapter != null) {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The returned job is stored in the adapter so that the next call can cancel it at
                // the start.
                adapter.setJob(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionUpdateCoroutine(this, null)));
            }
        }
        // The payload callback runs for both focus gain and focus loss, receiving the index, the
        // item and the focus flag.
        if (obj3 != null) {
            adapter = this.owner.getRailRowAdapter();
            if (adapter != null) {
                Function3 function3 = adapter.getOnRowPayload();
                if (function3 != null) {
                    function3.invoke(intValue, obj3, booleanValue);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
