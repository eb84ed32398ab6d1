/*
 * Hosts an ExoPlayer Player inside a FrameLayout, combining a video surface, subtitles, artwork, a
 * shutter, a buffering indicator, error text and a PlayerControlView, and adds double-tap seek
 * overlays and touch or pinch gestures. The init block inflates a layout, reads styled attributes,
 * creates the surface view inside the content frame and wires the controller. The player setter
 * then moves the single ComponentListener and the surface from the old player to the new one.
 * Player callbacks reach ComponentListener, which calls the update methods; each of these rereads
 * the current player state. Double-tap seeks build up in seekOffsetMs through seekByDirection and
 * take effect when seekResetRunnable runs, which also resets the seek state.
 */
package tv.fenvinor.androidtv.playercore.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.ui.SubtitleView
import app.player.resources.isNearLiveEdge
import app.player.seek.DoubleTapSeekView
import app.player.seek.ImageTarget
import app.player.seek.PlayerGestureListener
import app.player.seek.PlayerScaleListener
import app.player.seek.RemoveVideoListenerFunction
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.trackselection.BaseTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import tv.fenvinor.androidtv.R
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * onTouchEvent below is overridden without calling performClick, which is what the
 * ClickableViewAccessibility lint check reports.
 */
@SuppressLint("ClickableViewAccessibility")
class CustomPlayerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * updateErrorMessage uses this provider to turn the player's error into text, taking the
     * second element of the returned pair; the setter refreshes the view only when a different
     * provider is assigned.
     */
    var errorMessageProvider: ErrorMessageProvider<in ExoPlaybackException>? = null
        set(value) {
            if (field != value) {
                field = value
                updateErrorMessage()
            }
        }

    /**
     * While non-null, this text takes priority over any player error in updateErrorMessage;
     * assigning null hands the view back to the player state. checkState throws
     * IllegalStateException when the layout has no error view.
     */
    var customErrorMessage: CharSequence? = null
        set(value) {
            Assertions.checkState(errorMessageView != null)
            field = value
            updateErrorMessage()
        }

    /**
     * When true, updateArtwork leaves the artwork and shutter untouched when the player has no
     * tracks, and also when a new player with tracks is set.
     */
    private var keepContentOnPlayerReset = false
    /**
     * Within this class only seekResetRunnable writes this flag, setting it back to false once the
     * pending seek is applied.
     */
    var isSeeking = false
    var isStaticImage = false
    var isScaling = false
    var pinchResizeEnabled = true
    /**
     * Fed by ComponentListener.onCues and cleared with null cues whenever a different player is
     * set.
     */
    var subtitleView: SubtitleView? = null
    /**
     * Visible only while updateBuffering finds showBuff set and the player buffering with
     * playWhenReady true.
     */
    private var bufferingView: View? = null
    private var errorMessageView: TextView? = null
    /**
     * Assigned once in init: the layout's exo_controller, a new control view that replaces
     * exo_controller_placeholder, or null when neither exists or in edit mode.
     */
    @JvmField val playerControlView: PlayerControlView?
    private var shutterView: View? = null
    private var artworkView: ImageView? = null
    /**
     * Double-tap seek overlays found by id; seekByDirection shows the one matching the tap
     * direction and hides the other.
     */
    private val rewindButton: DoubleTapSeekView?
    private val fastForwardButton: DoubleTapSeekView?
    var videoSurfaceView: View? = null

    /**
     * seekResetRunnable sets this counter back to zero.
     */
    var seekCount = 0
    /**
     * Pending seek in milliseconds, positive forward and negative back, changed in steps of 10000
     * by seekByDirection and added to the position when seekResetRunnable runs.
     */
    var seekOffsetMs = 0L
    /**
     * Last unapplied rotation in degrees reported for a TextureView; while it is non-zero, the
     * listener is attached to the TextureView's layout changes so the rotation is reapplied at the
     * new size.
     */
    private var videoRotation = 0
    /**
     * Set from a styled attribute and from setShowBuffering; updateBuffering shows nothing while
     * it is false.
     */
    private var showBuff = false

    /**
     * One instance serves as the player, video, text and layout listener; it is null only in edit
     * mode, so every registration checks it first.
     */
    private val componentListener: ComponentListener?
    @JvmField var contentFrame: VideoAspectRatioFrameLayout? = null
    var overlayFrameLayout: FrameLayout? = null

    /**
     * Built on first access, which only happens in onTouchEvent while a player is set; both
     * listeners receive this view.
     */
    private val gestureDetector by lazy {
        GestureDetector(context, PlayerGestureListener(this))
    }
    private val scaleGestureDetector by lazy {
        ScaleGestureDetector(context, PlayerScaleListener(this))
    }

    /**
     * Delegates to contentFrame; both accessors throw IllegalStateException when the layout has no
     * content frame.
     */
    var resizeMode: Int
        get() {
            Assertions.checkState(contentFrame != null)
            return contentFrame!!.resizeMode
        }
        set(value) {
            Assertions.checkState(contentFrame != null)
            contentFrame!!.resizeMode = value
        }

    /**
     * Fallback picture for updateArtwork when no selected track carries an embedded picture; init
     * sets it from the artwork resource attribute.
     */
    var defaultArtwork: Bitmap? = null
        set(value) {
            if (field != value) {
                field = value
                updateArtwork(false)
            }
        }

    /**
     * Copied into the controller's showTimeoutMs on every timed show. Changing it while the
     * controller is visible shows it again so the new timeout takes effect.
     */
    var controllerShowTimeoutMs = 0
        set(value) {
            Assertions.checkState(!useController || playerControlView != null)
            field = value
            if (playerControlView != null && playerControlView.isVisible) {
                showController(shouldShowControllerIndefinitely())
            }
        }

    /**
     * Stored after the same controller-presence check as the other controller settings.
     */
    var controllerHideOnTouch = false
        set(value) {
            Assertions.checkState(!useController || playerControlView != null)
            field = value
        }

    /**
     * When true, shouldShowControllerIndefinitely keeps the controller up while the player is
     * idle, ended or not set to play when ready.
     */
    var controllerAutoShow = false
    /**
     * When true, an ad playing with playWhenReady hides the controller and blocks
     * maybeShowController.
     */
    var controllerHideDuringAds = false

    /**
     * Enabling passes the current player to the controller; disabling hides the controller and
     * detaches the player. checkState rejects true when there is no control view.
     */
    var useController = false
        set(useController) {
            Assertions.checkState(!useController || playerControlView != null)
            if (field != useController) {
                field = useController
                if (useController) {
                    playerControlView?.player = player
                } else {
                    playerControlView?.hide()
                    playerControlView?.player = null
                }
            }
        }

    /**
     * When false, updateArtwork skips embedded and default pictures and ends by hiding the artwork
     * view.
     */
    var useArtwork = false
        set(useArtwork) {
            Assertions.checkState(!useArtwork || artworkView != null)
            if (field != useArtwork) {
                field = useArtwork
                updateArtwork(false)
            }
        }

    /**
     * The old player is detached first so it stops rendering into the shared surface and stops
     * sending callbacks. Then the field is swapped, the derived views are refreshed, the surface
     * and listeners are attached to the new player, and the controller is shown or hidden.
     * Assigning the current player again does nothing.
     */
    var player: Player? = null
        set(player) {
            if (field != player) {
                val oldPlayer = field
                if (oldPlayer != null) {
                    if (componentListener != null) {
                        oldPlayer.removeListener(componentListener)
                    }
                    // Video and text components are looked up only for ExoPlayer instances; any
                    // other Player keeps only the event listener.
                    val oldVideoComponent = (oldPlayer as? ExoPlayer)?.getVideoComponent()
                    if (oldVideoComponent != null) {
                        if (componentListener != null) {
                            RemoveVideoListenerFunction(oldVideoComponent).invoke(componentListener)
                        }
                        // The surface is cleared by the same view type that is later used to
                        // attach it: TextureView or SurfaceView.
                        if (videoSurfaceView is TextureView) {
                            (oldVideoComponent as SimpleExoPlayer).clearVideoTextureView(videoSurfaceView as TextureView?)
                        } else if (videoSurfaceView is SurfaceView) {
                            (oldVideoComponent as SimpleExoPlayer).clearVideoSurfaceView(videoSurfaceView as SurfaceView?)
                        }
                    }
                    val oldTextComponent = (oldPlayer as? ExoPlayer)?.getTextComponent()
                    if (componentListener != null && oldTextComponent != null) {
                        (oldTextComponent as SimpleExoPlayer).removeTextOutput(componentListener)
                    }
                }
                field = player
                if (useController) {
                    playerControlView?.player = player
                }
                // Clearing the cues keeps subtitles from the previous player from staying on
                // screen.
                if (subtitleView != null) {
                    subtitleView!!.setCues(null)
                }
                // These read the new field, so with a null player they hide the buffering and
                // error views and fall back to the no-tracks artwork path.
                updateBuffering()
                updateErrorMessage()
                // Passing true shows the shutter when the new player already has tracks, unless
                // keepContentOnPlayerReset is set.
                updateArtwork(true)
                if (player != null) {
                    val newVideoComponent = (player as? ExoPlayer)?.getVideoComponent()
                    if (newVideoComponent != null) {
                        if (videoSurfaceView is TextureView) {
                            (newVideoComponent as SimpleExoPlayer).setVideoTextureView(videoSurfaceView as TextureView?)
                        } else if (videoSurfaceView is SurfaceView) {
                            (newVideoComponent as SimpleExoPlayer).setVideoSurfaceView(videoSurfaceView as SurfaceView?)
                        }
                        if (componentListener != null) {
                            (newVideoComponent as SimpleExoPlayer).addVideoListener(componentListener)
                        }
                    }
                    if (componentListener != null) {
                        val newTextComponent = (player as? ExoPlayer)?.getTextComponent()
                        (newTextComponent as SimpleExoPlayer?)?.addTextOutput(componentListener)
                    }
                    if (componentListener != null) {
                        player.addListener(componentListener)
                    }
                    // With false, the controller appears only when it is already shown
                    // indefinitely or shouldShowControllerIndefinitely asks for it.
                    maybeShowController(false)
                } else {
                    hideController()
                }
            }
        }

    /**
     * The vals rewindButton, fastForwardButton, playerControlView and componentListener must be
     * assigned on both branches, which is why the edit-mode branch sets them all to null
     * explicitly.
     */
    init {
        // In the layout editor no layout is inflated; the view shows only a logo image.
        if (isInEditMode) {
            contentFrame = null
            shutterView = null
            videoSurfaceView = null
            artworkView = null
            subtitleView = null
            bufferingView = null
            errorMessageView = null
            playerControlView = null
            componentListener = null
            overlayFrameLayout = null
            rewindButton = null
            fastForwardButton = null

            val logo = ImageView(context)
            // API 23 added the theme-aware getDrawable(id, theme) and getColor(id, theme), so the
            // Context overload is used there and the deprecated Resources calls are used below it.
            if (Util.SDK_INT >= 23) {
                configureEditModeImageView(logo, R.drawable.exo_edit_mode_logo, context)
            } else {
                configureEditModeImageView(logo, R.drawable.exo_edit_mode_logo, resources)
            }
            addView(logo)
        } else {
            // Defaults used when attrs is null; each read below falls back to the local value when
            // its attribute is absent.
            var surfaceType = 1
            var resizeMode = 0
            var controllerShowTimeoutMs = 5000
            var controllerHideOnTouch = true
            var controllerAutoShow = true
            var controllerHideDuringAds = true
            var useController = true
            var resourceId = 0
            var useArtwork = true
            var shutterColorSet = false
            var shutterColor = 0
            var playerLayoutId = R.layout.exo_player_view

            if (attrs != null) {
                val a = context.theme.obtainStyledAttributes(attrs, R.styleable.PlayerView, 0, 0)
                try {
                    // Whether the attribute exists is recorded separately because 0 is also a
                    // valid color, so the shutter color is overridden only when the attribute is
                    // present.
                    shutterColorSet = a.hasValue(25)
                    shutterColor = a.getColor(25, 0)
                    playerLayoutId = a.getResourceId(13, playerLayoutId)
                    useArtwork = a.getBoolean(30, useArtwork)
                    resourceId = a.getResourceId(6, resourceId)
                    useController = a.getBoolean(31, useController)
                    surfaceType = a.getInt(26, surfaceType)
                    resizeMode = a.getInt(15, resizeMode)
                    controllerShowTimeoutMs = a.getInt(24, controllerShowTimeoutMs)
                    controllerHideOnTouch = a.getBoolean(9, controllerHideOnTouch)
                    controllerAutoShow = a.getBoolean(2, controllerAutoShow)
                    showBuff = a.getBoolean(22, showBuff)
                    keepContentOnPlayerReset = a.getBoolean(10, keepContentOnPlayerReset)
                    controllerHideDuringAds = a.getBoolean(8, controllerHideDuringAds)
                } finally {
                    // Recycled in finally so the TypedArray is returned even if a read throws.
                    a.recycle()
                }
            }

            // With this view as the root, inflate attaches the layout to it and returns this view,
            // so the lookups below search the inflated children.
            val playerInflate = LayoutInflater.from(context).inflate(playerLayoutId, this)

            componentListener = ComponentListener()

            // Children such as the controller buttons get focus first; this view takes focus only
            // if none of them want it.
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            contentFrame = playerInflate.findViewById(R.id.exo_content_frame)
            if (contentFrame != null) {
                contentFrame!!.resizeMode = resizeMode
            }

            shutterView = playerInflate.findViewById(R.id.exo_shutter)
            if (shutterView != null && shutterColorSet) {
                shutterView!!.setBackgroundColor(shutterColor)
            }

            if (contentFrame != null) {
                // Surface type 2 selects a TextureView, any other value a SurfaceView.
                videoSurfaceView = when (surfaceType) {
                    2 -> TextureView(context)
                    else -> SurfaceView(context)
                }
                // Added at index 0 so the surface is drawn beneath every other child of the
                // content frame.
                videoSurfaceView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                contentFrame!!.addView(videoSurfaceView, 0)
            } else {
                videoSurfaceView = null
            }

            overlayFrameLayout = playerInflate.findViewById(R.id.exo_overlay)
            artworkView = playerInflate.findViewById(R.id.exo_artwork)

            // Forced to false when there is no artwork view, so the useArtwork setter's checkState
            // passes.
            this.useArtwork = useArtwork && artworkView != null
            // A resource id of 0 means no default artwork attribute was given.
            if (resourceId != 0) {
                this.defaultArtwork = BitmapFactory.decodeResource(context.resources, resourceId)
            }
            subtitleView = playerInflate.findViewById(R.id.exo_subtitles)
            if (subtitleView != null) {
                // Makes subtitles follow the system caption style and text-size settings.
                subtitleView!!.setUserDefaultStyle()
                subtitleView!!.setUserDefaultTextSize()
            }
            bufferingView = playerInflate.findViewById(R.id.exo_buffering)

            if (bufferingView != null) {
                // Both views start hidden; updateBuffering and updateErrorMessage decide later
                // when to show them.
                bufferingView!!.visibility = GONE
            }
            errorMessageView = playerInflate.findViewById(R.id.exo_error_message)
            if (errorMessageView != null) {
                errorMessageView!!.visibility = GONE
            }
            rewindButton = findViewById(R.id.exo_rew_seek)
            fastForwardButton = findViewById(R.id.exo_ffwd_seek)
            val staticPrerollView = playerInflate.findViewById<StaticPrerollView>(R.id.exo_static_preroll)
            val playerControlView = playerInflate.findViewById<PlayerControlView>(R.id.exo_controller)
            val placeholderView = playerInflate.findViewById<View>(R.id.exo_controller_placeholder)
            // Priority: a control view already in the layout, then a new one in place of the
            // placeholder, otherwise none.
            if (playerControlView != null) {
                this.playerControlView = playerControlView
            } else if (placeholderView != null) {
                this.playerControlView = PlayerControlView(context, null, 0, attrs)
                // The created control view takes the id that callers find it by.
                this.playerControlView!!.id = R.id.exo_controller
                // Reusing the placeholder's layout params and child index puts the new control
                // view in exactly the placeholder's slot.
                this.playerControlView!!.layoutParams = placeholderView.layoutParams
                val parent = placeholderView.parent as ViewGroup
                val index = parent.indexOfChild(placeholderView)
                parent.removeView(placeholderView)
                parent.addView(this.playerControlView, index)
            } else {
                this.playerControlView = null
            }
            // Controller settings are assigned while useController is still false, so each
            // setter's checkState passes; the timeout is 0 without a control view.
            this.controllerShowTimeoutMs = if (this.playerControlView != null) controllerShowTimeoutMs else 0

            this.controllerHideOnTouch = controllerHideOnTouch
            this.controllerAutoShow = controllerAutoShow
            this.controllerHideDuringAds = controllerHideDuringAds
            // The controller is enabled only when a control view exists, which the useController
            // setter also asserts.
            this.useController = useController && this.playerControlView != null
            val frame = contentFrame
            if (frame != null) {
                // When the content frame reports that resizing is available, the controller's
                // resize icon is updated to the current mode.
                frame.setResizeAvailableListener { available ->
                    if (available) {
                        this.playerControlView?.setResizeButtonIcon(this.resizeMode)
                    }
                }
                // The resize button toggles between modes 5 and 0: 0 goes to 5 and 5 back to 0,
                // and any other mode, such as 3, also goes to 5.
                this.playerControlView?.resizeListener = {
                    frame.resizeMode = if (frame.resizeMode == 5) 0 else 5
                    this.playerControlView?.setResizeButtonIcon(frame.resizeMode)
                }
                this.playerControlView?.setResizeButtonIcon(frame.resizeMode)
            }
            // Starts hidden; the player setter decides later whether to show it.
            hideController()
        }
    }

    /**
     * The shutter covers the surface until ComponentListener.onRenderedFirstFrame makes it
     * INVISIBLE.
     */
    fun showShutter() {
        if (shutterView != null) {
            shutterView!!.visibility = VISIBLE
        }
    }

    /**
     * The image is cleared and the view made INVISIBLE rather than GONE, so it keeps its place in
     * the layout.
     */
    fun hideArtwork() {
        if (artworkView != null) {
            artworkView!!.setImageResource(android.R.color.transparent)
            artworkView!!.visibility = INVISIBLE
        }
    }

    fun hideController() {
        if (playerControlView != null) {
            playerControlView.hide()
        }
    }

    /**
     * During an ad, focus moves to the overlay and the event goes to the children unchanged.
     * Otherwise a D-pad key while the controller is hidden is consumed without reaching the
     * children. For example, DPAD_CENTER then returns true and shows the controller. Other keys
     * try the controller's handleKeyEvent and then the children, and if either handles the key the
     * controller is shown, restarting its timeout.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val isDpadWhenControlHidden: Boolean = if (player != null && player!!.isPlayingAd()) {
            overlayFrameLayout?.requestFocus()
            return super.dispatchKeyEvent(event)
        } else {
            (event.keyCode == KeyEvent.KEYCODE_DPAD_UP ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_UP_RIGHT ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN_LEFT ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_UP_LEFT ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && useController &&
                    playerControlView != null && !playerControlView.isVisible
        }
        val shouldToggleVisibility = isDpadWhenControlHidden ||
                (useController && playerControlView != null && playerControlView.handleKeyEvent(event)) ||
                super.dispatchKeyEvent(event)
        if (shouldToggleVisibility) {
            maybeShowController(true)
        }
        return shouldToggleVisibility
    }

    /**
     * A paused ad does not count, so controllerHideDuringAds only takes effect while the ad is
     * actually set to play.
     */
    fun isAdPlaying(): Boolean {
        return player != null
                && player!!.isPlayingAd()
                && player!!.getPlayWhenReady()
    }

    /**
     * A forced call always shows the controller. Otherwise it only refreshes a controller that is,
     * or should be, shown with no timeout. For example, during playback with the controller on a
     * 5000 ms timeout, an unforced call does nothing.
     */
    fun maybeShowController(isForced: Boolean) {
        if (isAdPlaying() && controllerHideDuringAds) {
            return
        }
        if (useController) {
            // A showTimeoutMs of zero or less means the controller is not hiding on its own.
            val wasShowingIndefinitely = playerControlView != null && playerControlView.isVisible &&
                    playerControlView.showTimeoutMs <= 0
            val shouldShowIndefinitely = shouldShowControllerIndefinitely()
            if (isForced || wasShowingIndefinitely || shouldShowIndefinitely) {
                showController(shouldShowIndefinitely)
            }
        }
    }

    /**
     * Returns true for any bitmap with positive width and height, even without an artwork view, so
     * callers stop searching. The aspect ratio is set from the frame's own current width and
     * height, not from the bitmap.
     */
    fun setArtworkFromBitmap(bitmap: Bitmap?): Boolean {
        if (bitmap != null) {
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            if (bitmapWidth > 0 && bitmapHeight > 0) {
                if (contentFrame != null) {
                    contentFrame!!.setVideoAspectRatio(contentFrame!!.width.toFloat() / contentFrame!!.height)
                }
                if (artworkView != null) {
                    artworkView!!.setImageBitmap(bitmap)
                    artworkView!!.visibility = VISIBLE
                }
                return true
            }
        }
        return false
    }

    /**
     * Because && binds tighter than ||, this reads: no player, or auto-show together with idle,
     * ended or not set to play when ready.
     */
    fun shouldShowControllerIndefinitely(): Boolean {
        val playerState = player
        // Playback states: 1 is idle, 4 is ended.
        return playerState == null || controllerAutoShow && (playerState.getPlaybackState() == 1 || playerState.getPlaybackState() == 4 || !playerState.getPlayWhenReady())
    }

    /**
     * Unlike maybeShowController, this always shows the controller when it is enabled, choosing
     * the timeout from the current player state.
     */
    fun updateControllerVisibility() {
        showController(shouldShowControllerIndefinitely())
    }

    /**
     * The timeout is set before the visibility changes, and hideAfterTimeout is called even when
     * the controller is already visible, so repeated calls restart the hide countdown.
     */
    fun showController(showIndefinitely: Boolean) {
        if (!useController) {
            return
        }
        playerControlView?.apply {
            // A timeout of 0 keeps the controller shown until it is hidden explicitly.
            showTimeoutMs = if (showIndefinitely) {
                0
            } else {
                this@CustomPlayerView.controllerShowTimeoutMs
            }
            if (!isVisible) {
                // Starting a delayed transition before changing the visibility animates the change
                // inside the controller's parent.
                if (visibilityTransition != null) {
                    val viewTransition = visibilityTransition
                    viewTransition?.let {
                        TransitionManager.beginDelayedTransition(parent as ViewGroup, it)
                    }
                }
                visibility = View.VISIBLE

                visibilityListener?.onVisibilityChanged(visibility)

                updateAll()
                // Gives D-pad navigation a first target inside the newly shown controller.
                if (shouldShowPauseButton()) {
                    pauseView?.requestFocus()
                } else {
                    playView?.requestFocus()
                }
            }
            hideAfterTimeout()

        }

    }

    /**
     * Uses the same playWhenReady check as isAdPlaying, so a player buffering while paused does
     * not show the indicator.
     */
    fun updateBuffering() {
        if (bufferingView != null) {
            // Playback state 2 is buffering.
            val showBuffering = (showBuff
                    && player != null
                    && player!!.getPlaybackState() == 2
                    && player!!.getPlayWhenReady())
            bufferingView!!.visibility = if (showBuffering) VISIBLE else GONE
        }
    }

    /**
     * Priority: the custom message, then the player's error, then hidden. The player error is read
     * only in the idle state, which is where ExoPlayer stays after a failure. A provider that
     * returns null leaves the view visible with no text.
     */
    fun updateErrorMessage() {
        if (errorMessageView != null) {
            if (customErrorMessage != null) {
                errorMessageView!!.text = customErrorMessage
                errorMessageView!!.visibility = VISIBLE
                return
            }
            var error: ExoPlaybackException? = null
            if (player != null) {
                // Playback state 1 is idle.
                if (player!!.getPlaybackState() == 1) {
                    error = player!!.getPlayerError()
                }
            }
            if (error != null && errorMessageProvider != null) {
                val errorMessage = errorMessageProvider!!.getErrorMessage(error)?.second
                errorMessageView!!.text = errorMessage
                errorMessageView!!.visibility = VISIBLE
            } else {
                errorMessageView!!.visibility = GONE
            }
        }
    }

    /**
     * No tracks: artwork hidden and shutter shown unless content is kept. A selected video track:
     * artwork hidden and the shutter left for the first frame. Otherwise the shutter covers the
     * surface and artwork comes from the first decodable embedded picture, then defaultArtwork, or
     * is hidden.
     */
    fun updateArtwork(firstStart: Boolean) {
        val tracks = player?.getCurrentTrackGroups() ?: null
        if (tracks == null || tracks.isEmpty()) {
            if (!keepContentOnPlayerReset) {
                hideArtwork()
                showShutter()
            }
            return
        } else {
            if (firstStart && !keepContentOnPlayerReset) {
                showShutter()
            }
        }
        val selections = player?.getCurrentTrackSelections()
        if (selections != null) {
            // TrackSelectionArray is indexed by renderer, so i is also the renderer index passed
            // to getRendererType. For a player that is not an ExoPlayer the type is null and no
            // video is detected.
            for (i in 0 until selections.length) {
                // Renderer type 2 is video.
                if ((player as? ExoPlayer)?.getRendererType(i) == 2 && selections.get(i) != null) {
                    hideArtwork()
                    return
                }
            }
        }
        showShutter()
        if (useArtwork) {
            if (selections != null) {
                for (i in 0 until selections.length) {
                    val selection = selections.get(i)
                    if (selection != null) {
                        // Each non-null selection is cast to BaseTrackSelection to reach every
                        // format it offers.
                        val baseSelection = selection as BaseTrackSelection
                        for (j in 0 until baseSelection.length()) {
                            val metadata = baseSelection.getFormat(j).metadata
                            if (metadata != null && setArtworkFromMetadata(metadata)) {
                                return
                            }
                        }
                    }
                }
            }
            if (setArtworkFromBitmap(defaultArtwork)) {
                return
            }
        }
        hideArtwork()
    }

    /**
     * Only the first ApicFrame is tried. If its bytes do not decode, decodeByteArray returns null,
     * setArtworkFromBitmap returns false, and later frames are not checked.
     */
    private fun setArtworkFromMetadata(metadata: Metadata): Boolean {
        for (i in 0 until metadata.length()) {
            val metadataEntry = metadata.get(i)
            if (metadataEntry is ApicFrame) {
                val bitmapData = metadataEntry.pictureData
                val bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.size)
                return setArtworkFromBitmap(bitmap)
            }
        }
        return false
    }

    /**
     * While a player is set, both detectors see every event. ACTION_DOWN is consumed only when the
     * controller is enabled, which is what lets the rest of the gesture reach this view. Without a
     * player, touches pass through.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (player != null) {
            gestureDetector.onTouchEvent(ev)
            scaleGestureDetector.onTouchEvent(ev)
            if (useController && ev.actionMasked == MotionEvent.ACTION_DOWN) {
                return true
            }
        }
        return false
    }

    /**
     * Any trackball event with an enabled controller and a player forces the controller to show
     * and is consumed.
     */
    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        if (!useController || player == null) {
            return false
        }
        maybeShowController(true)
        return true
    }

    /**
     * checkState throws IllegalStateException when the layout has no content frame, so the safe
     * call below never sees null.
     */
    fun setAspectRatioListener(listener: VideoAspectRatioFrameLayout.ProportionsChangeListener) {
        Assertions.checkState(contentFrame != null)
        contentFrame?.setAspectRatioListener(listener)
    }

    /**
     * This setter and the controller setters below throw IllegalStateException through checkState
     * when there is no control view, then forward the value to it.
     */
    fun setControlDispatcher(controlDispatcher: ControlDispatcher?) {
        Assertions.checkState(playerControlView != null)
        playerControlView?.controlDispatcher = controlDispatcher
    }

    fun setControllerVisibilityListener(listener: PlayerControlView.VisibilityListener) {
        Assertions.checkState(playerControlView != null)
        playerControlView?.visibilityListener = listener
    }

    fun setFastForwardIncrementMs(fastForwardMs: Long) {
        Assertions.checkState(playerControlView != null)
        playerControlView?.fastForwardMs = fastForwardMs
    }

    /**
     * Re-runs updateArtwork only when the flag actually changes.
     */
    fun setKeepContentOnPlayerReset(keepContentOnPlayerReset: Boolean) {
        if (this.keepContentOnPlayerReset != keepContentOnPlayerReset) {
            this.keepContentOnPlayerReset = keepContentOnPlayerReset
            updateArtwork(false)
        }
    }

    fun setPlaybackPreparer(playbackPreparer: PlaybackPreparer?) {
        Assertions.checkState(playerControlView != null)
        playerControlView?.playbackPreparer = playbackPreparer
    }

    fun setRepeatToggleModes(repeatToggleModes: Int) {
        Assertions.checkState(playerControlView != null)
        playerControlView?.repeatToggleModes = repeatToggleModes
    }

    fun setRewindIncrementMs(rewindMs: Long) {
        Assertions.checkState(playerControlView != null)
        playerControlView?.rewindMs = rewindMs
    }

    /**
     * Refreshes the indicator only when the flag actually changes.
     */
    fun setShowBuffering(showBuffering: Boolean) {
        if (showBuff != showBuffering) {
            showBuff = showBuffering
            updateBuffering()
        }
    }

    fun setShowMultiWindowTimeBar(showMultiWindowTimeBar: Boolean) {
        Assertions.checkState(playerControlView != null)
        playerControlView?.setShowMultiWindowTimeBar(showMultiWindowTimeBar)
    }

    fun setShowShuffleButton(showShuffleButton: Boolean) {
        Assertions.checkState(playerControlView != null)
        playerControlView?.showShuffleButton = showShuffleButton
    }

    fun setShutterBackgroundColor(color: Int) {
        if (shutterView != null) {
            shutterView!!.setBackgroundColor(color)
        }
    }


    /**
     * A SurfaceView receives the same visibility value so the surface view itself changes state
     * along with this view; a TextureView is left to follow its parent.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (videoSurfaceView is SurfaceView) {
            videoSurfaceView!!.visibility = visibility
        }
    }


    /**
     * A single receiver for player state, cues, video size, first frame and TextureView layout
     * changes; each callback forwards to the outer view's update methods.
     */
    inner class ComponentListener : Player.EventListener, TextOutput, VideoListener, View.OnLayoutChangeListener {

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            updateArtwork(false)
        }

        /**
         * Aspect ratio is width times pixel ratio over height, or 1 when either size is zero. For
         * example, 1920x1080 with ratio 1 gives about 1.778, and a TextureView rotated 90 degrees
         * inverts that to 0.5625. Rotation is applied only for a TextureView.
         */
        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            if (contentFrame != null) {
                var videoAspectRatio = if (height == 0 || width == 0) 1f else width * pixelWidthHeightRatio / height
                if (videoSurfaceView is TextureView) {
                    // Try to apply rotation transformation when our surface is a TextureView.
                    if (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270) {
                        // We will apply a rotation 90/270 degree to the output texture of the TextureView.
                        // In this case, the output video's width and height will be swapped.
                        videoAspectRatio = 1 / videoAspectRatio
                    }
                    // The previous registration is removed before a new one is added, so the
                    // layout listener is attached at most once.
                    if (videoRotation != 0) {
                        videoSurfaceView?.removeOnLayoutChangeListener(this)
                    }
                    videoRotation = unappliedRotationDegrees
                    if (videoRotation != 0) {
                        // The texture view's dimensions might be changed after layout step.
                        // So add an OnLayoutChangeListener to apply rotation after layout step.
                        videoSurfaceView?.addOnLayoutChangeListener(this)
                    }
                    // Applied immediately even when the rotation is 0, which clears any earlier
                    // transform.
                    applyTextureRotation(videoSurfaceView as TextureView, videoRotation)
                }
                contentFrame?.setVideoAspectRatio(videoAspectRatio)
            }
        }

        /**
         * Hiding the shutter reveals the surface now that a frame has been drawn.
         */
        override fun onRenderedFirstFrame() {
            if (shutterView != null) {
                shutterView!!.visibility = View.INVISIBLE
            }
        }

        /**
         * A state change can alter buffering, errors and ad playback, so all three are refreshed
         * here.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            updateBuffering()
            updateErrorMessage()
            if (isAdPlaying() && controllerHideDuringAds) {
                hideController()
            } else {
                maybeShowController(false)
            }

        }

        /**
         * Only hides the controller; a discontinuity never shows it.
         */
        override fun onPositionDiscontinuity(reason: Int) {
            if (isAdPlaying() && controllerHideDuringAds) {
                hideController()
            }
        }

        override fun onCues(cues: List<Cue>) {
            subtitleView?.setCues(cues)
        }

        /**
         * Registered only on the TextureView while the rotation is non-zero, so the transform is
         * recomputed for the new size.
         */
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            applyTextureRotation(view as TextureView, videoRotation)
        }

    }

    companion object {

        /**
         * A zero size or zero rotation clears the transform. Otherwise the content is rotated
         * about the center and its rotated bounds are scaled back to the view. For example,
         * 1600x900 rotated 90 degrees maps to 900x1600, so it is scaled by about 1.778
         * horizontally and 0.5625 vertically.
         */
        fun applyTextureRotation(textureView: TextureView, rotation: Int) {
            val textureViewWidth = textureView.width.toFloat()
            val textureViewHeight = textureView.height.toFloat()
            if (textureViewWidth == 0f || textureViewHeight == 0f || rotation == 0) {
                textureView.setTransform(null)
            } else {
                val transformMatrix = Matrix()
                val pivotX = textureViewWidth / 2
                val pivotY = textureViewHeight / 2
                transformMatrix.postRotate(rotation.toFloat(), pivotX, pivotY)

                // After rotation, scale the rotated texture to fit the TextureView size.
                val originalTextureRect = RectF(0f, 0f, textureViewWidth, textureViewHeight)
                val rotatedTextureRect = RectF()
                transformMatrix.mapRect(rotatedTextureRect, originalTextureRect)
                transformMatrix.postScale(
                        textureViewWidth / rotatedTextureRect.width(),
                        textureViewHeight / rotatedTextureRect.height(),
                        pivotX,
                        pivotY)
                textureView.setTransform(transformMatrix)
            }
        }

        /**
         * Splits the width into thirds: with a width of 900, x above 600 gives 1, x below 300
         * gives -1, and anything else gives 0.
         */
        fun seekDirectionForTouch(event: MotionEvent, viewWidth: Int): Int {
            return if (event.x > 2 * viewWidth / 3f) {
                1
            } else {
                if (event.x < viewWidth / 3f) -1 else 0
            }
        }

        /**
         * Edit-mode styling for API 23 and above, using the theme-aware resource lookups.
         */
        fun configureEditModeImageView(
                imageView: ImageView,
                didResId: Int,
                context: Context
        ) {
            val updateResources = context.resources
            imageView.setImageDrawable(updateResources.getDrawable(didResId, null))
            imageView.setBackgroundColor(updateResources.getColor(R.color.exo_edit_mode_background_color, null))
        }

        /**
         * Edit-mode styling below API 23, using the deprecated resource lookups without a theme.
         */
        fun configureEditModeImageView(
                imageView: ImageView,
                didResId: Int,
                resources: Resources
        ) {
            imageView.setImageDrawable(resources.getDrawable(didResId))
            imageView.setBackgroundColor(resources.getColor(R.color.exo_edit_mode_background_color))
        }

    }

    /**
     * Adds the pending offset to the current position and clamps it below at liveSafeOffset and
     * above at the duration when known. For example, position 5000 with offset -20000 gives
     * -15000, clamped to 0. It then seeks, reports the target, and clears the seek state even
     * without a player.
     */
    var seekResetRunnable = Runnable {
        if (player != null) {
            var position = player!!.getCurrentPosition() + seekOffsetMs
            if (position < liveSafeOffset) {
                position = liveSafeOffset
            } else if (player!!.getDuration() != C.TIME_UNSET && position > player!!.getDuration()) {
                position = player!!.getDuration()
            }
            player!!.seekTo(player!!.getCurrentWindowIndex(), position)
            onDoubleTapSeekListener?.invoke(position)
        }
        seekCount = 0
        isSeeking = false
        seekByDirection(0)
    }

    /**
     * Taps in the same direction grow the offset by 10 seconds, and reversing restarts at 10
     * seconds the other way. For example, two fast-forward taps give 20000, and a rewind tap then
     * gives -10000. A direction of 0 clears the offset and hides both overlays.
     */
    fun seekByDirection(direction: Int) {
        if (direction != 0) {
            // Each tap moves the pending seek by 10 seconds; a change of direction starts over.
            if (seekOffsetMs >= 0 && direction > 0) {
                seekOffsetMs += 10000L
            } else if (seekOffsetMs <= 0 && direction < 0) {
                seekOffsetMs -= 10000L
            } else if (seekOffsetMs > 0 && direction < 0) {
                seekOffsetMs = -10000L
            } else if (seekOffsetMs < 0 && direction > 0) {
                seekOffsetMs = 10000L
            }
            var showView: DoubleTapSeekView?
            var hideView: DoubleTapSeekView? = null
            // Only -1 and 1 choose an overlay; any other non-zero direction still changes the
            // offset but shows nothing.
            when (direction) {
                -1 -> {
                    showView = rewindButton
                    hideView = fastForwardButton
                }
                1 -> {
                    showView = fastForwardButton
                    hideView = rewindButton
                }
                else -> {
                    showView = null
                }
            }
            // The overlay is suppressed when the seek cannot move: forward at the duration or, in
            // a dynamic window, near the default position, and backward at position 0. With no
            // player or an empty timeline it is shown.
            var shouldShowWithPlayer = true
            if (player != null && seekOffsetMs != 0L) {
                val currentTimeline: Timeline = player!!.getCurrentTimeline()
                if (!currentTimeline.isEmpty()) {
                    val currentWindow = Timeline.Window()
                    currentTimeline.getWindow(player!!.getCurrentWindowIndex(), currentWindow)
                    // For a dynamic window the default position stands in for the end when
                    // checking forward taps.
                    val duration = if (currentWindow.isDynamic) currentWindow.getDefaultPositionMs() else currentWindow.getDurationMs()

                    shouldShowWithPlayer = when {
                        direction > 0 -> {
                            !(player!!.getCurrentPosition() == duration
                                    || (currentWindow.isDynamic && isNearLiveEdge(player!!.getCurrentPosition(), currentWindow.getDefaultPositionMs())))
                        }
                        direction < 0 -> {
                            player!!.getCurrentPosition() != 0L
                        }
                        else -> {
                            true
                        }
                    }
                }
            }
            if (shouldShowWithPlayer && showView != null) {
                // The label counts whole seconds of the absolute offset, so -30000 gives 30 for
                // the plural lookup and the formatting.
                val i = TimeUnit.MILLISECONDS.toSeconds(kotlin.math.abs(seekOffsetMs)).toInt()
                val s = showView.context.resources.getQuantityString(R.plurals.time_seconds, i).format(i)

                // GONE means the overlay is appearing now, so its animations start. An overlay
                // that is already visible has its pending hideRunnable removed, keeping it up
                // while taps continue.
                if (showView.visibility == GONE) {
                    showView.backgroundImageView?.apply {
                        with(this.drawable as? AnimatedVectorDrawableCompat) {
                            this?.start()
                        }
                    }
                    showView.iconImageView?.apply {
                        if (this.drawable is AnimatedVectorDrawableCompat) {
                            val drawableIcon = this.drawable as AnimatedVectorDrawableCompat
                            val targetIcon = ImageTarget(drawableIcon, this)
                            drawableIcon.registerAnimationCallback(targetIcon)
                            with(this.drawable as? AnimatedVectorDrawableCompat) {
                                this?.start()
                            }
                        }
                    }
                    showView.visibility = VISIBLE
                } else {
                    showView.apply {
                        removeCallbacks(hideRunnable)
                    }
                }
                showView.seekTextView?.apply {
                    text = s
                }
            }
            // Every non-zero tap hides the opposite overlay and the controller.
            hideView?.hide()
            playerControlView?.hide()
        } else {
            seekOffsetMs = 0L
            fastForwardButton?.hide()
            rewindButton?.hide()
        }
    }

    /**
     * Lower bound in milliseconds for the target chosen by seekResetRunnable; the default 0 keeps
     * seeks from going negative.
     */
    var liveSafeOffset = 0L

    /**
     * Receives the clamped target position after seekResetRunnable seeks.
     */
    var onDoubleTapSeekListener: ((Long) -> Unit)? = null

}
