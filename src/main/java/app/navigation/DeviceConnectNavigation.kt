package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import media.app.feature.api.mediator.settings.SettingsMediator
import media.app.tv.di.DiScopes
import r3.b.a.a.k.d
import ru.fenvinor.feature.settings.tv.api.SettingsMediatorImpl

class DeviceConnectNavigation(router: LandingNavigation) : StoreHolder(router) {

    /**
     * Built once per instance; the mediator lookup in the lambda runs on each screen creation.
     */
    private val qrCodeScreen = d(
        QR_CODE_CONNECT_DEVICES_SCREEN_NAME,
        {
            (DiScopes.ROOT_SCOPE.getScope().getInstance(SettingsMediator::class.java) as SettingsMediatorImpl)
                .screenFactory.createDeviceConnectScreen()
        }
    )

    fun showQrCodeScreen() {
        // Uses forward rather than navigateTo, so the QR screen goes through the router's forward
        // command.
        router.forward(qrCodeScreen)
    }

    companion object {
        private const val QR_CODE_CONNECT_DEVICES_SCREEN_NAME = "QR_CODE_CONNECT_DEVICES_SCREEN_NAME"
    }
}
