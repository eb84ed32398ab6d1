package app.promocode.dialog

import app.content.card2.DeepLinkTarget
import app.settings.tv.binding.SettingsFeature
import app.promocode.dialog.EnterPromocodeListener
import ru.fenvinor.feature.main.tv.api.MainMediatorImpl

internal class GotoSubscriptionsAction(
    private val owner: SubscriptionPurchasedFragment
) : () -> Unit {

    override fun invoke() {
        // Throws if the parent fragment is not a PromocodeDialog.
        val promocodeFragment = owner.parentFragment as EnterPromocodeListener as PromocodeDialog
        val viewModel = promocodeFragment.viewModel
        val featureSettings = viewModel.dependencies as SettingsFeature
        // The subscriptions tab, opened on the main screen (its screens are built anew when the
        // tab opens, so they show the purchase).
        (featureSettings.paymentLazy.get() as MainMediatorImpl).getApi().removeProfile(DeepLinkTarget.SUBSCRIPTIONS)
        // The parent closes before this dialog, since this dialog is a child and needs the parent
        // reference above.
        promocodeFragment.dismiss()
        owner.dismiss()
    }
}
