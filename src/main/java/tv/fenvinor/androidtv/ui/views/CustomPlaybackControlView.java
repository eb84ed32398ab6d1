/*
 * Builds the on-screen player controls for a TV remote: it inflates the layout, configures buttons
 * from PlaybackData, and routes remote keys to the MediaPlayerController or to the
 * PlaybackCallbacks listener. The view never sets its own visibility; show and hide ask the
 * VisibilityListener, and isShowing then reads this view's visibility. Two posted runnables drive
 * timing: updateProgressAction refreshes the times and the seek bar about once a second, and
 * hideAction hides the controls showTimeoutMs after the timer was last reset. The attached flag
 * gates every UI refresh and post, and hideAtMs carries a pending hide across detach and reattach.
 * An OptionsPopup for quality or language is toggled from those buttons and takes key input while
 * it is open.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.TheApplication;
import tv.fenvinor.androidtv.playback.MediaPlayerController;
import tv.fenvinor.androidtv.playback.PlaybackData;
import tv.fenvinor.androidtv.ui.util.CarouselUtils;
import tv.fenvinor.androidtv.util.ElementUtils;
import tv.fenvinor.androidtv.util.ElementViewBinder;
import tv.fenvinor.androidtv.util.TimeFormatter;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.ElementType;
import tv.fenvinor.data.MediaQuality;

/**
 * A view with the playback controls of the player.
 */
public class CustomPlaybackControlView extends FrameLayout implements View.OnFocusChangeListener {

    /**
     * updateProgress removes and reposts this each time, so at most one progress update is
     * pending.
     */
    private final Runnable updateProgressAction = new CustomPlaybackControlView$1(this);

    /**
     * Posted by resetHideTimer and onAttachedToWindow, and cancelled by hide and
     * onDetachedFromWindow.
     */
    final Runnable hideAction = new CustomPlaybackControlView$2(this);

    TextView currentTimeView;
    /**
     * Set by showOptions and cleared only when showOptions toggles it closed, so isOptionsShowing
     * also checks whether it is still on screen.
     */
    OptionsPopup optionsPopup;
    /**
     * Anchor of the last options popup; focus returns here when the popup is dismissed or closed
     * with BACK.
     */
    View lastFocusedView;
    PlaybackCallbacks playbackControlListener;
    MediaPlayerController player;
    /**
     * While true, updateProgress leaves the current-time label and the seek bar alone, so a seek
     * in progress is not overwritten by the playback position.
     */
    boolean seeking;

    View threeDButton;
    private CustomButton watchButton;
    private CustomButton bagButton;
    private FrameLayout speedUpParent;
    private TextView durationView;
    private SeekBar seekBar;
    private LinearLayout seekBarParent;
    private ImageView playPauseButton;
    private ImageView nextButton;
    private ImageView prevButton;
    private ImageView speedDownButton;
    private ImageView speedUpButton;
    private ImageView qualityButton;
    private ImageView langButton;
    private RelativeLayout qualityParent;
    private FrameLayout langParent;
    private CustomTextView qualityIndicator;
    CustomTextView speedIndicator;

    private VisibilityListener visibilityListener;
    private int showTimeoutMs;
    /**
     * Uptime at which the controls should hide, or the sentinel written by hide and resetHideTimer
     * when none is pending; it survives detach so onAttachedToWindow can resume the countdown.
     */
    private long hideAtMs;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; refreshes and hide posting are
     * skipped while false.
     */
    private boolean attached;
    private com.google.android.exoplayer2.ae timeline = new com.google.android.exoplayer2.ae();
    private SeekListener seekListener;

    public CustomPlaybackControlView(Context context) {
        this(context, null);
    }

    public CustomPlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlaybackControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setFocusable(true);
        // Default auto-hide delay; setShowTimeoutMs can change it, and zero or less turns
        // auto-hide off in resetHideTimer.
        showTimeoutMs = 4000;

        LayoutInflater.from(context).inflate(R.layout.custom_playback_control_view, this);

        // The same listener serves the seek bar and, through setPlayer, the player itself.
        seekListener = new SeekListener(this);

        durationView = (TextView) findViewById(R.id.time);
        currentTimeView = (TextView) findViewById(R.id.time_current);
        seekBar = (SeekBar) findViewById(R.id.playback_seek_bar);
        seekBar.setOnSeekBarChangeListener(seekListener);
        // Progress is kept in thousandths of the duration; updateProgress and positionValue both
        // use this scale.
        seekBar.setMax(1000);
        seekBarParent = (LinearLayout) seekBar.getParent();
        // Focus is watched on the seek bar's parent row, which onFocusChange matches by its id.
        seekBarParent.setOnFocusChangeListener(this);

        playPauseButton = (ImageView) findViewById(R.id.playback_btn_play);
        speedDownButton = (ImageView) findViewById(R.id.playback_btn_speed_down);
        speedUpButton = (ImageView) findViewById(R.id.playback_btn_speed_up);
        speedUpParent = (FrameLayout) findViewById(R.id.playback_btn_speed_up_parent);
        prevButton = (ImageView) findViewById(R.id.playback_btn_prev);
        nextButton = (ImageView) findViewById(R.id.playback_btn_next);
        qualityParent = (RelativeLayout) findViewById(R.id.playback_btn_quality_parent);
        qualityButton = (ImageView) findViewById(R.id.playback_btn_quality);
        langParent = (FrameLayout) findViewById(R.id.playback_btn_lang_parent);
        langButton = (ImageView) findViewById(R.id.playback_btn_lang);
        qualityIndicator = (CustomTextView) findViewById(R.id.playback_quality_indicator);
        speedIndicator = (CustomTextView) findViewById(R.id.playback_speed_indicator);

        speedUpButton.setOnFocusChangeListener(this);

        bagButton = (CustomButton) findViewById(R.id.playback_btn_bag);
        bagButton.setOnFocusChangeListener(this);
        watchButton = (CustomButton) findViewById(R.id.playback_btn_watch);
        watchButton.setOnFocusChangeListener(this);

        threeDButton = findViewById(R.id.playback_btn_3d);
    }

    /**
     * Sets up the buttons for regular content or for a trailer, wires one ClickListener to every
     * control, then focuses play/pause and shows the controls. Null or invalid data only logs a
     * warning. The visibility listener must be set first, because show() calls it.
     */
    public final void setPlaybackData(PlaybackData playbackData) {
        if (playbackData != null && playbackData.isValid()) {
            if (!playbackData.isTrailer()) {
                // control for regular content
                bagButton.setVisibility(GONE);
                watchButton.setVisibility(GONE);

                // 3D media shows the auto label instead of a quality name.
                if (playbackData.getCurrentMedia().getQuality().getValue() == MediaQuality.Q_3D) {
                    qualityIndicator.setText(TheApplication.getInstance().getString(R.string.quality_label_auto));
                } else {
                    qualityIndicator.setText(ElementViewBinder.getQualityLabel(playbackData.getCurrentMedia().getQuality()));
                }

                // The language button appears only when there is a choice: two audio tracks, or
                // one track with any subtitles; one track and no subtitles hides it.
                boolean hiddenAudioLang = (playbackData.getAudioTracks().size() <= 1 && playbackData.getSubtitles().size() == 0);
                langParent.setVisibility(hiddenAudioLang ? GONE : VISIBLE);

                // The quality button appears only when more than one quality is offered.
                boolean hiddenQuality = playbackData.getQualities(false).size() <= 1;
                qualityParent.setVisibility(hiddenQuality ? GONE : VISIBLE);

            } else {
                // control for trailers
                nextButton.setVisibility(GONE);
                prevButton.setVisibility(GONE);
                qualityParent.setVisibility(GONE);
                langParent.setVisibility(GONE);

                // The watch button is shown only for unrestricted, watchable elements; its text is
                // the reservation hint when the element is reservable, otherwise a serial or movie
                // hint chosen by element type.
                if (!ElementUtils.isRestricted(playbackData.getElement())) {
                    if (ElementUtils.isWatchable(playbackData.getElement())) {
                        watchButton.setVisibility(VISIBLE);
                        watchButton.setText(ElementUtils.isReservable(playbackData.getElement())
                                            ? R.string.player_trailer_reservation
                                            : (playbackData.getElement().getType() == ElementType.EPISODE
                                               ? R.string.player_hint_watch_serial
                                               : R.string.player_hint_watch_movie));
                    }
                }
                // The label switches between add and remove depending on whether the element can
                // still be added.
                bagButton.setText(ElementUtils.canAddToBag(playbackData.getElement()) ? R.string.button_add : R.string.button_remove);
                CarouselUtils.setupBagButton(playbackData.getElement(), null, bagButton);
            }

            // One listener built with this data handles clicks for every listed control, including
            // those hidden above.
            final ClickListener clickListener = new ClickListener(this, playbackData);
            final List<View> clickableViewList = Arrays.asList(nextButton,
                                                               prevButton, playPauseButton,
                                                               qualityButton, langButton,
                                                               speedDownButton, speedUpButton,
                                                               bagButton, watchButton,
                                                               threeDButton);

            for (View v : clickableViewList) {
                v.setOnClickListener(clickListener);
            }

            this.playPauseButton.requestFocus();
            show();
        } else {
            Logger.warn(32, "plabackData in not valid " + playbackData);
        }
    }

    /**
     * The speed-up parent frame loses focusability too; otherwise focus could still land on it
     * while the button is disabled.
     */
    public void setEnabledSpeedButtons(boolean enabled) {
        if (speedUpButton != null) {
            speedUpButton.setEnabled(enabled);
            speedUpButton.setFocusable(enabled);
            speedUpParent.setFocusable(enabled);
        }

        if (speedDownButton != null) {
            speedDownButton.setEnabled(enabled);
            speedDownButton.setFocusable(enabled);
        }
    }

    public final void setThreeDVisible(boolean visible) {
        if (threeDButton != null) {
            threeDButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * When visible, each button's enabled state also sets whether it can take focus, and prev
     * takes the left-edge background while speed-down gets the plain one; when hidden, the
     * left-edge background moves to speed-down.
     */
    public final void setPrevNextEnabled(boolean visible, boolean nextEnabled, boolean prevEnabled) {
        if (nextButton != null && prevButton != null) {
            if (visible) {
                nextButton.setEnabled(nextEnabled);
                prevButton.setEnabled(prevEnabled);
                nextButton.setFocusable(nextEnabled);
                prevButton.setFocusable(prevEnabled);
                nextButton.setVisibility(VISIBLE);
                prevButton.setVisibility(VISIBLE);
                prevButton.setBackgroundResource(R.drawable.player_left_btn_bg);
                speedDownButton.setBackgroundResource(R.drawable.player_btn_bg);
            } else {
                nextButton.setVisibility(GONE);
                prevButton.setVisibility(GONE);
                speedDownButton.setBackgroundResource(R.drawable.player_left_btn_bg);
            }
        }
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    /**
     * Moves seekListener from the old player to the new one, refreshes the controls and clears the
     * speed indicator; passing the same player returns early, and null simply detaches.
     */
    public void setPlayer(MediaPlayerController player) {
        if (this.player == player) {
            return;
        }

        if (this.player != null) {
            this.player.removeListener(seekListener);
        }

        this.player = player;
        if (player != null) {
            player.addListener(seekListener);
        }

        refreshControls();
        speedIndicator.setText("");
    }

    /**
     * The listener is notified before refreshControls because the refresh helpers do nothing
     * unless isShowing is already true. The hide timer restarts on every call, even when already
     * showing, which is how key presses keep the controls up.
     */
    public final void show() {
        if (!isShowing()) {
            visibilityListener.onVisibilityChange(VISIBLE);

            refreshControls();
            playPauseButton.requestFocus();
        }

        resetHideTimer();
    }

    /**
     * Does nothing when already hidden; otherwise it closes an open options popup, cancels the
     * pending hide and clears hideAtMs before asking the listener to hide.
     */
    public final void hide() {
        if (isShowing()) {
            if (isOptionsShowing()) {
                optionsPopup.hidePopup();
            }

            removeCallbacks(hideAction);
            hideAtMs = -9223372036854775807L;
            visibilityListener.onVisibilityChange(GONE);
        }
    }

    /**
     * hideAtMs is recorded even while detached, so onAttachedToWindow can post the remainder.
     * Example: a 4000 ms timeout at uptime 10000 gives hideAtMs 14000; reattaching at 12500 posts
     * the hide in 1500 ms, and reattaching at 15000 hides at once.
     */
    final void resetHideTimer() {
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            if (attached) {
                postDelayed(hideAction, showTimeoutMs);
            }
        } else {
            hideAtMs = -9223372036854775807L;
        }
    }

    public final boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    private void refreshControls() {
        updatePlayPause();
        updateSeekEnabled();
        updateProgress();
    }

    final void updatePlayPause() {
        if (isShowing() && attached) {
            boolean playing = player != null && player.isPlaying();
            playPauseButton.setImageResource(playing ? R.drawable.ic_player_pause_selector
                                                     : R.drawable.ic_player_play_selector);
        }
    }

    final void updateSeekEnabled() {
        if (isShowing() && attached) {
            com.google.android.exoplayer2.ac timelineForControl = player != null ? player.getCurrentTimeline() : null;
            boolean enabled = timelineForControl != null;
            if (enabled) {
                int windowIndex = player.getCurrentWindowIndex();
                // Seeking is enabled only when the current window exists in the timeline and
                // that window reports true for d.
                enabled = (windowIndex < timelineForControl.b());
                if (enabled) {
                    timelineForControl.a(windowIndex, timeline, 0L);
                    enabled = timeline.d;
                }
            }

            seekBar.setEnabled(enabled);
        }
    }

    /**
     * Updates duration, position and seek bar only when visible and attached, but reschedules
     * itself whenever the player is neither idle nor ended, even while hidden, and reports each
     * rescheduled tick to onProgressUpdated.
     */
    final void updateProgress() {
        long duration = player == null ? 0 : player.getDuration();
        long position = player == null ? 0 : player.getCurrentPosition();

        boolean attached = this.attached;
        if (isShowing() && attached) {
            durationView.setText(TimeFormatter.formatTime(duration));
            if (!seeking) {
                // Update time and seek bar
                currentTimeView.setText(TimeFormatter.formatTime(position));
                // Example: position 30000 with duration 120000 gives 30000*1000/120000 = 250 of
                // 1000; the sentinel or a zero duration leaves the bar at 0 and avoids dividing by
                // zero.
                long videoDuration = (player == null) ? -9223372036854775807L : player.getDuration();
                seekBar.setProgress((videoDuration != -9223372036854775807L
                                     && videoDuration != 0)
                                    ? (int) (position * 1000L / videoDuration) : 0);
            }
        }

        // Remove scheduled updates.
        removeCallbacks(updateProgressAction);
        // Schedule an update if necessary (states: 1 idle, 3 ready, 4 ended).
        int playbackState = player == null ? 1 : player.getPlaybackState();
        if (playbackState != 1 && playbackState != 4) {
            long delayMs;
            if (player.isPlaying() && playbackState == 3) {
                // While playing and ready, the next tick aims at the next whole second: at 12300
                // ms the delay is 700; at 12850 it would be 150, which is under 200, so it becomes
                // 1150 to avoid an almost immediate repeat.
                delayMs = 1000 - (position % 1000);
                if (delayMs < 200) {
                    delayMs += 1000;
                }
            } else {
                // A paused player, or any other non-idle, non-ended state, polls every 1000 ms.
                delayMs = 1000;
            }
            postDelayed(updateProgressAction, delayMs);

            if (playbackControlListener != null) {
                playbackControlListener.onProgressUpdated();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Resumes a hide left pending while detached: an overdue hide runs now, and any other is
        // posted for the remaining time.
        if (hideAtMs != -9223372036854775807L) {
            long delayMs = hideAtMs - SystemClock.uptimeMillis();
            if (delayMs <= 0) {
                hide();
            } else {
                postDelayed(hideAction, delayMs);
            }
        }

        // attached is set before this refresh because each refresh helper requires it.
        refreshControls();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // Both runnables are cancelled, but hideAtMs stays so that a reattach can resume the
        // countdown.
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.playback_seek_bar_parent:
                durationView.setSelected(hasFocus);
                currentTimeView.setSelected(hasFocus);
                break;
            case R.id.playback_btn_speed_up:
                speedIndicator.setSelected(hasFocus);
                break;
            case R.id.playback_btn_bag:
            case R.id.playback_btn_watch:
                view.setSelected(hasFocus);
                break;
            default:
                break;
        }
    }

    final boolean isOptionsShowing() {
        return optionsPopup != null && optionsPopup.isPopupShowing();
    }

    /**
     * Converts a seek bar progress value into a playback position.
     */
    long positionValue(int progress) {
        // Inverse of the seek bar mapping: progress 250 with duration 120000 gives 30000; without
        // a player, the sentinel yields 0.
        long duration = player == null ? -9223372036854775807L : player.getDuration();
        return duration == -9223372036854775807L ? 0L : duration * progress / 1000L;
    }

    /**
     * Toggles the options popup anchored at the given view.
     */
    void showOptions(View anchor, PlaybackData playbackData, OptionsPopupCallback callback) {
        // The anchor is remembered so the dismiss listener, or BACK in dispatchKeyEvent, can
        // return focus to it.
        lastFocusedView = anchor;
        lastFocusedView.requestFocus();
        // A second call while the popup is open closes it and drops the reference, so the next
        // call builds a fresh popup.
        if (isOptionsShowing()) {
            optionsPopup.hidePopup();
            optionsPopup = null;
        } else {
            optionsPopup = OptionsPopup.create(anchor, playbackData, callback);
            optionsPopup.showPopup();
            optionsPopup.setDismissListener(new CustomPlaybackControlView$3(this));
        }
    }

    /**
     * Only ACTION_DOWN keys are handled here, and only when a player is set; everything else goes
     * straight to the framework. Cases that break out of the switch end by calling show(), which
     * restarts the hide timer, and then let the framework dispatch the key to move focus; cases
     * that return skip both steps.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        boolean handled = true;

        if (player == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            handled = super.dispatchKeyEvent(keyEvent);
            return handled;
        }

        final View contextFocusedView = this.findFocus();

        // When focus is on the quality or language button, keys stay here even if their popup is
        // open; otherwise an open popup takes the key.
        final boolean qualityFocused = (contextFocusedView != null
                                        ? contextFocusedView.getId() : -1) == R.id.playback_btn_quality;
        final boolean langFocused = (contextFocusedView != null
                                     ? contextFocusedView.getId() : -1) == R.id.playback_btn_lang;

        if (!qualityFocused && !langFocused && isOptionsShowing()) {
            resetHideTimer();
            handled = optionsPopup.handleKeyEvent(keyEvent);
            return handled;
        }

        // With no focused view, or a focused view without an id, focus falls back to play/pause
        // before the key is handled.
        if ((contextFocusedView != null ? contextFocusedView.getId() : -1) == -1) {
            this.playPauseButton.requestFocus();
        }

        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                // Acts only when the button is enabled and visible; otherwise the key breaks out
                // and the controls are simply shown.
                if (nextButton.isEnabled() && nextButton.getVisibility() == VISIBLE) {
                    if (!isShowing()) {
                        show();
                    }

                    if (!nextButton.hasFocus()) {
                        nextButton.requestFocus();
                    }

                    playbackControlListener.onNext();
                    return handled;
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                if (prevButton.isEnabled() && prevButton.getVisibility() == VISIBLE) {
                    if (!isShowing()) {
                        show();
                    }

                    if (!prevButton.hasFocus()) {
                        prevButton.requestFocus();
                    }

                    playbackControlListener.onPrevious();
                    return handled;
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (!isShowing()) {
                    show();
                }

                if (!playPauseButton.hasFocus()) {
                    playPauseButton.requestFocus();
                }

                // Toggles from the player's current playing state after moving focus to
                // play/pause, so the highlighted button matches the key.
                player.setPlayWhenReady(!player.isPlaying());
                return handled;

            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (!isShowing()) {
                    show();
                }

                if (!playPauseButton.hasFocus()) {
                    playPauseButton.requestFocus();
                }

                player.setPlayWhenReady(true);
                return handled;

            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (!isShowing()) {
                    show();
                }

                if (!playPauseButton.hasFocus()) {
                    playPauseButton.requestFocus();
                }

                player.setPlayWhenReady(false);
                return handled;

            case KeyEvent.KEYCODE_MEDIA_STOP:
                if (!isShowing()) {
                    show();
                }

                // Stops playback first, then asks the listener to close.
                player.stop();
                playbackControlListener.onClose();
                return handled;

            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (speedUpButton.isEnabled()) {
                    if (!isShowing()) {
                        show();
                    }

                    if (!speedUpButton.hasFocus()) {
                        speedUpButton.requestFocus();
                    }

                    player.fastForward();
                    return handled;
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (speedDownButton.isEnabled()) {
                    if (!isShowing()) {
                        show();
                    }

                    if (!speedDownButton.hasFocus()) {
                        speedDownButton.requestFocus();
                    }

                    player.rewind();
                    return handled;
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK:
                // Opens the language options as a button click would, then falls through to show
                // the controls.
                if (langButton.isEnabled() && langButton.getVisibility() == VISIBLE) {
                    langButton.performClick();
                }
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                // handled is true only when quality or language has focus; with a popup open,
                // focus leaves the button, the popup is shown again, and false is returned so the
                // framework treats the key as not consumed.
                handled = qualityFocused || langFocused;
                if (handled && isOptionsShowing()) {
                    contextFocusedView.clearFocus();
                    optionsPopup.showPopup();
                    return false;
                }
                if (!isShowing()) {
                    this.playPauseButton.requestFocus();
                }
                break;

            case KeyEvent.KEYCODE_DPAD_UP:
                // Pressing up on the quality or language button opens its popup through the
                // button's click.
                if (qualityButton.hasFocus()) {
                    qualityButton.performClick();
                }
                if (langButton.hasFocus()) {
                    langButton.performClick();
                }
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                // While the controls are hidden, left and right are consumed without showing them;
                // once shown, they rewind or fast-forward only when the seek bar row has focus.
                if (isShowing()) {
                    if (seekBarParent.isFocused()) {
                        player.rewind();
                    }
                } else {
                    return handled;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isShowing()) {
                    if (seekBarParent.isFocused()) {
                        player.fastForward();
                    }
                } else {
                    return handled;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                // The first center press only reveals the controls and is consumed, so it does not
                // also activate play/pause.
                if (!isShowing()) {
                    show();
                    this.playPauseButton.requestFocus();
                    return handled;
                }
                break;

            case KeyEvent.KEYCODE_BACK:
                // BACK first hides visible controls; when they are already hidden, it closes a
                // popup or asks the listener to close, then reaches the show() after the switch.
                if (isShowing()) {
                    hide();
                    return handled;
                }

                if (optionsPopup != null && optionsPopup.isPopupShowing()) {
                    optionsPopup.hidePopup();
                    lastFocusedView.requestFocus();
                } else {
                    playbackControlListener.onClose();
                }
                break;

            default:
                handled = super.dispatchKeyEvent(keyEvent);
                return handled;
        }

        // Falling through here shows the controls and restarts the hide timer, then lets the
        // framework move focus or deliver the key.
        show();
        handled = super.dispatchKeyEvent(keyEvent);
        return handled;
    }

    public void setShowTimeoutMs(int showTimeoutMs) { this.showTimeoutMs = showTimeoutMs; }

    public void setPlaybackControlListener(PlaybackCallbacks listener) {
        this.playbackControlListener = listener;
    }
}
