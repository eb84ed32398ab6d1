/*
 * View binding for the special offers screen: the root plus a progress bar, the offer list, a
 * service error view, promo code and skip buttons, and a background image. bind builds it from an
 * inflated root by id lookups, and getRoot returns that root.
 */
package app.fte.tv.databinding;

import android.view.View;
import tv.fenvinor.androidtv.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.fenvinor.ui.tv.widget.error.ServiceErrorView;
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar;
import androidx.viewbinding.ViewBinding;

public final class FteOffersBinding
implements ViewBinding {
    public final ServiceErrorView fteOffersServiceError;
    public final Button ftePromocodeButton;
    public final ImageView fteSpecialOffersBackground;
    public final RecyclerView fteOffersRecyclerView;
    public final OkkoProgressBar fteOffersProgressBar;
    public final Button fteSkipToAppButton;
    public final ConstraintLayout rootView;

    /**
     * Parameters map by position; swapping the two Button arguments silently swaps ftePromocodeButton and
     * fteSkipToAppButton.
     */
    public FteOffersBinding(ConstraintLayout constraintLayout, View view, View view2, TextView textView, OkkoProgressBar okkoProgressBar, RecyclerView recyclerView, ServiceErrorView serviceErrorView, Button button, Button button2, ImageView imageView, View view3, View view4) {
        this.rootView = constraintLayout;
        // Only six of the eleven child positions are stored; the first two plain views, the
        // TextView and the last two views are dropped.
        this.fteOffersProgressBar = okkoProgressBar;
        this.fteOffersRecyclerView = recyclerView;
        this.fteOffersServiceError = serviceErrorView;
        this.ftePromocodeButton = button;
        this.fteSkipToAppButton = button2;
        this.fteSpecialOffersBackground = imageView;
    }

    /**
     * Binds fragment_special_offers. The layout holds only the views the screen reads; the other
     * positions of the constructor stay null.
     */
    public static FteOffersBinding bind(View view) {
        // findViewById returns null for an id the layout lacks, and nothing here checks for it, so
        // each field may be null; the root cast throws ClassCastException unless the view is a
        // ConstraintLayout.
        return new FteOffersBinding((ConstraintLayout) view, null, null, null,
                view.findViewById(R.id.fteOffersProgressBar), view.findViewById(R.id.fteOffersRecyclerView),
                view.findViewById(R.id.fteOffersServiceError), view.findViewById(R.id.ftePromocodeButton),
                view.findViewById(R.id.fteSkipToAppButton), view.findViewById(R.id.fteSpecialOffersBackground), null, null);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
