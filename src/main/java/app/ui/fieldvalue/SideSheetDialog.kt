/*
 * Shows an option picker that slides in from the right. Callers set title, items, selectedIndex
 * and onItemSelected before show, which dims the background, rebuilds one button per item and
 * animates the panel into place. Dismissing slides the panel back out and closes the dialog only
 * when that animation ends; a D-pad left press also dismisses. Each button gets an
 * OptionClickListener bound to its text, its index and this dialog.
 */
package app.ui.fieldvalue

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import tv.fenvinor.androidtv.R

class SideSheetDialog(context: Context) : AppCompatDialog(context, R.style.RightDialog) {

    /**
     * Rebuilt on every show in item order, so buttons[i] belongs to items[i].
     */
    @JvmField var buttons = mutableListOf<Button>()

    @JvmField var selectedIndex: Int = 0
    var items: List<CharSequence> = mutableListOf()
    var title: String = ""
    var onItemSelected: (Int) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_side_sheet_layout)
    }

    override fun show() {
        window?.attributes?.let {
            // The fraction resource is read with base 1, so its value is used unchanged as the dim
            // amount.
            it.dimAmount = context.resources.getFraction(R.fraction.dialog_fade_alpha, 1, 1)
            it.flags = it.flags or FLAG_DIM_BEHIND
        }
        super.show()

        findViewById<LinearLayout>(R.id.dialogSideSheetContentLayout)!!.run {
            // Keeps the first child of the content layout and removes the rest, so buttons from an
            // earlier show do not pile up.
            removeViews(1, childCount - 1)
            buttons.clear()
        }
        findViewById<TextView>(R.id.dialogSideSheetTitle)!!.text = title
        // Inflating with a root attaches the new button and returns the root, which is why the
        // button is taken as the last child of the content layout.
        items.forEachIndexed { index, text ->
            layoutInflater.inflate(
                R.layout.dialog_side_sheet_button,
                findViewById(R.id.dialogSideSheetContentLayout)
            ).run {
                findViewById<LinearLayout>(R.id.dialogSideSheetContentLayout)!!.run {
                    getChildAt(childCount - 1)
                }.let {
                    it as Button
                }.let { button ->
                    buttons.add(button)
                    button.text = text
                    // Only the button at selectedIndex is marked selected and given focus; an
                    // index outside items leaves no button selected.
                    if (index == selectedIndex) {
                        button.isSelected = true
                        button.requestFocus()
                    }
                    button.setOnClickListener(OptionClickListener(text, index, this@SideSheetDialog))
                }
            }
        }
        findViewById<LinearLayout>(R.id.dialogSideSheetContentLayout)!!.run {
            // Places the panel one sheet width to the right of its resting place and animates it
            // back to 0.
            translationX = context.resources.getDimension(R.dimen.dialog_side_sheet_width)
            animate().translationX(0f)
        }
    }

    override fun dismiss() {
        // super.dismiss runs in the end action, so the dialog stays open until the slide-out
        // finishes.
        findViewById<LinearLayout>(R.id.dialogSideSheetContentLayout)!!
            .animate()
            .translationX(
                context.resources.getDimension(R.dimen.dialog_side_sheet_width)
            )
            .withEndAction { super.dismiss() }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A D-pad left key-down starts the dismiss animation and returns false without passing the
        // event to the default handling.
        return if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
            dismiss()
            false
        } else {
            super.dispatchKeyEvent(event)
        }
    }
}
