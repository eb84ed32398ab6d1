/*
 * View model for the platforms step of the first-time setup. On creation, and again on each
 * error-view retry, it runs ResolveNextFragmentJob, whose outcome is shown through platforms.
 * onContinueClick reads isReady to choose between the login-variants screen and ending the setup
 * through FteFlowController.
 */
package ru.fenvinor.feature.fte.tv.impl.presentation.platforms

import androidx.lifecycle.MutableLiveData
import app.core.resources.ResourceManager as Marker
import app.core.resources.ResourceManager
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import android.view.View
import app.fte.api.FteApi
import app.fte.di.FteFlowController
import app.fte.platforms.ResolveNextFragmentJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.fenvinor.feature.fte.tv.impl.FteNavigation
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.usecase.fte.FteFeatureFacade
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class PlatformsViewModel(
    val fteNavigation: FteNavigation,
    private val resourceManager: Marker,
    val featureFacade: FteFeatureFacade,
    val allErrorConverter: AllErrorConverter,
    val dependencies: FteApi,
    private val configModel: ConfigModel
) : BaseViewModel() {

    /**
     * Starts false, so continuing ends the setup until isReady is set to true.
     */
    var isReady: Boolean = false

    /**
     * Built on first read from the config's static-images base, a "/" and a string resource.
     * Marker is an import alias of ResourceManager, so the cast always succeeds.
     */
    val backgroundUrl by lazy {
        configModel.staticImagesSourceUrl
            .plus("/")
            .plus((resourceManager as ResourceManager).getString(R.string.fte_platforms_background_url))
    }

    val platforms = MutableLiveData<Resource<Unit>>()

    init {
        resolveNextFragment()
    }

    /**
     * Asks whether logout is available; the answer decides where continue leads (see [isReady]).
     * Also the retry of the error view.
     */
    fun resolveNextFragment() {
        // On the main thread: dispatchTo sets the loading state at once, then collects on IO itself.
        launch(Dispatchers.Main) {
            ResolveNextFragmentJob(this@PlatformsViewModel).run()
        }
    }

    /**
     * Casting dependencies throws ClassCastException if the injected FteApi is not also an
     * FteFlowController.
     */
    fun onContinueClick(view: View) {
        if (isReady) {
            fteNavigation.router.navigateTo(fteNavigation.loginVariantsScreen)
        } else {
            (dependencies as FteFlowController).finishFte()
        }
    }
}
