/*
 * View binding for one offer card, holding the root, its button and three texts: description,
 * sticker and title.
 */
package app.fte.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;
import androidx.viewbinding.ViewBinding;

public final class ItemFteOfferBinding
implements ViewBinding {
    public final TextView descriptionText;
    public final OkkoButton offerButton;
    public final ConstraintLayout rootView;
    public final TextView stickerText;
    public final TextView titleText;

    public ItemFteOfferBinding(ConstraintLayout constraintLayout, View view, View view2, OkkoButton okkoButton, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        // The two plain View arguments are not kept; the three TextViews are taken by position as
        // description, sticker and title, the order in which OfferBindingInflater passes them.
        this.offerButton = okkoButton;
        this.descriptionText = textView;
        this.stickerText = textView2;
        this.titleText = textView3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
