/*
 * Focus listener for one offer card: it shows the card's button only while the card is focused and
 * passes the focus flag and the card's current adapter position to the delegate's
 * onItemFocusChanged callback.
 */
package app.fte.offer;

import android.view.View;

import app.fte.tv.databinding.ItemFteOfferBinding;
import app.recycler.adapter.ViewBindingHolder;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;
import kotlin.jvm.internal.Intrinsics;

public final class OfferFocusListener
implements View.OnFocusChangeListener {
    public final OffersAdapterDelegate delegate;
    public final ViewBindingHolder holder;
    public final ItemFteOfferBinding binding;

    public OfferFocusListener(ItemFteOfferBinding itemFteOfferBinding, OffersAdapterDelegate offersAdapterDelegate, UiFteOffer uiFteOffer, ViewBindingHolder viewBindingHolder) {
        this.binding = itemFteOfferBinding;
        this.delegate = offersAdapterDelegate;
        this.holder = viewBindingHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        OkkoButton okkoButton = this.binding.offerButton;
        Intrinsics.checkNotNullExpressionValue(okkoButton, "fteOfferButton");
        // INVISIBLE, not GONE, so the button keeps its space and the layout does not
        // shift on focus.
        int n = bl ? View.VISIBLE : View.INVISIBLE;
        okkoButton.setVisibility(n);
        // The position is read when the event fires, so it follows item moves; it can be
        // RecyclerView.NO_POSITION (-1), which is passed on unchanged.
        this.delegate.onItemFocusChanged.invoke(bl, this.holder.getBindingAdapterPosition());
    }
}
