/*
 * Holds typed references to the views of part_cinema_hover_background, so callers need no lookups
 * of their own. The inflate methods build the view tree and pass its root to bind. bind looks up
 * each of the nine views by id and wraps them, with the root, in a new instance. If any view is
 * missing, it throws a NullPointerException naming the first id it cannot find. The fields are
 * final, so a binding stays tied to the one tree it was made from.
 */
package app.tv.hover.channel;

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
 * View binding for layout part_cinema_hover_background: the hover background details of a movie or
 * series, included in part_hover_content as partCinemaHoverBackground.
 */
public final class CinemaDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView hoverCinemaBackgroundCustomTextSticker;
    public final TextView hoverCinemaBackgroundDescription;
    public final ImageView hoverCinemaBackgroundLeftGradient;
    public final ImageView hoverCinemaBackgroundLogo;
    public final TextView hoverCinemaBackgroundName;
    public final TextView hoverCinemaBackgroundRecommendedSticker;
    /**
     * The guidelines are looked up and checked like the other views, so each must be present in
     * the layout even though it only positions others.
     */
    public final Guideline hoverCinemaBackgroundStartGuide;
    public final TextView hoverCinemaBackgroundSubtitle;
    public final Guideline hoverCinemaBackgroundTopGuide;

    /**
     * Stores the views as given. bind is the usual way in, because it has already checked that
     * none of them is null.
     */
    public CinemaDetailsBinding(ConstraintLayout rootView, TextView hoverCinemaBackgroundCustomTextSticker, TextView hoverCinemaBackgroundDescription, ImageView hoverCinemaBackgroundLeftGradient, ImageView hoverCinemaBackgroundLogo, TextView hoverCinemaBackgroundName, TextView hoverCinemaBackgroundRecommendedSticker, Guideline hoverCinemaBackgroundStartGuide, TextView hoverCinemaBackgroundSubtitle, Guideline hoverCinemaBackgroundTopGuide) {
        this.rootView = rootView;
        this.hoverCinemaBackgroundCustomTextSticker = hoverCinemaBackgroundCustomTextSticker;
        this.hoverCinemaBackgroundDescription = hoverCinemaBackgroundDescription;
        this.hoverCinemaBackgroundLeftGradient = hoverCinemaBackgroundLeftGradient;
        this.hoverCinemaBackgroundLogo = hoverCinemaBackgroundLogo;
        this.hoverCinemaBackgroundName = hoverCinemaBackgroundName;
        this.hoverCinemaBackgroundRecommendedSticker = hoverCinemaBackgroundRecommendedSticker;
        this.hoverCinemaBackgroundStartGuide = hoverCinemaBackgroundStartGuide;
        this.hoverCinemaBackgroundSubtitle = hoverCinemaBackgroundSubtitle;
        this.hoverCinemaBackgroundTopGuide = hoverCinemaBackgroundTopGuide;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is
     * attached nowhere.
     */
    public static CinemaDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the root by hand, so bind gets the
     * layout's own root rather than the parent. The parent is still passed, so the root gets
     * layout params that fit it. With attachToParent true the parent must be non-null, because
     * addView is called on it.
     */
    public static CinemaDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.part_cinema_hover_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failed lookup breaks out of the labelled block to one shared error path. id is set
     * before every findViewById, so after a break it still holds the missing id. Lookups run in
     * field order, so only the first missing view is named. Example: a layout without
     * hoverCinemaBackgroundLogo passes three checks, breaks at the fourth, and the message names
     * that view.
     */
    public static CinemaDetailsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.hoverCinemaBackgroundCustomTextSticker;
            TextView hoverCinemaBackgroundCustomTextSticker = rootView.findViewById(id);
            if (hoverCinemaBackgroundCustomTextSticker == null) {
                break missingId;
            }
            id = R.id.hoverCinemaBackgroundDescription;
            TextView hoverCinemaBackgroundDescription = rootView.findViewById(id);
            if (hoverCinemaBackgroundDescription == null) {
                break missingId;
            }
            id = R.id.hoverCinemaBackgroundLeftGradient;
            ImageView hoverCinemaBackgroundLeftGradient = rootView.findViewById(id);
            if (hoverCinemaBackgroundLeftGradient == null) {
                break missingId;
            }
            id = R.id.hoverCinemaBackgroundLogo;
            ImageView hoverCinemaBackgroundLogo = rootView.findViewById(id);
            if (hoverCinemaBackgroundLogo == null) {
                break missingId;
            }
            id = R.id.hoverCinemaBackgroundName;
            TextView hoverCinemaBackgroundName = rootView.findViewById(id);
            if (hoverCinemaBackgroundName == null) {
                break missingId;
            }
            id = R.id.hoverCinemaBackgroundRecommendedSticker;
            TextView hoverCinemaBackgroundRecommendedSticker = rootView.findViewById(id);
            if (hoverCinemaBackgroundRecommendedSticker == null) {
                break missingId;
            }
            id = R.id.hoverCinemaBackgroundStartGuide;
            Guideline hoverCinemaBackgroundStartGuide = rootView.findViewById(id);
            if (hoverCinemaBackgroundStartGuide == null) {
                break missingId;
            }
            id = R.id.hoverCinemaBackgroundSubtitle;
            TextView hoverCinemaBackgroundSubtitle = rootView.findViewById(id);
            if (hoverCinemaBackgroundSubtitle == null) {
                break missingId;
            }
            id = R.id.hoverCinemaBackgroundTopGuide;
            Guideline hoverCinemaBackgroundTopGuide = rootView.findViewById(id);
            if (hoverCinemaBackgroundTopGuide == null) {
                break missingId;
            }
            return new CinemaDetailsBinding((ConstraintLayout) rootView, hoverCinemaBackgroundCustomTextSticker, hoverCinemaBackgroundDescription, hoverCinemaBackgroundLeftGradient, hoverCinemaBackgroundLogo, hoverCinemaBackgroundName, hoverCinemaBackgroundRecommendedSticker, hoverCinemaBackgroundStartGuide, hoverCinemaBackgroundSubtitle, hoverCinemaBackgroundTopGuide);
        }
        // getResourceName gives the full package:type/entry name, which makes the message easy to
        // match to the layout.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
