/*
 * A closing notice with one Close button. Both pressing it and cancelling the dialog dismiss the
 * parent PromocodeDialog, which ends the whole promocode flow. The parent must be an
 * EnterPromocodeListener and a PromocodeDialog, or the cast throws.
 */
package app.promocode.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.dialogs.titleicon.TitleIconDialog
import app.promocode.dialog.EnterPromocodeListener
import tv.fenvinor.androidtv.R

class PromocodeCloseFragment : TitleIconDialog() {

    companion object {
        fun newInstance(title: String, description: String, icon: Int): PromocodeCloseFragment =
            PromocodeCloseFragment().apply {
                // ImageDialog's icon argument, under its property name.
                setIconRes(icon)
                this.title = title
                this.description = description
            }
    }

    /**
     * A cancel already closes this dialog, so only the parent is dismissed here.
     */
    override fun onCancel(dialog: DialogInterface) {
        (parentFragment as EnterPromocodeListener as PromocodeDialog).dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButtons(getString(R.string.global_close) to {
            (parentFragment as EnterPromocodeListener as PromocodeDialog).dismiss()
            // Runs after the parent has been dismissed, so both dialogs close.
            dismiss()
        })
    }

}
