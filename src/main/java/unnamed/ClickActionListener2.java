/*
 * Handles clicks on two player-screen buttons whose owner is a MoviePlayerFragment. Id 0 always
 * closes through the view model's dependencies. Id 1 first calls playNextEpisode on the view model
 * and closes only when that call returns false. Any other id throws NullPointerException when
 * clicked.
 */
package unnamed;

import android.view.View;

import app.player.ui.factory.PlayerNavigator;
import app.player.tv.selectors.MoviePlayerFragment;
import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;

public final class ClickActionListener2 implements View.OnClickListener {
    // selects which of the merged click bodies runs
    public final int classId;
    /**
     * Must be a MoviePlayerFragment for both ids; the cast runs at click time, so a wrong type
     * fails only when the button is pressed.
     */
    public final Object owner;

    public ClickActionListener2(int i, Object obj) {
        this.classId = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        if (i == 0) {
            MoviePlayerFragment moviePlayerFragment = (MoviePlayerFragment) this.owner;
            MoviePlayerViewModel requireViewModel = MoviePlayerFragment.requireViewModel(moviePlayerFragment);
            requireViewModel.dependencies.close();
        } else if (i == 1) {
            MoviePlayerFragment moviePlayerFragment2 = (MoviePlayerFragment) this.owner;
            MoviePlayerViewModel requireViewModel2 = MoviePlayerFragment.requireViewModel(moviePlayerFragment2);
            // When playNextEpisode returns false, this button falls back to the same close as id
            // 0.
            if (!requireViewModel2.playNextEpisode()) {
                requireViewModel2.dependencies.close();
            }
        } else {
            throw null;
        }
    }
}
