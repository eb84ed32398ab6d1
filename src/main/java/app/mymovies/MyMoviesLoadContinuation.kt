/*
 * Loads the My Movies collection list once, then invalidates every listed collection except the
 * "baggednotpurchased" and "readytoplay" ones. Responses come from the auth API for the
 * repository's client type, are wrapped in MyMoviesResponseFlow, go to GetMyMoviesLambda through
 * onEach, and are converted by MyMoviesFlow.
 */
package app.mymovies

import app.apm.repository.GetMyMoviesLambda
import app.apm.repository.MyMoviesResponseFlow
import app.catalogue.model.CataloguePagination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.data.repository.MyMoviesRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import ru.fenvinor.sdk.domain.usecase.mymovies.MyMoviesInteractor

suspend fun myMoviesLoadContinuation(interactor: MyMoviesInteractor) {
    val useCase = interactor.getMyMoviesUseCase
    val repo = useCase.myMoviesRepository as MyMoviesRepositoryImpl
    val rawFlow: Flow<ScreenApiResponse> =
        repo.authApi.getMyMoviesCollectionList(repo.clientType)
    val apiFlow =
        MyMoviesResponseFlow(rawFlow)
    val getMyMoviesLambda =
        GetMyMoviesLambda(repo, null)
    val handledFlow =
        apiFlow.onEach(getMyMoviesLambda)
    val myMoviesFlow: Flow<CataloguePagination> =
        MyMoviesFlow(handledFlow, useCase)

    // first() takes one page and cancels the upstream; it throws NoSuchElementException if the
    // flow completes empty.
    val result = myMoviesFlow.first() as CataloguePagination
    result.items.forEach { col ->
        val status = col.details.status
        // Example: statuses [readytoplay, x] invalidate only x.
        if (status != "baggednotpurchased" && status != "readytoplay") {
            interactor.invalidateCollectionUseCase(status)
        }
    }
}
