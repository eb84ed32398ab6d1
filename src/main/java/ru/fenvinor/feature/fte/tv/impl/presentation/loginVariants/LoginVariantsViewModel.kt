package ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants

import androidx.lifecycle.MutableLiveData
import x0.a.o.j.marker.Marker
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
        with(resourceManager) {
            configModel.staticImagesSourceUrl + "/" +
                getString(R.string.fte_login_variants_background_url)
        }
    }

    private var items = emptyList<FteOffer>()

    /**
     * Offers load once when the view model is created; no loading or error state is posted, so a
     * failure leaves screenState empty.
     */
    init {
        launch {
            items = facade.getOffers()
            // Posted because the coroutine may run off the main thread.
            screenState.postValue(Resource.Success(items))
        }
    }

}
