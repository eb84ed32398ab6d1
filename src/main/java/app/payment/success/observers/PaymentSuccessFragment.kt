/*
 * Shows the dialog that follows a subscription purchase, offering two buttons: start watching, or
 * open the user's subscriptions. Its element id, element type and product are written into
 * fragment arguments by newInstance and read back through bundle delegates. On attach it gets a
 * view model from the content-card scope's factory and calls openPlayer with those arguments. It
 * observes four event streams tied to the view's lifecycle, and the error retry action reloads
 * through the view model.
 */
package app.payment.success.observers

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dialogs.subscriptiontimeline.SubscriptionTimelineDialog
import app.ui.error.api.ErrorAction
import java.io.Serializable
import app.fragment.args.BundleArgumentDelegate
import app.di.AppScopes
import ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel
import ru.fenvinor.sdk.domain.entity.ElementType
import app.billing.product.Product
import app.about.panel.PaymentSuccessfulDialogInfo
import tv.fenvinor.androidtv.R

class PaymentSuccessFragment : SubscriptionTimelineDialog(), ErrorAction {

    /**
     * Each argument is stored with putSerializable and read back with a cast, so the values
     * survive fragment recreation in the arguments bundle.
     */
    private var elementId: String by BundleArgumentDelegate(
        { name -> get(name) as String },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    private var type: ElementType by BundleArgumentDelegate(
        { name -> get(name) as ElementType },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    /**
     * newInstance writes this argument only when the info carries a product.
     */
    private var productSvod: Product.SubscriptionProduct by BundleArgumentDelegate(
        { name -> get(name) as Product.SubscriptionProduct },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    lateinit var viewModel: PaymentSuccessViewModel


    override fun onAttach(context: Context) {
        super.onAttach(context)

        val scope = AppScopes.CONTENT_CARD_INTERNAL_SCOPE.getScope()
        // The provider keeps one model per fragment, so openPlayer runs again on every attach
        // against the same instance.
        val model = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(PaymentSuccessViewModel::class.java)
        model.openPlayer(elementId, type, productSvod)
        viewModel = model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addButtons(
            getString(R.string.content_card_start_watch) to {
                viewModel.handleState()
            },
            getString(R.string.subscription_purchased_goto_subscription) to {
                viewModel.viewUserSubscription()
            }
        )

        // Observers are bound to the view lifecycle, so they stop with the view and are not added
        // twice when it is recreated.
        viewModel.resultData.observe(viewLifecycleOwner, SubscriptionRenewalObserver(this))
        viewModel.closeEvents.observe(viewLifecycleOwner, PaymentCloseObserver(this))
        viewModel.errorEvents.observe(viewLifecycleOwner, ErrorBoundaryObserver(this))
        viewModel.stateEvents.observe(viewLifecycleOwner, DataBoundaryObserver(this))
    }

    override fun performAction() {
        // Called by the error UI's retry action.
        viewModel.retryLoading()
    }

    companion object {
        fun newInstance(info: PaymentSuccessfulDialogInfo) = PaymentSuccessFragment().apply {
            elementId = info.elementIdForPlayback
            type = info.elementTypeForPlayback
            // The product is assigned only when present; the description is passed to the parent
            // dialog.
            info.productSvod?.let { productSvod = it }
            setDescriptionText(info.description)
        }
    }
}
