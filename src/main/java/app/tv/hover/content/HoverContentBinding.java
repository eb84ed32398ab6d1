/*
 * Binds the hover content layout. bind takes the inflated root and looks up every required child
 * by ID in a fixed order. From what it finds, it builds the nested part bindings for channel,
 * cinema details, collection, event, game, program and skeleton, and returns one
 * HoverContentBinding that holds them all. The search is depth-first: each part's own children are
 * searched inside that part before the next top-level part is looked up. The first missing view
 * ends the search with a NullPointerException whose message carries that view's resource name, so
 * a partial binding is never returned. The constructor only stores references, and getRoot returns
 * the root FrameLayout.
 */
package app.tv.hover.content;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView;

import tv.fenvinor.androidtv.R;

import app.tv.hover.channel.ChannelHoverBackgroundBinding;
import app.tv.hover.channel.CinemaDetailsBinding;
import app.tv.hover.collectionevent.CollectionHoverBackgroundBinding;
import app.tv.hover.collectionevent.EventHoverBackgroundBinding;
import app.tv.hover.gameprogram.GameHoverBackgroundBinding;
import app.tv.hover.gameprogram.ProgramHoverBackgroundBinding;
import app.tv.hover.skeleton.SkeletonHoverBinding;

public final class HoverContentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The cover image sits directly under the root, and finding it is the first check bind makes.
     */
    public final ImageView cinemaContentBackgroundCover;
    /**
     * The collection part is a single ImageView wrapped in its own binding; the channel and
     * program parts are built the same way.
     */
    public final CollectionHoverBackgroundBinding collectionHoverBackground;
    /**
     * bind casts the passed view to FrameLayout only after every lookup has succeeded, so a root
     * of another type fails at that last step.
     */
    public final FrameLayout rootView;
    public final ChannelHoverBackgroundBinding channelHoverBackground;
    /**
     * Built from the cinema part's ConstraintLayout root and the nine children that bind finds
     * inside it.
     */
    public final CinemaDetailsBinding cinemaHoverBackground;
    /**
     * Built from the event part's root and the ten children that bind finds inside it.
     */
    public final EventHoverBackgroundBinding eventHoverBackground;
    /**
     * Built from the game part's root and eighteen children, which is the longest lookup chain in
     * bind.
     */
    public final GameHoverBackgroundBinding gameHoverBackground;
    public final ProgramHoverBackgroundBinding programHoverBackground;
    /**
     * The skeleton part is wrapped as a LinearLayout and is the last view bind requires.
     */
    public final SkeletonHoverBinding skeletonHoverBackground;

    /**
     * bind calls this constructor only after every lookup has returned non-null, so the stored
     * references are non-null when built that way; a direct caller gets no such check.
     */
    public HoverContentBinding(FrameLayout frameLayout, ImageView imageView, View view, ChannelHoverBackgroundBinding channelHoverBackgroundBinding, CinemaDetailsBinding cinemaDetailsBinding, CollectionHoverBackgroundBinding collectionHoverBackgroundBinding, EventHoverBackgroundBinding eventHoverBackgroundBinding, GameHoverBackgroundBinding gameHoverBackgroundBinding, ProgramHoverBackgroundBinding programHoverBackgroundBinding, SkeletonHoverBinding skeletonHoverBinding) {
        this.rootView = frameLayout;
        this.cinemaContentBackgroundCover = imageView;
        this.channelHoverBackground = channelHoverBackgroundBinding;
        this.cinemaHoverBackground = cinemaDetailsBinding;
        this.collectionHoverBackground = collectionHoverBackgroundBinding;
        this.eventHoverBackground = eventHoverBackgroundBinding;
        this.gameHoverBackground = gameHoverBackgroundBinding;
        this.programHoverBackground = programHoverBackgroundBinding;
        this.skeletonHoverBackground = skeletonHoverBinding;
    }

    /**
     * Expects the view inflated from the hover content layout. It either returns a complete
     * binding or throws, and it never returns null. Checks run in the order cover, fade, channel,
     * cinema with its children, collection, event with its children, game with its children,
     * program, skeleton. If a cinema child and the game part are both missing, the cinema child is
     * reported, because it is checked first.
     */
    public static HoverContentBinding bind(View view) {
        // Receives the full resource name, in the form package:id/entry, for the exception
        // message; it is set only on a failure path.
        String str;
        // i always holds the top-level ID being searched for under the root. So when control
        // leaves missingPart, the report at the end names the part whose lookup failed.
        int i = R.id.hoverCinemaContentBackgroundCover;
        // findViewById searches the view and all its descendants, so these top-level IDs may sit
        // at any depth under the root.
        ImageView imageView2 = (ImageView) view.findViewById(R.id.hoverCinemaContentBackgroundCover);
        // Leaving this block reports the last top-level ID stored in i as missing
        missingPart:
        {
            // If the cover is absent, control skips the whole nested chain and reaches the shared
            // report, where i still names the cover.
            if (imageView2 != null) {
                // i is set before the lookup so that a missing fade view is reported under its own
                // ID. The fade view is only checked for presence and then passed to the
                // constructor.
                i = R.id.hoverCinemaContentFade;
                View fadeView = view.findViewById(R.id.hoverCinemaContentFade);
                if (fadeView != null) {
                    // The assignment inside the call updates i before the search, which keeps the
                    // reported ID in step with the lookup that failed.
                    View view2 = view.findViewById((i = R.id.partChannelHoverBackground));
                    if (view2 != null) {
                        // The channel part is itself the ImageView, so it is cast directly. A view
                        // of another type under this ID throws ClassCastException instead of the
                        // missing-view error.
                        ChannelHoverBackgroundBinding bind = new ChannelHoverBackgroundBinding((ImageView) view2);
                        // view2 is reused for each part in turn. From here until the collection
                        // lookup it holds the cinema part, and the cinema failure report below
                        // relies on that when it resolves i2.
                        if ((view2 = view.findViewById((i = R.id.partCinemaHoverBackground))) != null) {
                            // i2 tracks the child ID being sought inside the cinema part. These
                            // lookups search only that part's subtree, so matching IDs elsewhere
                            // in the tree are not picked up.
                            int i2 = R.id.hoverCinemaBackgroundCustomTextSticker;
                            TextView textView9 = (TextView) view2.findViewById(R.id.hoverCinemaBackgroundCustomTextSticker);
                            if (textView9 != null) {
                                // Each step overwrites i2 before its lookup. For example, if the
                                // description is missing, i2 holds the description ID when control
                                // falls out to the cinema report.
                                i2 = R.id.hoverCinemaBackgroundDescription;
                                TextView textView10 = (TextView) view2.findViewById(R.id.hoverCinemaBackgroundDescription);
                                if (textView10 != null) {
                                    i2 = R.id.hoverCinemaBackgroundLeftGradient;
                                    ImageView imageView3 = (ImageView) view2.findViewById(R.id.hoverCinemaBackgroundLeftGradient);
                                    if (imageView3 != null) {
                                        i2 = R.id.hoverCinemaBackgroundLogo;
                                        ImageView imageView4 = (ImageView) view2.findViewById(R.id.hoverCinemaBackgroundLogo);
                                        if (imageView4 != null) {
                                            i2 = R.id.hoverCinemaBackgroundName;
                                            TextView textView11 = (TextView) view2.findViewById(R.id.hoverCinemaBackgroundName);
                                            if (textView11 != null) {
                                                i2 = R.id.hoverCinemaBackgroundRecommendedSticker;
                                                TextView textView12 = (TextView) view2.findViewById(R.id.hoverCinemaBackgroundRecommendedSticker);
                                                if (textView12 != null) {
                                                    // Guidelines are required like any visible view, so
                                                    // a layout without this guide fails bind as well.
                                                    i2 = R.id.hoverCinemaBackgroundStartGuide;
                                                    Guideline guideline4 = (Guideline) view2.findViewById(R.id.hoverCinemaBackgroundStartGuide);
                                                    if (guideline4 != null) {
                                                        i2 = R.id.hoverCinemaBackgroundSubtitle;
                                                        TextView textView13 = (TextView) view2.findViewById(R.id.hoverCinemaBackgroundSubtitle);
                                                        if (textView13 != null) {
                                                            i2 = R.id.hoverCinemaBackgroundTopGuide;
                                                            Guideline guideline5 = (Guideline) view2.findViewById(R.id.hoverCinemaBackgroundTopGuide);
                                                            if (guideline5 != null) {
                                                                // Built only after all nine cinema children were
                                                                // found. It passes the part cast to
                                                                // ConstraintLayout, followed by the children in
                                                                // lookup order.
                                                                CinemaDetailsBinding cinemaDetailsBinding = new CinemaDetailsBinding((ConstraintLayout) view2, textView9, textView10, imageView3, imageView4, textView11, textView12, guideline4, textView13, guideline5);
                                                                // The collection part is one ImageView. If it is
                                                                // missing, the break further down reports i, which
                                                                // now names this part.
                                                                if ((view2 = view.findViewById((i = R.id.partCollectionHoverBackground))) != null) {
                                                                    CollectionHoverBackgroundBinding bind2 = new CollectionHoverBackgroundBinding((ImageView) view2);
                                                                    // Setting i on its own line before the lookup has
                                                                    // the same effect as the inline assignments above.
                                                                    i = R.id.partEventHoverBackground;
                                                                    if ((view2 = view.findViewById(i)) != null) {
                                                                        // i3 names the event child being sought, just as i2
                                                                        // does for the cinema part.
                                                                        int i3 = R.id.hoverEventBackgroundCustomTextSticker;
                                                                        TextView textView14 = (TextView) view2.findViewById(R.id.hoverEventBackgroundCustomTextSticker);
                                                                        if (textView14 != null) {
                                                                            i3 = R.id.hoverEventBackgroundDescription;
                                                                            TextView textView15 = (TextView) view2.findViewById(R.id.hoverEventBackgroundDescription);
                                                                            if (textView15 != null) {
                                                                                i3 = R.id.hoverEventBackgroundLeftGradient;
                                                                                ImageView imageView5 = (ImageView) view2.findViewById(R.id.hoverEventBackgroundLeftGradient);
                                                                                if (imageView5 != null) {
                                                                                    // The live label must be a LiveContentView; another
                                                                                    // view type under this ID fails the cast with
                                                                                    // ClassCastException.
                                                                                    i3 = R.id.hoverEventBackgroundLiveLabel;
                                                                                    LiveContentView liveContentView2 = (LiveContentView) view2.findViewById(R.id.hoverEventBackgroundLiveLabel);
                                                                                    if (liveContentView2 != null) {
                                                                                        i3 = R.id.hoverEventBackgroundLogo;
                                                                                        ImageView imageView6 = (ImageView) view2.findViewById(R.id.hoverEventBackgroundLogo);
                                                                                        if (imageView6 != null) {
                                                                                            i3 = R.id.hoverEventBackgroundName;
                                                                                            TextView textView16 = (TextView) view2.findViewById(R.id.hoverEventBackgroundName);
                                                                                            if (textView16 != null) {
                                                                                                i3 = R.id.hoverEventBackgroundRecommendedSticker;
                                                                                                TextView textView17 = (TextView) view2.findViewById(R.id.hoverEventBackgroundRecommendedSticker);
                                                                                                if (textView17 != null) {
                                                                                                    i3 = R.id.hoverEventBackgroundStartGuide;
                                                                                                    Guideline guideline6 = (Guideline) view2.findViewById(R.id.hoverEventBackgroundStartGuide);
                                                                                                    if (guideline6 != null) {
                                                                                                        i3 = R.id.hoverEventBackgroundSubtitle;
                                                                                                        TextView textView18 = (TextView) view2.findViewById(R.id.hoverEventBackgroundSubtitle);
                                                                                                        if (textView18 != null) {
                                                                                                            i3 = R.id.hoverEventBackgroundTopGuide;
                                                                                                            Guideline guideline7 = (Guideline) view2.findViewById(R.id.hoverEventBackgroundTopGuide);
                                                                                                            if (guideline7 != null) {
                                                                                                                // Built once all ten event children exist. The
                                                                                                                // arguments must follow
                                                                                                                // EventHoverBackgroundBinding's positional
                                                                                                                // constructor, which maps its first TextView to
                                                                                                                // customTextSticker, its second to description, and
                                                                                                                // so on.
                                                                                                                EventHoverBackgroundBinding eventHoverBackgroundBinding = new EventHoverBackgroundBinding((ConstraintLayout) view2, textView14, textView15, imageView5, liveContentView2, imageView6, textView16, textView17, guideline6, textView18, guideline7);
                                                                                                                // From here, view2 switches to the game part, so
                                                                                                                // failures inside the game part are resolved through
                                                                                                                // i4 and the game part's resources.
                                                                                                                i = R.id.partGameHoverBackground;
                                                                                                                if ((view2 = view.findViewById(i)) != null) {
                                                                                                                    // i4 names the game child being sought. All eighteen
                                                                                                                    // game children are required, and each is checked in
                                                                                                                    // turn before the game binding is built.
                                                                                                                    int i4 = R.id.hoverGameBackgroundAwayTeamLogo;
                                                                                                                    ImageView imageView7 = (ImageView) view2.findViewById(R.id.hoverGameBackgroundAwayTeamLogo);
                                                                                                                    if (imageView7 != null) {
                                                                                                                        i4 = R.id.hoverGameBackgroundAwayTeamName;
                                                                                                                        TextView textView19 = (TextView) view2.findViewById(R.id.hoverGameBackgroundAwayTeamName);
                                                                                                                        if (textView19 != null) {
                                                                                                                            i4 = R.id.hoverGameBackgroundCommentaryBy;
                                                                                                                            TextView textView20 = (TextView) view2.findViewById(R.id.hoverGameBackgroundCommentaryBy);
                                                                                                                            if (textView20 != null) {
                                                                                                                                i4 = R.id.hoverGameBackgroundEndGuide;
                                                                                                                                Guideline guideline8 = (Guideline) view2.findViewById(R.id.hoverGameBackgroundEndGuide);
                                                                                                                                if (guideline8 != null) {
                                                                                                                                    i4 = R.id.hoverGameBackgroundEventName;
                                                                                                                                    TextView textView21 = (TextView) view2.findViewById(R.id.hoverGameBackgroundEventName);
                                                                                                                                    if (textView21 != null) {
                                                                                                                                        i4 = R.id.hoverGameBackgroundGameScore;
                                                                                                                                        TextView textView22 = (TextView) view2.findViewById(R.id.hoverGameBackgroundGameScore);
                                                                                                                                        if (textView22 != null) {
                                                                                                                                            i4 = R.id.hoverGameBackgroundHomeTeamLogo;
                                                                                                                                            ImageView imageView8 = (ImageView) view2.findViewById(R.id.hoverGameBackgroundHomeTeamLogo);
                                                                                                                                            if (imageView8 != null) {
                                                                                                                                                i4 = R.id.hoverGameBackgroundHomeTeamName;
                                                                                                                                                TextView textView23 = (TextView) view2.findViewById(R.id.hoverGameBackgroundHomeTeamName);
                                                                                                                                                if (textView23 != null) {
                                                                                                                                                    i4 = R.id.hoverGameBackgroundLabel;
                                                                                                                                                    LiveContentView liveContentView3 = (LiveContentView) view2.findViewById(R.id.hoverGameBackgroundLabel);
                                                                                                                                                    if (liveContentView3 != null) {
                                                                                                                                                        i4 = R.id.hoverGameBackgroundLeftGradient;
                                                                                                                                                        ImageView imageView9 = (ImageView) view2.findViewById(R.id.hoverGameBackgroundLeftGradient);
                                                                                                                                                        if (imageView9 != null) {
                                                                                                                                                            i4 = R.id.hoverGameBackgroundPromo;
                                                                                                                                                            TextView textView24 = (TextView) view2.findViewById(R.id.hoverGameBackgroundPromo);
                                                                                                                                                            if (textView24 != null) {
                                                                                                                                                                i4 = R.id.hoverGameBackgroundStartGuide;
                                                                                                                                                                Guideline guideline9 = (Guideline) view2.findViewById(R.id.hoverGameBackgroundStartGuide);
                                                                                                                                                                if (guideline9 != null) {
                                                                                                                                                                    i4 = R.id.hoverGameBackgroundStatus;
                                                                                                                                                                    TextView textView25 = (TextView) view2.findViewById(R.id.hoverGameBackgroundStatus);
                                                                                                                                                                    if (textView25 != null) {
                                                                                                                                                                        // Group and Barrier are ConstraintLayout helper
                                                                                                                                                                        // views. They are required here like any visible
                                                                                                                                                                        // view, so a layout without them fails bind.
                                                                                                                                                                        i4 = R.id.hoverGameBackgroundTeamGroup;
                                                                                                                                                                        Group group = (Group) view2.findViewById(R.id.hoverGameBackgroundTeamGroup);
                                                                                                                                                                        if (group != null) {
                                                                                                                                                                            i4 = R.id.hoverGameBackgroundTopContentBarrier;
                                                                                                                                                                            Barrier barrier = (Barrier) view2.findViewById(R.id.hoverGameBackgroundTopContentBarrier);
                                                                                                                                                                            if (barrier != null) {
                                                                                                                                                                                i4 = R.id.hoverGameBackgroundTopGuide;
                                                                                                                                                                                Guideline guideline10 = (Guideline) view2.findViewById(R.id.hoverGameBackgroundTopGuide);
                                                                                                                                                                                if (guideline10 != null) {
                                                                                                                                                                                    i4 = R.id.hoverGameBackgroundTournamentLogo;
                                                                                                                                                                                    ImageView imageView10 = (ImageView) view2.findViewById(R.id.hoverGameBackgroundTournamentLogo);
                                                                                                                                                                                    if (imageView10 != null) {
                                                                                                                                                                                        i4 = R.id.hoverGameBackgroundTournamentName;
                                                                                                                                                                                        TextView textView26 = (TextView) view2.findViewById(R.id.hoverGameBackgroundTournamentName);
                                                                                                                                                                                        if (textView26 != null) {
                                                                                                                                                                                            // Built after all eighteen game children were found.
                                                                                                                                                                                            // The arguments are in lookup order to match
                                                                                                                                                                                            // GameHoverBackgroundBinding's positional
                                                                                                                                                                                            // constructor.
                                                                                                                                                                                            GameHoverBackgroundBinding gameHoverBackgroundBinding = new GameHoverBackgroundBinding((ConstraintLayout) view2, imageView7, textView19, textView20, guideline8, textView21, textView22, imageView8, textView23, liveContentView3, imageView9, textView24, guideline9, textView25, group, barrier, guideline10, imageView10, textView26);
                                                                                                                                                                                            // The last two parts are looked up only after every
                                                                                                                                                                                            // nested part has succeeded. i moves to the program
                                                                                                                                                                                            // ID and then to the skeleton ID, so the break below
                                                                                                                                                                                            // reports whichever of the two is missing.
                                                                                                                                                                                            i = R.id.partProgramHoverBackground;
                                                                                                                                                                                            if ((view2 = view.findViewById(i)) != null) {
                                                                                                                                                                                                // The program part is one ImageView, cast directly
                                                                                                                                                                                                // like the channel and collection parts.
                                                                                                                                                                                                ProgramHoverBackgroundBinding programHoverBackgroundBinding = new ProgramHoverBackgroundBinding((ImageView) view2);
                                                                                                                                                                                                i = R.id.partSkeletonHoverBackground;
                                                                                                                                                                                                // The skeleton part is cast to LinearLayout when
                                                                                                                                                                                                // wrapped, and its lookup is the final check.
                                                                                                                                                                                                if ((view2 = view.findViewById(i)) != null) {
                                                                                                                                                                                                    // The root is cast to FrameLayout only here, after
                                                                                                                                                                                                    // every lookup has succeeded. A root of another type
                                                                                                                                                                                                    // therefore fails late, with ClassCastException
                                                                                                                                                                                                    // rather than a missing-view error.
                                                                                                                                                                                                    return new HoverContentBinding((FrameLayout) view, imageView2, fadeView, bind, cinemaDetailsBinding, bind2, eventHoverBackgroundBinding, gameHoverBackgroundBinding, programHoverBackgroundBinding, new SkeletonHoverBinding((LinearLayout) view2));
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                            // Reached when the program or skeleton part is
                                                                                                                                                                                            // missing. For example, if program is found and
                                                                                                                                                                                            // skeleton is absent, i was set to the skeleton ID
                                                                                                                                                                                            // just before, so the report names the skeleton
                                                                                                                                                                                            // part.
                                                                                                                                                                                            break missingPart;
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
                                                                                                                    // Reached when any game child is missing. The name
                                                                                                                    // is resolved with i4 through the game part's
                                                                                                                    // resources, so the message names the child and not
                                                                                                                    // the part.
                                                                                                                    str = view2.getResources().getResourceName(i4);
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(str));
                                                                                                                }
                                                                                                                // Reached when the game part itself is missing; i
                                                                                                                // still names the game part.
                                                                                                                break missingPart;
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
                                                                        // Reached when an event child is missing; i3 names
                                                                        // it. view2 still holds the event part, because it
                                                                        // is reassigned only after all event children have
                                                                        // been found.
                                                                        str = view2.getResources().getResourceName(i3);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(str));
                                                                    }
                                                                }
                                                                // Reached when the collection or event part is
                                                                // missing. i names the later lookup: if collection
                                                                // is found and event is absent, the report carries
                                                                // the event part's ID.
                                                                break missingPart;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a cinema child is missing; i2 names it. view2 holds the
                            // cinema part, because the collection lookup that reassigns it runs
                            // only after all cinema children were found.
                            str = view2.getResources().getResourceName(i2);
                            throw new NullPointerException("Missing required view with ID: ".concat(str));
                        }
                    }
                }
            }
        }
        // Shared exit for every top-level miss: the cover, the fade view, and the channel, cinema,
        // collection, event, game, program or skeleton part. The name is resolved through the
        // root's resources.
        str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Returns the FrameLayout that bind was given, not the root of any nested part.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
