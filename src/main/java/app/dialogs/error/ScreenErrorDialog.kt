package app.dialogs.error

import android.os.Bundle
import android.view.View
import app.ui.dialog.FooterDialog
import tv.fenvinor.androidtv.R

/**
 * The error dialog of screens without a retry: title, description, the support footer and a close
 * button. The texts are set through the properties before it is shown.
 */
class ScreenErrorDialog : FooterDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButtons(getString(R.string.global_close) to { dismiss() })
    }

    companion object
}
