package app.ui.keyboard.actions

import android.os.Bundle
import android.view.View
import app.fragment.args.BundleArgumentDelegate
import app.ui.dialog.BaseCommonDialog

/**
 * Builds a dialog that only informs: a title, a description and one button that closes it.
 */
object ConfirmDialogFactory {

    fun create(title: String, description: String, buttonTitle: String): ConfirmDialog =
        ConfirmDialog().apply {
            this.title = title
            this.description = description
            this.buttonTitle = buttonTitle
        }

    class ConfirmDialog : BaseCommonDialog() {

        var buttonTitle: String by BundleArgumentDelegate()

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            addButtons(buttonTitle to { dismiss() })
        }
    }
}
