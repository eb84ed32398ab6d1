/*
 * Shows a dialog confirming a purchased subscription product, then loads and shows its renewal
 * timeline. onAttach creates the view model and passes it the product before starting the renewal
 * load. onViewCreated builds the description text, adds a Continue button that dismisses the
 * dialog, and observes the load state. When the load succeeds, the subscription periods are bound
 * and the first button takes focus. When it fails, an error is displayed.
 */
package app.settings.tv.subscriptions.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.BundleArgumentDelegate
import app.core.viewmodel.rx.Resource
import app.dialogs.subscriptiontimeline.SubscriptionTimelineDialog
import app.di.AppScopes
import app.ui.error.display.ErrorDisplayUtils
import java.io.Serializable
import ru.fenvinor.feature.settings.tv.presentation.subscriptions.dialog.SubscriptionPurchasedViewModel
import app.billing.product.Product
import tv.fenvinor.androidtv.R

class SubscriptionPurchasedDialog : SubscriptionTimelineDialog() {

    // Read from and written to the fragment arguments under the property name
    var productSvod: Product.SubscriptionProduct by BundleArgumentDelegate(
        { name -> getSerializable(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    companion object

    /**
     * Assigned in onAttach, which runs before onViewCreated, so the observer below always finds it
     * set.
     */
    private lateinit var viewModel: SubscriptionPurchasedViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory comes from the settings-menu internal scope, and the view model is scoped to
        // this dialog as its owner.
        viewModel = ViewModelProvider(
            this,
            AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
                .getInstance(ViewModelProvider.Factory::class.java, null)
        ).get(
            SubscriptionPurchasedViewModel::class.java
        )

        viewModel.apply {
            // The product is handed over before loadSubscriptionRenewal runs, so the load works on
            // this product. It is read from the arguments, so they must hold it by attach time.
            productSvod = this@SubscriptionPurchasedDialog.productSvod
            loadSubscriptionRenewal()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val subscription = productSvod.subscription
        // The description always names the subscription. The content-count text is appended only
        // when the subscription description is non-empty.
        var description = getString(R.string.settings_subscriptions_description_purchased, subscription.name)
        if (subscription.description.isNotEmpty()) {
            description += getString(R.string.settings_subscriptions_description_content_count, subscription.description)
        }
        setDescriptionText(description)

        addButtons(
            getString(R.string.global_continue) to ::dismiss
        )

        // This is tied to the view lifecycle. States other than Success and Error are ignored.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            if (state is Resource.Success) {
                bindSubscriptionPeriods(state.data)
                focusFirstButton()
            }
            if (state is Resource.Error) {
                ErrorDisplayUtils.displayError(this, state.throwable)
            }
        })
    }
}
