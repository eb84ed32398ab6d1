package addphone.ui

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.view.extensions.successWithValue
import app.core.viewmodel.rx.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.fragment.args.BundleArgumentDelegate
import ui.dialog.KeyHandlingDialogFragment
import app.di.AppScopes
import app.activation.ActivationState
import app.activation.phone.PurchaseMarker
import app.promocode.dialog.PromocodeDialog
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneViewModel
import java.io.Serializable

/**
 * Headless dialog that drives the add-phone flow through its view model; it closes itself on
 * success, close or completion and opens the phone entry dialog on error.
 */
class AddPhoneFragment : KeyHandlingDialogFragment() {

    companion object {
        fun newInstance(type: ActivationState): AddPhoneFragment {
            val fragment = AddPhoneFragment()
            fragment.type = type
            return fragment
        }
    }

    // Kept in the arguments bundle under the property name
    private val typeDelegate = BundleArgumentDelegate<ActivationState>(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    /**
     * Stored in the arguments bundle, so it must be set before the fragment is attached and
     * survives recreation.
     */
    private var type by typeDelegate

    private lateinit var viewModel: AddPhoneViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        val viewModelFactory = scope.getInstance(ViewModelProvider.Factory::class.java)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(AddPhoneViewModel::class.java).apply {
            // The state must be on the view model before the change handler starts, since the
            // handler runs inside the view model's own scope. A view model kept over a
            // recreation of the fragment has both already, so the handler runs once.
            // The fragment's argument (a bare `type` here is the view model's own, still unset).
            if (addPhoneState == null) {
                addPhoneState = this@AddPhoneFragment.type
                launch(Dispatchers.Main) { AddPhoneInitFlow(this@apply).start() }
            }
            // Feeds the success data with the current type, so the success observer can fire
            // without a round trip.
            successLiveData.successWithValue(type)
        }
        viewModel.successLiveData.observe(this, Observer {
            // The phone entry opens for the current type (again, when the number is changed).
            if (it is Resource.Success) it.data?.let { type -> AddPhoneEnterPhoneFragment.newInstance(type, null).show(childFragmentManager, null) }
        })
        viewModel.errorLiveData.observe(this, Observer {
            // The code was sent to the phone entered: the code entry opens.
            if (it is Resource.Success) it.data?.let { type -> AddPhoneCheckCodeDialog.newInstance(type).show(childFragmentManager, null) }
        })
        viewModel.loadingLiveData.observe(this, Observer {
            // The phone is the profile's: a promocode goes back to its dialog with the phone
            // confirmed; any other activation opens the success screen on the parent's manager, so
            // that closing this fragment keeps it.
            if (it is Resource.Success) it.data?.let { type ->
                if (type is ActivationState.ActivatePromocode) {
                    (parentFragment as? PromocodeDialog)?.handlePromocodeInfo(type.promocodeInfo.copy(hasConfirmedPhone = true))
                    return@let
                }
                AddPhoneSuccessFragment.newInstance(type).show(parentFragmentManager, null)
                dismiss()
            }
        })
        viewModel.closeLiveData.observe(this, Observer {
            if (it is Resource.Success) dismiss()
        })
        viewModel.addPhoneLiveData.observe(this) {
            (parentFragment as? PurchaseMarker as? DialogFragment)?.dismiss()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
