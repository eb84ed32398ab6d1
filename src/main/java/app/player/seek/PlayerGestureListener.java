/*
 * Turns taps on the player view into seek steps or controller toggles. A double tap in a seek zone
 * starts a burst: it sets the view's seeking flag, stores the zone as the seek count, seeks once
 * and schedules the reset runnable one second later. While that burst lasts, single taps in the
 * same zone add another seek and push the reset back again. Any other single tap shows or hides
 * the controller. Both handlers ignore taps while a pinch is in progress, and both return true.
 */
package app.player.seek;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import tv.fenvinor.androidtv.playercore.widgets.CustomPlayerView;
import tv.fenvinor.androidtv.playercore.widgets.PlayerControlView;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final CustomPlayerView owner;

    public PlayerGestureListener(CustomPlayerView playerFragment) {
        this.owner = playerFragment;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        CustomPlayerView customPlayerView = this.owner;
        // Taps during a pinch are consumed without action, because the scale listener holds the
        // scaling flag.
        if (!customPlayerView.isScaling()) {
            int zone = CustomPlayerView.Companion.seekDirectionForTouch(motionEvent, customPlayerView.getWidth());
            // A zone of 0 turns the double tap into a no-op, though it is still reported as
            // handled.
            if (zone != 0) {
                CustomPlayerView customPlayerView2 = this.owner;
                // Removing the pending reset before posting it again keeps one reset queued, so
                // the burst ends one second after the latest tap.
                customPlayerView2.removeCallbacks(customPlayerView2.getSeekResetRunnable());
                CustomPlayerView customPlayerView3 = this.owner;
                customPlayerView3.setSeeking(true);
                // The seek count holds the zone that started the burst, and single taps compare
                // against it.
                customPlayerView3.setSeekCount(zone);
                customPlayerView3.postDelayed(customPlayerView3.getSeekResetRunnable(), 1000);
                this.owner.seekByDirection(zone);
            }
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        CustomPlayerView customPlayerView = this.owner;
        if (!customPlayerView.isScaling()) {
            int zone = CustomPlayerView.Companion.seekDirectionForTouch(motionEvent, customPlayerView.getWidth());
            CustomPlayerView customPlayerView2 = this.owner;
            // For example, a burst started in zone 1 is extended only by a single tap that also
            // maps to 1. A tap in zone 0 or another zone toggles the controller.
            if (!customPlayerView2.isSeeking() || zone == 0 || zone != customPlayerView2.getSeekCount()) {
                if (customPlayerView2.getUseController()) {
                    PlayerControlView playerControlView = customPlayerView2.playerControlView;
                    // With no control view, the tap is swallowed silently.
                    if (playerControlView != null) {
                        if (!playerControlView.isVisibleController()) {
                            customPlayerView2.showController(true);
                        } else {
                            this.owner.playerControlView.hide();
                        }
                    }
                }
            } else {
                customPlayerView2.removeCallbacks(customPlayerView2.getSeekResetRunnable());
                CustomPlayerView customPlayerView3 = this.owner;
                customPlayerView3.postDelayed(customPlayerView3.getSeekResetRunnable(), 1000);
                this.owner.seekByDirection(zone);
            }
        }
        return true;
    }
}
