/*
 * Watches pinch gestures on the player view and, when one ends, switches the video's resize mode.
 * onScaleBegin raises the view's scaling flag, which the tap handlers check, and onScaleEnd clears
 * it. The mode is chosen only on gesture end, from the final pair of spans, and only if pinch
 * resizing is enabled and a content frame exists.
 */
package app.player.seek;

import android.view.ScaleGestureDetector;

import java.util.Objects;

import tv.fenvinor.androidtv.playercore.widgets.CustomPlayerView;
import tv.fenvinor.androidtv.playercore.widgets.PlayerControlView;
import tv.fenvinor.androidtv.playercore.widgets.VideoAspectRatioFrameLayout;

public final class PlayerScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CustomPlayerView owner;

    public PlayerScaleListener(CustomPlayerView playerFragment) {
        this.owner = playerFragment;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        this.owner.setScaling(true);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        CustomPlayerView customPlayerView = this.owner;
        int resizeMode = 0;
        // The flag is cleared before the enabled checks, so taps work again even when resizing is
        // off.
        customPlayerView.setScaling(false);
        if (customPlayerView.getPinchResizeEnabled()) {
            VideoAspectRatioFrameLayout videoAspectRatioFrameLayout = customPlayerView.contentFrame;
            if (videoAspectRatioFrameLayout != null) {
                // A pinch in means the previous span is larger than the current one. A null
                // detector compares 0 with 0, which counts as not pinched in.
                boolean pinchedIn = (scaleGestureDetector != null ? scaleGestureDetector.getPreviousSpan() : 0.0f) > (scaleGestureDetector != null ? scaleGestureDetector.getCurrentSpan() : 0.0f);
                Objects.requireNonNull(CustomPlayerView.Companion);
                // A pinch in keeps mode 0 and a spread selects mode 5. The same value goes to the
                // frame and to the resize button icon, so they stay matched.
                if (!pinchedIn) {
                    resizeMode = 5;
                }
                videoAspectRatioFrameLayout.setResizeMode(resizeMode);
                PlayerControlView playerControlView = this.owner.playerControlView;
                if (playerControlView != null) {
                    playerControlView.setResizeButtonIcon(resizeMode);
                }
            }
        }
        super.onScaleEnd(scaleGestureDetector);
    }
}
