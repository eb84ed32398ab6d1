/*
 * Factory for HoverMoviesViewModel on the kids hover rail. Each create call passes the injected
 * context, interactors and analytics into the view model. It also builds a new DetailsCache from
 * the three injected converters. The SavedStateHandle argument is not passed on.
 */
package ru.fenvinor.feature.kids.tv.hover.impl.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.viewmodel.factory.ViewModelFactory
import app.catalogue.hover.CollectionItem
import app.content.item.Background
import app.content.promo.settings.PromoInfoCache
import hover.cover.HoverBackgroundMapper
import x0.a.a.e.g.c.a.prefetch.DetailsCache
import ui.tv.hover.rail.listener.HoverRailListener
import hover.movies.viewmodel.coroutines.HoverMoviesViewModel
import toothpick.InjectConstructor
import ru.fenvinor.sdk.domain.analytics.rail.HoverRailAnalyticsInteractor
import ru.fenvinor.sdk.domain.usecase.hover.HoverMoviesInteractor
import ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesCellsUiConverterProxy
import ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesRowUiConverter

@InjectConstructor
internal class HoverKidsViewModelFactory(
    private val context: Context,
    private val dependencies: HoverRailListener,
    private val featureFacade: HoverMoviesInteractor,
    private val rowItemsUiConverter: HoverMoviesRowUiConverter,
    private val cellItemsUiConverter: HoverMoviesCellsUiConverterProxy,
    private val detailsItemsUiConverter: HoverBackgroundMapper<CollectionItem, Background>,
    private val mainMenuStateCallback: PromoInfoCache,
    private val analyticsInteractor: HoverRailAnalyticsInteractor
) : ViewModelFactory<HoverMoviesViewModel> {

    /**
     * "mainkids" is a fixed second argument. The same HoverRailListener is passed whole and also
     * supplies the separate railState and cardState arguments. Because DetailsCache is constructed
     * inside this expression, view models from separate create calls never share a cache instance.
     */
    override fun create(handle: SavedStateHandle): HoverMoviesViewModel = HoverMoviesViewModel(
        context,
        "mainkids",
        dependencies,
        dependencies.railState,
        dependencies.cardState,
        featureFacade,
        DetailsCache(
            rowItemsUiConverter,
            cellItemsUiConverter,
            detailsItemsUiConverter
        ),
        mainMenuStateCallback,
        analyticsInteractor
    )
}
