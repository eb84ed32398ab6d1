/*
 * Builds an on-screen keyboard inside a FrameLayout from a KeyboardModel: assigning `keyboard`
 * rebuilds a vertical container of horizontal rows, with one text or icon view per key, sized in
 * grid units of keySize and keyMargin. Clicks, long clicks and hardware key events all end in
 * onKeyClickListener or onLongClickListener, and lastKeyId records the key last used so that a
 * rebuild can focus it again. When focus enters from outside, onFocusChanged picks the key nearest
 * the previously focused rectangle. setupWithEditText ties the keyboard to one EditText: it
 * suppresses the system soft input, turns key clicks into edits at the end of the text, and swaps
 * keyboard models as the text length crosses triggeredPosForKeyboard.
 */
package ru.fenvinor.ui.tv.keyboard.ui.compoundViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.core.content.withStyledAttributes
import app.keyboard.assets.KeyboardAssetLoader
import app.keyboard.keys.KeyProvider
import app.keyboard.keys.KeyboardIconView
import app.keyboard.keys.KeyboardTextView
import app.preset.JsonCodec
import app.view.extensions.resolveColor
import ru.fenvinor.ui.tv.keyboard.models.KeyModel
import ru.fenvinor.ui.tv.keyboard.models.KeyboardModel
import tv.fenvinor.androidtv.R
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

@SuppressLint("ClickableViewAccessibility")
class KeyboardView
/**
 * attrs and defStyleAttr are kept as properties so that key views created later, on every rebuild,
 * receive the same styling inputs as this view.
 */
@JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // The JvmName avoids a JVM signature clash with the explicit setKeyboard function below. The
    // same applies to the two renamed listener setters.
    @set:JvmName("applyKeyboard")
    var keyboard: KeyboardModel? = null
        set(value) {
            // The equality check is what ends the setter → reloadKeyboard → setter chain once the
            // loaded model equals the current one.
            if (field != value) {
                field = value

                // The old views are dropped even when the new value is null, which leaves the view
                // empty.
                removeAllViews()
                // A fresh containerId is generated on each rebuild, so findViewById in the lookup
                // methods only reaches the current row container.
                value?.let { keyboard ->
                    containerId = FrameLayout.generateViewId()

                    val rowLayout = LinearLayout(context).apply {
                        id = containerId
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        orientation = LinearLayout.VERTICAL
                    }

                    keyboard.rows.forEach { keys ->
                        val keyRowLayout = LinearLayout(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            orientation = LinearLayout.HORIZONTAL
                        }

                        // Row entries whose id matches no key are skipped. If ids repeat, the
                        // first matching key wins.
                        keys.mapNotNull { keyId -> keyboard.keys.find { it.id == keyId } }
                            .forEach { key ->
                                val keyView = if(!key.text.isBlank()) {
                                    // Keys with blank text get an icon view, and all others get a
                                    // text view. The text size is in raw pixels, taken from
                                    // keyTextSize.
                                    KeyboardTextView(context, attrs, defStyleAttr).apply {
                                        setKey(key)
                                        setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize.toFloat())
                                        setTextColor(keyTextColor)
                                    }
                                } else {
                                    KeyboardIconView(context, attrs, defStyleAttr).apply {
                                        setKey(key)
                                    }
                                }
                                keyView.isFocusable = true
                                // A key spanning n units also covers the n-1 margins between them.
                                // With keySize 24 and keyMargin 8, a width-2 key is 2*24+8*1 = 56,
                                // the same span as two width-1 keys plus their gap (24+8+24).
                                keyView.layoutParams = LinearLayout.LayoutParams(
                                    (keySize * key.width) + (keyMargin * (key.width - 1)),
                                    (keySize * key.height) + (keyMargin * (key.height - 1))
                                ).apply {
                                    // Only the right and bottom margins are set, so spacing comes
                                    // after each key and not before the first one.
                                    setMargins(0, 0, keyMargin, keyMargin)
                                }
                                // The listener runs before lastKeyId is updated.
                                keyView.setOnClickListener {
                                    onKeyClickListener?.invoke(key)
                                    lastKeyId = key.id
                                }
                                // With no long-click listener this returns false, so the press is
                                // not reported as consumed.
                                keyView.setOnLongClickListener {
                                    onLongClickListener?.let { listener ->
                                        val result = listener(key)
                                        lastKeyId = key.id
                                        result
                                    } ?: false
                                }
                                // One shared listener sends hardware key presses on a focused key
                                // through handleKeyEvent.
                                keyView.setOnKeyListener(keyListener)
                                keyRowLayout.addView(keyView)
                            }
                        rowLayout.addView(keyRowLayout)
                    }

                    addView(rowLayout)
                }

                requestLayout()
                // Reloads the model by name from assets and focuses lastKeyId again if the view
                // had focus.
                reloadKeyboard(lastKeyId)
            }
        }
    @set:JvmName("applyOnKeyClickListener")
    var onKeyClickListener: ((KeyModel) -> Unit)? = null
    // This one has no JvmName because no explicit setter function with the same signature exists.
    var onLongClickListener: ((KeyModel) -> Boolean)? = null
    @set:JvmName("applyOnCancelClickListener")
    var onCancelClickListener: (() -> Unit)? = null
    // Holds the model in use before a text-length swap in setupWithEditText, so the model can be
    // restored when the text shrinks again.
    private var savedKeyboard: KeyboardModel? = null

    // The screens set the layout and listeners through these calls.
    fun setKeyboard(model: KeyboardModel?) {
        keyboard = model
    }

    fun setOnKeyClickListener(listener: (KeyModel) -> Unit) {
        onKeyClickListener = listener
    }

    fun setOnCancelClickListener(listener: () -> Unit) {
        onCancelClickListener = listener
    }

    // Pixel size of one grid unit for a key. It stays 0 unless init reads a positive value.
    @Dimension
    @JvmField var keySize: Int = 0

    @Dimension
    @JvmField var keyMargin: Int = 0

    @Dimension
    @JvmField var keyTextSize: Int = 0

    @ColorInt
    var keyTextColor: Int = 0

    // The text length at which the TextWatcher in setupWithEditText starts reloading the keyboard.
    // setupWithEditText overwrites it with the field's length at setup time.
    var triggeredPosForKeyboard = 1
    // The key to focus again after a rebuild. Click handlers update it, and reloadKeyboard sets
    // it.
    var lastKeyId = ENTER_KEY_ID
    var containerId = FrameLayout.generateViewId()
        private set

    init {
        // Reads four ButtonKeyView attributes by index. Each pixel size is applied only when it is
        // positive, and the color falls back to resolved white.
        context.withStyledAttributes(
            set = attrs,
            attrs = R.styleable.ButtonKeyView
        ) {
            getDimensionPixelSize(
                1,
                resources.getDimensionPixelSize(R.dimen.dp24)
            ).takeIf { it > 0 }?.also { keySize = it }
            getDimensionPixelSize(
                0,
                resources.getDimensionPixelSize(R.dimen.dp8)
            ).takeIf { it > 0 }?.also { keyMargin = it }
            keyTextColor = getColor(
                2,
                context.resolveColor(android.R.color.white)
            )
            getDimensionPixelSize(
                3,
                resources.getDimensionPixelSize(R.dimen.dp14)
            ).takeIf { it > 0 }?.also { keyTextSize = it }
        }
    }

    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        // While no key holds focus, only this view is offered as a focus target, so incoming focus
        // lands here and onFocusChanged chooses the key. Once a key is focused, the children are
        // offered normally so focus can move between keys.
        if (focusedChild == null) {
            views.add(this)
        } else {
            super.addFocusables(views, direction, focusableMode)
        }
    }

    // Turns a key-down event into a KeyModel, focuses the matching key view, and calls
    // onKeyClickListener only if that view exists. The return value reports whether the key was
    // found, not what the listener did. Up events, a missing listener and unmapped key codes all
    // return false.
    fun handleKeyEvent(event: KeyEvent?): Boolean {
        if (event == null || event.action != KeyEvent.ACTION_DOWN)
            return false

        val listener = onKeyClickListener ?: return false

        return when (event.keyCode) {
            KeyEvent.KEYCODE_SHIFT_LEFT,
            KeyEvent.KEYCODE_SHIFT_RIGHT -> KeyModel("shift", "", null, 1)

            KeyEvent.KEYCODE_BACK -> KeyModel("back", "", null, 1)
            // Delete maps to the "remove" id, so it only acts if the current layout has a key with
            // that id.
            KeyEvent.KEYCODE_DEL -> KeyModel("remove", "", "ic_remove", 1)

            in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z,
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> event.unicodeChar.toChar().toString().let { text ->
                KeyModel(text.lowercase(Locale.getDefault()), text, null, 1)
            }

            // DPAD_CENTER is left to the focused key view, which clicks (or long-clicks) that key.
            else -> null
        }.let { key ->
            key ?: return@let false
            // apply returns focusKey's Boolean, so the listener only fires when a view with that
            // id was found and focused.
            focusKey(key.id).apply {
                if (this)
                    listener(key)
            }
        }
    }

    // Returns true whenever a matching view exists, even if it already had focus. The result of
    // requestFocus is not checked.
    fun focusKey(keyId: String): Boolean {
        val key = findKeyView { it.key.id == keyId }
        if (key != null) {
            if (!key.isFocused)
                key.requestFocus()
            return true
        }
        return false
    }

    // Walks exactly two levels, container → rows → key views, in row-major order and returns the
    // first KeyProvider that matches. Before any keyboard is built, the container lookup fails and
    // this returns null.
    fun findKeyView(predicate: (KeyProvider) -> Boolean): View? {
        val layout = findViewById<ViewGroup>(containerId) ?: return null

        (0 until layout.childCount)
            .mapNotNull { layout.getChildAt(it) as? ViewGroup }
            .forEach { viewGroup ->
                (0 until viewGroup.childCount)
                    .mapNotNull { viewGroup.getChildAt(it) }
                    .forEach {
                        if (it is KeyProvider && predicate(it)) {
                            return it
                        }
                    }
            }
        return null
    }

    fun reloadKeyboard(keyId: String) {
        // A null keyboard also passes this check, but it reloads to null, which the setter
        // ignores.
        if (keyboard?.name != "") {
            lastKeyId = keyId
            // Focus is sampled before the assignment, because the rebuild removes the focused key
            // view.
            val hadFocus = hasFocus()
            val previous = keyboard
            keyboard = keyboard?.name?.let { name ->
                KeyboardAssetLoader(context.assets, JsonCodec.create()).readModel(name)
            }
            // The key is focused again only if the model actually changed and this view held focus
            // beforehand.
            if (hadFocus && keyboard != previous)
                focusKeyOrDefault(keyId)
        }
    }

    fun focusKeyOrDefault(key: String = ENTER_KEY_ID) {
        if (!focusKey(key)) {
            // The fallback is the first key in row-major order, which is the top-left key.
            findKeyView { true }?.also {
                if (!it.isFocused)
                    it.requestFocus()
            }
        }
    }

    // Uses the same two-level walk as findKeyView, but matches on the key view's own focus state.
    fun getFocusedKey(): KeyModel? {
        val layout = findViewById<ViewGroup>(containerId) ?: return null

        (0 until layout.childCount)
            .mapNotNull { layout.getChildAt(it) as? ViewGroup }
            .forEach { viewGroup ->
                (0 until viewGroup.childCount)
                    .mapNotNull { viewGroup.getChildAt(it) }
                    .forEach {
                        if (it is KeyProvider && it.isFocused) {
                            return it.getKey()
                        }
                    }
            }
        return null
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        if (gainFocus) {
            // The nearest key is chosen in this view's coordinates. The container's parent is this
            // view, so each key's drawing rect is offset into the same space as
            // previouslyFocusedRect. Without a previous rect, or when no key is found,
            // ENTER_KEY_ID is used.
            focusKey(previouslyFocusedRect?.let { previouslyRect ->
                var bestK = Int.MAX_VALUE
                var bestKLine = Int.MAX_VALUE
                var bestKItem: View? = null
                var bestKItemLine: View? = null
                val previouslyCenter = Point(
                    previouslyRect.centerX(),
                    previouslyRect.centerY()
                )

                val layout =
                    findViewById<ViewGroup>(containerId) ?: return@let null

                (0 until layout.childCount)
                    .mapNotNull { layout.getChildAt(it) as? ViewGroup }
                    .forEach { viewGroup ->
                        (0 until viewGroup.childCount)
                            .mapNotNull { viewGroup.getChildAt(it) }
                            .forEach { view ->
                                val currentRect = Rect()
                                view.getDrawingRect(currentRect)
                                (layout.parent as ViewGroup).offsetDescendantRectToMyCoords(
                                    view,
                                    currentRect
                                )

                                // Each candidate is measured at its edge facing where focus came
                                // from. Moving left, focus arrives from the right, so the key's
                                // right edge midpoint is used. Moving down, focus arrives from
                                // above, so the key's top center is used.
                                val currentCenter = when (direction) {
                                    FOCUS_LEFT -> Point(
                                        (currentRect.right),
                                        (currentRect.centerY())
                                    )

                                    FOCUS_RIGHT -> Point(
                                        (currentRect.left),
                                        (currentRect.centerY())
                                    )

                                    FOCUS_DOWN -> Point(
                                        (currentRect.centerX()),
                                        (currentRect.top)
                                    )

                                    FOCUS_UP -> Point(
                                        (currentRect.centerX()),
                                        (currentRect.bottom)
                                    )

                                    else -> Point(
                                        currentRect.centerX(),
                                        currentRect.centerY()
                                    )
                                }

                                // Euclidean distance from the center of the previously focused
                                // rect to that edge point.
                                val k =
                                    sqrt(
                                        (previouslyCenter.x - currentCenter.x).toDouble().pow(2)
                                                + (previouslyCenter.y - currentCenter.y).toDouble()
                                            .pow(2)
                                    )

                                // bestKLine tracks the nearest key that overlaps the previous rect
                                // on the cross axis: the same vertical band for left/right and the
                                // same horizontal band for up/down. A previous rect spanning y
                                // 100..140 overlaps a key spanning 130..170, so that key qualifies
                                // for a left move.
                                if (k < bestKLine) {
                                    val applicable = when (direction) {
                                        FOCUS_LEFT,
                                        FOCUS_RIGHT -> {
                                            IntRange(
                                                previouslyRect.top,
                                                previouslyRect.bottom
                                            ).intersect(
                                                IntRange(
                                                    currentRect.top,
                                                    currentRect.bottom
                                                )
                                            ).isNotEmpty()
                                        }
                                        FOCUS_UP,
                                        FOCUS_DOWN -> {
                                            IntRange(
                                                previouslyRect.left,
                                                previouslyRect.right
                                            ).intersect(
                                                IntRange(
                                                    currentRect.left,
                                                    currentRect.right
                                                )
                                            ).isNotEmpty()
                                        }

                                        else -> true
                                    }
                                    if (applicable) {
                                        bestKLine = k.toInt()
                                        bestKItemLine = view
                                    }
                                }

                                // bestK is the nearest key with no overlap requirement. It is used
                                // only when no key overlaps.
                                if (k < bestK) {
                                    bestK = k.toInt()
                                    bestKItem = view
                                }
                            }
                    }

                when {
                    // The aligned choice is preferred over the plain nearest one.
                    bestKItemLine is KeyProvider -> (bestKItemLine as KeyProvider).getKey()
                    bestKItem is KeyProvider -> (bestKItem as KeyProvider).getKey()
                    else -> null
                }
            }?.id ?: ENTER_KEY_ID)
        }

        // super runs after the key has been focused.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reached only while this view itself holds focus. Events that handleKeyEvent handles are
        // consumed, and the rest go to FrameLayout.
        return if (handleKeyEvent(event)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private val keyListener = OnKeyListener { _, _, event ->
        if (event.action == KeyEvent.ACTION_DOWN) {
            handleKeyEvent(event)
        } else {
            false
        }
    }

    // Replaces onKeyClickListener outright, so a listener set earlier is lost. A later
    // setOnKeyClickListener call in turn removes the editing behavior installed here.
    fun setupWithEditText(editTextToEnter: EditText) {
        // Makes the keyboard visible and moves focus into it when the field gains focus while the
        // keyboard is hidden.
        editTextToEnter.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && visibility != VISIBLE) {
                visibility = VISIBLE
                focusKeyOrDefault()
            }
        }
        // Sampled once here. Later edits do not move the threshold.
        triggeredPosForKeyboard = editTextToEnter.text.length
        editTextToEnter.showSoftInputOnFocus = false
        // The system soft keyboard is kept from appearing both on focus and on touch.
        editTextToEnter.setOnTouchListener(NoSoftInputTouchListener)
        editTextToEnter.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null) {
                        // With triggeredPosForKeyboard 3: length 1 (< 2) restores savedKeyboard,
                        // length 2 changes nothing, and length 3 or more saves the current model,
                        // then reloads and focuses the key whose id is the third character. With a
                        // threshold of 0, every change saves the model and reloads with
                        // ENTER_KEY_ID.
                        if (editable.length < triggeredPosForKeyboard -1) {
                            savedKeyboard?.let { keyboard = it }
                        } else if (editable.length >= triggeredPosForKeyboard) {
                            savedKeyboard = keyboard
                            reloadKeyboard((if (triggeredPosForKeyboard == 0) ENTER_KEY_ID else editable[triggeredPosForKeyboard - 1].toString()))
                        }
                    }
                }
            }
        )
        onKeyClickListener =
            { key: KeyModel ->
                if (key.isRemoveKey()) {
                    // Removal and insertion always act at the end of the text, whatever the
                    // selection is. Removal on empty text does nothing.
                    val cursorPos = editTextToEnter.text?.length ?: 0
                    if ((cursorPos - 1) >= 0) {
                        editTextToEnter.text?.delete(cursorPos - 1, cursorPos)
                    }
                } else if (key.id == "cancel") {
                    onCancelClickListener?.invoke()
                } else if (key.id == "done") {
                    onCancelClickListener?.invoke()
                } else {
                    val cursorPos = editTextToEnter.text?.length ?: 0
                    editTextToEnter.text?.insert(cursorPos, key.text)
                }
                lastKeyId = key.id
            }
    }

    // Runs the EditText's own touch handling with inputType briefly set to TYPE_NULL, restores the
    // earlier type afterwards, and returns the EditText's result. The cast requires it to be
    // attached only to an EditText.
    object NoSoftInputTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val editText: EditText = v as EditText
            val inType: Int = editText.inputType

            editText.inputType = InputType.TYPE_NULL
            val result: Boolean = editText.onTouchEvent(event)

            editText.inputType = inType

            return result
        }
    }

    companion object {
        /**
         * The fallback focus target for focusKeyOrDefault, onFocusChanged and the TextWatcher, and
         * the starting value of lastKeyId.
         */
        const val ENTER_KEY_ID = "5"
    }
}
