package app.catalogue.list.flow

import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase

// Body of the coroutine started from MoviesUseCase's loadCollectionList.
internal suspend fun MoviesUseCase.loadCollectionList() {
    // Suspends until the default channel is updated; any exception propagates to the caller.
    channelsUseCase.updateDefaultChannel()
}
