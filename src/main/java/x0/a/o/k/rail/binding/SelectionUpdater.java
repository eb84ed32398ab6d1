package x0.a.o.k.rail.binding;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.rail.row.ItemsProvider;

import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter;

import t3.q.w;
import t3.u.b.p;
import t3.u.b.q;
import t3.u.c.m;
import t3.u.c.n;

import u3.b.c0;
import u3.b.j1;
import u3.b.n2.o;
import u3.b.q0;

/**
 * Takes a cell index and a selected flag and updates the selection state of the row and the
 * adapter.
 */
public final class SelectionUpdater extends n implements p {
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
    public Object j(Object obj, Object obj2) {
        Object obj3;
        int intValue = ((Number) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        this.owner.updateSelection(this.holder, booleanValue, intValue);
        RailRowAdapter adapter = this.owner.getRailRowAdapter();
        if (adapter != null) {
            j1 job = adapter.job;
            if (job != null) {
                // Cancels any pending job from an earlier deselection, so a late coroutine cannot
                // override this change.
                r3.c.a.d.a.H(job, null, 1, null);
            }
        }
        // The item at the cell index, or null when the index is outside the list; callbacks that
        // need an item are then skipped.
        obj3 = w.t(this.items.getItems(), intValue);
        if (booleanValue) {
            int position = this.holder.f();
            // -1 means the holder has no adapter position, so no row state is updated.
            if (position != -1) {
                adapter = this.owner.getRailRowAdapter();
                if (adapter != null) {
                    adapter.setSelectedCell(position, intValue);
                }
                BaseAdapterDelegate baseAdapterDelegate = this.owner;
                BaseAdapterDelegate.BaseViewHolder baseViewHolder = this.holder;
                adapter = baseAdapterDelegate.getRailRowAdapter();
                // When the row is already current, only the row's own list scrolls to the cell.
                if (adapter != null && adapter.state.currentSelectedRow == position) {
                    // Row is already selected, only scroll to the cell
                    baseViewHolder.recyclerView.s0(intValue);
                } else {
                    adapter = baseAdapterDelegate.getRailRowAdapter();
                    if (adapter != null) {
                        RailRowAdapter.SavedState savedState = adapter.state;
                        int previousSelectedPosition = savedState.currentSelectedRow;
                        // lastSelectedRow is updated only for a real position, so it keeps the
                        // last valid row.
                        savedState.currentSelectedRow = position;
                        if (position != -1) {
                            savedState.lastSelectedRow = position;
                        }
                        // The delegate is told of the change before the onCellSelected callback
                        // runs, and both receive the new row and then the old one.
                        baseAdapterDelegate.onRowSelectionChanged(position, previousSelectedPosition);
                        p function2 = adapter.onCellSelected;
                        if (function2 != null) {
                            function2.j(position, previousSelectedPosition);
                        }
                    }
                    View view = baseViewHolder.itemView;
                    m.d(view, "viewHolder.itemView");
                    ViewParent parent = view.getParent();
                    // The outer scroll happens only when the item view is attached directly to a
                    // RecyclerView.
                    if (!(parent instanceof RecyclerView)) {
                        parent = null;
                    }
                    RecyclerView recyclerView = (RecyclerView) parent;
                    if (recyclerView != null) {
                        recyclerView.s0(position);
                    }
                }
                if (obj3 != null) {
                    adapter = this.owner.getRailRowAdapter();
                    if (adapter != null) {
                        p function22 = adapter.onCellBound;
                        if (function22 != null) {
                            function22.j(intValue, obj3);
                        }
                    }
                }
            }
        } else {
            adapter = this.owner.getRailRowAdapter();
            if (adapter != null) {
                c0 dispatcher = q0.a;
                // A deselection starts a coroutine on the main dispatcher and stores it as the
                // adapter job, so the next selection can cancel it.
                adapter.job = r3.c.a.d.a.p1(r3.c.a.d.a.d(o.b), null, null, new SelectionUpdateCoroutine(this, null), 3, null);
            }
        }
        // Runs for both selection and deselection whenever an item exists at the index.
        if (obj3 != null) {
            adapter = this.owner.getRailRowAdapter();
            if (adapter != null) {
                q function3 = adapter.onRowPayload;
                if (function3 != null) {
                    function3.i(intValue, obj3, booleanValue);
                }
            }
        }
        return t3.p.a;
    }
}
