/*
 * Assembles HoverMoviesViewModel for the hover movies rail from injected interactors, UI
 * converters and the rail dependencies. create passes the view model the railState and cardState
 * read from the same HoverRailApi instance. It also bundles the three converters into a
 * DetailsCache and supplies a fixed screen string.
 */
package ru.fenvinor.feature.movies.tv.hover.impl.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.viewmodel.factory.ViewModelFactory
import app.catalogue.hover.CollectionItem
import app.content.promo.settings.PromoInfoCache
import app.hover.rail.di.HoverRailApi
import app.hover.rail.di.HoverRailImpl
import hover.movies.viewmodel.coroutines.HoverMoviesViewModel
import hover.cover.HoverBackgroundMapper
import app.content.item.Background
import x0.a.a.e.g.c.a.prefetch.DetailsCache
import ru.fenvinor.sdk.domain.analytics.rail.HoverRailAnalyticsInteractor
import ru.fenvinor.sdk.domain.usecase.hover.HoverMoviesInteractor
import ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesCellsUiConverterProxy
import ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesRowUiConverter
import toothpick.InjectConstructor

@InjectConstructor
internal class HoverMainMoviesViewModelFactory(
    val context: Context,
    val dependencies: HoverRailApi,
    val featureFacade: HoverMoviesInteractor,
    val rowItemsUiConverter: HoverMoviesRowUiConverter,
    val cellItemsUiConverter: HoverMoviesCellsUiConverterProxy,
    val detailsItemsUiConverter: HoverBackgroundMapper<CollectionItem, Background>,
    val mainMenuStateCallback: PromoInfoCache,
    val analyticsInteractor: HoverRailAnalyticsInteractor
) : ViewModelFactory<HoverMoviesViewModel> {

    /**
     * The arguments are positional, so their order must match HoverMoviesViewModel's constructor.
     * railState and cardState are read from dependencies on each call. A new DetailsCache is built
     * for every view model, so separate instances never share one cache object.
     */
    override fun create(handle: SavedStateHandle): HoverMoviesViewModel {
        return HoverMoviesViewModel(
            context,
            "movieshowcase",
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
}
