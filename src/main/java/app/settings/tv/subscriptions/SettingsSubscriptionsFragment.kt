/*
 * Lists the user's subscriptions under a header row, with a progress bar, an error view and an
 * empty state, all driven by one LiveData of Resource from SettingsSubscriptionsViewModel. The
 * view model is created in onAttach from a factory in the settings-menu scope, so it exists before
 * onViewCreated wires the views. List rows call back into the view model to toggle auto-renew or
 * refresh settings. Retries from the error view or ErrorAction call reloadSubscriptions. Completed
 * purchases seen through accountInteractor open a confirmation dialog only for subscription
 * products.
 */
package app.settings.tv.subscriptions

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.billing.product.Product
import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import app.domain.payment.PurchaseCompleteInfo
import app.image.loader.isNetworkServiceError
import app.logging.Logger2
import app.recycler.adapter.ListDiffCallback
import app.settings.tv.binding.SettingsFeature
import app.settings.tv.holder.InstanceHolder
import app.settings.tv.subscriptions.dialog.SubscriptionPurchasedDialog
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import recycler.decoration.OffsetDividerDecoration
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.settings.tv.presentation.subscriptions.SettingsSubscriptionsViewModel
import ru.fenvinor.ui.tv.rail.recycler.view.layoutmanagers.FocusStateSaverLayoutManager
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper

class SettingsSubscriptionsFragment :
    BaseFragment(R.layout.fragment_settings_subscriptions),
    ErrorAction {

    private lateinit var viewModel: SettingsSubscriptionsViewModel

    /**
     * Retry entry point for ErrorAction; it reloads the list, which starts a new Loading, Success
     * or Error cycle.
     */
    override fun performAction() {
        viewModel.reloadSubscriptions()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With the fragment as owner, the same view model instance is returned for later lookups
        // while the fragment lives.
        viewModel = ViewModelProvider(this, AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null))[SettingsSubscriptionsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<OkkoButton>(R.id.settingsSubscriptionsSelectSubscriptionButton).setOnClickListener {
            with(viewModel) {
                (dependencies as SettingsFeature).refreshSettings()
            }
        }

        (viewModel.dependencies as SettingsFeature).run {
            requireView().findViewById<RecyclerView>(R.id.settingsSubscriptionsRecycler).apply {
                // The header delegate renders the InstanceHolder row, and UserSubscriptionDelegate
                // renders each subscription; its auto-renew callback forwards the id and flag
                // unchanged.
                adapter = ListDelegationAdapter(
                    SubscriptionsHeaderItem(),

                    UserSubscriptionDelegate(
                        enableListener = { subscriptionId, autoRenew ->
                            viewModel.toggleSubscriptionAutoRenew(subscriptionId, autoRenew)
                        },
                        upgradeListener = {
                            viewModel.refreshSettings()
                        }
                    )
                )

                layoutManager = DecoratableLinearLayoutManager(
                    requireContext(), RecyclerView.VERTICAL
                ).apply {
                    // Scrolling and focus handling go through this wrapped delegate rather than
                    // the plain linear layout manager.
                    delegate = (
                        FocusStateSaverLayoutManager(
                            CenteredSmoothScrollWrapper(requireContext(), true, this, SmoothScrollWrapper.ScrollStrategy.Standard)
                        )
                    )
                }

                // The divider drawable is force-unwrapped, so a missing resource throws here.
                addItemDecoration(
                    OffsetDividerDecoration(
                        divider = AppCompatResources.getDrawable(requireContext(), R.drawable.settings_line_horizontal_divider)!!,
                        topOffsetCount = 1,
                        bottomOffsetCount = 1
                    )
                )
            }

            accountInteractor.observe(viewLifecycleOwner, Observer<PurchaseCompleteInfo> {
                val product = it.product
                // Any other product type is logged and ignored, so only subscription purchases
                // show SubscriptionPurchasedDialog.
                if (product !is Product.SubscriptionProduct) {
                    Logger2.multiplexer.debug("PaymentSuccessfulCallback probably wasn't consumed where it should be. Product is $product")
                    return@Observer
                }
                SubscriptionPurchasedDialog().also { dialog ->
                    dialog.productSvod = product
                }.show(childFragmentManager)
            })
        }

        viewModel.apply {
            reloadErrorFlow.observe(viewLifecycleOwner)
        }

        viewModel.liveData.observe(viewLifecycleOwner) { resource ->
            requireView().findViewById<ProgressBar>(R.id.settingsSubscriptionsProgressBar).apply {
                // The progress bar is shown only for Loading; the empty group and the list keep
                // their last state until the next Success.
                isVisible = resource is Resource.Loading
            }

            requireView().findViewById<ServiceErrorView>(R.id.settingsSubscriptionsErrorView).apply {
                // The error view is visible only for network or service errors, while every Error
                // is still passed to ErrorDisplayUtils with reloadSubscriptions as its retry.
                isVisible = resource.isNetworkServiceError()
                if (resource is Resource.Error) {
                    ErrorDisplayUtils.displayErrorWithView(this@SettingsSubscriptionsFragment, resource.throwable, this, viewModel::reloadSubscriptions)
                }
            }

            if (resource is Resource.Success) {
                requireView().findViewById<Group>(R.id.settingsSubscriptionsEmptyView).apply {
                    // When the list is empty, the empty group becomes focusable and visible, so
                    // focus has somewhere to land.
                    isFocusable = resource.data.isEmpty()
                    isVisible = isFocusable
                }

                requireView().findViewById<RecyclerView>(R.id.settingsSubscriptionsRecycler).apply {
                    isVisible = resource.data.isNotEmpty()
                }

                (requireView().findViewById<RecyclerView>(R.id.settingsSubscriptionsRecycler).adapter as ListDelegationAdapter<List<Any>>).apply {
                    // The header instance is always prepended, so two subscriptions give three
                    // rows; on the first Success items is null and the diff runs against an empty
                    // list, so every row is an insert.
                    val diffUtilCallback = ListDiffCallback(items ?: emptyList(), listOf(InstanceHolder.instance) + resource.data)
                    DiffUtil.calculateDiff(diffUtilCallback, true).also {
                        // Items are replaced before the diff is dispatched, so the adapter's
                        // change notifications refer to the new list.
                        items = listOf(InstanceHolder.instance) + resource.data
                        it.dispatchUpdatesTo(this)
                    }
                }
            }
        }
    }

    companion object
}
