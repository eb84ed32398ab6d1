/*
 * Holds typed references to the two views of the fragment_quality layout, a background image and a
 * continue button. inflate builds the layout, and bind looks up both views by id. When either view
 * is missing, bind throws with that id's resource name.
 */
package ru.fenvinor.feature.fte.tv.viewbinding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout fragment_quality (first-time setup: video quality).
 */
public final class FragmentQualityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView fteQualityBackground;
    public final OkkoButton fteQualityContinueButton;

    public FragmentQualityBinding(ConstraintLayout rootView, ImageView fteQualityBackground, OkkoButton fteQualityContinueButton) {
        this.rootView = rootView;
        this.fteQualityBackground = fteQualityBackground;
        this.fteQualityContinueButton = fteQualityContinueButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentQualityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQualityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind expects
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQualityBinding bind(View rootView) {
        int id;
        // id is set before each lookup so that the failure path after this block can name the view
        // that was not found.
        missingId: {
            id = R.id.fteQualityBackground;
            ImageView fteQualityBackground = rootView.findViewById(id);
            if (fteQualityBackground == null) {
                break missingId;
            }
            id = R.id.fteQualityContinueButton;
            OkkoButton fteQualityContinueButton = rootView.findViewById(id);
            if (fteQualityContinueButton == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, since getRoot later returns it as that type.
            return new FragmentQualityBinding((ConstraintLayout) rootView, fteQualityBackground, fteQualityContinueButton);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
