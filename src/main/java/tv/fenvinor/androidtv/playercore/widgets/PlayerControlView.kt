/*
 * Implements a playback control overlay for a TV player: it inflates a layout of transport
 * buttons, a time bar and position/duration labels, and keeps them in step with the attached
 * Player. The nested ComponentListener is the single hub. It receives player events, time-bar
 * scrubs and clicks, and routes each to the update methods or to seekTo, which goes through the
 * ControlDispatcher. Progress refreshes reschedule themselves through updateProgressAction while
 * the view is visible, attached and playing. Auto-hide is driven by hideAtMs and hideAction, so a
 * deadline set while detached is re-armed on attach. The Timeline.Window and Period objects are
 * scratch buffers shared by most methods.
 */
package tv.fenvinor.androidtv.playercore.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.player.resources.PlayerStyleableAttrs
import app.player.resources.isNearLiveEdge
import com.google.android.exoplayer2.ui.DefaultTimeBar
import java.util.Arrays
import java.util.Formatter
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.RepeatModeUtil
import com.google.android.exoplayer2.util.Util
import tv.fenvinor.androidtv.R
import unnamed.PlayerControlClickListener

class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    playbackAttrs: AttributeSet? = attrs
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Posted by updateProgress itself, so it forms a self-rescheduling refresh loop that stops
     * when the view hides, detaches or the player is idle or ended.
     */
    private val updateProgressAction = Runnable(::updateProgress)
    /**
     * Runs when the auto-hide deadline passes. An installed HideInterceptor returning true vetoes
     * the hide for this run only; nothing re-arms it here.
     */
    private val hideAction = Runnable {
        onHideInterceptor?.let {
            if (it.interceptHide()) return@Runnable
        }
        hide()
    }

    /**
     * Moves componentListener from the old player to the new one so events are never received from
     * two players, then refreshes every control. Assigning the same player again is a no-op.
     */
    var player: Player? = null
        set(value) {
            if (field == value) {
                return
            }
            field?.removeListener(componentListener)
            field = value
            value?.addListener(componentListener)
            updateAll()
        }
    /**
     * Changing the step re-evaluates button enablement, because a step of zero or less disables
     * the rewind or fast-forward button.
     */
    var rewindMs: Long = 0L
        set(value) {
            field = value
            updateButtons()
        }
    var fastForwardMs: Long = 0L
        set(value) {
            field = value
            updateButtons()
        }
    /**
     * Re-arms the hide timer with the new timeout only while the controller is shown; a value of
     * zero or less disables auto-hide (see hideAfterTimeout).
     */
    var showTimeoutMs: Int = 0
        set(value) {
            field = value
            if (isVisibleController()) {
                hideAfterTimeout()
            }
        }
    var visibilityListener: VisibilityListener? = null
    var liveEdgeListener: ((isLive: Boolean) -> Unit)? = null
    var seekToLiveCallback: (() -> Unit)? = null
    var playbackPreparer: PlaybackPreparer? = null
    var seekClickListener: SeekClickListener? = null
    var onTimeBarScrubListener: ((isScrubbing: Boolean) -> Unit)? = null
    var resizeListener: (() -> Unit)? = null
    var rotateListener: (() -> Unit)? = null
    var onHideInterceptor: HideInterceptor? = null
    var onMediaKeyDispatch: ((Int) -> Unit)? = null

    /**
     * Uses RepeatModeUtil toggle flags. After storing them, the player's current mode is forced
     * into one the toggle allows. For example, flags 0 with a player in a repeat mode switch it to
     * off, flags 1 with the player in repeat-all (2) switch it to repeat-one (1), and flags 2 with
     * the player in repeat-one switch it to repeat-all. Every other combination leaves the player
     * alone.
     */
    var repeatToggleModes: Int = 0
        set(value) {
            field = value
            val playerValue = player
            if (playerValue != null) {
                val repeatIndex: Int = when {
                    value == 0 && playerValue.getRepeatMode() != 0 ->
                        0
                    value == 1 && playerValue.getRepeatMode() == 2 ->
                        1
                    value == 2 && playerValue.getRepeatMode() == 1 ->
                        2
                    else -> -1
                }
                if (repeatIndex != -1 && controlDispatcher != null) {
                    playerValue.setRepeatMode(repeatIndex)
                }
            }
        }
    var showShuffleButton: Boolean = false
        set(value) {
            field = value
            updateShuffleButton()
        }

    /**
     * Null is replaced by a DefaultControlDispatcher, so once init has assigned it the dispatcher
     * is never null again.
     */
    var controlDispatcher: ControlDispatcher? = null
        set(value) {
            field = value ?: DefaultControlDispatcher()
        }

    /**
     * Offset subtracted from every value shown on the time bar and added back on scrub; rewind and
     * previous never seek below it. A new value redraws the bar at once.
     */
    var liveSafeOffset: Long = 0L
        set(value) {
            field = value
            updateProgress()
        }

    /**
     * Shared listener for player events, scrubbing and clicks. It is initialised before the init
     * block runs, which is required because init registers it on the inflated views.
     */
    private var componentListener: ComponentListener = ComponentListener()
    private var previousView: View? = null
    private var nextView: View? = null
    var playView: View? = null
    var pauseView: View? = null
    private var fastForwardView: View? = null
    private var rewindView: View? = null
    private var repeatToggleView: ImageView? = null
    private var shuffleView: View? = null
    private var durationView: TextView? = null
    private var positionView: TextView? = null
    private var liveButton: View? = null
    private var seekEnabled: Boolean = true
    var showTimeLeft: Boolean = false
    private var multiWindowTimeBar: Boolean = false
    private var timeBar: TimeBar? = null
    private var rotateView: ImageView? = null
    private var resizeView: ImageView? = null
    private var repeatOffIcon: Drawable? = null
    private var repeatOneIcon: Drawable? = null
    private var repeatAllIcon: Drawable? = null
    private var resizeInIcon: Drawable? = null
    private var resizeOutIcon: Drawable? = null
    private var repeatOffDescription: String? = null
    private var repeatOneDescription: String? = null
    private var repeatAllDescription: String? = null
    private var adSuffix: String? = null
    /**
     * Growable buffers handed to the time bar as ad markers: the timeline's ad groups are written
     * first, then adPositionsMs/adPlayed are appended after them. Their capacity can exceed the
     * count actually passed.
     */
    private var extraPositionsMs: LongArray = LongArray(0)
    private var extraPlayed: BooleanArray = BooleanArray(0)
    private var adPositionsMs: LongArray = LongArray(0)
    private var adPlayed: BooleanArray = BooleanArray(0)
    /**
     * Scratch objects refilled by timeline.getWindow/getPeriod; after a call, their contents
     * describe whichever window or period was loaded last.
     */
    private val window = Timeline.Window()
    private val period = Timeline.Period()
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())
    /**
     * True when the time bar spans every window of the timeline rather than only the current one;
     * set by updateTimeBarMode.
     */
    private var hasLiveWindows = false
    /**
     * Uptime in milliseconds at which the controller should hide, or ExoPlayer's C.TIME_UNSET
     * value when no hide is pending.
     */
    private var hideAtMs: Long = 0
    private var isAttachedToWindow = false
    private var isScrubbing = false
    private var rotateLandIcon: Drawable? = null
    private var rotatePortIcon: Drawable? = null

    /**
     * The transition targets this view, so hide() can animate the change to GONE inside the
     * parent.
     */
    var visibilityTransition: Transition? = null
        set(value) {
            field = value
            value?.addTarget(this)
        }

    companion object {
        init {
            // Registers the UI module name with ExoPlayer's library info once, when the class is
            // loaded.
            ExoPlayerLibraryInfo.registerModule("goog.exo.ui")
        }

        /**
         * Lists the key codes handleKeyEvent claims; any other key falls through to normal
         * dispatch.
         */
        fun isMediaKeyCode(keyCode: Int): Boolean {
            return keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD ||
                keyCode == KeyEvent.KEYCODE_MEDIA_REWIND ||
                keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
                keyCode == KeyEvent.KEYCODE_MEDIA_PLAY ||
                keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE ||
                keyCode == KeyEvent.KEYCODE_MEDIA_NEXT ||
                keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS
        }

        // Only a bounded number of windows, all with known durations, fit on one time bar.
        fun canShowMultiWindowTimeBar(timeline: Timeline, window: Timeline.Window): Boolean {
            // More than 100 windows, or any window whose duration is C.TIME_UNSET, means a single
            // continuous bar cannot be laid out.
            if (timeline.getWindowCount() > 100) {
                return false
            }
            val windowCount = timeline.getWindowCount()
            for (windowIndex in 0 until windowCount) {
                if (timeline.getWindow(windowIndex, window).durationUs == -9223372036854775807L) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Defaults are assigned through the setters. Their side effects are harmless here because the
     * view is not yet attached, so the update methods return early. The XML attributes then
     * override the defaults.
     */
    init {
        rewindMs = 10000L
        fastForwardMs = 10000L
        showTimeoutMs = 5000
        repeatToggleModes = 0
        hideAtMs = -9223372036854775807L
        showShuffleButton = false

        var layoutId: Int = R.layout.exo_player_control_view

        if (playbackAttrs != null) {
            // Styleable indices are read positionally, and every read falls back to the default
            // just set. The TypedArray is recycled in finally so it is released even if a read
            // throws.
            context.theme.obtainStyledAttributes(playbackAttrs, R.styleable.PlayerControlView, 0, 0).apply {
                try {
                    rewindMs = getInt(10, rewindMs.toInt()).toLong()
                    fastForwardMs = getInt(6, fastForwardMs.toInt()).toLong()
                    showTimeoutMs = getInt(21, showTimeoutMs)
                    hideAtMs = -9223372036854775807L
                    layoutId = getResourceId(5, R.layout.exo_player_control_view)
                    repeatToggleModes = getInt(9, repeatToggleModes)
                    showShuffleButton = getBoolean(20, showShuffleButton)
                } finally {
                    recycle()
                }
            }
            context.theme.obtainStyledAttributes(playbackAttrs, R.styleable.TimeSuffixPlayerControlView, 0, 0).apply {
                try {
                    // Text appended to every formatted position by formatPosition; null when the
                    // attribute is absent.
                    adSuffix = getString(0)
                } finally {
                    recycle()
                }
            }
        }

        // Assigned after the attributes are read. The repeatToggleModes setter above can run while
        // the dispatcher is still null, but player is also null then, so it changes nothing.
        controlDispatcher = DefaultControlDispatcher()
        // Inflates the chosen layout into this FrameLayout. Every view lookup below is optional,
        // and a missing id simply leaves the field null.
        LayoutInflater.from(context).inflate(layoutId, this)
        // Lets child buttons take D-pad focus before the container itself.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        timeBar = (findViewById<View>(tv.fenvinor.androidtv.R.id.exo_progress) as? TimeBar)?.apply {
            addListener(componentListener)
        }
        durationView = findViewById(tv.fenvinor.androidtv.R.id.exo_duration)
        positionView = findViewById(tv.fenvinor.androidtv.R.id.exo_position)
        playView = findViewById<View>(tv.fenvinor.androidtv.R.id.exo_play)?.apply {
            setOnClickListener(componentListener)
        }
        pauseView = findViewById<View>(tv.fenvinor.androidtv.R.id.exo_pause)?.apply {
            setOnClickListener(componentListener)
        }
        previousView = findViewById<View>(tv.fenvinor.androidtv.R.id.exo_prev)?.apply {
            setOnClickListener(componentListener)
        }
        nextView = findViewById<View>(tv.fenvinor.androidtv.R.id.exo_next)?.apply {
            setOnClickListener(componentListener)
        }
        rewindView = findViewById<View>(tv.fenvinor.androidtv.R.id.exo_rew)?.apply {
            setOnClickListener(componentListener)
        }
        fastForwardView = findViewById<View>(tv.fenvinor.androidtv.R.id.exo_ffwd)?.apply {
            setOnClickListener(componentListener)
        }
        repeatToggleView = findViewById<ImageView>(tv.fenvinor.androidtv.R.id.exo_repeat_toggle)
        repeatToggleView?.setOnClickListener(componentListener)
        rotateView = findViewById<ImageView>(tv.fenvinor.androidtv.R.id.exo_rotate)
        rotateView?.setOnClickListener(componentListener)
        resizeView = findViewById<ImageView>(tv.fenvinor.androidtv.R.id.exo_resize)
        resizeView?.setOnClickListener(componentListener)
        shuffleView = findViewById(tv.fenvinor.androidtv.R.id.exo_shuffle)
        shuffleView?.setOnClickListener(componentListener)
        liveButton = findViewById(tv.fenvinor.androidtv.R.id.exo_live_btn)
        liveButton?.setOnClickListener(componentListener)
        repeatOffIcon = context.getDrawable(R.drawable.exo_controls_repeat_off)
        repeatOneIcon = context.getDrawable(R.drawable.exo_controls_repeat_one)
        repeatAllIcon = context.getDrawable(R.drawable.exo_controls_repeat_all)
        // The rotate and resize icons are loaded only when the layout contains the matching
        // button.
        rotateView?.let {
            rotateLandIcon = context.getDrawable(R.drawable.exo_rotate_land)
            rotatePortIcon = context.getDrawable(R.drawable.exo_rotate_port)
        }
        resizeView?.let {
            resizeInIcon = context.getDrawable(R.drawable.exo_resize_in)
            resizeOutIcon = context.getDrawable(R.drawable.exo_resize_out)
        }
        repeatOffDescription = context.getString(R.string.exo_controls_repeat_off_description)
        repeatOneDescription = context.getString(R.string.exo_controls_repeat_one_description)
        repeatAllDescription = context.getString(R.string.exo_controls_repeat_all_description)
        // Replaces the componentListener click handlers set above on these two buttons;
        // ComponentListener.onClick has no branch for them anyway.
        rotateView?.setOnClickListener(PlayerControlClickListener(0, this))
        resizeView?.setOnClickListener(PlayerControlClickListener(1, this))
    }

    /**
     * Formats milliseconds with ExoPlayer's time formatter; for example, with adSuffix " AD",
     * 65000 becomes "1:05 AD". A null or empty suffix leaves the time unchanged.
     */
    fun formatPosition(position: Long): String {
        var position = Util.getStringForTime(formatBuilder, formatter, position)
        val suffix = adSuffix
        if (suffix == null || suffix.length == 0) {
            return position
        }
        return position + adSuffix
    }

    /**
     * Consumes every media key, including ACTION_UP and presses while no player is set, so
     * super.dispatchKeyEvent never receives them. Fast-forward and rewind act on every
     * ACTION_DOWN, including auto-repeats while held. The other keys act only on the first press
     * (repeatCount 0). onMediaKeyDispatch is told about each media key event regardless of action.
     */
    fun handleKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        if (!isMediaKeyCode(keyCode)) {
            return false
        }

        val currentPlayer = this.player
        if (currentPlayer != null && event.action == KeyEvent.ACTION_DOWN) {
            when {
                keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> fastForward()
                keyCode == KeyEvent.KEYCODE_MEDIA_REWIND -> rewind()
                event.repeatCount == 0 -> when (keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> controlDispatcher?.dispatchSetPlayWhenReady(currentPlayer, currentPlayer.getPlayWhenReady().not())
                    KeyEvent.KEYCODE_MEDIA_NEXT -> next()
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> previous()
                    KeyEvent.KEYCODE_MEDIA_PLAY -> controlDispatcher?.dispatchSetPlayWhenReady(currentPlayer, true)
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> controlDispatcher?.dispatchSetPlayWhenReady(currentPlayer, false)
                }
            }
        }

        onMediaKeyDispatch?.invoke(keyCode)

        return true
    }

    /**
     * Seeks forward by fastForwardMs, clamped to the duration when it is known. For example, at
     * position 50000 with duration 55000 and a step of 10000, it seeks to 55000. Near the live
     * edge of a live window it does nothing, because there is nothing ahead to skip to.
     */
    fun fastForward() {
        if (fastForwardMs <= 0) {
            return
        }
        player?.let { player ->
            val timeline = player.getCurrentTimeline()
            if (timeline.isEmpty()) {
                return
            }
            timeline.getWindow(player.getCurrentWindowIndex(), window)
            // C.TIME_UNSET duration (unknown) skips the clamp, so the target is just position plus
            // step.
            val positionMs = player.getDuration().takeUnless { it == -9223372036854775807L }?.let {
                min(player.getCurrentPosition() + fastForwardMs, it)
            } ?: player.getCurrentPosition() + fastForwardMs
            val isStream = window.isLive() && isNearLiveEdge(player.getCurrentPosition(), window.getDefaultPositionMs())

            if (!isStream) {
                seekToTimeBarPosition(positionMs)
            }
        }
    }

    /**
     * Stops both pending callbacks and clears hideAtMs, so a later attach cannot re-hide or
     * restart progress updates. The listener receives the new visibility, GONE.
     */
    fun hide() {
        if (isVisibleController()) {
            visibilityTransition?.let {
                // Cast assumes the parent is a ViewGroup whenever a transition is set.
                val parent = this.parent as ViewGroup
                TransitionManager.beginDelayedTransition(parent, it)
            }

            setVisibility(View.GONE)
            visibilityListener?.onVisibilityChanged(visibility)
            removeCallbacks(updateProgressAction)
            removeCallbacks(hideAction)

            hideAtMs = -9223372036854775807L
        }
    }

    /**
     * Media keys are handled before children or focus traversal see them.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return handleKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    /**
     * Records an absolute deadline as well as posting the runnable, so a deadline set while
     * detached is still honoured by onAttachedToWindow. Any earlier pending hide is cancelled
     * first.
     */
    fun hideAfterTimeout() {
        removeCallbacks(hideAction)
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs
            if (isAttachedToWindow) {
                postDelayed(hideAction, showTimeoutMs.toLong())
            }
        } else {
            hideAtMs = -9223372036854775807L
        }
    }

    /**
     * Pause is shown only when the player intends to play and is neither idle (state 1) nor ended
     * (state 4); in every other case play is shown.
     */
    fun shouldShowPauseButton(): Boolean {
        val player = this.player
        return player != null && player.getPlaybackState() != 4 && player.getPlaybackState() != 1 && player.getPlayWhenReady()
    }

    fun isVisibleController(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * Jumps to the default position (C.TIME_UNSET) of the next window. With no next window, a live
     * current window is re-sought to its own default position. The player must be a BasePlayer
     * because of the cast.
     */
    fun next() {
        player?.let {
            val timeline = it.getCurrentTimeline()
            if (!timeline.isEmpty()) {
                val nextWindowIndex = (it as BasePlayer).getNextWindowIndex()
                if (nextWindowIndex != -1) {
                    seekTo(nextWindowIndex, -9223372036854775807L)
                } else if (it.getCurrentTimeline().getWindow(it.getCurrentWindowIndex(), window).isLive()) {
                    seekTo(it.getCurrentWindowIndex(), -9223372036854775807L)
                }
            }
        }
    }

    /**
     * Loads the current window into the scratch object and seeks to liveSafeOffset, the start of
     * the visible time bar, in the current window; it never moves to an earlier window.
     */
    fun previous() {
        val player = this.player ?: return
        val timeline = player.getCurrentTimeline()
        if (timeline != null && !timeline.isEmpty()) {
            player.getCurrentTimeline().getWindow(player.getCurrentWindowIndex(), window)
            seekToTimeBarPosition(liveSafeOffset)
        }
    }

    /**
     * Clamps to liveSafeOffset. For example, at 5000 ms with a step of 10000 and an offset of 0,
     * it seeks to 0 instead of -5000.
     */
    fun rewind() {
        if (rewindMs <= 0) {
            return
        }
        player?.let {
            seekToTimeBarPosition(max(it.getCurrentPosition() - rewindMs, liveSafeOffset))
        }
    }

    /**
     * Does nothing while seeking is disabled. When the dispatcher rejects the seek, the progress
     * is redrawn so the time bar snaps back to the real position. An accepted seek is left to the
     * player's discontinuity callback.
     */
    fun seekTo(windowIndex: Int, positionMs: Long) {
        if (!seekEnabled) return
        val dispatcher = controlDispatcher
        if (dispatcher != null) {
            val player = this.player ?: return
            if (dispatcher.dispatchSeekTo(player, windowIndex, positionMs)) {
                return
            }
        }
        updateProgress()
    }

    /**
     * Targets the current window; positionMs is in that window's own timeline, not the
     * multi-window bar's.
     */
    fun seekToTimeBarPosition(positionMs: Long) {
        if (!seekEnabled) return
        player?.let {
            seekTo(it.getCurrentWindowIndex(), positionMs)
        }
    }

    /**
     * Full refresh used when the player changes and on attach; each step returns early unless the
     * view is visible and attached.
     */
    fun updateAll() {
        updatePlayPauseButton()
        updateButtons()
        updateRepeatModeButton()
        updateShuffleButton()
        updateProgress()
    }

    /**
     * Dimming to 0.3 alpha applies only when disabled and hiddenEnabled is true. Every call in
     * this class passes false, so those buttons only toggle their enabled state.
     */
    fun updateButtonState(isEnabled: Boolean, button: View?, hiddenEnabled: Boolean = true) {
        button?.apply {
            setEnabled(isEnabled)
            alpha = if (!isEnabled && hiddenEnabled) 0.3f else 1.0f
        }
    }

    /**
     * Nothing happens while hidden or detached, so onAttachedToWindow and updateAll must call it
     * again. With no player or an empty timeline every flag stays false, disabling seek buttons
     * and the time bar.
     */
    fun updateButtons() {
        var hasWindow = false
        var seekBackward = false
        var seekForward = false
        var stream = false

        if (isVisibleController() && isAttachedToWindow) {
            player?.let {
                val timeline = it.getCurrentTimeline()
                if (!timeline.isEmpty()) {
                    timeline.getWindow(it.getCurrentWindowIndex(), window)
                    hasWindow = window.isSeekable
                    // Previous stays enabled for any seekable or non-live window, because
                    // previous() seeks to the bar start rather than to an earlier window.
                    seekBackward = hasWindow || !window.isLive() || (it as BasePlayer).getPreviousWindowIndex() != -1
                    seekForward = window.isLive() || (it as BasePlayer).getNextWindowIndex() != -1
                    // Near the live edge fast-forward is disabled and the live button is off,
                    // since playback is already live.
                    stream = window.isLive() && isNearLiveEdge(it.getCurrentPosition(), window.getDefaultPositionMs())
                }
            }

            updateButtonState(seekBackward, previousView, false)
            updateButtonState(seekForward, nextView, false)
            updateButtonState(fastForwardMs > 0 && hasWindow && !stream, fastForwardView, false)
            updateButtonState(rewindMs > 0 && hasWindow, rewindView, false)

            (window.isLive() && hasWindow && !stream).let { enabled ->
                liveButton?.let {
                    it.isEnabled = enabled
                    it.alpha = 1.0f
                }
            }

            timeBar?.setEnabled(hasWindow)
        }
    }

    /**
     * Restores the auto-hide deadline. For example, if hideAtMs is 3000 ms ahead of uptime, the
     * hide is posted with 3000 ms delay; if it has already passed, the view hides at once. A
     * visible controller with no deadline starts a fresh timeout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttachedToWindow = true
        if (hideAtMs != -9223372036854775807L) {
            val delayMs = hideAtMs - SystemClock.uptimeMillis()
            if (delayMs <= 0) {
                hide()
            } else {
                postDelayed(hideAction, delayMs)
            }
        } else if (isVisibleController()) {
            hideAfterTimeout()
        }

        updateAll()
    }

    /**
     * Pending callbacks are removed so nothing runs on a detached view; hideAtMs is kept for the
     * next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttachedToWindow = false
        removeCallbacks(updateProgressAction)
        removeCallbacks(hideAction)
    }

    /**
     * When the focused button is about to become GONE, focus is moved to its replacement so D-pad
     * focus is not lost.
     */
    fun updatePlayPauseButton() {
        if (isVisibleController() && isAttachedToWindow) {
            val shouldShowPause = shouldShowPauseButton()
            val requestFocus = shouldShowPause && playView != null && playView!!.isFocused ||
                shouldShowPause.not() && pauseView != null && pauseView!!.isFocused
            playView?.let {
                it.visibility = if (shouldShowPause) View.GONE else View.VISIBLE
            }
            pauseView?.let {
                it.visibility = if (shouldShowPause) View.VISIBLE else View.GONE
            }

            if (requestFocus) {
                if (shouldShowPauseButton()) {
                    pauseView?.requestFocus()
                } else {
                    playView?.requestFocus()
                }
            }
        }
    }

    /**
     * Computes duration, position and buffered position in milliseconds, writes the labels and
     * time bar, then schedules its own next run. In multi-window mode the values span all windows,
     * and the current window's start offset is added to the player's position.
     */
    fun updateProgress() {
        if (!isVisibleController() || !isAttachedToWindow) {
            return
        }

        var duration: Long = 0
        var position: Long = 0
        var bufferedPosition: Long = 0

        player?.let {
            val timeline = it.getCurrentTimeline()
            if (!timeline.isEmpty()) {
                val currentWindowIndex = it.getCurrentWindowIndex()
                val firstWindowIndex = if (hasLiveWindows) 0 else currentWindowIndex
                val lastWindowIndex = if (hasLiveWindows) timeline.getWindowCount() - 1 else currentWindowIndex
                var adGroupCount = 0
                var durationUs: Long = 0
                var currentWindowOffsetUs: Long = 0
                var windowIndex = firstWindowIndex
                while (true) {
                    if (windowIndex > lastWindowIndex) {
                        break
                    }

                    // The offset is captured before this window's duration is added, so it equals
                    // the summed durations of the earlier windows.
                    if (windowIndex == currentWindowIndex) {
                        currentWindowOffsetUs = durationUs
                    }

                    timeline.getWindow(windowIndex, window)

                    if (window.durationUs == -9223372036854775807L) {
                        // An unset duration is allowed only in single-window mode, because
                        // canShowMultiWindowTimeBar rejects such timelines; the loop then stops
                        // with the duration so far.
                        Assertions.checkState(!hasLiveWindows)
                        break
                    }

                    for (periodIndex in window.firstPeriodIndex..window.lastPeriodIndex) {
                        timeline.getPeriod(periodIndex, period)
                        val groupCount = period.getAdGroupCount()
                        for (i in 0 until groupCount) {
                            var timeUs = period.getAdGroupTimeUs(i)
                            // Long.MIN_VALUE marks a post-roll group, placed at the period end; it
                            // is skipped if that end is unknown.
                            if (timeUs == Long.MIN_VALUE) {
                                timeUs = period.durationUs
                                if (timeUs == -9223372036854775807L) {
                                    continue
                                }
                            }

                            timeUs += period.positionInWindowUs
                            // Only groups falling inside the window are kept. Their times are
                            // period-relative, so they are shifted by the period's position in the
                            // window and then by the summed earlier windows.
                            if (timeUs >= 0 && timeUs <= window.durationUs) {
                                // Doubling growth gives capacities of 1, 2, 4, 8 and so on as
                                // groups are found.
                                if (adGroupCount == extraPositionsMs.size) {
                                    val newLength = if (extraPositionsMs.isEmpty()) {
                                        1
                                    } else {
                                        extraPositionsMs.size * 2
                                    }
                                    extraPositionsMs = Arrays.copyOf(extraPositionsMs, newLength)
                                    extraPlayed = Arrays.copyOf(extraPlayed, newLength)
                                }
                                extraPositionsMs[adGroupCount] = C.usToMs(durationUs + timeUs)
                                extraPlayed[adGroupCount++] = period.hasPlayedAdGroup(i)
                            }
                        }
                    }

                    durationUs += window.durationUs

                    if (windowIndex == lastWindowIndex) {
                        break
                    }
                    windowIndex++
                }

                duration = C.usToMs(durationUs)
                val currentWindowOffsetMs = C.usToMs(currentWindowOffsetUs)

                // During an ad the content position is shown and no buffering beyond it.
                if (it.isPlayingAd()) {
                    position = it.getContentPosition() + currentWindowOffsetMs
                    bufferedPosition = position
                } else {
                    position = it.getCurrentPosition() + currentWindowOffsetMs
                    bufferedPosition = currentWindowOffsetMs + it.getBufferedPosition()
                }

                timeBar?.let { timeBar ->
                    val totalAdGroupCount = adPositionsMs.size + adGroupCount
                    if (totalAdGroupCount > extraPositionsMs.size) {
                        extraPositionsMs = Arrays.copyOf(extraPositionsMs, totalAdGroupCount)
                        extraPlayed = Arrays.copyOf(extraPlayed, totalAdGroupCount)
                    }

                    System.arraycopy(adPositionsMs, 0, extraPositionsMs, adGroupCount, adPositionsMs.size)
                    System.arraycopy(adPlayed, 0, extraPlayed, adGroupCount, adPositionsMs.size)
                    (timeBar as DefaultTimeBar).setAdGroupTimesMs(extraPositionsMs, extraPlayed, totalAdGroupCount)
                }
            }
        }

        durationView?.let {
            it.text = Util.getStringForTime(formatBuilder, formatter, if (showTimeLeft) duration - position else duration)
        }

        if (!isScrubbing) {
            positionView?.let { positionView ->
                positionView.text = formatPosition(position)
            }
        }

        // Uses whichever window the scratch object last held. For live windows the bar ends at the
        // default position, buffering is clamped to it, and a position near that edge is snapped
        // onto it.
        if (window.isLive()) {
            duration = window.getDefaultPositionMs()
            if (bufferedPosition > duration) {
                bufferedPosition = duration
            }

            liveEdgeListener?.invoke(isNearLiveEdge(position, duration))

            if (isNearLiveEdge(position, duration)) {
                position = duration
            }
        }

        // Every time-bar value is shifted down by liveSafeOffset; onScrubStop adds it back when
        // seeking.
        timeBar?.let { timeBar ->
            timeBar.setPosition(position - liveSafeOffset)
            timeBar.setBufferedPosition(bufferedPosition - liveSafeOffset)
            timeBar.setDuration(duration - liveSafeOffset)
        }

        removeCallbacks(updateProgressAction)
        val playbackState = player?.getPlaybackState() ?: 1
        // Idle (1) or ended (4), or no player at all, stops the refresh loop until a player event
        // restarts it.
        if (playbackState == 1 || playbackState == 4) {
            return
        }

        var delayMs: Long = 1_000
        player?.let {
            // Only when actually playing (ready state 3 with playWhenReady) is the delay aligned
            // to the media clock; otherwise it polls once a second.
            if (it.getPlayWhenReady() && playbackState == 3) {
                var playbackSpeed = it.getPlaybackParameters()?.speed ?: 0f
                if (playbackSpeed <= 0.1f) {
                    delayMs = 1_000
                } else if (playbackSpeed <= 5.0f) {
                    // Step = 1000 / max(1, round(1 / speed)). At speed 1 and position 2350 the
                    // step is 1000, leaving 650 ms until 3000. At position 2900 only 100 ms
                    // remain, which is under a fifth of the step, so a full step is added and the
                    // result is 1100. At speed 0.5 the step is 500, and dividing by the speed
                    // doubles the wall-clock delay.
                    var mediaTimeDelayMs = (1000 / max(1, Math.round(1 / playbackSpeed))).toLong()
                    var mediaTimeUntilNextFullSecondMs = mediaTimeDelayMs - position % mediaTimeDelayMs
                    if (mediaTimeUntilNextFullSecondMs < (mediaTimeDelayMs / 5)) {
                        mediaTimeUntilNextFullSecondMs += mediaTimeDelayMs
                    }
                    delayMs = if (playbackSpeed == 1f) mediaTimeUntilNextFullSecondMs else (mediaTimeUntilNextFullSecondMs / playbackSpeed).toLong()
                } else {
                    delayMs = 200
                }
            }
        }

        postDelayed(updateProgressAction, delayMs)
    }

    /**
     * Toggle flags of 0 hide the button. Otherwise the icon and content description follow the
     * player's mode: 0 off, 1 one, 2 all.
     */
    fun updateRepeatModeButton() {
        if (!isVisibleController() || !isAttachedToWindow || repeatToggleView == null) {
            return
        }

        if (repeatToggleModes == 0) {
            repeatToggleView?.visibility = View.GONE
            return
        }

        val player = this.player
        if (player == null) {
            updateButtonState(false, repeatToggleView, false)
            return
        }

        updateButtonState(true, repeatToggleView, false)
        when (player.getRepeatMode()) {
            0 -> {
                repeatToggleView?.setImageDrawable(repeatOffIcon)
                repeatToggleView?.contentDescription = repeatOffDescription
            }

            1 -> {
                repeatToggleView?.setImageDrawable(repeatOneIcon)
                repeatToggleView?.contentDescription = repeatOneDescription
            }

            2 -> {
                repeatToggleView?.setImageDrawable(repeatAllIcon)
                repeatToggleView?.contentDescription = repeatAllDescription
            }
        }

        repeatToggleView?.visibility = View.VISIBLE
    }

    /**
     * The shuffle button is shown at full alpha when shuffle is on and at 0.3 when off, staying
     * enabled either way; with no player it is disabled.
     */
    fun updateShuffleButton() {
        if (!isVisibleController()) {
            return
        }

        if (isAttachedToWindow) {
            if (shuffleView == null) {
                return
            }

            if (!showShuffleButton) {
                shuffleView?.visibility = View.GONE
            } else {
                val player = this.player
                if (player == null) {
                    updateButtonState(false, shuffleView, false)
                } else {
                    shuffleView?.alpha = if (player.getShuffleModeEnabled()) 1f else 0.3f
                    shuffleView?.isEnabled = true
                    shuffleView?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Left unchanged when no player is set; otherwise recomputed on every timeline change.
     */
    fun updateTimeBarMode() {
        val player = this.player ?: return

        hasLiveWindows = multiWindowTimeBar && canShowMultiWindowTimeBar(player.getCurrentTimeline(), window)
    }

    fun setSeekEnabled(seekEnabled: Boolean) {
        this.seekEnabled = seekEnabled
    }

    fun setShowMultiWindowTimeBar(showMultiWindowTimeBar: Boolean) {
        multiWindowTimeBar = showMultiWindowTimeBar
        updateTimeBarMode()
    }

    /**
     * Mode 5 shows the in-icon; every other value shows the out-icon.
     */
    fun setResizeButtonIcon(resizeMode: Int) {
        resizeView?.let { resizeView ->
            resizeView.setImageDrawable(if (resizeMode != 5) resizeOutIcon else resizeInIcon)
        }
    }

    fun setResizeButtonVisibility(isVisible: Boolean) {
        resizeView?.let { resizeView ->
            resizeView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Value 2 shows the landscape icon; every other value shows the portrait icon.
     */
    fun setRotateButtonIcon(orientation: Int) {
        rotateView?.let { rotateView ->
            rotateView.setImageDrawable(if (orientation != 2) rotatePortIcon else rotateLandIcon)
        }
    }

    /**
     * Sets how far one key press moves the time bar while scrubbing.
     */
    fun setTimeBarIncrementTime(time: Long) {
        timeBar?.let { timeBar ->
            timeBar.setKeyTimeIncrement(time)
        }
    }

    interface VisibilityListener {
        fun onVisibilityChanged(visibility: Int)
    }

    interface SeekClickListener {
        fun onSeekClick()
    }

    /**
     * Returning true from interceptHide keeps the controller visible when the hide timeout fires.
     */
    interface HideInterceptor {
        fun interceptHide(): Boolean
    }

    inner class ComponentListener : Player.EventListener, TimeBar.OnScrubListener, View.OnClickListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            updatePlayPauseButton()
            this@PlayerControlView.updateProgress()
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            updateShuffleButton()
            updateButtons()
        }

        /**
         * Only the label follows the scrub; no seek happens until onScrubStop.
         */
        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            positionView?.text = formatPosition(position)
        }

        /**
         * Cancels auto-hide while the user scrubs, and blocks updateProgress from overwriting the
         * position label.
         */
        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            removeCallbacks(hideAction)
            isScrubbing = true

            onTimeBarScrubListener?.let { listener ->
                listener.invoke(isScrubbing)
            }
        }

        /**
         * A cancelled scrub seeks nowhere, but the hide timer is always re-armed.
         */
        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            isScrubbing = false

            onTimeBarScrubListener?.let { listener ->
                listener.invoke(isScrubbing)
            }

            if (!canceled && player != null) {
                player?.let { player ->
                    val timeline = player.getCurrentTimeline()
                    var positionMs = position
                    var windowIndex = 0

                    // Maps a position on the multi-window bar back to a window. With windows of
                    // 30000 and 20000 ms and a position of 45000, the first window is passed,
                    // 15000 remains, and the seek lands at 15000 in window 1.
                    if (hasLiveWindows && !timeline.isEmpty()) {
                        val windowCount = timeline.getWindowCount()
                        while (true) {
                            val windowDurationMs = timeline.getWindow(windowIndex, window).getDurationMs()

                            if (positionMs < windowDurationMs) {
                                break
                            } else if (windowIndex == windowCount - 1) {
                                // Clamp to the end of the last window.
                                positionMs = windowDurationMs
                                break
                            } else {
                                positionMs -= windowDurationMs
                                windowIndex++
                            }
                        }
                    } else {
                        windowIndex = player.getCurrentWindowIndex()
                    }
                    // Adds back the liveSafeOffset that updateProgress subtracted for display.
                    seekTo(windowIndex, positionMs + liveSafeOffset)
                }
            }

            hideAfterTimeout()
        }

        override fun onPositionDiscontinuity(reason: Int) {
            this@PlayerControlView.updateButtons()
            this@PlayerControlView.updateProgress()
        }

        /**
         * updateTimeBarMode must run before updateProgress so the bar is laid out for the new
         * timeline's mode.
         */
        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
            this@PlayerControlView.updateButtons()
            this@PlayerControlView.updateTimeBarMode()
            this@PlayerControlView.updateProgress()
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            this@PlayerControlView.updateRepeatModeButton()
            this@PlayerControlView.updateButtons()
        }

        /**
         * Views are matched by identity against the cached fields. Clicks while no player is set
         * do nothing but still restart the hide timer.
         */
        override fun onClick(view: View) {
            val player = this@PlayerControlView.player
            if (player != null) {
                when (view) {
                    nextView -> {
                        next()
                    }

                    previousView -> {
                        previous()
                    }

                    fastForwardView -> {
                        fastForward()
                        seekClickListener?.onSeekClick()
                    }

                    rewindView -> {
                        rewind()
                        seekClickListener?.onSeekClick()
                    }

                    playView -> {
                        when {
                            // An idle player (1) is prepared first, and an ended one (4) is sent
                            // back to its current window's default position before play is
                            // requested.
                            player.getPlaybackState() == 1 -> playbackPreparer?.preparePlayback()
                            player.getPlaybackState() == 4 -> controlDispatcher?.dispatchSeekTo(player, player.getCurrentWindowIndex(), -9223372036854775807L)
                        }
                        controlDispatcher?.dispatchSetPlayWhenReady(player, true)
                    }

                    pauseView -> {
                        controlDispatcher?.dispatchSetPlayWhenReady(player, false)
                    }

                    repeatToggleView -> {
                        controlDispatcher?.let {
                            player.setRepeatMode(RepeatModeUtil.getNextRepeatMode(player.getRepeatMode(), repeatToggleModes))
                        }
                    }

                    shuffleView -> {
                        controlDispatcher?.let {
                            player.setShuffleModeEnabled(!player.getShuffleModeEnabled())
                        }
                    }

                    liveButton -> {
                        // The lambda ignores the returned window and checks the scratch window
                        // that getWindow just filled. Only a live, seekable window is sought to
                        // its default position, after which playback is resumed.
                        player.takeIf { !it.getCurrentTimeline().isEmpty() }?.getCurrentTimeline()?.getWindow(player.getCurrentWindowIndex(), window)
                            ?.takeIf { window.isLive() && window.isSeekable }
                            ?.let {
                                seekTo(player.getCurrentWindowIndex(), window.getDefaultPositionMs())
                                seekToLiveCallback?.invoke()
                                player.setPlayWhenReady(true)
                            }
                    }
                }
            }

            hideAfterTimeout()
        }
    }
}
