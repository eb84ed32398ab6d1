/*
 * Handles player-control clicks for a movie player fragment, fetching the fragment's view model at
 * click time. In branch 0, live info stops the player and any other info plays the previous
 * episode. Branch 1 reads the info for the upcoming item. For trailer info, it either tears down
 * the current playback and reports an event, or asks the navigator to play the element by title.
 * For navigable info, it opens the episodes screen for the current playable.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import app.player.ui.factory.PlayerNavigator;
import app.player.ui.factory.PlayerNavigatorImpl;
import app.player.tv.selectors.MoviePlayerFragment;
import player.controls.state.PlaybackInfo;
import app.navigation.PlayerSourceCall;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;
import ru.fenvinor.sdk.domain.entity.ConsumptionMode;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem;
import ru.fenvinor.tv.navigation.PlayerNavigation;
import app.view.extensions.CommonExtensionsKt;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import app.nav.fragment.command.ScreenTransition.TransitionType;
import kotlin.Lazy;

public final class MoviePlayerClickListener implements View.OnClickListener {
    /**
     * 0 or 1; any other value throws NullPointerException on click.
     */
    public final int branch;
    public final Object presenter;
    /**
     * The PlaybackInfo the click acts on; its subtype decides the path taken.
     */
    public final Object action;

    @Override
    public final void onClick(View view) {
        int i = this.branch;
        MoviePlayerViewModel moviePlayerViewModel;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            PlaybackInfo nextPlayableInfo = (PlaybackInfo) this.action;
            if (nextPlayableInfo instanceof PlaybackInfo.TrailerInfo) {
                moviePlayerViewModel = MoviePlayerFragment.requireViewModel((MoviePlayerFragment) this.presenter);
                MoviePlayableItem playable = moviePlayerViewModel.getPlayable();
                // && binds tighter than ||, so this reads as (playable non-null and available) or
                // live. A live stream takes this path even with no playable.
                if (playable != null && playable.isAvailable || moviePlayerViewModel.isLive()) {
                    // Releases the player, closes the error state and marks playback stopped
                    // before the event is reported.
                    moviePlayerViewModel.playerBehaviour.release();
                    CommonExtensionsKt.completeState(moviePlayerViewModel.getErrorLiveData());
                    moviePlayerViewModel.playerBehaviour.setPlaying(false);
                    String contentId = moviePlayerViewModel.getContentId();
                    ElementType value;
                    // A known content id is reported as an episode. Without one, the title and the
                    // model's own element type are used instead.
                    if (contentId != null) {
                        value = ElementType.EPISODE;
                    } else {
                        contentId = moviePlayerViewModel.getTitle();
                        value = moviePlayerViewModel.getElementType();
                    }
                    moviePlayerViewModel.reportEvent(contentId, value);
                } else {
                    // Clears the loading state, then navigates to play the element by title, type
                    // and consumption mode.
                    moviePlayerViewModel.playerBehaviour.setLoading(false);
                    PlayerNavigator dependencies = moviePlayerViewModel.dependencies;
                    String title = moviePlayerViewModel.getTitle();
                    ElementType value = moviePlayerViewModel.getElementType();
                    ConsumptionMode mode = moviePlayerViewModel.getConsumptionMode();
                    ((PlayerNavigatorImpl) dependencies).playElement(title, value, mode);
                }
            } else if (nextPlayableInfo instanceof PlaybackInfo.NavigableInfo) {
                moviePlayerViewModel = MoviePlayerFragment.requireViewModel((MoviePlayerFragment) this.presenter);
                MoviePlayableItem playable2 = moviePlayerViewModel.getPlayable();
                // With no current playable there is no id to open, so the click does nothing.
                if (playable2 != null) {
                    moviePlayerViewModel.playerBehaviour.setLoading(false);
                    PlayerNavigator dependencies = moviePlayerViewModel.dependencies;
                    String str = playable2.getId();
                    PlayerNavigatorImpl navigator = (PlayerNavigatorImpl) dependencies;
                    Objects.requireNonNull(navigator);
                    Intrinsics.checkNotNullParameter(str, "playableItemId");
                    PlayerNavigation playerNavigation2 = (PlayerNavigation) navigator.player.getValue();
                    Objects.requireNonNull(playerNavigation2);
                    Intrinsics.checkNotNullParameter(str, "playableItemId");
                    // Opens the episodes screen for this playable id with the clear-container
                    // transition.
                    playerNavigation2.router.navigateTo(FragmentScreen.Companion.invoke("MOVIE_PLAYER_EPISODES_SCREEN_NAME", true, new PlayerSourceCall(str)), TransitionType.CLEAR_CONTAINER);
                }
            }
        } else if ((PlaybackInfo) this.action instanceof PlaybackInfo.LiveInfo) {
            MoviePlayerFragment.requireViewModel((MoviePlayerFragment) this.presenter).playerBehaviour.onStop();
        } else {
            // Any non-live info, including null (which fails instanceof), goes back one episode.
            MoviePlayerFragment.requireViewModel((MoviePlayerFragment) this.presenter).playPreviousEpisode();
        }
    }

    /**
     * Stores the arguments without checks. At click time, presenter must be a MoviePlayerFragment
     * and action a PlaybackInfo.
     */
    public MoviePlayerClickListener(int branch, Object presenter, Object action) {
        this.branch = branch;
        this.presenter = presenter;
        this.action = action;
    }
}
