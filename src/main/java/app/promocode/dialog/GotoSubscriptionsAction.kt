package app.promocode.dialog

import app.content.card2.DeepLinkTarget
import app.settings.tv.binding.SettingsFeature
import app.promocode.dialog.EnterPromocodeListener
import ru.fenvinor.feature.main.tv.api.MainMediatorImpl
import ru.fenvinor.feature.subscriptions.tv.api.SubscriptionsMediatorImpl

internal class GotoSubscriptionsAction(
    private val owner: SubscriptionPurchasedFragment
) : () -> Unit {

    override fun invoke() {
        // Throws if the parent fragment is not a PromocodeDialog.
        val promocodeFragment = owner.parentFragment as EnterPromocodeListener as PromocodeDialog
        val viewModel = promocodeFragment.viewModel
        val featureSettings = viewModel.dependencies as SettingsFeature
        (featureSettings.authLazy.get() as SubscriptionsMediatorImpl).fragmentProvider.reset()
        (featureSettings.paymentLazy.get() as MainMediatorImpl).screenProvider.navigateTo(DeepLinkTarget.SUBSCRIPTIONS)
        // The parent closes before this dialog, since this dialog is a child and needs the parent
        // reference above.
        promocodeFragment.dismiss()
        owner.dismiss()
    }
}
