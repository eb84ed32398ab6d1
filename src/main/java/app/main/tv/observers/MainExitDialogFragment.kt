/*
 * Shows an exit confirmation dialog with two buttons. Cancel dismisses it, and OK calls back on a
 * MainExitDialogViewModel built by the factory from the ScopeHolder scope.
 */
package app.main.tv.observers

import android.content.Context
import android.os.Bundle
import android.view.View
import app.main.tv.scope.ScopeHolder
import app.ui.dialog.BaseCommonDialog
import androidx.lifecycle.ViewModelProvider
import ru.fenvinor.feature.main.tv.presentation.MainExitDialogViewModel
import tv.fenvinor.androidtv.R

class MainExitDialogFragment : BaseCommonDialog() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolved in onAttach so viewModel is set before onViewCreated binds OK to it. The scope
        // must already hold a ViewModelProvider.Factory binding when the dialog attaches.
        viewModel = ViewModelProvider(this, ScopeHolder.instance.getScope().getInstance(ViewModelProvider.Factory::class.java, null))
            .get(MainExitDialogViewModel::class.java)
    }

    lateinit var viewModel: MainExitDialogViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button is a label paired with its action; OK is bound to this viewModel instance's
        // back.
        addButtons(
            getString(R.string.exit_dialog_cancel) to this::dismiss,
            getString(R.string.exit_dialog_ok) to viewModel::back
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
