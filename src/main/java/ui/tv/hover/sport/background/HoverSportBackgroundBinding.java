/*
 * Binds the sport hover background layout. bind looks up each required child by ID in a fixed
 * order and builds the binding only when all twenty are found. The view passed to bind is cast to
 * ConstraintLayout and becomes the root that getRoot returns. The binding keeps the root and the
 * cover image as fields. The first lookup that returns null stops the chain and throws a
 * NullPointerException naming that resource.
 */
package ui.tv.hover.sport.background;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView;

import tv.fenvinor.androidtv.R;

public final class HoverSportBackgroundBinding implements ViewBinding {
    /**
     * The cover image, taken from the constructor's fifth argument, which bind fills with the view
     * found under the cover ID.
     */
    public final ImageView backgroundCover;
    public final ConstraintLayout rootView;

    /**
     * The parameter order must match the call in bind. imageView2 is the cover, so reordering
     * these parameters would store the wrong view as backgroundCover.
     */
    public HoverSportBackgroundBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, Guideline guideline, TextView textView3, TextView textView4, ImageView imageView3, TextView textView5, LiveContentView liveContentView, ImageView imageView4, TextView textView6, Guideline guideline2, TextView textView7, Group group, Barrier barrier, Guideline guideline3, ImageView imageView5, TextView textView8, View view) {
        this.rootView = constraintLayout;
        this.backgroundCover = imageView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each step first records its ID in i and then looks that ID up. When a lookup returns null, i
     * still holds that ID after the nesting unwinds, ready for the error message.
     */
    public static HoverSportBackgroundBinding bind(View view) {
        int i = R.id.hoverSportBackgroundAwayTeamLogo;
        // findViewById searches this view and its descendants, so every required child must sit
        // under the view given to bind.
        ImageView imageView = (ImageView) view.findViewById(R.id.hoverSportBackgroundAwayTeamLogo);
        if (imageView != null) {
            i = R.id.hoverSportBackgroundAwayTeamName;
            TextView textView = (TextView) view.findViewById(R.id.hoverSportBackgroundAwayTeamName);
            if (textView != null) {
                i = R.id.hoverSportBackgroundCommentaryBy;
                TextView textView2 = (TextView) view.findViewById(R.id.hoverSportBackgroundCommentaryBy);
                if (textView2 != null) {
                    i = R.id.hoverSportBackgroundCover;
                    // The cover lookup; apart from the root, it is the one view the binding keeps.
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.hoverSportBackgroundCover);
                    if (imageView2 != null) {
                        i = R.id.hoverSportBackgroundEndGuide;
                        Guideline guideline = (Guideline) view.findViewById(R.id.hoverSportBackgroundEndGuide);
                        if (guideline != null) {
                            i = R.id.hoverSportBackgroundEventName;
                            TextView textView3 = (TextView) view.findViewById(R.id.hoverSportBackgroundEventName);
                            if (textView3 != null) {
                                i = R.id.hoverSportBackgroundGameScore;
                                TextView textView4 = (TextView) view.findViewById(R.id.hoverSportBackgroundGameScore);
                                if (textView4 != null) {
                                    i = R.id.hoverSportBackgroundHomeTeamLogo;
                                    ImageView imageView3 = (ImageView) view.findViewById(R.id.hoverSportBackgroundHomeTeamLogo);
                                    if (imageView3 != null) {
                                        i = R.id.hoverSportBackgroundHomeTeamName;
                                        TextView textView5 = (TextView) view.findViewById(R.id.hoverSportBackgroundHomeTeamName);
                                        if (textView5 != null) {
                                            i = R.id.hoverSportBackgroundLabel;
                                            // A custom live content view. A view of another class
                                            // under this ID makes the cast throw
                                            // ClassCastException rather than give null, and the
                                            // same holds for every cast in the chain.
                                            LiveContentView liveContentView = (LiveContentView) view.findViewById(R.id.hoverSportBackgroundLabel);
                                            if (liveContentView != null) {
                                                i = R.id.hoverSportBackgroundLeftGradient;
                                                ImageView imageView4 = (ImageView) view.findViewById(R.id.hoverSportBackgroundLeftGradient);
                                                if (imageView4 != null) {
                                                    i = R.id.hoverSportBackgroundPromo;
                                                    TextView textView6 = (TextView) view.findViewById(R.id.hoverSportBackgroundPromo);
                                                    if (textView6 != null) {
                                                        i = R.id.hoverSportBackgroundStartGuide;
                                                        // Guidelines carry no content, yet they are still
                                                        // required: a missing one fails the bind like any
                                                        // other view.
                                                        Guideline guideline2 = (Guideline) view.findViewById(R.id.hoverSportBackgroundStartGuide);
                                                        if (guideline2 != null) {
                                                            i = R.id.hoverSportBackgroundStatus;
                                                            TextView textView7 = (TextView) view.findViewById(R.id.hoverSportBackgroundStatus);
                                                            if (textView7 != null) {
                                                                i = R.id.hoverSportBackgroundTeamGroup;
                                                                // Group and Barrier are ConstraintLayout helpers.
                                                                // They are looked up like ordinary children and are
                                                                // just as mandatory.
                                                                Group group = (Group) view.findViewById(R.id.hoverSportBackgroundTeamGroup);
                                                                if (group != null) {
                                                                    i = R.id.hoverSportBackgroundTopContentBarrier;
                                                                    Barrier barrier = (Barrier) view.findViewById(R.id.hoverSportBackgroundTopContentBarrier);
                                                                    if (barrier != null) {
                                                                        i = R.id.hoverSportBackgroundTopGuide;
                                                                        Guideline guideline3 = (Guideline) view.findViewById(R.id.hoverSportBackgroundTopGuide);
                                                                        if (guideline3 != null) {
                                                                            i = R.id.hoverSportBackgroundTournamentLogo;
                                                                            ImageView imageView5 = (ImageView) view.findViewById(R.id.hoverSportBackgroundTournamentLogo);
                                                                            // The tournament logo and name come last among the
                                                                            // image and text lookups; after them only the fade
                                                                            // view remains.
                                                                            if (imageView5 != null) {
                                                                                i = R.id.hoverSportBackgroundTournamentName;
                                                                                TextView textView8 = (TextView) view.findViewById(R.id.hoverSportBackgroundTournamentName);
                                                                                if (textView8 != null) {
                                                                                    i = R.id.hoverSportContentFade;
                                                                                    // The content fade is fetched as a plain View, so
                                                                                    // any view class under this ID passes the lookup.
                                                                                    View contentFade = view.findViewById(R.id.hoverSportContentFade);
                                                                                    if (contentFade != null) {
                                                                                        // Reached only when all twenty lookups succeed. The
                                                                                        // argument order here is the one the constructor
                                                                                        // relies on, with the cast root first.
                                                                                        return new HoverSportBackgroundBinding((ConstraintLayout) view, imageView, textView, textView2, imageView2, guideline, textView3, textView4, imageView3, textView5, liveContentView, imageView4, textView6, guideline2, textView7, group, barrier, guideline3, imageView5, textView8, contentFade);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, with i holding the ID that returned null.
        // Example: if the status text is absent, the chain stops at that step, i holds the status
        // ID, and the message names that resource.
        String resourceName = view.getResources().getResourceName(i);
        // The exception's message is the fixed prefix joined with the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
