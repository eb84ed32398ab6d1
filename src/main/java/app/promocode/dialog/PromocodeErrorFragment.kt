/*
 * An error dialog whose only button, "enter again", dismisses just this dialog. The parent is left
 * untouched, so the user is back where the promocode is entered. The class is open for
 * subclassing.
 */
package app.promocode.dialog

import android.os.Bundle
import android.view.View
import app.dialogs.titleicon.TitleIconDialog
import tv.fenvinor.androidtv.R

open class PromocodeErrorFragment : TitleIconDialog() {

    companion object {
        fun instance(title: String, description: String): PromocodeErrorFragment =
            PromocodeErrorFragment().apply {
                this.title = title
                this.description = description
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButtons(getString(R.string.settings_payments_promocode_error_enter_again) to {
            dismiss()
        })
    }
}
