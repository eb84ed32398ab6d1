package app.promocode.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.argument
import app.domain.download.PromocodeInfo
import app.billing.product.Product
import app.di.AppScopes
import app.dialogs.subscriptiontimeline.SubscriptionTimelineDialog
import app.view.extensions.successWithValue
import app.promocode.dialog.EnterPromocodeListener
import ru.fenvinor.feature.settings.tv.presentation.payments.model.PromocodeSubscriptionTimelineDialogModel
import ru.fenvinor.feature.settings.tv.presentation.payments.promocode.PromocodeSubscriptionTimelineViewModel
import toothpick.Scope
import tv.fenvinor.androidtv.R

/**
 * A subscription timeline dialog shown after a promocode purchase. onAttach builds the view model
 * from the settings scope's factory and starts filling periodsResult from dialogModel.
 * onViewCreated then writes the purchased subscription's name into the description, adds a button
 * that runs GotoSubscriptionsAction, and observes periodsResult. onAttach must run first because
 * viewModel is lateinit. Cancelling also dismisses the parent PromocodeDialog.
 */
class SubscriptionPurchasedFragment : SubscriptionTimelineDialog() {

    companion object {
        /** The purchased subscription's timeline, from the promocode that bought it. */
        fun newInstance(promocodeInfo: PromocodeInfo): SubscriptionPurchasedFragment =
            SubscriptionPurchasedFragment().apply {
                // Stored through the argument delegate, so onAttach and onViewCreated read it back
                // from the arguments.
                dialogModel = PromocodeSubscriptionTimelineDialogModel.FromPromocodeInfo(promocodeInfo)
            }
    }

    /**
     * Assigned only at the end of onAttach. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PromocodeSubscriptionTimelineViewModel

    private var dialogModel: PromocodeSubscriptionTimelineDialogModel by argument()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope: Scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        val vm = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))[PromocodeSubscriptionTimelineViewModel::class.java]
        // A FromProduct model always fetches its periods. A FromPromocodeInfo model looks at what
        // the promocode carries.
        when (val source = dialogModel) {
            is PromocodeSubscriptionTimelineDialogModel.FromProduct -> vm.fetchPeriodsFromProduct(source.product)
            is PromocodeSubscriptionTimelineDialogModel.FromPromocodeInfo -> {
                val promocodeInfo = source.promocodeInfo
                val subscription = promocodeInfo.subscription
                val product = promocodeInfo.product
                // A known subscription takes precedence: its renewal info is built and posted at
                // once, with no fetch. If only a product is present, it is fetched. If both are
                // null, nothing is posted from here.
                when {
                    subscription != null -> {
                        vm.periodsResult.successWithValue(vm.periodsConverter.buildRenewalInfo(subscription))
                    }
                    product != null -> vm.fetchPeriodsFromProduct(product)
                }
            }
        }
        viewModel = vm
    }

    override fun onCancel(dialog: DialogInterface) {
        (parentFragment as EnterPromocodeListener as PromocodeDialog).dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name falls back step by step. With a null subscription and a
        // Product.SubscriptionProduct whose subscription is named X, the result is X. If the
        // product has no subscription, or is another kind of product, the result is "".
        val subscriptionName = when (val source = dialogModel) {
            is PromocodeSubscriptionTimelineDialogModel.FromProduct -> source.product.subscription.name
            is PromocodeSubscriptionTimelineDialogModel.FromPromocodeInfo -> {
                source.promocodeInfo.subscription?.name
                    ?: (source.promocodeInfo.product as? Product.SubscriptionProduct)?.subscription?.name
                    ?: ""
            }
        }

        // An empty name is still formatted into the string, leaving a gap where the name would be.
        setDescriptionText(
            subscriptionName.let { name ->
                getString(R.string.settings_subscriptions_description_purchased, name)
            }
        )
        addButtons(
            getString(R.string.subscription_purchased_goto_subscription) to GotoSubscriptionsAction(this)
        )

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed,
        // while the view model set in onAttach lives on.
        viewModel.periodsResult.observe(viewLifecycleOwner, PurchaseStateObserver<Unit>(this))
    }
}
