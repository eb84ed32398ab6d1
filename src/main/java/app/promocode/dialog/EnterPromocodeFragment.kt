/*
 * A confirmation dialog for a promocode's offer with a single Continue button. Pressing it takes
 * the parent PromocodeDialog's view model and chooses one of four paths. If the promocode needs a
 * card and none is linked, it opens the card-binding screen. If a card is linked and the product's
 * offer qualifies, it starts a purchase. Otherwise it posts the PromocodeInfo on
 * walletPaymentResult or purchaseResult. Every path then dismisses this dialog, so the parent's
 * view model carries on the result.
 */
package app.promocode.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.billing.product.SubscriptionOffer
import app.fragment.args.argument
import app.dialogs.icon.IconDialog
import app.eldaren.element.BaseElement
import app.navigation.PaymentRefundCall
import app.settings.tv.binding.SettingsFeature
import app.view.extensions.successWithValue
import kotlinx.coroutines.launch
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.promocode.dialog.EnterPromocodeListener
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import app.domain.download.PromocodeInfo
import tv.fenvinor.androidtv.R

class EnterPromocodeFragment : IconDialog() {

    companion object {
        /** The offer that the promocode gives, confirmed before it is taken: [promocodeInfo] is what Continue acts on. */
        fun newInstanceForPromocodeAfterWatching(
            title: String,
            description: String,
            footer: String,
            icon: Int,
            promocodeInfo: PromocodeInfo
        ): EnterPromocodeFragment = EnterPromocodeFragment().apply {
            // Only icon and promocodeInfo go into the arguments bundle, and the promocodeInfo
            // property reads the second one back. Title, description and footer are set as
            // properties of the dialog instead.
            arguments = bundleOf("icon" to icon, "promocodeInfo" to promocodeInfo)
            this.title = title
            this.description = description
            this.footer = footer
        }
    }

    /**
     * Read through the argument delegate, which means it is only available once the arguments set
     * in the factory are attached.
     */
    private val promocodeInfo by (argument<PromocodeInfo>())

    override val layoutId = R.layout.dialog_title_margin_top_8

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButtons(getString(R.string.global_continue) to {
            // The parent must be both an EnterPromocodeListener and a PromocodeDialog, or these
            // casts throw ClassCastException when the button is pressed.
            val listener = parentFragment as EnterPromocodeListener
            val promocodeDialog = listener as PromocodeDialog
            val viewModel = promocodeDialog.viewModel
            val product = promocodeInfo.product
            val period = product?.offer
            // The order of the checks decides the path. For example, needCard=true with
            // creditCard=null binds a card. needCard=true with a card and a Free or PeriodOffer
            // offer purchases. needCard=true with a card but no product, or any other offer, posts
            // to the wallet result. needCard=false posts to purchaseResult whether or not a card
            // is linked.
            if (promocodeInfo.needCard && promocodeInfo.creditCard == null) {
                (viewModel.dependencies as SettingsFeature).sharedStateLazy.get().router
                    .navigateTo(FragmentScreen("PAYMENT_BIND_NEW_CARD", fragmentCreator = PaymentRefundCall(promocodeInfo)))
            } else if (promocodeInfo.needCard && promocodeInfo.creditCard != null && product != null &&
                (period is SubscriptionOffer.DatedOffer.Free || period is SubscriptionOffer.PaidOffer.PeriodOffer)
            ) {
                val info = promocodeInfo
                val paymentMethodType = PaymentMethodType.CREDIT_CARD_AND_LINK
                val elementId = info.elementId
                val elementType = info.elementType
                val element = BaseElement(elementId, elementType.name, info.elementAlias)
                // The purchase runs in the view model's scope, so it outlives this dialog being
                // dismissed below.
                // Bought with the linked card, as the view model's purchase does (QuietPurchaseCoroutine,
                // its quiet form, is not built): the result comes to purchaseResult.
                viewModel.launch {
                    viewModel.purchase(info)
                }
            } else if (promocodeInfo.needCard && promocodeInfo.creditCard != null) {
                // The linked card exists, but the offer kind or a missing product rules out the
                // direct purchase, so the info goes to the wallet payment result.
                viewModel.walletPaymentResult.successWithValue(promocodeInfo)
            } else {
                // No card is needed here, so the promocode info is reported as the purchase result
                // directly.
                viewModel.purchaseResult.successWithValue(promocodeInfo)
            }

            // Runs after every branch, including the navigation and the launch, which run outside
            // this dialog.
            dismiss()
        })
        requestFirstEnabledFocus()
    }
}
