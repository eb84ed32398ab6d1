package ru.fenvinor.sdk.data.repository

import app.catalogue.collection2.CataloguePagination
import app.menu.repository.MyMoviesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import toothpick.InjectConstructor

@InjectConstructor
internal class MyMoviesRepositoryImpl(
    private val clientType: String,
    private val authApi: AuthScreenApi
) : MyMoviesRepository {

    /**
     * Volatile so a write of the loaded flag from one thread is seen by readers on other threads.
     */
    @Volatile
    private var loaded: Boolean = false
    private val cachedPage = CataloguePagination(emptyList(), 0, 0)
    /**
     * The state flow starts from the empty cached page, so collectors get an empty list before
     * anything loads.
     */
    private val state = MutableStateFlow(cachedPage)

}
