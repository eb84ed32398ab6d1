package ru.fenvinor.feature.settings.tv.api

import app.component.holder.LazyComponentHolder
import app.activation.PurchaseScreenApi
import app.activation.PurchaseScreenProvider
import app.settings.tv.binding.SettingsComponent
import app.settings.tv.binding.FeatureComponent as SettingsFeatureDependencies
import app.settings.tv.binding.SettingsFeature as SettingsFeatureDependenciesImpl
import toothpick.InjectConstructor

/**
 * Lazy holder for settings screens; the screens come from the component's api (TvFeatureImpl), so
 * asking for the api builds the component first and the returned screen can find its
 * dependencies.
 */
@InjectConstructor
class SettingsMediatorImpl : LazyComponentHolder<SettingsFeatureDependencies, SettingsComponent>(),
    PurchaseScreenProvider {
    override fun createDependencies(): SettingsFeatureDependencies {
        // Passes this holder into the dependencies, so they are tied to this mediator instance.
        return SettingsFeatureDependenciesImpl(this)
    }

    override fun buildComponent(dependencies: SettingsFeatureDependencies): SettingsComponent {
        return SettingsComponent(dependencies)
    }

    override fun getApi(): PurchaseScreenApi {
        return requireComponent().getApi() as PurchaseScreenApi
    }
}
