/*
 * Shows the closing screen after a phone has been linked, as a subscription timeline dialog.
 * onAttach puts the activation type on the view model and then either starts
 * AddPhoneSuccessInitFlow for sport activation or posts a ready message. onViewCreated hands
 * resultLiveData to PaymentEventHandler, which can add buttons back through addResultButtons.
 */
package addphone.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.view.extensions.successWithValue
import kotlinx.coroutines.launch
import app.image.loader.formatPhone as formatPhoneNumber
import app.dialogs.subscriptiontimeline.SubscriptionTimelineDialog
import app.fragment.args.BundleArgumentDelegate
import app.di.AppScopes
import app.activation.ActivationState
import x0.a.q.n.b.c.f.purchase.PromoContent
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneSuccessViewModel
import tv.fenvinor.androidtv.R
import java.io.Serializable

class AddPhoneSuccessFragment : SubscriptionTimelineDialog() {

    companion object {
        fun newInstance(type: ActivationState): AddPhoneSuccessFragment {
            val fragment = AddPhoneSuccessFragment()
            fragment.type = type
            return fragment
        }
    }

    lateinit var viewModel: AddPhoneSuccessViewModel

    private val typeDelegate = BundleArgumentDelegate<ActivationState>(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    private var type by typeDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        val viewModelFactory = scope.getInstance(ViewModelProvider.Factory::class.java)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(AddPhoneSuccessViewModel::class.java).apply {
            addPhoneState = type
            // Sport activation builds its content in a flow launched in the view model's scope.
            // Every other type gets a fixed finish message right away.
            when(val type = type) {
                is ActivationState.ActivateSport -> launch { AddPhoneSuccessInitFlow(this@apply, type).start() }
                else -> {
                    // Example: a null phone still yields the description, with an empty string in
                    // place of the formatted number. The close button is labelled with the
                    // Continue string.
                    resultLiveData.successWithValue(resources.run {
                        PromoContent.SubscriptionMessage(
                            title = getString(R.string.settings_phone_add_finish_title),
                            message = getString(
                                R.string.settings_phone_add_finish_description,
                                type.phone?.formatPhoneNumber() ?: ""
                            ),
                            closeButton = PromoContent.CloseButton(
                                getString(R.string.global_continue)
                            )
                        )
                    })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message posted in onAttach, before any view exists, still reaches the handler here,
        // since LiveData hands its latest value to a newly active observer. Using
        // viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, PaymentEventHandler(this))
    }

    /**
     * The payment result handler adds the buttons of the built content from outside the dialog.
     */
    fun addResultButtons(vararg buttons: Pair<String, () -> Unit>) = addButtons(*buttons)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
