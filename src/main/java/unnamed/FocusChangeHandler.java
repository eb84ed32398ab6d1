/*
 * Reacts to focus changes on TV screens, with kind choosing the behaviour. Kinds 0 and 1 pass
 * focus from a content card to one of its buttons, kind 2 recolours a player time bar, kind 3
 * reports a focused search suggestion, and kind 4 selects the focused item in the main navigation.
 * Only kind 2 acts when focus is lost; the other kinds ignore that case, and an unknown kind ends
 * in throw null.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import app.cinema.description.delegates.BaseRailAdapter.BaseRailViewHolder;
import app.keyboard.suggestions.SearchSuggestionAdapter;
import app.player.tv.selectors.MoviePlayerFragment;
import ru.fenvinor.ui.tv.views.navigationView.MainNavigationView;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * Each kind reads only the slots it needs: kinds 0 and 1 use view, kind 2 uses view and host,
     * kind 3 uses host and text, and kind 4 uses view and host.
     */
    public final int kind;
    public final java.lang.Object view;
    public final java.lang.Object host;
    public final java.lang.Object text;

    public FocusChangeHandler(int i, java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        this.kind = i;
        this.view = obj;
        this.host = obj2;
        this.text = obj3;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                if (z) {
                    BaseRailViewHolder holder = (BaseRailViewHolder) this.view;
                    OkkoButton okkoButton = (OkkoButton) holder.itemView.findViewById(R.id.contentCardCinemaPrimaryButton);
                    int i = 0;
                    // A visibility of 0 is View.VISIBLE, so the primary button gets focus whenever
                    // it is shown; otherwise focus is requested on the trailer button.
                    if (okkoButton.getVisibility() == 0) {
                        i = 1;
                    }
                    if (i != 0) {
                        ((OkkoButton) holder.itemView.findViewById(R.id.contentCardCinemaPrimaryButton)).requestFocus();
                        return;
                    } else {
                        ((OkkoButton) holder.itemView.findViewById(R.id.contentCardAboutTrailer)).requestFocus();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                if (z) {
                    OkkoButton okkoButton2 = (OkkoButton) ((BaseRailViewHolder) this.view).itemView.findViewById(R.id.contentCardEventPrimaryButton);
                    int visibility = okkoButton2.getVisibility();
                    // Buttons are tried in the order primary, secondary, preview, and the first
                    // one with visibility 0 gets focus; if none is visible, no focus request is
                    // made.
                    int i = visibility == 0 ? 1 : 0;
                    if (i != 0) {
                        ((OkkoButton) ((BaseRailViewHolder) this.view).itemView.findViewById(R.id.contentCardEventPrimaryButton)).requestFocus();
                    } else {
                        OkkoButton okkoButton = (OkkoButton) ((BaseRailViewHolder) this.view).itemView.findViewById(R.id.contentCardEventSecondaryButton);
                        visibility = okkoButton.getVisibility();
                        i = visibility == 0 ? 1 : 0;
                        if (i != 0) {
                            ((OkkoButton) ((BaseRailViewHolder) this.view).itemView.findViewById(R.id.contentCardEventSecondaryButton)).requestFocus();
                        } else {
                            okkoButton2 = (OkkoButton) ((BaseRailViewHolder) this.view).itemView.findViewById(R.id.contentCardEventPreviewButton);
                            visibility = okkoButton2.getVisibility();
                            i = visibility == 0 ? 1 : 0;
                            if (i != 0) {
                                ((OkkoButton) ((BaseRailViewHolder) this.view).itemView.findViewById(R.id.contentCardEventPreviewButton)).requestFocus();
                            }
                        }
                    }
                }
                return;
            case 2: {
                DefaultTimeBar timeBar = (DefaultTimeBar) this.view;
                MoviePlayerFragment fragment = (MoviePlayerFragment) this.host;
                int color;
                // Focus switches both the scrubber and the played part of the bar between the
                // lazily computed focused colour and the fragment's unfocused colour, so the two
                // always match.
                if (z) {
                    color = ((java.lang.Number) ((Lazy) fragment.focusedColor).getValue()).intValue();
                } else {
                    color = fragment.getUnfocusedColor();
                }
                timeBar.setScrubberColor(color);
                DefaultTimeBar playedBar = (DefaultTimeBar) this.view;
                int playedColor;
                if (z) {
                    playedColor = ((java.lang.Number) ((Lazy) ((MoviePlayerFragment) this.host).focusedColor).getValue()).intValue();
                } else {
                    MoviePlayerFragment playerFragment = (MoviePlayerFragment) this.host;
                    playedColor = playerFragment.getUnfocusedColor();
                }
                playedBar.setPlayedColor(playedColor);
                return;
            }
            case 3:
                if (z) {
                    Function1 onFocus = ((SearchSuggestionAdapter) this.host).getOnFocus();
                    // The suggestion text is passed on only when the adapter has an onFocus
                    // callback set at the moment focus arrives.
                    if (onFocus != null) {
                        onFocus.invoke((java.lang.String) this.text);
                    }
                }
                return;
            case 4:
                if (z) {
                    MainNavigationView navigationView = (MainNavigationView) this.host;
                    // Selects the focused child by its index within the navigation view;
                    // indexOfChild gives -1 when the view is not a direct child, and that value is
                    // passed to select unchanged.
                    navigationView.select(navigationView.indexOfChild((View) this.view), true);
                    return;
                }
                return;
            default:
                break;
        }
        throw null;
    }
}
