/*
 * Hosts SettingsAccountFragment inside a dialog by placing it in a container the dialog builds
 * itself.
 */
package app.tv.settings.account.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.tv.settings.account.SettingsAccountFragment
import tv.fenvinor.androidtv.R
import ui.dialog.KeyHandlingDialogFragment

/**
 * The settings account section shown as a dialog (from screens outside the settings menu).
 */
class AccountDialogFragment : KeyHandlingDialogFragment() {

    /**
     * The container is made in code, and its id is the target of the child transaction below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.accountDialogContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the child itself, so adding another
        // would stack two.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.accountDialogContainer, SettingsAccountFragment())
                .commit()
        }
    }

    companion object
}
