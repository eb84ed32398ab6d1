package app.dialogs.dismissable

import android.os.Bundle
import android.view.View
import app.ui.dialog.FooterDialog
import tv.fenvinor.androidtv.R

/**
 * A message dialog that only closes: title, description, an optional footer and a close button.
 */
class DismissableDialog : FooterDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButtons(getString(R.string.global_close) to ::dismiss)
    }

    companion object {
        fun newInstance(title: String, description: String, footer: String?): DismissableDialog =
            DismissableDialog().apply {
                this.title = title
                this.description = description
                this.footer = footer.orEmpty()
            }
    }
}
