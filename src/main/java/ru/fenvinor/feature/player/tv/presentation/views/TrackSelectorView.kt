/*
 * Shows a row of three track-type buttons (video quality, audio, subtitles) for a TV player
 * overlay, each of which can open a bubble panel listing its choices. The set methods store a list
 * and its current choice, relabel and show or hide the button, and rebuild the panel's item views
 * with tags and D-pad focus links. Panels open only through the toggle methods, and opening one
 * hides the other two. Picking an item reports it through the matching selected listener and
 * records its button in lastFocusedSelector.
 */
package ru.fenvinor.feature.player.tv.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.sport.view.Tag
import app.view.extensions.inflateViewWithRoot as inflateView
import app.view.extensions.inflateViewWithRoot
import kotlinx.android.synthetic.main.block_track_selector.view.*
import ru.fenvinor.feature.player.common.presentation.views.OsdTrackButton
import ru.fenvinor.feature.player.common.presentation.views.OsdTrackItem
import ru.fenvinor.sdk.domain.oldEntity.model.Quality
import ru.fenvinor.ui.common.views.BubbleLinearLayout
import tv.fenvinor.androidtv.R
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel

class TrackSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Called on a click of the matching type button; a click does not open a panel by itself, only
     * the toggle methods do.
     */
    var videoButtonClickListener: (() -> Unit)? = null
    var audioButtonClickListener: (() -> Unit)? = null
    var textButtonClickListener: (() -> Unit)? = null

    /**
     * Called with the item picked in a panel; current values are not changed here, so labels only
     * change on the next set call.
     */
    var videoSelectedListener: ((Quality?) -> Unit)? = null
    var audioSelectedListener: ((PlaybackAudioTrackModel?) -> Unit)? = null
    var textSelectedListener: ((PlaybackTextTrackModel?) -> Unit)? = null

    /**
     * A null value keeps whatever label the button already shows; a non-null value relabels it.
     */
    private var currentVideo: Quality? = null
        set(value) {
            field = value
            value?.let { track ->
                selectVideo.showQuality(track)
            }
        }
    private var currentAudio: PlaybackAudioTrackModel? = null
        set(value) {
            field = value
            value?.let { track ->
                selectAudio.showAudioTrack(track, shortTitle = true)
            }
        }
    private var currentText: PlaybackTextTrackModel? = null
        set(value) {
            field = value
            value?.let { track ->
                selectText.showTextTrack(track, shortTitle = true)
            }
        }

    /**
     * Last lists passed to the set methods; their sizes decide each button's state.
     */
    private var videoItems: List<Quality> = emptyList()
    private var audioItems: List<PlaybackAudioTrackModel> = emptyList()
    private var textItems: List<PlaybackTextTrackModel> = emptyList()

    /**
     * Set to the type button both on a button click and on an item pick; this class never reads
     * it.
     */
    var lastFocusedSelector: View? = null
    /**
     * One instance serves as the tag object for every direction on all three buttons.
     */
    private val keyHandler = KeyHandler()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflates and attaches the layout; the synthetic accessors used below need this to run
        // first.
        inflateViewWithRoot<View>(R.layout.block_track_selector, true)

        // Buttons stay hidden until a set method shows them, so a type with no tracks never
        // appears.
        selectVideo.isVisible = false

        selectVideo.setDirectionTag(FOCUS_LEFT, keyHandler)
        selectVideo.setDirectionTag(FOCUS_RIGHT, keyHandler)
        selectVideo.setDirectionTag(FOCUS_DOWN, keyHandler)
        selectVideo.setOnClickListener {
            videoButtonClickListener?.invoke()
            lastFocusedSelector = selectVideo
        }

        selectAudio.isVisible = false
        selectAudio.setDirectionTag(FOCUS_LEFT, keyHandler)
        selectAudio.setDirectionTag(FOCUS_RIGHT, keyHandler)
        selectAudio.setDirectionTag(FOCUS_DOWN, keyHandler)
        selectAudio.setOnClickListener {
            audioButtonClickListener?.invoke()
            lastFocusedSelector = selectAudio
        }

        selectText.isVisible = false
        selectText.setDirectionTag(FOCUS_LEFT, keyHandler)
        selectText.setDirectionTag(FOCUS_RIGHT, keyHandler)
        selectText.setDirectionTag(FOCUS_DOWN, keyHandler)
        selectText.setOnClickListener {
            textButtonClickListener?.invoke()
            lastFocusedSelector = selectText
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only key-down events are inspected; key-up and null events go straight to the default
        // dispatch.
        if (event?.action != KeyEvent.ACTION_DOWN) return super.dispatchKeyEvent(event)

        when (event.keyCode) {
            // Moves between items of one panel pass through, since their up target has the panel
            // as parent; keys other than up are never consumed here.
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Consumes the key when focus would leave the currently focused panel upwards
                if (focusedChild?.isVisible == true) {
                    (focusedChild as? ViewGroup?)?.focusedChild?.let { focusedPanelItem ->
                        focusedPanelItem.focusSearch(FOCUS_UP)?.let { nextFocused ->
                            if (nextFocused.parent != focusedChild) return true
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Closes only the first visible panel, checked in the order video, audio, text, then restores
     * that button's background, clears its selection and focuses it; with no panel open nothing
     * happens.
     */
    fun hideOpenPanel() {
        when {
            videoContainer.isVisible -> {
                videoContainer.isVisible = false
                selectVideo.setBackgroundResource(R.drawable.selector_track_type_button)
                selectVideo.isSelected = false
                selectVideo.requestFocus()
            }

            audioContainer.isVisible -> {
                audioContainer.isVisible = false
                selectAudio.setBackgroundResource(R.drawable.selector_track_type_button)
                selectAudio.isSelected = false
                selectAudio.requestFocus()
            }

            textContainer.isVisible -> {
                textContainer.isVisible = false
                selectText.setBackgroundResource(R.drawable.selector_track_type_button)
                selectText.isSelected = false
                selectText.requestFocus()
            }
        }
    }

    fun toggleAudioPanel() {
        // True when the panel is already visible; then only the button's selected state is cleared
        // and the panel's visibility is left as it is.
        val justClosed = audioContainer.isVisible
        selectAudio.isSelected = !justClosed
        if (!justClosed) {
            videoContainer.isVisible = false
            textContainer.isVisible = false
            // The arrow points at the button's centre in this layout's coordinates, e.g. x = 200
            // and width = 120 give 260; width / 2 is integer division, so a width of 121 also adds
            // 60.
            showPanelAt(
                panel = audioContainer,
                currentItemId = currentAudio?.id,
                arrowPosition = selectAudio.x + selectAudio.width / 2,
            )
        }
    }

    fun toggleTextPanel() {
        val justClosed = textContainer.isVisible
        selectText.isSelected = !justClosed
        if (!justClosed) {
            videoContainer.isVisible = false
            audioContainer.isVisible = false
            showPanelAt(
                panel = textContainer,
                currentItemId = currentText?.id,
                arrowPosition = selectText.x + selectText.width / 2,
            )
        }
    }

    fun toggleVideoPanel() {
        // For a null currentVideo, toString() gives "null", which is compared with the item tags
        // built from Quality.toString().
        selectVideo.isSelected = !videoContainer.isVisible
        if (!videoContainer.isVisible) {
            textContainer.isVisible = false
            audioContainer.isVisible = false
            showPanelAt(
                panel = videoContainer,
                currentItemId = currentVideo.toString(),
                arrowPosition = selectVideo.x + selectVideo.width / 2,
            )
        }
    }

    fun showPanelAt(panel: BubbleLinearLayout, currentItemId: String?, arrowPosition: Float) {
        // Finds the item whose tag equals the given id, falling back to the first child; in an
        // empty panel getChildAt(0) returns null, so no focus request is made.
        val currentItem = (0 until panel.childCount)
            .map(panel::getChildAt)
            .firstOrNull { it.tag == currentItemId }
            ?: panel.getChildAt(0)
        currentItem?.requestFocus()
        panel.isVisible = true
        panel.bubbleArrowPosition = arrowPosition
        panel.background = null
        // Redraws the bubble shape at the panel's current size after the arrow position has
        // changed.
        panel.updateBubble(panel.width, panel.height)
    }

    /**
     * Stores the list and current track, then rebuilds the audio panel; the button is hidden for
     * no tracks, shown but disabled for one, and enabled with a full panel for two or more.
     */
    fun setAudioTracks(currentItem: PlaybackAudioTrackModel?, allItems: List<PlaybackAudioTrackModel>) {
        audioItems = allItems
        currentAudio = currentItem

        // Cleared before any branch, so items from an earlier list never stay, even in the
        // single-track case.
        audioContainer.removeAllViews()

        when {
            audioItems.isEmpty() -> {
                selectAudio.isEnabled = false
                selectAudio.isVisible = false
                audioContainer.isVisible = false
                audioContainer.removeAllViews()
            }

            // One track: the button shows its label but cannot be clicked, and the panel stays
            // empty.
            audioItems.size == 1 -> {
                selectAudio.isEnabled = false
                selectAudio.isVisible = true
            }

            else -> {
                selectAudio.isEnabled = true
                selectAudio.isVisible = true

                val selectAudioId = selectAudio.id

                audioItems.forEachIndexed { index, audioTrack ->
                    val item = audioContainer.inflateView<OsdTrackItem>(R.layout.item_osd_track_to_select)
                    item.id = View.generateViewId()
                    // Left and right point back at the item itself, so horizontal D-pad presses
                    // stay on it.
                    item.nextFocusRightId = item.id
                    item.nextFocusLeftId = item.id

                    // Only the last item sends down-focus back to the button; others use the
                    // default vertical search.
                    if (index == audioItems.size - 1) {
                        item.nextFocusDownId = selectAudioId
                    }

                    item.showAudioTrack(audioTrack, false)
                    // Marks the current track by comparing ids, so an equal-id track from a new
                    // list is still marked.
                    item.isTrackSelected = audioTrack.id == currentAudio?.id
                    item.setOnClickListener(AudioItemClickListener(audioTrack))
                    // The id tag is what showPanelAt matches against currentAudio?.id.
                    item.tag = audioTrack.id
                    audioContainer.addView(item)
                }
            }
        }
    }

    /**
     * Same flow as setAudioTracks for subtitle tracks: hidden for none, disabled for one, panel
     * for two or more.
     */
    fun setTextTracks(currentItem: PlaybackTextTrackModel?, allItems: List<PlaybackTextTrackModel>) {
        textItems = allItems
        currentText = currentItem

        textContainer.removeAllViews()

        when {
            textItems.isEmpty() -> {
                selectText.isEnabled = false
                selectText.isVisible = false
                textContainer.isVisible = false
                textContainer.removeAllViews()
            }

            textItems.size == 1 -> {
                selectText.isEnabled = false
                selectText.isVisible = true
            }

            else -> {
                selectText.isEnabled = true
                selectText.isVisible = true

                val selectTextId = selectText.id

                textItems.forEachIndexed { index, textTrack ->
                    val item = textContainer.inflateView<OsdTrackItem>(R.layout.item_osd_track_to_select)
                    item.id = View.generateViewId()
                    item.nextFocusRightId = item.id
                    item.nextFocusLeftId = item.id

                    if (index == textItems.size - 1) {
                        item.nextFocusDownId = selectTextId
                    }

                    item.showTextTrack(textTrack, false)
                    item.isTrackSelected = textTrack.id == currentText?.id
                    item.setOnClickListener(TextItemClickListener(textTrack))
                    item.tag = textTrack.id
                    textContainer.addView(item)
                }
            }
        }
    }

    fun setVideoQualities(currentItem: Quality?, allItems: List<Quality>) {
        videoItems = allItems
        currentVideo = currentItem

        when {
            // Checked before the empty case: [AUTO, 720p] counts 1 and gives a visible disabled
            // button, while an empty list counts 0 and reaches the next branch; a list holding
            // only AUTO also counts 0, is not empty, and builds a one-item panel.
            videoItems.count { it.quality != "AUTO" } == 1 -> {
                selectVideo.isEnabled = false
                selectVideo.isVisible = true
            }

            videoItems.isEmpty() -> {
                selectVideo.isEnabled = false
                selectVideo.isVisible = false
                videoContainer.isVisible = false
                videoContainer.removeAllViews()
            }

            else -> {
                selectVideo.isVisible = true
                selectVideo.isEnabled = true

                // Unlike audio and text, the video panel is only cleared in this branch.
                videoContainer.removeAllViews()

                val selectVideoId = selectVideo.id

                videoItems.forEachIndexed { index, quality ->
                    val item = videoContainer.inflateView<OsdTrackItem>(R.layout.item_osd_track_to_select)
                    item.id = View.generateViewId()
                    item.nextFocusRightId = item.id
                    item.nextFocusLeftId = item.id

                    item.showQuality(quality)
                    // Tagged with toString() so the lookup in toggleVideoPanel, which also uses
                    // toString(), can find it.
                    item.tag = quality.toString()
                    item.setOnClickListener(VideoItemClickListener(quality))
                    // Compares whole Quality values, not ids as the audio and text lists do.
                    item.isTrackSelected = quality == currentVideo
                    videoContainer.addView(item)
                    if (index == videoItems.size - 1) {
                        item.nextFocusDownId = selectVideoId
                    }
                }
            }
        }
    }

    /**
     * Marker type with no members, passed to setDirectionTag for every direction of the three
     * buttons.
     */
    inner class KeyHandler : Tag

    inner class VideoItemClickListener(
        val track: Quality,
    ) : OnClickListener {
        /**
         * The panel is open when an item is clicked, so toggleVideoPanel takes its already-visible
         * path before the pick is reported.
         */
        override fun onClick(v: View?) {
            toggleVideoPanel()
            videoSelectedListener?.invoke(track)
            lastFocusedSelector = selectVideo
        }
    }

    inner class AudioItemClickListener(
        val track: PlaybackAudioTrackModel,
    ) : OnClickListener {
        /**
         * The panel is open when an item is clicked, so toggleAudioPanel takes its already-visible
         * path before the track is reported.
         */
        override fun onClick(v: View?) {
            toggleAudioPanel()
            audioSelectedListener?.invoke(track)
            lastFocusedSelector = selectAudio
        }
    }

    inner class TextItemClickListener(
        val track: PlaybackTextTrackModel,
    ) : OnClickListener {
        /**
         * The panel is open when an item is clicked, so toggleTextPanel takes its already-visible
         * path before the track is reported.
         */
        override fun onClick(v: View?) {
            toggleTextPanel()
            textSelectedListener?.invoke(track)
            lastFocusedSelector = selectText
        }
    }
}
