/*
 * Shows a timeline dialog for a purchased subscription, with a description built from its name and
 * subscription periods supplied by a view model. onAttach gets the view model, gives it the
 * product argument and asks it to load renewal data. onViewCreated then observes the view model's
 * state to bind the periods and its events to show errors. When the dialog is dismissed, it sets a
 * focus flag on the view model's router dependencies.
 */
package ui.subscriptions.renewalDialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.core.viewmodel.rx.LiveEvent
import app.dialogs.subscriptiontimeline.SubscriptionTimelineDialog
import app.di.AppScopes
import app.fragment.args.argument
import app.fragment.args.serializableArgument
import app.subscriptions.ui.factory.SubscriptionRouter
import app.ui.error.display.ErrorDisplayUtils
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.dialogs.SubscriptionPurchasedViewModel
import app.billing.product.Product
import tv.fenvinor.androidtv.R

class SubscriptionDetailsFragment : SubscriptionTimelineDialog() {

    var subscriptionName: String by argument()
    var productSvod: Product.SubscriptionProduct by serializableArgument()

    private lateinit var viewModel: SubscriptionPurchasedViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope = AppScopes.SUBSCRIPTIONS_INTERNAL_SCOPE.getScope()
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(SubscriptionPurchasedViewModel::class.java)
        // The product is set on the view model before renewal loading is requested.
        viewModel.setState(productSvod)
        viewModel.loadSubscriptionRenewal()
    }

    override fun onDismiss(dialog: DialogInterface) {
        val flowFocusController =
            (viewModel.dependencies as SubscriptionRouter).focusFlag
        flowFocusController.setValue(true)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val description = getString(R.string.subscription_details_purchased_description_purchased, subscriptionName)
        setDescriptionText(description)

        val buttonText = getString(R.string.subscription_purchased_goto_subscription)
        // The only button dismisses the dialog, and onDismiss then raises the focus flag.
        addButtons(
            buttonText to ::dismiss
        )

        viewModel.state.observe(
            viewLifecycleOwner,
            {
                bindSubscriptionPeriods(it)
                // Focus moves to the first button after every state emission.
                focusFirstButton()
            }
        )

        // Only ErrorEvent is handled; any other event type is ignored.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is LiveEvent.ErrorEvent) ErrorDisplayUtils.displayError(
                this,
                event.throwable
            )
        }
    }

    companion object
}
