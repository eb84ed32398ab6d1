package ru.fenvinor.feature.fte.tv.impl.presentation.platforms

import androidx.lifecycle.MutableLiveData
import x0.a.o.j.marker.Marker
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.fte.di.FteDependencies
import kotlinx.coroutines.launch
import ru.fenvinor.feature.fte.tv.impl.FteNavigation
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.usecase.fte.FteFeatureFacade
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
internal class PlatformsViewModel(
    private val fteNavigation: FteNavigation,
    private val resourceManager: Marker,
    private val featureFacade: FteFeatureFacade,
    private val allErrorConverter: AllErrorConverter,
    private val dependencies: FteDependencies,
    private val configModel: ConfigModel
) : BaseViewModel() {

    private var isReady: Boolean = false

    /**
     * Computed once on first read; a later change to staticImagesSourceUrl or the string resource
     * is not picked up by this instance.
     */
    val backgroundUrl by lazy {
        // Joins with a single "/", so a base URL that already ends in "/" produces a double slash.
        configModel.staticImagesSourceUrl
            .plus("/")
            .plus(resourceManager.getString(R.string.fte_platforms_background_url))
    }

    val platforms = MutableLiveData<Resource<Unit>>()

    init {
        // The coroutine body is empty, so platforms is never set here and isReady stays false.
        launch {
        }
    }
}
