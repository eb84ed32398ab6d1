package app.subscriptions.details.rows;

import android.view.View;
import android.view.ViewTreeObserver;

import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder;

import kotlin.Lazy;

/**
 * Reacts to global focus changes for one rail row's view holder by passing a lazily computed value
 * from the TheBestRow presenter to its translateRow method. When the presenter's isAnimated is
 * set, the focused and unfocused scales are chosen the same way as for purchase rows. When it is
 * not set, every event uses the translationOffset value instead. The presenter's focusListener is
 * removed from the item view's observer once an event reports no new focus.
 */
public final class RailFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final TheBestRow presenter;
    public final BaseViewHolder holder;

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        Boolean valueOf;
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
        // A null oldFocus is read as false.
        boolean booleanValue = valueOf == null ? false : valueOf.booleanValue();
        // In this mode the case where neither the item nor the old view has focus returns without
        // calling translateRow.
        if (this.presenter.isAnimated) {
            if (hasFocus && booleanValue) {
                TheBestRow theBestRow = this.presenter;
                theBestRow.translateRow(this.holder, ((Number) ((Lazy) theBestRow.focusedScale).getValue()).floatValue(), true);
                return;
            } else if (!hasFocus && booleanValue) {
                TheBestRow theBestRow2 = this.presenter;
                theBestRow2.translateRow(this.holder, ((Number) ((Lazy) theBestRow2.unfocusedScale).getValue()).floatValue(), false);
                return;
            } else if (hasFocus && !booleanValue) {
                TheBestRow theBestRow3 = this.presenter;
                theBestRow3.translateRow(this.holder, ((Number) ((Lazy) theBestRow3.focusedScale).getValue()).floatValue(), false);
                return;
            } else {
                return;
            }
        }
        // Only reached when isAnimated is false: any event with a non-null newFocus passes
        // translationOffset and true, whatever either view's focus state is.
        TheBestRow theBestRow4 = this.presenter;
        theBestRow4.translateRow(this.holder, ((Number) ((Lazy) theBestRow4.translationOffset).getValue()).floatValue(), true);
    }

    public RailFocusListener(TheBestRow $receiver, BaseViewHolder $holder) {
        this.presenter = $receiver;
        this.holder = $holder;
    }
}
