/*
 * Backs the TV settings support screen: it shows the device model, the chosen operator country and
 * that country's call-center phone. The stored country code seeds both LiveData fields at
 * construction, and setNewOperator saves a new code and updates both fields together. Every
 * emission of the navigation API flow triggers the inherited refresh. openTermsOfUse navigates
 * through the feature's shared terms navigation, so dependencies must be a SettingsFeature.
 */
package ru.fenvinor.feature.settings.tv.presentation.support

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.settings.common.support.CommonSupportViewModel
import app.settings.tv.binding.FeatureComponent
import app.settings.tv.binding.SettingsFeature
import app.content.card2.CountryCode
import app.menu.repository.DeviceInfo
import app.menu.repository.UserInfoRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.usecase.settings.GetCountryCodeUseCase
import ru.fenvinor.sdk.domain.usecase.settings.SetCountryCodeUseCase
import toothpick.InjectConstructor

@InjectConstructor
class SettingsSupportViewModel(
    userInfoRepository: UserInfoRepository,
    getCountryCodeUseCase: GetCountryCodeUseCase,
    private val setCountryCodeUseCase: SetCountryCodeUseCase,
    private val deviceInfo: DeviceInfo,
    private val configModel: ConfigModel,
    val dependencies: FeatureComponent
) : CommonSupportViewModel(configModel, userInfoRepository) {

    /**
     * Computed once, on first read, through DeviceModelGetter.
     */
    val deviceModel: String by lazy(DeviceModelGetter(deviceInfo))

    /**
     * Holds the call-center phone from configModel for the current country, not the country code
     * itself.
     */
    val countryCode = MutableLiveData<String>()
    val countryInfo = MutableLiveData<CountryCode>()

    init {
        countryInfo.value = CountryCode.fromCode(getCountryCodeUseCase.getCountryCode())
        // Reads the stored code again rather than reusing countryInfo, so both fields derive from
        // the same use case value.
        countryCode.value = configModel.getCallCenterPhone(getCountryCodeUseCase.getCountryCode())
        // Refresh whenever the flow emits, regardless of the emitted value
        launch {
            (dependencies as SettingsFeature).getNavigationApi().flow().collect { refresh() }
        }
    }

    /**
     * The operator's country picked in the selector; [index] is the country's number, its position
     * in the selector's values.
     */
    fun setNewOperator(context: Context, index: Int) {
        // Matches on number, not on enum position: index 3 selects the CountryCode whose number is
        // 3, and an unmatched index throws NoSuchElementException before anything is saved.
        val country = CountryCode.values().first { it.number == index }
        // The code is persisted before the LiveData fields change, so observers never see a
        // country that isn't stored yet.
        setCountryCodeUseCase.setCountryCode(country.code)
        countryInfo.value = country
        countryCode.value = configModel.getCallCenterPhone(country.code)
    }

    fun openTermsOfUse() {
        // The cast throws ClassCastException if dependencies is not a SettingsFeature.
        val termsNavigation = (dependencies as SettingsFeature).sharedStateLazy.get().termsNavigation
        termsNavigation.router.navigateTo(termsNavigation.termsOfUseScreen)
    }

    /**
     * Used as the lazy initializer, so deviceInfo.getModel() runs at most once per view model.
     */
    private class DeviceModelGetter(private val deviceInfo: DeviceInfo) : () -> String {
        override fun invoke(): String {
            return deviceInfo.getModel()
        }
    }
}
