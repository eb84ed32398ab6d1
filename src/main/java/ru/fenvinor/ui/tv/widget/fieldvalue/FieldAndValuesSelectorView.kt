/*
 * Lets the user pick one entry from a list in a side-sheet dialog that opens when the view is
 * clicked. Both values and selected can be set by the caller or through the dialog. Each
 * assignment posts a ValueTextUpdater, so the shown text refreshes on a later main-thread pass
 * rather than at once.
 */
package ru.fenvinor.ui.tv.widget.fieldvalue

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import app.ui.fieldvalue.FieldAndValueView as FieldAndValueBaseView
import app.ui.fieldvalue.SideSheetDialog
import app.ui.fieldvalue.ValueTextUpdater
import tv.fenvinor.androidtv.R

/**
 * Field value selector view.
 */
class FieldAndValuesSelectorView : FieldAndValueBaseView {

    private val dialog: SideSheetDialog = SideSheetDialog(context)

    var values: List<CharSequence> = ArrayList()
        set(value) {
            field = value
            post(ValueTextUpdater(this))
        }

    /**
     * Starts at -1, before any item has been chosen.
     */
    var selected: Int = -1
        set(value) {
            field = value
            post(ValueTextUpdater(this))
        }

    var onValueSelectedListener: ((Int) -> Unit) = { }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.fieldAndValuesSelectorStyle) : super(context, attrs, defStyleAttr) {
        setOnClickListener {
            dialog.apply {
                title = this@FieldAndValuesSelectorView.fieldText
                items = this@FieldAndValuesSelectorView.values
                selectedIndex = selected
                show()
            }
        }
        // Picking the index that is already selected only closes the dialog. A new index updates
        // selected and then notifies the listener, so going from 1 to 3 calls
        // onValueSelectedListener(3).
        dialog.onItemSelected = { selection ->
            dialog.dismiss()
            if (selected != selection) {
                selected = selection
                onValueSelectedListener(selection)
            }
        }
    }

    override fun TypedArray.parseAttributes() {
        getTextArray(5)?.let { values = it.asList() }
    }
}
