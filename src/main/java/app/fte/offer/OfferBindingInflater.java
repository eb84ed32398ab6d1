/*
 * Inflates the item_fte_offer layout and wraps it in an ItemFteOfferBinding, acting as a
 * three-argument function reference to that binding's inflate: inflater, parent and attach flag.
 * INSTANCE is the shared object passed where such a factory is expected. The child lookups run as
 * one nested chain, so the first missing child ends it and its id becomes the error message.
 */
package app.fte.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.fte.tv.databinding.ItemFteOfferBinding;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;
import tv.fenvinor.androidtv.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OfferBindingInflater
extends FunctionReferenceImpl
implements Function3 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final OfferBindingInflater INSTANCE = new OfferBindingInflater();

    public OfferBindingInflater() {
        super(3, ItemFteOfferBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/fte/tv/viewbinding/databinding/ItemFteOfferBinding;", 0);
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        LayoutInflater layoutInflater = (LayoutInflater) object;
        ViewGroup viewGroup = (ViewGroup) object2;
        boolean attachToParent = (Boolean) object3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Inflating with attach false returns the inflated root rather than the parent; attaching
        // is then done by hand below, which needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.item_fte_offer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Holds the id of the view being looked up, so a missing one can be reported by name
        int n = R.id.fteOfferBackground;
        // Children are looked up in a fixed order: background, bottom light, button, description,
        // sticker, title.
        View background = view.findViewById(R.id.fteOfferBackground);
        if (background != null) {
            n = R.id.fteOfferBottomLight;
            View bottomLight = view.findViewById(R.id.fteOfferBottomLight);
            if (bottomLight != null) {
                n = R.id.fteOfferButton;
                OkkoButton okkoButton = (OkkoButton) view.findViewById(R.id.fteOfferButton);
                if (okkoButton != null) {
                    n = R.id.fteOfferDescription;
                    TextView description = (TextView) view.findViewById(R.id.fteOfferDescription);
                    if (description != null) {
                        n = R.id.fteOfferOfferSticker;
                        TextView sticker = (TextView) view.findViewById(R.id.fteOfferOfferSticker);
                        if (sticker != null) {
                            n = R.id.fteOfferTitle;
                            TextView title = (TextView) view.findViewById(R.id.fteOfferTitle);
                            if (title != null) {
                                // The binding does not keep the two plain views; the root is cast
                                // to ConstraintLayout, so a layout with another root type throws
                                // ClassCastException.
                                return new ItemFteOfferBinding((ConstraintLayout) view, background, bottomLight, okkoButton, description, sticker, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if every child but the title is
        // found, n is fteOfferTitle and the message names that resource.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
