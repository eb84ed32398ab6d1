/*
 * Binds the three child views of the item_sport_navigate layout to typed fields. inflate creates
 * the root without attaching it, adds it to the parent when asked, then passes it to bind. bind
 * looks up each view by id and builds the binding, or throws naming the first id it could not
 * find.
 */
package app.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout item_sport_navigate (a row that leads to another sport screen).
 */
public final class ItemSportNavigateBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Guideline guideline;
    public final ImageView imageView;
    public final TextView titleView;

    public ItemSportNavigateBinding(ConstraintLayout rootView, Guideline guideline, ImageView imageView, TextView titleView) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSportNavigateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static ItemSportNavigateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, so
        // bind searches the right view; the add comes afterwards.
        View root = inflater.inflate(R.layout.item_sport_navigate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSportNavigateBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the view just sought, so a missing
        // sportNavigateIcon is reported by that name.
        missingId: {
            id = R.id.sportNavigateGuideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.sportNavigateIcon;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.sportNavigateName;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ItemSportNavigateBinding((ConstraintLayout) rootView, guideline, imageView, titleView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
