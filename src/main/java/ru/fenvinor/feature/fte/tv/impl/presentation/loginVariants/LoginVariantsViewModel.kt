package ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants

import androidx.lifecycle.MutableLiveData
import app.core.resources.ResourceManager as Marker
import app.core.resources.ResourceManager
import app.fte.di.FteFlowController
import kotlinx.coroutines.flow.first
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.content.card2.FteOffer
import app.fte.api.FteApi
import kotlinx.coroutines.launch
import ru.fenvinor.feature.fte.tv.impl.FteNavigation
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.usecase.fte.FteFeatureFacade
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class LoginVariantsViewModel(
    private val dependencies: FteApi,
    private val fteNavigation: FteNavigation,
    private val resourceManager: Marker,
    private val configModel: ConfigModel,
    private val facade: FteFeatureFacade,
    private val allErrorConverter: AllErrorConverter
) : BaseViewModel() {
    val screenState = MutableLiveData<Resource<List<FteOffer>>>()
    /**
     * Lazy, so the URL is built once on first access and reused.
     */
    val backgroundUrl = lazy {
        with(resourceManager as ResourceManager) {
            configModel.staticImagesSourceUrl + "/" +
                getString(R.string.fte_login_variants_background_url)
        }
    }

    private var items = emptyList<FteOffer>()

    /**
     * Offers load once when the view model is created; no loading state is posted, and a failure
     * is posted as an error, whose retry loads them again.
     */
    init {
        // Posted because the coroutine may run off the main thread.
        dispatchFrom(screenState) { facade.getFteOffers().first().also { items = it } }
    }

    /**
     * Loads the offers again after an error.
     */
    fun retry() {
        screenState.value = Resource.Loading()
        dispatchFrom(screenState) { facade.getFteOffers().first().also { items = it } }
    }

    /**
     * A new user goes on to the special offers; an empty list leaves nothing to choose from, so
     * the first-run flow ends at once instead.
     */
    fun continueAsNewUser() {
        if (items.isEmpty()) {
            (dependencies as FteFlowController).finishFte()
        } else {
            fteNavigation.router.navigateTo(fteNavigation.specialOffersScreen)
        }
    }

    /**
     * A user with an account goes to the phone login; the first-run flow is marked finished.
     */
    fun continueWithLogin() {
        val flowController = dependencies as FteFlowController
        flowController.getRouter().authNavigation.openAuth()
        flowController.setFteFinished()
    }
}
