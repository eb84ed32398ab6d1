/*
 * View model for the quality step of the first-time setup. Creating it marks the setup as started,
 * it offers a lazily built background URL, and completeFte moves on to the platforms screen.
 */
package ru.fenvinor.feature.fte.tv.impl.presentation.qualty

import app.core.resources.ResourceManager as Marker
import app.core.resources.ResourceManager
import app.core.viewmodel.BaseViewModel
import app.domain.progress.ProgressState
import ru.fenvinor.feature.fte.tv.impl.FteNavigation
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.usecase.fte.FteFeatureFacade
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
internal class QualityViewModel(
    private val fteNavigation: FteNavigation,
    private val resourceManager: Marker,
    private val configModel: ConfigModel,
    private val fteFeatureFacade: FteFeatureFacade
) : BaseViewModel() {

    /**
     * Computed once on first read by joining the config's static-images base, "/" and the quality
     * background resource string.
     */
    val backgroundUrl by lazy {
        configModel.staticImagesSourceUrl
            .plus("/")
            .plus((resourceManager as ResourceManager).getString(R.string.fte_quality_background_url))
    }

    init {
        // Runs once per view model instance, so the setup state becomes STARTED as soon as this
        // screen's view model is created.
        fteFeatureFacade.setFteState(ProgressState.STARTED)
    }

    /**
     * The quality step is done: the setup goes on to the platforms screen.
     */
    fun completeFte() {
        fteNavigation.router.navigateTo(fteNavigation.platformsScreen)
    }
}
