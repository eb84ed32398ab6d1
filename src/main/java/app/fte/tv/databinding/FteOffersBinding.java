package app.fte.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.fenvinor.ui.tv.widget.error.ServiceErrorView;
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the offers screen: progress, offer list, error view, two buttons and logo.
 */
public final class FteOffersBinding
implements ViewBinding {
    public final ServiceErrorView errorView;
    public final Button leftButton;
    public final ImageView logoImage;
    public final RecyclerView offersList;
    public final OkkoProgressBar progressBar;
    public final Button rightButton;
    public final ConstraintLayout rootView;

    /**
     * Parameters map by position; swapping the two Button arguments silently swaps leftButton and
     * rightButton.
     */
    public FteOffersBinding(ConstraintLayout constraintLayout, View view, View view2, TextView textView, OkkoProgressBar okkoProgressBar, RecyclerView recyclerView, ServiceErrorView serviceErrorView, Button button, Button button2, ImageView imageView, View view3, View view4) {
        this.rootView = constraintLayout;
        this.progressBar = okkoProgressBar;
        this.offersList = recyclerView;
        this.errorView = serviceErrorView;
        this.leftButton = button;
        this.rightButton = button2;
        this.logoImage = imageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
