package app.player.seek;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import tv.fenvinor.androidtv.playercore.widgets.CustomPlayerView;
import tv.fenvinor.androidtv.playercore.widgets.PlayerControlView;

/**
 * Turns taps on the player view into tap-to-seek or controller toggling, and ignores taps while a
 * pinch scale is in progress.
 */
public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PurchaseContext owner;

    public PlayerGestureListener(PurchaseContext playerFragment) {
        this.owner = playerFragment;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        CustomPlayerView customPlayerView = this.owner.this$0;
        if (!customPlayerView.isScaling) {
            // Zone 0 means the tap landed outside any seek zone, so a double tap there does
            // nothing.
            int zone = CustomPlayerView.Companion.getTapZone(CustomPlayerView.Companion, motionEvent, customPlayerView.getWidth());
            if (zone != 0) {
                CustomPlayerView customPlayerView2 = this.owner.this$0;
                // Cancel the pending end-of-seek runnable first, so the one-second window restarts
                // from this tap instead of expiring early.
                customPlayerView2.removeCallbacks(customPlayerView2.tapSeekRunnable);
                CustomPlayerView customPlayerView3 = this.owner.this$0;
                customPlayerView3.tapSeekActive = true;
                customPlayerView3.tapSeekZone = zone;
                customPlayerView3.postDelayed(customPlayerView3.tapSeekRunnable, 1000);
                CustomPlayerView.onTapSeek(this.owner.this$0, zone);
            }
        }
        // Always consumes the event, even while scaling or in zone 0.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        CustomPlayerView customPlayerView = this.owner.this$0;
        if (!customPlayerView.isScaling) {
            int zone = CustomPlayerView.Companion.getTapZone(CustomPlayerView.Companion, motionEvent, customPlayerView.getWidth());
            CustomPlayerView customPlayerView2 = this.owner.this$0;
            // A single tap continues seeking only while a seek window is open and the tap lands in
            // the same nonzero zone; otherwise it toggles the controller.
            if (!customPlayerView2.tapSeekActive || zone == 0 || zone != customPlayerView2.tapSeekZone) {
                if (customPlayerView2.useController) {
                    PlayerControlView playerControlView = customPlayerView2.controller;
                    if (playerControlView != null) {
                        if (!playerControlView.isVisible()) {
                            customPlayerView2.showController(true);
                        } else {
                            this.owner.this$0.controller.hide();
                        }
                    }
                }
            } else {
                // Each extra tap in the active zone extends the window by another second and seeks
                // again.
                customPlayerView2.removeCallbacks(customPlayerView2.tapSeekRunnable);
                CustomPlayerView customPlayerView3 = this.owner.this$0;
                customPlayerView3.postDelayed(customPlayerView3.tapSeekRunnable, 1000);
                CustomPlayerView.onTapSeek(this.owner.this$0, zone);
            }
        }
        return true;
    }
}
