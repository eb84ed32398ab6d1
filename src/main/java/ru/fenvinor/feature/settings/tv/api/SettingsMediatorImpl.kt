package ru.fenvinor.feature.settings.tv.api

import androidx.fragment.app.Fragment
import app.content.card2.DeepLinkTarget
import app.component.holder.ApiHolder
import app.component.holder.LazyComponentHolder
import app.core.feature.component.api.main.MainScreenProvider
import app.activation.ActivationState
import app.feature.api.settings.SettingsScreenFactory
import app.feature.api.settings.SettingsScreenProvider
import app.settings.tv.binding.SettingsComponent
import app.settings.tv.binding.FeatureComponent as SettingsFeatureDependencies
import app.settings.tv.binding.SettingsFeature as SettingsFeatureDependenciesImpl
import app.core.feature.settings.tv.presentation.account.info.AccountScreen
import app.core.feature.settings.tv.presentation.account.merge.MergeScreen
import app.settings.menu.ScreenName
import app.core.feature.settings.tv.presentation.menu.SettingsMenuDependencies
import app.settings.menu.SettingsMenuFragment
import addphone.ui.AddPhoneFragment
import addphone.ui.AddPhoneSuccessFragment
import app.core.feature.settings.tv.presentation.subscreen.SettingsSubscreenFragment
import ui.dialog.KeyHandlingDialogFragment
import ru.fenvinor.feature.main.tv.api.MainMediatorImpl
import toothpick.InjectConstructor
import toothpick.Toothpick

/**
 * Lazy holder for settings screens; every factory method builds the component first so the
 * returned screen can find its dependencies.
 */
@InjectConstructor
class SettingsMediatorImpl : LazyComponentHolder(), SettingsScreenProvider {
    override fun createDependencies(): Any {
        // Passes this holder into the dependencies, so they are tied to this mediator instance.
        return SettingsFeatureDependenciesImpl(this)
    }

    override fun createFeatureComponent(dependencies: Any): ApiHolder {
        // Casting fails with ClassCastException if createDependencies ever returns another type.
        return SettingsComponent(dependencies as SettingsFeatureDependencies)
    }

    override val api: SettingsScreenFactory = object : SettingsScreenFactory {
        override fun createAccountScreen(): KeyHandlingDialogFragment {
            // Called for its side effect of building the component; the returned value is ignored.
            getDependencies()
            return AccountScreen()
        }

        override fun createSubscreen(): Fragment {
            getDependencies()
            return SettingsSubscreenFragment()
        }

        override fun createChangeScreen(type: ActivationState): KeyHandlingDialogFragment {
            getDependencies()
            // The type is set after construction, so the fragment receives it before it is
            // attached.
            return AddPhoneSuccessFragment().apply {
                this.type = type
            }
        }

        override fun createConfirmScreen(type: ActivationState): KeyHandlingDialogFragment {
            getDependencies()
            return AddPhoneFragment().apply {
                this.type = type
            }
        }

        override fun openPromocode() {
            getDependencies()
            // Both lookups are lazy but each is read right away, so they resolve from the root
            // scope in the order they are used.
            val mainScreenProvider = lazy { Toothpick.openRootScope().getInstance(MainScreenProvider::class.java) }
            val menuDependencies = lazy { Toothpick.openRootScope().getInstance(SettingsMenuDependencies::class.java) }
            (mainScreenProvider.value as MainMediatorImpl).screenProvider.navigateTo(DeepLinkTarget.PROFILE)
            menuDependencies.value.router.screens.open(ScreenName.PROMOCODE_SCREEN_NAME)
        }

        override fun createPromoScreen(): Fragment {
            getDependencies()
            return SettingsMenuFragment()
        }

        override fun createDeviceScreen(): Fragment {
            getDependencies()
            return MergeScreen()
        }
    }

    /**
     * Returns the cached component, creating it on first call.
     */
    private fun getDependencies(): SettingsComponent {
        return createComponent() as SettingsComponent
    }
}
