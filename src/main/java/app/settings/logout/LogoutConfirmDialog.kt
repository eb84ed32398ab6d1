/*
 * Shows a confirmation dialog with cancel and logout buttons. Confirming dismisses it and sets a
 * CodeSentFlag from the settings-menu scope to true, which the logout screen observes.
 */
package app.settings.logout

import android.os.Bundle
import android.view.View
import app.activation.phone.CodeSentFlag
import app.di.AppScopes
import app.ui.dialog.BaseCommonDialog
import tv.fenvinor.androidtv.R

class LogoutConfirmDialog : BaseCommonDialog() {

    /**
     * Looked up from the same settings-menu scope where SettingsLogoutFragment gets the
     * CodeSentFlag it observes.
     */
    private val logoutSignal: CodeSentFlag = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(CodeSentFlag::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButtons(
            getString(R.string.global_cancel) to { dismiss() },
            getString(R.string.settings_logout_dialog_action) to {
                dismiss()
                // The dialog is dismissed first, then the flag is set.
                logoutSignal.setValue(true)
            }
        )
    }

    companion object {
        fun newInstance(title: String, description: String): LogoutConfirmDialog =
            LogoutConfirmDialog().apply {
                this.title = title
                this.description = description
            }
    }
}
