/*
 * Binds the movies-hover converters as the implementations of three interfaces: the card item
 * mapper, the background mapper and the rail view holder factory. Each binding is a singleton, so
 * a scope that installs this module shares one instance of each.
 */
package ru.fenvinor.ui.tv.hover.presentation.movies.di

import ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesCellsUiConverterProxy
import ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesDetailsUiConverterProxy
import ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesRowUiConverter

import hover.cover.HoverCardItemMapper
import hover.cover.HoverBackgroundMapper
import app.tv.rail.factory.ViewHolderFactory

import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Модуль, связывающий конвертеры ховера фильмов с их реализациями
 * */
abstract class HoverMoviesModule : Module() {

    /**
     * The module is abstract, so these bindings are registered when a subclass instance is
     * constructed.
     */
    init {
        bind<HoverCardItemMapper<*, *>>().toClass<HoverMoviesCellsUiConverterProxy>().singleton()
        bind<HoverBackgroundMapper<*, *>>().toClass<HoverMoviesDetailsUiConverterProxy>().singleton()
        bind<ViewHolderFactory>().toClass<HoverMoviesRowUiConverter>().singleton()
    }
}
