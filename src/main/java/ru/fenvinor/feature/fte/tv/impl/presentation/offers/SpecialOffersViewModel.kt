package ru.fenvinor.feature.fte.tv.impl.presentation.offers

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.fte.api.FteApi
import app.fte.offer.LoadUserOffersCoroutine
import app.fte.offer.UiFteOffer
import app.analytics.EventMarker
import app.content.card2.FteOffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.fenvinor.sdk.domain.usecase.fte.FteFeatureFacade
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor

@InjectConstructor
class SpecialOffersViewModel(
    @JvmField val dependencies: FteApi,
    @JvmField val errorConverter: AllErrorConverter,
    val featureFacade: FteFeatureFacade,
    @JvmField val analytics: EventMarker
) : BaseViewModel() {

    /**
     * Offers are exposed as a Resource so the screen can tell loading, data and error apart.
     */
    val offersState = MutableLiveData<Resource<List<UiFteOffer>>>()
    val selectedOffer = MutableLiveData<UiFteOffer>()

    /**
     * Starts empty, so any reader sees an empty list rather than null before offers arrive.
     */
    @JvmField
    var offersList: List<FteOffer> = emptyList()

    init {
        fetchOffers()
    }

    /** Loads the offers into [offersState]; the error view's retry calls it again. */
    fun fetchOffers() {
        // On the main thread, as dispatchTo sets the loading state at once (it collects on IO itself).
        launch(Dispatchers.Main) { LoadUserOffersCoroutine(this@SpecialOffersViewModel)() }
    }

    companion object
}
