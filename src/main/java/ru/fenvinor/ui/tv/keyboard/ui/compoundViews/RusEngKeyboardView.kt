/*
 * A composite on-screen keyboard that inflates several KeyboardView children (letters, auxiliary,
 * digits, voice, done) and a horizontal suggestions list, and passes their key presses to a
 * KeyboardListener. The private flags shift, eng and symbols choose which layouts of the
 * RusEngKeyboardModel are shown. The model setter, the toggle keys and setLanguage all call
 * updateKeyboards to rebind the views. dispatchKeyEvent handles D-pad left and right itself to
 * move focus between child keyboards or report the left edge, and every other event goes to the
 * normal FrameLayout dispatch. The inflate in init must run before any lookup, because the other
 * members find their views by id each time they run.
 */
package ru.fenvinor.ui.tv.keyboard.ui.compoundViews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import ui.keyboard.model.RusEngKeyboardModel
import app.keyboard.keys.KeyProvider
import app.tv.keyboard.settings.KeyboardListener
import app.keyboard.suggestions.SearchSuggestionAdapter
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.RailFocusWrapper
import ui.recycler.focus.SmoothScrollWrapper
import app.recycler.decor.DirectedOffsetItemsDecorator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlin.properties.Delegates
import ru.fenvinor.ui.tv.keyboard.models.KeyModel
import tv.fenvinor.androidtv.R

class RusEngKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Setting the model rebinds all five child keyboards at once. Assigning null does nothing
     * visible, because updateKeyboards is skipped when the model is null.
     */
    var keyboard: RusEngKeyboardModel? = null
        set(value) {
            field = value
            updateKeyboards()
        }

    /**
     * Every callback below uses a safe call, so clicks, focus-edge reports and suggestion events
     * are dropped while no listener is set.
     */
    private var listener: KeyboardListener? = null

    fun getListener(): KeyboardListener? = listener

    fun setListener(listener: KeyboardListener?) {
        this.listener = listener
    }

    /**
     * The observer replaces the adapter's whole item list, redraws it, then shows the list only
     * when the list is non-empty, hiding it as GONE otherwise. The cast relies on the
     * ListDelegationAdapter installed in init. The JvmName renames the generated setter so it does
     * not clash with the explicit setSuggestions below on the JVM.
     */
    @set:JvmName("updateSuggestions")
    var suggestions: List<String> by Delegates.observable(emptyList()) { _, _, newValue ->
        (findViewById<RecyclerView>(R.id.suggestionsRecycler).adapter
                as ListDelegationAdapter<List<String>>).apply {
            items = newValue
            notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.suggestionsRecycler).isVisible =
            newValue.isNullOrEmpty().not()
    }

    /**
     * Assigns through the observable property, so the adapter refresh and visibility update above
     * still run.
     */
    fun setSuggestions(suggestions: List<String>) {
        this.suggestions = suggestions
    }

    /**
     * Set from outside. While it is true, dispatchKeyEvent swallows every navigation key except
     * DPAD_LEFT.
     */
    var voiceSearching = false
    /**
     * These three flags are toggled only by key clicks and setLanguage. They are read together in
     * updateKeyboards, where symbols outranks both language and case.
     */
    private var shift = false
    private var eng = false
    private var symbols = false

    /**
     * symbols is checked first, so symbols=true with eng=true and shift=true still shows
     * symbolsKeyboard. eng=false with shift=true gives rusUpperCaseKeyboard. The voice, digits and
     * done keyboards are rebound on every call whatever the flags hold.
     */
    private fun updateKeyboards() = keyboard?.let { kModel ->
        findViewById<KeyboardView>(R.id.letterKeyboardView).setKeyboard(
            if (symbols) {
                kModel.symbolsKeyboard
            } else if (eng && shift) {
                kModel.engUpperCaseKeyboard
            } else if (eng && !shift) {
                kModel.engLowerCaseKeyboard
            } else if (!eng && shift) {
                kModel.rusUpperCaseKeyboard
            } else {
                kModel.rusLowerCaseKeyboard
            }
        )
        // The auxiliary row follows language and symbols mode but ignores shift. In symbols mode
        // it is auxiliaryKeyboardSymbols for both languages.
        val auxKb = findViewById<KeyboardView>(R.id.auxiliaryKeyboardView)
        auxKb.setKeyboard(kModel.let {
            if (!symbols && eng) {
                it.auxiliaryKeyboard
            } else if (!symbols && !eng) {
                it.auxiliaryKeyboardRus
            } else {
                it.auxiliaryKeyboardSymbols
            }
        })
        findViewById<KeyboardView>(R.id.voiceKeyboardView).setKeyboard(kModel.voiceKeyboard)
        findViewById<KeyboardView>(R.id.digitsKeyboardView).setKeyboard(kModel.digitsKeyboard)
        findViewById<KeyboardView>(R.id.doneKeyboardView).setKeyboard(kModel.doneKeyboard)
    }

    /**
     * Only key-down events get special handling, and only while a KeyboardView child of the
     * container holds focus. Key-up events, null events and focus anywhere else go straight to the
     * default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        when {
            event != null && event.action == KeyEvent.ACTION_DOWN -> {
                // focusedChild is the direct child of the container that has focus or contains the
                // focused view, so the test fails when focus sits in the suggestions list.
                val contained = findViewById<ConstraintLayout>(R.id.keyboardContainerView).let {
                    it.focusedChild is KeyboardView
                }

                if (contained) {
                    val focused =
                        findViewById<ConstraintLayout>(R.id.keyboardContainerView).focusedChild as KeyboardView
                    return when {
                        // Returning true consumes the key, so during voice search the helper's
                        // navigation keys do nothing, except DPAD_LEFT, which still falls through
                        // to the left branch.
                        voiceSearching && HoverRowItemFactoriesKt.isNavigationKey(event) && event.keyCode != KeyEvent.KEYCODE_DPAD_LEFT -> {
                            true
                        }
                        // Left never consumes the event. It only tells the listener when focus is
                        // at the left edge, then lets the default dispatch move focus as usual.
                        event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> {
                            focused.getFocusedKey()?.let { focusedKey ->
                                // true when the focused key is in the leftmost column of the keyboard
                                val isFirst = when (focused) {
                                    // The voice keyboard always counts as the left edge, and the
                                    // digits keyboard never does.
                                    findViewById<KeyboardView>(R.id.voiceKeyboardView) -> {
                                        true
                                    }
                                    findViewById<KeyboardView>(R.id.digitsKeyboardView) -> {
                                        false
                                    }
                                    else -> {
                                        // For the other keyboards, a key is first when it is the
                                        // first child of some row ViewGroup in the inner
                                        // container. This counts only while the voice keyboard is
                                        // hidden. A row that is not a ViewGroup, or whose first
                                        // child is not a KeyProvider, counts as no match.
                                        val innerContainer =
                                            focused.findViewById<ViewGroup>(focused.containerId)
                                        innerContainer?.let { container ->
                                            val toRet = (0..container.childCount).any { nb ->
                                                (container.getChildAt(nb) as? ViewGroup)?.let {
                                                    it.getChildAt(0) as? KeyProvider
                                                }?.key?.equals(focusedKey) ?: false
                                            }
                                            toRet &&
                                                !findViewById<KeyboardView>(R.id.voiceKeyboardView).isVisible
                                        } ?: false
                                    }
                                }

                                if (isFirst) {
                                    listener?.onMoveFocusLeft()
                                }
                                super.dispatchKeyEvent(event)
                            } ?: super.dispatchKeyEvent(event)
                        }
                        // Right gets its own handling only on the digits keyboard. On the other
                        // keyboards isLast is false and the default dispatch runs.
                        event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            focused.getFocusedKey()?.let { focusedKey ->
                                // true when the focused digit key is in the rightmost column
                                val isLast = when (focused) {
                                    findViewById<KeyboardView>(R.id.digitsKeyboardView) -> {
                                        val innerContainer =
                                            focused.findViewById<ViewGroup>(focused.containerId)
                                        innerContainer?.let { container ->
                                            (0..container.childCount).any { nb ->
                                                (container.getChildAt(nb) as? ViewGroup)?.let {
                                                    // Checks the last child of each row, which is the
                                                    // mirror of the first-child test used for left.
                                                    it.getChildAt(it.childCount - 1) as? KeyProvider
                                                }?.key?.equals(focusedKey) ?: false
                                            }
                                        } ?: false
                                    }
                                    else -> false
                                }
                                // When the focused digit ends its row, the event is consumed and
                                // focus is placed by hand. It goes to the voice key when the voice
                                // keyboard is shown, and otherwise to a row of the letter
                                // keyboard.
                                if (isLast) {
                                    if (findViewById<KeyboardView>(R.id.voiceKeyboardView).isVisible) {
                                        findViewById<KeyboardView>(R.id.voiceKeyboardView)
                                            .focusKeyOrDefault("voice")
                                    } else {
                                        // keyCode below is the index of the digits row that holds
                                        // the focused key, or 0 when no row matches. For example,
                                        // a key in the third row gives 2.
                                        val digitHeart = findViewById<KeyboardView>(R.id.digitsKeyboardView)
                                        val container = digitHeart.findViewById<ViewGroup>(digitHeart.containerId)
                                        // row of the digits keyboard that holds the focused key
                                        var keyCode = container?.let {
                                            (0..container.childCount).firstOrNull { nb ->
                                                (container.getChildAt(nb) as? ViewGroup)?.let { row ->
                                                    (0..row.childCount).any { re ->
                                                        (row.getChildAt(re) as? KeyProvider)?.key?.equals(focusedKey) == true
                                                    }
                                                } == true
                                            }
                                        } ?: 0
                                        // At row index 3, the auxiliary keyboard's symbols key is
                                        // asked to take focus before the letter-row step below
                                        // runs.
                                        if (keyCode == 3) {
                                            findViewById<KeyboardView>(R.id.auxiliaryKeyboardView).focusKeyOrDefault(
                                                "symbols"
                                            )
                                        }
                                        // In symbols mode the row index moves down by one, so
                                        // digits row 2 maps to letter row 1. Row 0 stays 0 instead
                                        // of becoming -1.
                                        if (symbols && keyCode != 0) {
                                            keyCode--
                                        }
                                        // first key of the matching row of the letter keyboard
                                        val letterKeys = findViewById<KeyboardView>(R.id.letterKeyboardView)
                                        // Only the row whose index equals keyCode yields a value:
                                        // the key of its first child. If that row does not exist
                                        // or its first child is not a KeyProvider, focuseCode is
                                        // null and no letter key is focused, yet the event is
                                        // still consumed.
                                        val ch = letterKeys.findViewById<ViewGroup>(letterKeys.containerId)
                                        val focuseCode = ch?.let {
                                            (0..ch.childCount).firstNotNullOfOrNull { nb ->
                                                if (nb == keyCode) {
                                                    (ch.getChildAt(nb) as? ViewGroup)?.let {
                                                        (it[0] as? KeyProvider)?.key
                                                    }
                                                } else {
                                                    null
                                                }
                                            }
                                        }
                                        // Focus is requested by key id, so the target is resolved
                                        // again inside the letter keyboard rather than by view
                                        // reference.
                                        focuseCode?.let {
                                            findViewById<KeyboardView>(R.id.letterKeyboardView).focusKeyOrDefault(
                                                it.id
                                            )
                                        }
                                    }
                                    // Returning true stops the default focus search from also
                                    // moving focus after the manual placement.
                                    true
                                } else {
                                    super.dispatchKeyEvent(event)
                                }
                            } ?: super.dispatchKeyEvent(event)
                        }
                        else -> {
                            super.dispatchKeyEvent(event)
                        }
                    }
                } else {
                    return super.dispatchKeyEvent(event)
                }
            }
            else -> {
                return super.dispatchKeyEvent(event)
            }
        }
    }

    /**
     * Asks each child of the container in order and returns the first non-null focused key.
     * Children that are not KeyboardViews are skipped, and the result is null when none reports a
     * key.
     */
    fun getFocusedKey(): KeyModel? = (0..findViewById<ConstraintLayout>(R.id.keyboardContainerView).childCount).firstNotNullOfOrNull { nb ->
        (findViewById<ConstraintLayout>(R.id.keyboardContainerView).getChildAt(nb) as? KeyboardView)?.getFocusedKey()
    }

    init {
        // Inflating with this view as root attaches the layout directly under this FrameLayout, so
        // the findViewById calls below and in the other members resolve against it.
        LayoutInflater.from(context).inflate(R.layout.view_rus_eng_keyboard, this)
        // One handler is shared by all five keyboards. The when checks run in order and the first
        // match wins. Any key not matched by an id or by isRemoveKey sends its text to the
        // listener as typed input.
        val keyClickListener: (model: KeyModel) -> Unit = { model ->
            when {
                model.id == "shift" -> {
                    // Shift flips only the case of the letter keyboard and leaves focus where it
                    // is. The language and symbols toggles below also move focus back to the
                    // letter keyboard's default key.
                    shift = !shift
                    updateKeyboards()
                }
                model.id == "lang" -> {
                    eng = !eng
                    updateKeyboards()
                    findViewById<KeyboardView>(R.id.letterKeyboardView).focusKeyOrDefault()
                }
                model.id == "done" -> {
                    listener?.onDone()
                }
                model.isRemoveKey() -> {
                    listener?.onDelete()
                }
                model.id == "symbols" -> {
                    symbols = !symbols
                    updateKeyboards()
                    findViewById<KeyboardView>(R.id.letterKeyboardView).focusKeyOrDefault()
                }
                model.id == "voice" -> {
                    listener?.onVoiceClick()
                }
                else -> {
                    listener?.onKeyClick(model.text)
                }
            }
        }

        // The long-press handler returns true only for the remove key, after asking the listener
        // to clear. It returns false for every other key, leaving the press unhandled here.
        val specialListener: (model: KeyModel) -> Boolean = { model ->
            when {
                model.isRemoveKey() -> {
                    listener?.onClear()
                    true
                }
                else -> false
            }
        }

        findViewById<KeyboardView>(R.id.letterKeyboardView).onKeyClickListener = keyClickListener

        findViewById<KeyboardView>(R.id.auxiliaryKeyboardView).onKeyClickListener = keyClickListener

        // Long press is wired only on the auxiliary keyboard, so the clear action is reachable
        // only from a remove key in that row.
        findViewById<KeyboardView>(R.id.auxiliaryKeyboardView).onLongClickListener = specialListener

        findViewById<KeyboardView>(R.id.digitsKeyboardView).onKeyClickListener = keyClickListener

        findViewById<KeyboardView>(R.id.doneKeyboardView).onKeyClickListener = keyClickListener

        findViewById<KeyboardView>(R.id.voiceKeyboardView).onKeyClickListener = keyClickListener

        findViewById<RecyclerView>(R.id.suggestionsRecycler).apply {
            // The list starts INVISIBLE when empty, which keeps its layout space, while the
            // suggestions observer later hides it as GONE.
            isInvisible = suggestions.isEmpty()
            // The suggestion adapter passes the clicked or focused string to the listener
            // unchanged.
            adapter = ListDelegationAdapter(
                SearchSuggestionAdapter(
                    { str -> listener?.onSuggestionClick(str) },
                    { str -> listener?.onSuggestionFocused(str) }
                )
            )

            // Change animations are turned off, so item updates redraw without the default
            // cross-fade.
            itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }

            addItemDecoration(
                DirectedOffsetItemsDecorator(
                    false,
                    resources.getDimensionPixelSize(R.dimen.dp4),
                    resources.getDimensionPixelSize(R.dimen.dp162),
                    0,
                )
            )

            layoutManager = DecoratableLinearLayoutManager(context, RecyclerView.HORIZONTAL)
                .also {
                    // The layout manager's delegate wraps centred smooth scrolling in
                    // RailFocusWrapper. The callback handed to it sends focus back to the letter
                    // keyboard's default key and reports true.
                    it.delegate = (
                        RailFocusWrapper(
                            CenteredSmoothScrollWrapper(
                                context,
                                wrappee = it,
                                scrollStrategy = SmoothScrollWrapper.ScrollStrategy.Standard
                            ),
                            {
                                findViewById<KeyboardView>(R.id.letterKeyboardView).focusKeyOrDefault()
                                true
                            }
                        )
                    )
                }
        }
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // When this container itself gains focus, focus goes to the voice keyboard if it is shown.
        // Otherwise it goes to the letter key whose id is the escaped literal. super then runs in
        // both cases.
        if (gainFocus) {
            if (findViewById<KeyboardView>(R.id.voiceKeyboardView).isVisible) {
                findViewById<KeyboardView>(R.id.voiceKeyboardView).focusKeyOrDefault()
            } else {
                findViewById<KeyboardView>(R.id.letterKeyboardView).focusKeyOrDefault("\u0439")
            }
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    /**
     * Sets the language directly rather than toggling it. shift and symbols keep their values, so
     * symbols mode still outranks the new language in updateKeyboards.
     */
    fun setLanguage(isEng: Boolean) {
        eng = isEng
        updateKeyboards()
    }

    companion object
}
