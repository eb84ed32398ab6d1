/*
 * Shows an icon dialog with two buttons, change number and cancel, that pass their presses to a
 * view model taken from the settings-menu scope's ViewModelProvider factory. onAttach resolves the
 * view model and reads the type argument. onViewCreated then adds the buttons and moves focus to
 * the first enabled one.
 */
package addphone.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.BundleArgumentDelegate
import app.di.AppScopes
import app.activation.ActivationState as AddPhoneType
import app.dialogs.icon.IconDialog
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneAlreadyRegisteredErrorViewModel
import tv.fenvinor.androidtv.R
import java.io.Serializable

internal class AddPhoneAlreadyRegisteredDialog : IconDialog() {

    override val layoutId = R.layout.dialog_title_margin_top_8

    /**
     * Kept in the fragment arguments: it is written with putSerializable and read back by name.
     */
    private val type: AddPhoneType by BundleArgumentDelegate(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    private lateinit var viewModel: AddPhoneAlreadyRegisteredErrorViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        val model = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(AddPhoneAlreadyRegisteredErrorViewModel::class.java)
        // Reads the type argument from the fragment arguments.
        type
        // lateinit, set here in onAttach, which runs before onViewCreated wires up the buttons
        // that use it.
        viewModel = model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addButtons(
            getString(R.string.login_change_number) to {
                viewModel.onChangeNumberClick()
            },
            getString(R.string.global_cancel) to {
                viewModel.onCancelClick()
            }
        )
        requestFirstEnabledFocus()
    }

    private companion object
}
