/*
 * Holds typed references to the three views of the fragment_platforms layout: a background image,
 * a continue button and a service error view. The inflate methods build the layout and pass its
 * root to bind. bind looks up each view by id and throws NullPointerException naming the first one
 * it cannot find.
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
 * View binding for layout fragment_platforms (first-time setup: platforms).
 */
public final class FragmentPlatformsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ftePlatformsBackground;
    public final OkkoButton ftePlatformsContinueButton;
    public final ServiceErrorView ftePlatformsServiceError;

    public FragmentPlatformsBinding(ConstraintLayout rootView, ImageView ftePlatformsBackground, OkkoButton ftePlatformsContinueButton, ServiceErrorView ftePlatformsServiceError) {
        this.rootView = rootView;
        this.ftePlatformsBackground = ftePlatformsBackground;
        this.ftePlatformsContinueButton = ftePlatformsContinueButton;
        this.ftePlatformsServiceError = ftePlatformsServiceError;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPlatformsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPlatformsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root, not the parent;
        // attaching, when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_platforms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPlatformsBinding bind(View rootView) {
        int id;
        // Lookups run in field order, and each sets id first. If ftePlatformsContinueButton is
        // absent, the break leaves id on it, the message names that id, and
        // ftePlatformsServiceError is never looked up.
        missingId: {
            id = R.id.ftePlatformsBackground;
            ImageView ftePlatformsBackground = rootView.findViewById(id);
            if (ftePlatformsBackground == null) {
                break missingId;
            }
            id = R.id.ftePlatformsContinueButton;
            OkkoButton ftePlatformsContinueButton = rootView.findViewById(id);
            if (ftePlatformsContinueButton == null) {
                break missingId;
            }
            id = R.id.ftePlatformsServiceError;
            ServiceErrorView ftePlatformsServiceError = rootView.findViewById(id);
            if (ftePlatformsServiceError == null) {
                break missingId;
            }
            // Reached only when all three lookups found a view; the root must be a
            // ConstraintLayout for the cast to succeed.
            return new FragmentPlatformsBinding((ConstraintLayout) rootView, ftePlatformsBackground, ftePlatformsContinueButton, ftePlatformsServiceError);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
