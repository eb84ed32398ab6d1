/*
 * Toothpick module for the hover sport rail. It maps collection items to card content and to
 * backgrounds through the two converter proxies, and it supplies HoverSportViewModelFactory as the
 * ViewModelFactory. Each mapper and the factory is a singleton in the installing scope, while
 * HoverSportViewModel is built anew on each injection.
 */
package app.sport.scope

import app.catalogue.hover.CollectionItem
import app.content.item.Background
import app.content.item.ContentItem
import app.core.viewmodel.factory.ViewModelFactory
import app.sport.rail.HoverSportViewModel
import hover.cover.HoverBackgroundMapper
import hover.cover.HoverCardItemMapper
import ru.fenvinor.feature.sport.tv.hover.impl.presentation.HoverSportViewModelFactory
import ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportCellsUiConverterProxy
import ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportDetailUiConverterProxy
import toothpick.config.Module
import toothpick.ktp.binding.bind

class HoverSportModule : Module() {
    init {
        bind<HoverCardItemMapper<CollectionItem, ContentItem>>().toClass<HoverSportCellsUiConverterProxy>().singleton()
        bind<HoverBackgroundMapper<CollectionItem, Background>>().toClass<HoverSportDetailUiConverterProxy>().singleton()
        bind<ViewModelFactory<*>>()
            .toClass<HoverSportViewModelFactory>()
            .singleton()

        bind<HoverSportViewModel>()
    }
}
