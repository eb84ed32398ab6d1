/*
 * Runs the payments settings screen, taking a SettingsPaymentsViewModel from the settings menu
 * scope in onAttach, so it exists before any view callback. onViewCreated observes availability,
 * billing account, events, selected card and the top-up message, filling fields and opening
 * dialogs as values arrive. A card field either links a payment method or, when a card is bound,
 * pushes it into selectedCard to open the unbind dialog. The focused field is kept in the view
 * model's title across view recreation, and performAction retries according to the view model's
 * unbind state.
 */
package app.settings.payments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import addphone.ui.UnbindCardDialog
import app.ui.error.api.ErrorAction as ErrorActionListener
import app.ui.error.display.ErrorDisplayUtils
import app.ui.keyboard.actions.ConfirmDialogFactory
import kotlinx.coroutines.launch
import ru.fenvinor.core.fragment.BaseFragment
import app.core.viewmodel.rx.Resource as ContentEvent
import app.core.viewmodel.rx.LiveEvent
import ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel
import ru.fenvinor.feature.settings.tv.presentation.ui.FieldCreditCardView
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import app.domain.download.BillingAccount
import app.domain.download.Card
import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValueView
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import timber.log.Timber
import tv.fenvinor.androidtv.R
import unnamed.SettingsClickListener2

class PaymentsSettingsFragment : BaseFragment(R.layout.fragment_settings_payments), ErrorActionListener {

    private lateinit var viewModel: SettingsPaymentsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory comes from the settings menu scope, so the view model gets that scope's
        // dependencies while ViewModelProvider keeps one instance per fragment.
        val screenScope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        viewModel = ViewModelProvider(
            this,
            screenScope.getInstance(ViewModelProvider.Factory::class.java)
        ).get(SettingsPaymentsViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This runs before super.onStop while the view still exists. If focus is on none of the four
     * fields, title becomes null and no focus is restored later.
     */
    override fun onStop() {
        // Remember the focused field so focus can be restored when the view is recreated
        val focusTag = when (view?.findFocus()?.id) {
            R.id.paymentsCardNameValue -> CREDIT_CARD_FOCUS_TAG
            R.id.paymentsSberCardNameValue -> SBER_CREDIT_CARD_FOCUS_TAG
            R.id.paymentsTopUpAccount -> TOP_UP_ACCOUNT_FOCUS_TAG
            R.id.paymentsPromocodeNameValue -> PROMOCODE_FOCUS_TAG
            else -> null
        }
        (viewModel.title as MutableLiveData<String?>).value = focusTag
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Sber card field is switched into its Sber mode once per view, and its visibility is
        // then left to the sberAvailable observer.
        requireView().findViewById<FieldCreditCardView>(R.id.paymentsSberCardNameValue)
            .setSberbank(true)
        // Both clickable fields use SettingsClickListener2 with this fragment and are told apart
        // only by the integer: 0 for the promo code field and 1 for top-up.
        requireView().findViewById<FieldAndValueView>(R.id.paymentsPromocodeNameValue)
            .setOnClickListener(SettingsClickListener2(0, this))

        requireView().findViewById<FieldAndValueView>(R.id.paymentsTopUpAccount)
            .setOnClickListener(SettingsClickListener2(1, this))

        // Success shows the Sber field only when its data is true, and Error hides it. Loading
        // leaves the current visibility unchanged.
        viewModel.sberAvailable.observe(viewLifecycleOwner, Observer { sberAvailable ->
            if (sberAvailable is ContentEvent.Success) {
                requireView().findViewById<FieldCreditCardView>(R.id.paymentsSberCardNameValue).visibility =
                        if (sberAvailable.data) View.VISIBLE else View.GONE
            }
            if (sberAvailable is ContentEvent.Error) {
                requireView().findViewById<FieldCreditCardView>(R.id.paymentsSberCardNameValue).visibility = View.GONE
            }
        })

        // The progress bar follows only the Loading state. An Error value just hides it, leaving
        // the fields as they were.
        viewModel.billingAccountData.observe(
            viewLifecycleOwner,
            Observer { billingAccountWrapper ->
                requireView().findViewById<OkkoProgressBar>(R.id.paymentsProgressBar).visibility =
                    if (billingAccountWrapper is ContentEvent.Loading) View.VISIBLE else View.GONE

                if (billingAccountWrapper is ContentEvent.Success) {
                    val billingAccount = billingAccountWrapper.data as BillingAccount

                    requireView().findViewById<FieldAndValueView>(R.id.paymentsAccountIdNameValue).setValueTextOrGone(
                        billingAccount.id
                    )

                    requireView().findViewById<FieldAndValueView>(R.id.paymentsBalanceNameValue)
                        .setValueTextOrGone(getString(R.string.global_rub_template, billingAccount.balance))

                    // Both card fields are rebound on every Success, so a card linked or unbound
                    // since the last load switches the field's click action.
                    bindCardField(
                        requireView().findViewById(R.id.paymentsCardNameValue),
                        billingAccount.card,
                        PaymentMethodType.CREDIT_CARD_AND_LINK
                    )

                    bindCardField(
                        requireView().findViewById(R.id.paymentsSberCardNameValue),
                        billingAccount.sberCard,
                        PaymentMethodType.SPASIBO_AND_LINK
                    )
                }
            }
        )

        // Only ErrorEvent values reach the error display, and other event types are ignored here.
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            if (event is LiveEvent.ErrorEvent) {
                ErrorDisplayUtils.displayError(this, event.throwable)
            }
        })

        viewModel.selectedCard.observe(viewLifecycleOwner, Observer { card ->
            card?.let {
                val title = getString(R.string.settings_payments_unbind_card_dialog_title)
                // The dialog uses the last four characters of the card number, so 4276123456781234
                // gives 1234. A shorter number is used whole, and a card with no type shows an
                // empty name.
                val description = getString(
                    R.string.settings_payments_unbind_card_dialog_description,
                    card.type?.name ?: "",
                    card.number.takeLast(4)
                )

                UnbindCardDialog().apply {
                    this.title = title
                    this.description = description
                    creditCardId = card.id
                    creditCardNumber = card.number.takeLast(4)
                }.show(childFragmentManager)
            }
        })

        // Every value opens the success dialog, including the formatted balance that
        // loadUserLiveData posts after a top-up.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { errorMessage ->
            ConfirmDialogFactory.create(
                getString(R.string.settings_payments_top_up_account_success_title),
                getString(R.string.settings_payments_top_up_account_success_description, errorMessage),
                getString(R.string.global_continue)
            ).show(childFragmentManager)
        })

        // This runs after the observers are attached. A null or unknown tag matches no branch, so
        // focus is left to the layout.
        when (viewModel.title.value) {
            TOP_UP_ACCOUNT_FOCUS_TAG -> requireView().findViewById<FieldAndValueView>(R.id.paymentsTopUpAccount).requestFocus()
            PROMOCODE_FOCUS_TAG -> requireView().findViewById<FieldAndValueView>(R.id.paymentsPromocodeNameValue).requestFocus()
            CREDIT_CARD_FOCUS_TAG -> requireView().findViewById<FieldCreditCardView>(R.id.paymentsCardNameValue).requestFocus()
            SBER_CREDIT_CARD_FOCUS_TAG -> requireView().findViewById<FieldCreditCardView>(R.id.paymentsSberCardNameValue)
                .requestFocus()
        }
    }

    /**
     * For a bound card, the field shows the card's last four digits and clicking opens unbinding.
     * With no card, it shows a plus icon and clicking links the given payment method type.
     */
    private fun bindCardField(view: FieldCreditCardView, card: Card?, paymentMethodType: PaymentMethodType) {
        if (card != null) {
            view.setValueTextAndHideIcon(
                view.context.getString(R.string.settings_payments_card_number, card.number.takeLast(4))
            )
            view.setValueIcon(0)
            view.setOnClickListener {
                // A bound card offers its unbind dialog (the selectedCard observer shows it).
                viewModel.selectedCard.value = card
            }
        } else {
            view.setValueIcon(R.drawable.icon_plus_16)
            view.setOnClickListener {
                viewModel.linkPaymentMethod(paymentMethodType)
            }
        }
    }

    /**
     * Chooses the retry by unbindState. An unbind error repeats the same unbind with its stored
     * card id and flag, a success reloads the user, and idle refreshes the screen. Any other state
     * is only logged.
     */
    override fun performAction() {
        when (val state = viewModel.unbindState) {
            is SettingsPaymentsViewModel.UnbindState.UnbindCreditCardError -> {
                viewModel.launch {
                    viewModel.unbindCreditCard(
                        state.cardId,
                        state.bindNewCard
                    )
                }
            }
            is SettingsPaymentsViewModel.UnbindState.SuccessState -> {
                viewModel.launch { viewModel.reloadUser() }
            }
            is SettingsPaymentsViewModel.UnbindState.IdleState -> {
                viewModel.refresh()
            }
            else -> Timber.e(IllegalStateException("Trying to retry with loadError = null"))
        }
    }

    companion object {

        private const val TOP_UP_ACCOUNT_FOCUS_TAG = "TOP_UP_ACCOUNT_FOCUS_TAG"
        private const val PROMOCODE_FOCUS_TAG = "PROMOCODE_FOCUS_TAG"
        private const val CREDIT_CARD_FOCUS_TAG = "CREDIT_CARD_FOCUS_TAG"
        private const val SBER_CREDIT_CARD_FOCUS_TAG = "SBER_CREDIT_CARD_FOCUS_TAG"

        /**
         * JvmStatic lets Java call this as a static method to reach the private view model. The
         * fragment must be attached first, or the lateinit property throws.
         */
        @JvmStatic
        fun requireViewModel(fragment: PaymentsSettingsFragment): SettingsPaymentsViewModel = fragment.viewModel
    }

}
