/*
 * Error dialog built on FooterDialog. newInstance fills title, description and footer, and
 * onViewCreated adds a single repeat button that only dismisses the dialog.
 */
package app.login.entercode

import android.os.Bundle
import android.view.View
import app.ui.dialog.FooterDialog
import tv.fenvinor.androidtv.R

internal class ErrorDialogFragment : FooterDialog() {
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        addButtons(getString(R.string.global_repeat) to ::dismiss)
    }

    companion object {
        /**
         * Values are assigned to FooterDialog properties on the new instance rather than passed
         * through arguments.
         */
        fun newInstance(
            title: String,
            description: String,
            footer: String,
        ): ErrorDialogFragment =
            ErrorDialogFragment().apply {
                this.title = title
                this.description = description
                this.footer = footer
            }
    }
}
