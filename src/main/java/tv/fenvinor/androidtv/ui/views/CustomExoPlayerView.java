/*
 * Player screen that inflates a layout holding an aspect-ratio frame, a surface container and a
 * styled SubtitleView, and owns a PlayerControlsController for the on-screen controls. setPlayer
 * moves the video surface and the cue listener from the previous player to the new one and hands
 * the player to the control view. resetSurface swaps in a fresh SurfaceView for the current
 * player. Touch and trackball input show or hide the controls only while a player is set, and
 * every key event is forwarded to the control view.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.List;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.playback.MediaPlayerController;
import tv.fenvinor.androidtv.ui.util.CarouselUtils;

/**
 * Custom ExoPlayer view with a video surface, subtitles and playback controls.
 */

public final class CustomExoPlayerView extends FrameLayout {
    // Locally Defined Views
    private SurfaceView surfaceView;

    private PlayerControlsController controller;
    private final AspectRatioFrameLayout aspectRatioFrame;
    private FrameLayout surfaceRoot;

    // Player
    private com.google.android.exoplayer2.z player;
    final SubtitleView subtitleView;

    public CustomExoPlayerView(Context context) {
        this(context, null);
    }

    public CustomExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must implement PlaybackCallbacks, because it is cast to that type when the
     * controls are created.
     */
    public CustomExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view itself, so the findViewById lookups below resolve
        // against it. createSurface needs surfaceRoot, so it must run after that lookup.
        LayoutInflater.from(context).inflate(R.layout.custom_exoplayer_view, this);
        aspectRatioFrame = (AspectRatioFrameLayout) findViewById(R.id.playback_video_frame);
        surfaceRoot = (FrameLayout) findViewById(R.id.surface_root);
        createSurface(context);
        subtitleView = (SubtitleView) findViewById(R.id.playback_subtitles);
        // The typeface is loaded from the app's assets and passed into the subtitle style together
        // with two opaque colours, white and then black.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/FuturaPTMedium.otf");
        subtitleView.setStyle(new com.google.android.exoplayer2.e.a_2(
                Color.argb(255, 0xff, 0xff, 0xff),
                0,
                0,
                2,
                Color.argb(255, 0x00, 0x00, 0x00),
                typeface)
        );
        // Text size is set as a fraction of the view height: the subtitle_font_scale dimension
        // times 0.0533. For example, a scale of 1.5 gives about 0.08.
        subtitleView.setFractionalTextSize(CarouselUtils.getFloat(getResources(), R.dimen.subtitle_font_scale) * 0.0533F);

        // Setup the controller
        controller = new PlayerControlsController(this, (PlaybackCallbacks) context);
    }

    public final void setPlayer(MediaPlayerController player) {
        // Passing the same player again does nothing. Otherwise the previous player, if there is
        // one, receives null listeners and its m() call before the field is replaced.
        if (this.player != player) {
            if (this.player != null) {
                this.player.a((com.google.android.exoplayer2.e.l) null);
                this.player.a((com.google.android.exoplayer2.ab) null);
                this.player.m();
            }
            this.player = player;
            controller.getControlView().setPlayer(player);
            // A non-null player gets this view's current surface and a cue listener that forwards
            // each cue list to the subtitle view. Clearing the player hides the controls.
            if (player != null) {
                player.a(surfaceView);
                player.a(new com.google.android.exoplayer2.e.l() {
                    @Override
                    public final void a(List cues) {
                        subtitleView.a(cues);
                    }
                });
            } else {
                controller.hide();
            }
        }
    }

    /**
     * Requires a player to be set, since the new surface is handed straight to it.
     */
    public final void resetSurface() {
        createSurface(getContext());
        player.a(surfaceView);
    }

    private void createSurface(Context context) {
        surfaceView = new SurfaceView(context);
        // Removing the old views first keeps exactly one surface in the container, sized to fill
        // it.
        surfaceRoot.removeAllViews();
        surfaceRoot.addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Only the press toggles the controls. Returning true for it keeps the rest of the gesture
        // coming to this view, although those later events are not consumed.
        if (player == null || ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (controller.isShowing()) {
            controller.hide();
        } else {
            showControls();
        }
        return true;
    }

    @Override
    public final boolean onTrackballEvent(MotionEvent ev) {
        if (player == null) {
            return false;
        }
        showControls();
        return true;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Keys never pass through the default FrameLayout dispatch. When there is no control view,
        // false is returned so the event can be handled elsewhere.
        return controller != null && controller.getControlView() != null && controller.getControlView().dispatchKeyEvent(event);
    }

    private void showControls() {
        if (player != null) {
            // The timeout is set to 4000 ms before every show.
            controller.getControlView().setShowTimeoutMs(4000);
            controller.show();
        }
    }

    public final PlayerControlsController getController() {
        return controller;
    }

    public final void setAspectRatio(float widthHeightRatio) {
        aspectRatioFrame.setAspectRatio(widthHeightRatio);
    }
}
