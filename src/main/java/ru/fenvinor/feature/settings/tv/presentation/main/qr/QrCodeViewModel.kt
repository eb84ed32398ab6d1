/*
 * Builds, once at creation, the call-center phone and email shown beside a QR code and publishes
 * them together as a single pair.
 */
package ru.fenvinor.feature.settings.tv.presentation.main.qr

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.image.loader.formatPhone as formatRusPhone
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.usecase.settings.GetCountryCodeUseCase
import toothpick.InjectConstructor

@InjectConstructor
internal class QrCodeViewModel(
    private val configModel: ConfigModel,
    private val countryCodeUseCase: GetCountryCodeUseCase
) : BaseViewModel() {

    val qrCodeData = MutableLiveData<Pair<String?, String?>>()

    init {
        val countryCode = countryCodeUseCase.getCountryCode()
        // The phone is looked up for the current country code and formatted only when present, so
        // the first element may be null.
        qrCodeData.value = configModel
            .getCallCenterPhone(countryCode)
            ?.formatRusPhone() to configModel.callCenterEmail
    }
}
