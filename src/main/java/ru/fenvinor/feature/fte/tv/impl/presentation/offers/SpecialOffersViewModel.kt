package ru.fenvinor.feature.fte.tv.impl.presentation.offers

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.fte.api.FteApi
import app.fte.offer.UiFteOffer
import app.analytics.EventMarker
import app.content.card2.FteOffer
import kotlinx.coroutines.launch
import ru.fenvinor.sdk.domain.usecase.fte.FteFeatureFacade
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor

@InjectConstructor
class SpecialOffersViewModel(
    private val dependencies: FteApi,
    private val allErrorConverter: AllErrorConverter,
    val featureFacade: FteFeatureFacade,
    private val analytics: EventMarker
) : BaseViewModel() {

    /**
     * Offers are exposed as a Resource so the screen can tell loading, data and error apart.
     */
    val offersState = MutableLiveData<Resource<List<UiFteOffer>>>()
    val selectedOffer = MutableLiveData<UiFteOffer>()

    /**
     * Starts empty, so any reader sees an empty list rather than null before offers arrive.
     */
    private var offersList: List<FteOffer> = emptyList()

    init {
        // The coroutine body is empty, so construction starts no loading and offersState,
        // selectedOffer and offersList keep their initial values.
        launch {
        }
    }

    companion object
}
