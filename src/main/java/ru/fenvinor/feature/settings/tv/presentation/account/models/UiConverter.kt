package ru.fenvinor.feature.settings.tv.presentation.account.models

import app.settings.mergeaccount.model.QrCodeUi
import app.core.feature.settings.tv.presentation.account.state.AccountState
import app.domain.download.UserInfo
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import app.core.resources.ResourceManager as Marker

import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

/**
 * Created by Toothpick from the config model and the resource manager.
 */
@InjectConstructor
class UiConverter(
    private val configModel: ConfigModel,
    private val resourceManager: Marker,
) {

    /**
     * The connect-devices screen for a pin code: the helper line that names the code, and the QR
     * image from the config that leads to the app.
     */
    fun toQrCodeUi(pinCode: String): QrCodeUi = QrCodeUi(
        thirdText = resourceManager.getFormattedString(R.string.settings_qr_code_connect_devices_helper_three_text, pinCode),
        qrCodeUrl = configModel.tvQrCodeUrl,
    )

    /**
     * The account section's state: an account that may sign out on this device is Logout, any
     * other only merges devices.
     */
    fun convert(userInfo: UserInfo): AccountState = if (userInfo.isLogoutAvailable == true) {
        AccountState.Logout(userInfo.phone, userInfo.email, userInfo.accountId, userInfo.connectedDevicesCount)
    } else {
        AccountState.Merge(userInfo.phone, userInfo.email, userInfo.accountId, userInfo.connectedDevicesCount)
    }

    companion object

}
