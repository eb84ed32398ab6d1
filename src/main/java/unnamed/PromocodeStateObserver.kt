/*
 * Turns each emitted Resource from a promocode request into UI on a PromocodeDialog, with the type
 * fixed at construction choosing which branch runs and target cast to PromocodeDialog inside it.
 * Branch 0 reacts to every state: it toggles the progress bar, shows errors, and opens the
 * purchased screen on success. Branches 1 to 5 act only on a Success whose data is non-null. They
 * build titles and descriptions from the PromocodeInfo and string resources, then show a dialog
 * through the target's childFragmentManager. The observer keeps no state between calls, so each
 * emission is handled on its own, and any type outside 0 to 5 throws.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.core.viewmodel.rx.Resource
import app.domain.download.PromocodeInfo
import app.mapper.formatWithCurrency
import app.promocode.dialog.EnterPromocodeFragment
import app.promocode.dialog.PromocodeAmountFromCardDialog
import app.promocode.dialog.PromocodeCloseFragment
import app.promocode.dialog.PromocodeDialog
import app.promocode.dialog.PromocodeActivatedDialog
import app.promocode.dialog.SubscriptionPurchasedFragment
import app.activation.ActivationState.ActivatePromocode
import app.billing.product.Product
import app.settings.tv.binding.SettingsFeature
import app.ui.error.display.ErrorDisplayUtils
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import tv.fenvinor.androidtv.R

/**
 * Observes promocode request states and shows the matching dialog.
 */
class PromocodeStateObserver<T>(
    val type: Int,
    val target: Any
) : Observer<T> {

    override fun onChanged(value: T) {
        when (type) {
            0 -> {
                val state = value as Resource<*>
                val self = target as PromocodeDialog

                (self.view?.findViewById<OkkoProgressBar>(R.id.dialogCommonEnterPromocodeProgressBar)!!).run {
                    // Visibility is recalculated on every emission, so the bar hides as soon as an
                    // Error or Success arrives.
                    isVisible = state is Resource.Loading
                }

                // Loading and any other state fall into the empty else branch, so for them only
                // the progress bar changes.
                when (state) {
                    is Resource.Error -> {
                        ErrorDisplayUtils.displayError(self, state.throwable)
                    }
                    is Resource.Success -> {
                        // Unlike the later branches, this one does not check data first; a Success
                        // here must carry a PromocodeInfo payload.
                        SubscriptionPurchasedFragment.newInstance(
                            state.data!! as PromocodeInfo
                        ).show(self.childFragmentManager)
                    }
                    else -> {}
                }
            }
            1 -> {
                val state = value as Resource<*>

                // Loading, Error and a Success with null data are all ignored, so nothing is shown
                // for them in this branch.
                if (state is Resource.Success && state.data != null) {
                    val self = target as PromocodeDialog
                    val promocodeInfo = state.data!! as PromocodeInfo

                    // The dialog comes from the settings API, reached through the view model's
                    // dependencies, which must be a SettingsFeature; the promocode is passed in
                    // wrapped as an ActivatePromocode state.
                    val activationDialog = (self.viewModel.dependencies as SettingsFeature).settingsMediator.getApi().getPurchaseDetails(
                        ActivatePromocode(
                            promocodeInfo
                        )
                    )

                    activationDialog.show(self.childFragmentManager)
                }
            }
            2 -> {
                val state = value as Resource<*>

                if (state is Resource.Success && state.data != null) {
                    val self = target as PromocodeDialog
                    val promocodeInfo = state.data!! as PromocodeInfo
                    // Whitespace around the description is trimmed before it goes into the closing
                    // screen.
                    val description = promocodeInfo.description.trim()
                    val activationSuccessDialog = PromocodeCloseFragment.newInstance(
                        title = self.getString(R.string.global_happy_viewing),
                        description = description,
                        icon = R.drawable.image_promocode_success
                    )

                    activationSuccessDialog.show(self.childFragmentManager)
                }
            }
            3 -> {
                val state = value as Resource<*>

                if (state is Resource.Success && state.data != null) {
                    val self = target as PromocodeDialog
                    val promocodeInfo = state.data!! as PromocodeInfo
                    val title = self.getString(R.string.settings_payments_promocode_is_confirmed)
                    // The product is optional; when present it must be a SubscriptionProduct, and
                    // its converted UI form supplies the name and price text.
                    val promoSubscription = promocodeInfo.product
                        ?.let { self.productUiConverter.toSubscriptionUi(it as Product.SubscriptionProduct) }
                    // With no product, both the name and price arguments become empty strings, so
                    // the format string still resolves.
                    val description = self.resources.getString(
                        R.string.settings_payments_promocode_is_confirmed_description,
                        promoSubscription?.subscriptionName.orEmpty(),
                        promoSubscription?.priceDescription.orEmpty()
                    )
                    // The offer terms fill the placeholder of the terms-link string shown as the
                    // footer.
                    val footer = self.resources.getString(
                        R.string.settings_payments_promocode_is_confirmed_link_to_terms,
                        promocodeInfo.offerTerms
                    )
                    // The PromocodeInfo is handed to the fragment along with the prepared texts.
                    val promocodeViewedDialog = EnterPromocodeFragment.newInstanceForPromocodeAfterWatching(
                        title = title,
                        description = description,
                        footer = footer,
                        icon = R.drawable.image_settings_dialog_success,
                        promocodeInfo = promocodeInfo
                    )

                    promocodeViewedDialog.show(self.childFragmentManager)
                }
            }
            4 -> {
                val state = value as Resource<*>

                if (state is Resource.Success && state.data != null) {
                    val self = target as PromocodeDialog
                    val promocodeInfo = state.data!! as PromocodeInfo
                    val title = self.getString(R.string.global_happy_viewing)
                    // The element name fills the movie placeholder; the element's id, type and
                    // cover go to the dialog unchanged.
                    val description = self.getString(R.string.settings_payments_promocode_activated_movie, promocodeInfo.elementName)
                    val dialog = PromocodeActivatedDialog.newInstanceForPromocode(
                        title = title,
                        description = description,
                        elementId = promocodeInfo.elementId,
                        elementType = promocodeInfo.elementType,
                        cover = promocodeInfo.elementCover,
                        icon = R.drawable.image_promocode_success
                    )
                    dialog.show(self.childFragmentManager)
                }
            }
            5 -> {
                val state = value as Resource<*>

                if (state is Resource.Success && state.data != null) {
                    val self = target as PromocodeDialog
                    val promocodeInfo = state.data!! as PromocodeInfo
                    val title = self.getString(R.string.settings_payments_promocode_complete_activation)
                    // The price is formatted with the product's own currency code; a missing
                    // product or a missing price gives an empty string instead.
                    val subscription = promocodeInfo.product?.let { it.price?.formatWithCurrency(it.currencyCode) }.orEmpty()
                    val description = self.getString(R.string.settings_payments_promocode_complete_activation_description, subscription)

                    val viewModel = PromocodeAmountFromCardDialog.newInstance(
                        title = title,
                        description = description,
                        promocodeInfo = promocodeInfo
                    )
                    viewModel.show(self.childFragmentManager)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
