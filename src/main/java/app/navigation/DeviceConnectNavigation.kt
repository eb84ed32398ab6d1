package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import app.activation.PurchaseScreenProvider
import app.di.AppScopes
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DeviceConnectNavigation(router: LandingNavigation) : StoreHolder(router) {

    /**
     * Built once per instance; the mediator lookup in the lambda runs on each screen creation.
     */
    private val qrCodeScreen = FragmentScreen(
        QR_CODE_CONNECT_DEVICES_SCREEN_NAME,
        fragmentCreator = {
            AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider::class.java)
                .api.createPurchaseConfirmFragment()
        }
    )

    fun showQrCodeScreen() {
        // Opens the QR screen over the current one (the router's forward is a back-to, which would
        // drop the screens to the root when the QR screen is not among them).
        router.navigateTo(qrCodeScreen)
    }

    companion object {
        private const val QR_CODE_CONNECT_DEVICES_SCREEN_NAME = "QR_CODE_CONNECT_DEVICES_SCREEN_NAME"
    }
}
