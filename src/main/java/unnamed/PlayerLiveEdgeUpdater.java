/*
 * Reacts to a boolean flag pushed into the movie player by updating its live controls and view
 * model. The live button and the live-edge label show in opposite cases of the flag, and only
 * while the player config enables live controls. The flag is then stored through setCanSkipLive.
 * playerView holds the MoviePlayerFragment and context holds the PlaybackInfo whose config is
 * read.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import player.controls.state.PlaybackInfo;

import app.player.tv.selectors.MoviePlayerFragment;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.playercore.widgets.CustomPlayerView;
import tv.fenvinor.androidtv.playercore.widgets.PlayerControlView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.view.ViewKt;

public final class PlayerLiveEdgeUpdater extends Lambda implements Function1 {
    public final int variant;
    public final Object playerView;
    public final Object context;

    public PlayerLiveEdgeUpdater(int i, Object obj, Object obj2) {
        super(1);
        this.variant = i;
        this.playerView = obj;
        this.context = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean z = true;
        switch (this.variant) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The live button is offered away from the live edge, the label at it
                OkkoButton okkoButton = (OkkoButton) ((MoviePlayerFragment) this.playerView).findCachedView(R.id.exo_live_btn);
                if (okkoButton != null) {
                    // Example: flag false with live controls enabled shows the button; flag true
                    // hides it whatever the config says. A view missing from the cache is skipped,
                    // not treated as an error.
                    ViewKt.setVisible(okkoButton, !booleanValue && ((PlaybackInfo) this.context).getConfig().isLiveControlVisible());
                }
                TextView textView = (TextView) ((MoviePlayerFragment) this.playerView).findCachedView(R.id.playerLiveEdgeLabel);
                if (textView != null) {
                    // z is always true here, so this reduces to "flag true and live controls
                    // enabled"; flag false, or controls disabled, hides the label.
                    ViewKt.setVisible(textView, !booleanValue || !((PlaybackInfo) this.context).getConfig().isLiveControlVisible() ? false : z);
                }
                // The view model gets the raw flag even when neither view exists, so its state
                // does not depend on the layout.
                MoviePlayerFragment.requireViewModel((MoviePlayerFragment) this.playerView).setCanSkipLive(booleanValue);
                return unit;
            // Variant 1 (a phone player's resize button: no such view on TV) is left out.
            default:
                throw null;
        }
    }
}
