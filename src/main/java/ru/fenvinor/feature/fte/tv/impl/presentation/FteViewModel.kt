/*
 * Starts loading the first-time-setup screen backgrounds as soon as the view model is created, so
 * the images can be ready before those screens show. Each URL is the config's static image source,
 * a slash and a path from string resources; the special offers screen's background is not among
 * them.
 */
package ru.fenvinor.feature.fte.tv.impl.presentation

import app.core.resources.ResourceManager as Marker
import app.core.resources.ResourceManager
import app.core.viewmodel.BaseViewModel
import app.fte.api.FteApi
import app.image.loader.loadImageWithPriority
import ru.fenvinor.feature.fte.tv.impl.FteNavigation
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class FteViewModel(
    dependencies: FteApi,
    fteNavigation: FteNavigation,
    resourceManager: Marker,
    configModel: ConfigModel
) : BaseViewModel() {

    init {
        // Preloads the FTE screen backgrounds
        listOf(
            (resourceManager as ResourceManager).getString(R.string.fte_quality_background_url),
            resourceManager.getString(R.string.fte_platforms_background_url),
            resourceManager.getString(R.string.fte_login_variants_background_url)
        ).forEach { loadImageWithPriority(configModel.staticImagesSourceUrl + "/" + it) }
    }
}
