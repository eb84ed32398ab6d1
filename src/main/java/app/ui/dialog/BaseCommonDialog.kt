/*
 * Shows a full-screen dialog built in stages. onCreateView inflates the common shell.
 * onViewCreated then calls inflateLayouts to add title, body and button sections to rootLayout,
 * writes title and description into them and caches the button container. Subclasses reshape the
 * dialog by overriding inflateLayouts or the layout and id properties. addButtons,
 * setButtonsEnabled and requestFirstEnabledFocus work through the cached container, so they only
 * take effect between onViewCreated and onDestroyView.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.children
import java.io.Serializable
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import tv.fenvinor.androidtv.R
import app.fragment.args.BundleArgumentDelegate
import ui.dialog.KeyHandlingDialogFragment

abstract class BaseCommonDialog(@StyleRes private val themeId: Int = R.style.FullScreenDialogTheme) : KeyHandlingDialogFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView; while it is null, the button methods skip
     * their work.
     */
    private var buttonsContainer: ViewGroup? = null

    open val titleLayoutRes = R.layout.dialog_default_title
    val bodyLayoutRes = R.layout.dialog_default_body
    val buttonsLayoutRes = R.layout.dialog_default_buttons
    open val titleTextId = R.id.dialogTitleText
    open val bodyTextId = R.id.dialogBodyText

    /**
     * Read with get and written with putSerializable through BundleArgumentDelegate; a String
     * passes the Serializable cast.
     */
    open var title: String by BundleArgumentDelegate(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    open var description: String by BundleArgumentDelegate(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    /**
     * These getters call requireView, so they throw if used before onCreateView returns or after
     * the view is destroyed.
     */
    val rootLayout: LinearLayout
        get() = requireView().findViewById(R.id.dialogCommonRootLayout)

    val keyboardView: KeyboardView
        get() = requireView().findViewById(R.id.dialogCommonKeyboardView)

    val editText: EditText
        get() = requireView().findViewById(R.id.dialogEditText)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, themeId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_common, container, false)
    }

    override fun onDestroyView() {
        buttonsContainer = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, so the dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    open fun inflateLayouts() {
        with(layoutInflater) {
            // Inflation order sets the child order in rootLayout: title, then body, then buttons.
            inflate(titleLayoutRes, rootLayout, true)
            inflate(bodyLayoutRes, rootLayout, true)
            inflate(buttonsLayoutRes, rootLayout, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layouts are inflated first because applyTitle and updateBodyText can only find their
        // text views after inflation.
        inflateLayouts()
        applyTitle()
        updateBodyText()
        buttonsContainer = view.findViewById(R.id.dialogButtonsRoot)
    }

    fun applyTitle() {
        view?.findViewById<TextView>(titleTextId)?.text = title
    }

    fun updateBodyText() {
        view?.findViewById<TextView>(bodyTextId)?.text = description
    }

    /**
     * For example, addButtons("OK" to a, "Cancel" to b) adds OK with no left margin and asks it
     * for focus, then adds Cancel with a dialog_button_margin left margin; each button's tag is
     * its label.
     */
    fun addButtons(vararg buttons: Pair<String, () -> Unit>) {
        buttons.forEachIndexed { i, (text, action) ->
            val context: Context = requireContext()
            val button = Button(context).apply {
                this.text = text
                setOnClickListener {
                    action.invoke()
                }
                setBackgroundResource(R.drawable.selector_background_button)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    if (i != 0) setMargins(context.resources.getDimension(R.dimen.dialog_button_margin).toInt(), 0, 0, 0)
                    height = context.resources.getDimension(R.dimen.dp48).toInt()
                }
                isFocusable = true
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                includeFontPadding = false
                if (i == 0) {
                    requestFocus()
                }
                tag = text
            }
            buttonsContainer?.addView(button)
        }
    }

    fun setButtonsEnabled(isEnabled: Boolean) {
        // Only the first button changes; the others keep their state.
        buttonsContainer?.children?.firstOrNull()?.apply {
            this.isEnabled = isEnabled
            isFocusable = isEnabled
            isFocusableInTouchMode = isEnabled
        }
    }

    /**
     * Returns null when there is no container or no enabled button, otherwise the result of
     * requestFocus.
     */
    fun requestFirstEnabledFocus() = buttonsContainer?.children?.firstOrNull { it.isEnabled }?.requestFocus()

    fun focusKeyboard() = keyboardView.requestFocus()
}
