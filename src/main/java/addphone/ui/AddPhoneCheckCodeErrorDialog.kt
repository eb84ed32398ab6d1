/*
 * Shows a footer dialog after a code check fails, offering to repeat the step or resend the code.
 * Both presses go to an AddPhoneCheckCodeErrorViewModel from the settings-menu scope. onAttach
 * gives the view model the type from the arguments before storing it, so the type is in place
 * before any button can reach the view model.
 */
package addphone.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.BundleArgumentDelegate
import app.di.AppScopes
import app.activation.ActivationState as AddPhoneType
import app.ui.dialog.FooterDialog
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneCheckCodeErrorViewModel
import tv.fenvinor.androidtv.R
import java.io.Serializable

internal class AddPhoneCheckCodeErrorDialog : FooterDialog() {
    private val type: AddPhoneType by BundleArgumentDelegate(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    private lateinit var viewModel: AddPhoneCheckCodeErrorViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        val model = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(AddPhoneCheckCodeErrorViewModel::class.java)
        // Reading type here depends on the argument having been put into the arguments when the
        // dialog was created.
        model.type = type
        viewModel = model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Repeat comes first, resend second; each press only forwards to the view model.
        addButtons(
            getString(R.string.global_repeat) to {
                viewModel.onRepeatClick()
            },
            getString(R.string.settings_code_repeat) to {
                viewModel.onResendCodeClick()
            }
        )
    }

    private companion object
}
