/*
 * A host dialog for the promo-code flow: it shows a transparent layout, opens EnterPromocodeDialog
 * as a child on first load, and routes each outcome. The child reports back through
 * EnterPromocodeListener. handlePromocodeInfo sorts a checked code into one of the view model's
 * LiveData results, and each result is observed by a PromocodeStateObserver keyed by its own
 * index. ErrorAction's retry repeats a purchase only for the linked-card state, and any value from
 * the shared ContentTypeState closes the dialog.
 */
package app.promocode.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activation.phone.PurchaseMarker
import app.content.card2.PromoType
import app.content.flags.ContentTypeState
import app.di.AppScopes
import app.domain.download.PromocodeInfo
import app.payments.dialogs.NewCreditCardInputDialog
import app.ui.error.api.ErrorAction
import app.view.extensions.successWithValue
import ru.fenvinor.feature.settings.tv.presentation.payments.promocode.CommonEnterPromocodeViewModel
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.ui.product.tv.ProductUiConverter
import tv.fenvinor.androidtv.R
import ui.dialog.KeyHandlingDialogFragment
import unnamed.PromocodeStateObserver
import timber.log.Timber

class PromocodeDialog : KeyHandlingDialogFragment(), PurchaseMarker, ErrorAction, EnterPromocodeListener {

    /**
     * Lazy, so the converter is looked up in the settings scope only on first use, opening that
     * scope if needed.
     */
    internal val productUiConverter: ProductUiConverter by lazy {
        AppScopes.SETTINGS_MENU_INTERNAL_SCOPE
            .openIfNeeded().getInstance(ProductUiConverter::class.java, null)
    }

    /**
     * Assigned in onAttach; reading it earlier throws, as it is lateinit.
     */
    internal lateinit var viewModel: CommonEnterPromocodeViewModel

    //region Lifecycle methods

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.openIfNeeded()
            .getInstance(ViewModelProvider.Factory::class.java, null)
        viewModel = ViewModelProvider(this, factory).get(CommonEnterPromocodeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_common_enter_promocode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        // Each outcome opens the screen that it routes to (PromocodeStateObserver, by the
        // result's number): the purchased subscription, the phone confirmation, the activated
        // bonus, the offer to confirm, the element given, the payment by the linked card.
        viewModel.purchaseResult.observe(viewLifecycleOwner, PromocodeStateObserver(0, this))

        // Every value this shared state delivers while the view is alive dismisses the dialog.
        AppScopes.TV_SCOPE.getScope().getInstance(ContentTypeState::class.java, null)
            .observe(viewLifecycleOwner, Observer { dismiss() })

        // Indexes 1 to 4 receive the values that handlePromocodeInfo posts to these four results.
        viewModel.promocodeResult.observe(viewLifecycleOwner, PromocodeStateObserver(1, this))

        viewModel.linkedCardResult.observe(viewLifecycleOwner, PromocodeStateObserver(2, this))

        viewModel.activationResult.observe(viewLifecycleOwner, PromocodeStateObserver(3, this))

        viewModel.cardPaymentResult.observe(viewLifecycleOwner, PromocodeStateObserver(4, this))

        viewModel.walletPaymentResult.observe(viewLifecycleOwner, PromocodeStateObserver(5, this))

        // Открываем диалог ввода промокода только 1 раз, при первой загрузке
        if (viewModel.firstLoad.getAndSet(false)) {
            // On childFragmentManager, the enter dialog is tied to this host's lifetime.
            EnterPromocodeDialog().show(childFragmentManager)
        }
    }

    //endregion

    //region render methods

    private fun openEnterCardDialog() {
        NewCreditCardInputDialog().show(parentFragmentManager)
    }

    //endregion

    override fun performAction() {
        // Only the linked-card state carries a PromocodeInfo to retry with. Any other state is
        // logged as an error and nothing is retried.
        val currentState = viewModel.currentState
        if (currentState is CommonEnterPromocodeViewModel.Action.PurchaseByLinkedCard) {
            viewModel.purchase(currentState.promocodeInfo)
        } else {
            Timber.e(IllegalStateException("Trying to retry with loadError = null"))
        }
    }

    override fun handlePromocodeInfo(promocodeInfo: PromocodeInfo) {
        when {
            // Branch order decides the route. An unconfirmed phone wins over the offer type, so a
            // PROMO_PAYMENT code with no confirmed phone goes to promocodeResult. A confirmed
            // subscription code with PRICE_MULTIPLIER goes to linkedCardResult, not
            // activationResult. Anything left over goes to cardPaymentResult.
            !promocodeInfo.hasConfirmedPhone -> { // телефон не подтвержден
                viewModel.promocodeResult.successWithValue(promocodeInfo)
            }
            promocodeInfo.offerType == PromoType.PROMO_PAYMENT ||
                    promocodeInfo.offerType == PromoType.PRICE_MULTIPLIER -> {
                viewModel.linkedCardResult.successWithValue(promocodeInfo)
            }
            promocodeInfo.elementType == ElementType.SUBSCRIPTION -> {
                viewModel.activationResult.successWithValue(promocodeInfo)
            }
            else -> {
                viewModel.cardPaymentResult.successWithValue(promocodeInfo)
            }
        }
    }

    override fun purchase(promocodeInfo: PromocodeInfo) {
        viewModel.purchase(promocodeInfo)
    }

    override fun onPromocodeDismissed(goNowhere: Boolean, closeDialog: Boolean) {
        // The caller opens its deep link itself; the host only closes when asked to.
        if (closeDialog) dismiss()
    }

    companion object
}
