/*
 * Supplies one ready-made cache or flag object per type to the scope this module is installed in.
 * Every class injecting a type such as PhoneValidFlag therefore reads and writes the same object.
 */
package app.tv.di.modules

import app.activation.phone.ActivationFlagCache
import app.activation.phone.ActivationResultCache
import app.activation.phone.PhoneChangeCache
import app.activation.phone.PhoneResendFlag
import app.activation.phone.PhoneRetryFlag
import app.activation.phone.PhoneValidFlag
import app.activation.phone.LiveContentCache
import app.content.flags.ContentTypeState
import app.content.promo.settings.FloatSettingLiveData
import app.content.promo.settings.PromoInfoCache
import app.content.tv.TvPanelVisibleFlag
import toothpick.config.Module
import toothpick.ktp.binding.bind

class InstanceModule : Module() {

    init {
        // Each object is constructed right here when the module is created, not on first
        // injection. Installing the module in a second scope would produce a separate set of
        // objects.
        bind<PromoInfoCache>().toInstance(PromoInfoCache())
        bind<FloatSettingLiveData>().toInstance(FloatSettingLiveData())
        bind<ActivationFlagCache>().toInstance(ActivationFlagCache())
        bind<PhoneValidFlag>().toInstance(PhoneValidFlag())
        bind<PhoneRetryFlag>().toInstance(PhoneRetryFlag())
        bind<ContentTypeState>().toInstance(ContentTypeState())
        bind<TvPanelVisibleFlag>().toInstance(TvPanelVisibleFlag())

        bind<PhoneChangeCache>().toInstance(PhoneChangeCache())
        bind<LiveContentCache>().toInstance(LiveContentCache())
        bind<ActivationResultCache>().toInstance(ActivationResultCache())
        bind<PhoneResendFlag>().toInstance(PhoneResendFlag())
    }
}
