package ru.fenvinor.feature.settings.tv.presentation.account.models

import app.settings.mergeaccount.model.QrCodeUi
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

    companion object

}
