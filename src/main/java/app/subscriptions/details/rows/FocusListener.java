/*
 * Scales one row's view holder in response to global focus changes, reading the focused or
 * unfocused scale lazily from the PurchaseRow presenter and passing it to PurchaseRow.translateRow
 * together with a flag. The decision compares whether the row's item view holds focus now with
 * whether the previously focused view still reports focus. The listener also removes the
 * presenter's registered focusListener once a change reports no newly focused view.
 */
package app.subscriptions.details.rows;

import android.view.View;
import android.view.ViewTreeObserver;

import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder;

import kotlin.Lazy;

public final class FocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final PurchaseRow presenter;
    public final BaseViewHolder holder;

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        Boolean valueOf;
        // With no new focus target, the listener stored in the presenter's focusListener field is
        // removed from the item view's observer and nothing is scaled.
        if (newFocus == null) {
            this.holder.itemView.getViewTreeObserver().removeOnGlobalFocusChangeListener(this.presenter.focusListener);
            return;
        }
        boolean hasFocus = this.holder.itemView.hasFocus();
        if (oldFocus == null) {
            valueOf = null;
        } else {
            valueOf = Boolean.valueOf(oldFocus.hasFocus());
        }
        // A null oldFocus counts as false, so the first focus in a tree can only reach the third
        // branch below.
        boolean booleanValue = valueOf == null ? false : valueOf.booleanValue();
        // Item focused and old view focused gives the focused scale with true; not focused and old
        // focused gives the unfocused scale with false; focused and old not focused gives the
        // focused scale with false; neither focused does nothing.
        if (hasFocus && booleanValue) {
            PurchaseRow purchaseRow = this.presenter;
            PurchaseRow.translateRow(purchaseRow, this.holder, ((Number) ((Lazy) purchaseRow.focusedScale).getValue()).floatValue(), true);
        } else if (!hasFocus && booleanValue) {
            PurchaseRow purchaseRow2 = this.presenter;
            PurchaseRow.translateRow(purchaseRow2, this.holder, ((Number) ((Lazy) purchaseRow2.unfocusedScale).getValue()).floatValue(), false);
        } else if (hasFocus && !booleanValue) {
            PurchaseRow purchaseRow3 = this.presenter;
            PurchaseRow.translateRow(purchaseRow3, this.holder, ((Number) ((Lazy) purchaseRow3.focusedScale).getValue()).floatValue(), false);
        }
    }

    public FocusListener(PurchaseRow $receiver, BaseViewHolder $holder) {
        this.presenter = $receiver;
        this.holder = $holder;
    }
}
