/*
 * Builds the settings menu view model from the injected dependencies, analytics marker and
 * resources, passing through the saved-state handle given to each create call.
 */
package ru.fenvinor.feature.settings.tv.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventMarker
import app.settings.tv.binding.FeatureComponent as SettingsFeatureDependencies
import app.settings.tv.binding.SettingsFeature
import app.core.resources.ResourceManager
import app.core.viewmodel.factory.ViewModelFactory
import ru.fenvinor.feature.settings.tv.presentation.menu.SettingsMenuViewModel
import toothpick.InjectConstructor

@InjectConstructor
public class SettingsMenuViewModelFactory(
    private val dependencies: SettingsFeatureDependencies,
    private val analytics: EventMarker,
    private val resources: ResourceManager,
) : ViewModelFactory<ViewModel> {

    override fun create(handle: SavedStateHandle): ViewModel {
        // The injected dependencies must be a SettingsFeature at runtime; any other implementation
        // makes this cast throw ClassCastException.
        return SettingsMenuViewModel(
            dependencies as SettingsFeature,
            analytics,
            resources,
            handle
        )
    }
}
