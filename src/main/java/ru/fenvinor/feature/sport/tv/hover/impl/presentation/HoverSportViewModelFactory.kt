/*
 * Builds a HoverSportViewModel on request, using dependencies injected once into this factory.
 * Each create call makes a new view model and a new DetailsCache. The context, DraneTroFactory,
 * PromoInfoCache, interactor and the three converters are the same instances for every view model
 * this factory produces.
 */
package ru.fenvinor.feature.sport.tv.hover.impl.presentation

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.viewmodel.factory.ViewModelFactory
import app.content.promo.settings.PromoInfoCache
import app.sport.factory.DraneTroFactory
import app.sport.rail.HoverSportViewModel
import x0.a.a.e.g.c.a.prefetch.DetailsCache
import ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportCellsUiConverterProxy
import ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportDetailUiConverterProxy
import ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportRowUiConverter
import ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportInteractor
import toothpick.InjectConstructor

@InjectConstructor
internal class HoverSportViewModelFactory(
    context: Context,
    dependencies: DraneTroFactory,
    mainMenuStateCallback: PromoInfoCache,
    interactor: HoverSportInteractor,
    rowUiConverter: HoverSportRowUiConverter,
    cellsUiConverter: HoverSportCellsUiConverterProxy,
    detailsUiConverter: HoverSportDetailUiConverterProxy
) : ViewModelFactory<ViewModel> {

    private val context = context
    private val dependencies = dependencies
    private val mainMenuStateCallback = mainMenuStateCallback
    private val interactor = interactor
    private val rowUiConverter = rowUiConverter
    private val cellsUiConverter = cellsUiConverter
    private val detailsUiConverter = detailsUiConverter

    /**
     * The handle is not used, so HoverSportViewModel receives nothing from saved state through
     * this path. The row, cells and details converters are bundled into the DetailsCache by named
     * arguments, so their order here does not matter.
     */
    override fun create(handle: SavedStateHandle): ViewModel {
        return HoverSportViewModel(
            context,
            dependencies,
            mainMenuStateCallback,
            interactor,
            DetailsCache(
                rowItemsUiConverter = rowUiConverter,
                cellsUiConverter = cellsUiConverter,
                detailsItemsUiConverter = detailsUiConverter,
            )
        )
    }
}
