/*
 * Footer dialog shown after a failed code entry, with two buttons that both dismiss it. It gets
 * its view model from the factory found in ScopeProvider's scope.
 */
package app.login.entercode

import android.content.Context
import android.os.Bundle
import android.view.View
import app.login.module.ScopeProvider
import app.ui.dialog.FooterDialog
import androidx.lifecycle.ViewModelProvider
import ru.fenvinor.feature.login.tv.presentation.EnterCodeErrorViewModel
import tv.fenvinor.androidtv.R

class EnterCodeErrorFragment : FooterDialog() {

    lateinit var viewModel: EnterCodeErrorViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val scope = ScopeProvider.INSTANCE.provideScope()

        // This dialog is the ViewModelStoreOwner, so the view model lives as long as the dialog
        // and is not the activity-scoped one.
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(EnterCodeErrorViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val buttons = arrayOf(
            getString(R.string.global_repeat) to {
                dismiss()
            },
            getString(R.string.login_code_repeat) to {
                // Dismisses first, then sets phoneState to true; the first button only dismisses.
                dismiss()
                viewModel.phoneState.set(true)
            }
        )
        addButtons(*buttons)
    }

    companion object
}
