/*
 * Holds typed references to the four views of the fragment_login_variants layout: a background
 * image, two continue buttons and a service error view. Both inflate methods build the layout and
 * pass its root to bind. bind can also take a root inflated elsewhere; it looks up each view by id
 * and throws on the first one missing. The root must be a ConstraintLayout, and getRoot returns
 * that same object.
 */
package ru.fenvinor.feature.fte.tv.viewbinding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout fragment_login_variants (first-time setup: new user or login).
 */
public final class FragmentLoginVariantsBinding implements ViewBinding {
    /**
     * The layout root as it was passed to bind; getRoot returns this same object.
     */
    private final ConstraintLayout rootView;

    public final ImageView fteLoginBackground;
    public final OkkoButton fteLoginContinueButton;
    public final ServiceErrorView fteLoginServiceError;
    public final OkkoButton fteNewUserContinueButton;

    public FragmentLoginVariantsBinding(ConstraintLayout rootView, ImageView fteLoginBackground, OkkoButton fteLoginContinueButton, ServiceErrorView fteLoginServiceError, OkkoButton fteNewUserContinueButton) {
        this.rootView = rootView;
        this.fteLoginBackground = fteLoginBackground;
        this.fteLoginContinueButton = fteLoginContinueButton;
        this.fteLoginServiceError = fteLoginServiceError;
        this.fteNewUserContinueButton = fteNewUserContinueButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLoginVariantsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLoginVariantsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout's own root rather than the
        // parent; the root is added to the parent on the next lines, only when asked.
        View root = inflater.inflate(R.layout.fragment_login_variants, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginVariantsBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a null result breaks out with id
        // still naming that view for the exception below. For example, if a layout has no
        // fteLoginServiceError, the first two lookups succeed and the message names that third id.
        missingId: {
            id = R.id.fteLoginBackground;
            ImageView fteLoginBackground = rootView.findViewById(id);
            if (fteLoginBackground == null) {
                break missingId;
            }
            id = R.id.fteLoginContinueButton;
            OkkoButton fteLoginContinueButton = rootView.findViewById(id);
            if (fteLoginContinueButton == null) {
                break missingId;
            }
            id = R.id.fteLoginServiceError;
            ServiceErrorView fteLoginServiceError = rootView.findViewById(id);
            if (fteLoginServiceError == null) {
                break missingId;
            }
            id = R.id.fteNewUserContinueButton;
            OkkoButton fteNewUserContinueButton = rootView.findViewById(id);
            if (fteNewUserContinueButton == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentLoginVariantsBinding((ConstraintLayout) rootView, fteLoginBackground, fteLoginContinueButton, fteLoginServiceError, fteNewUserContinueButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
