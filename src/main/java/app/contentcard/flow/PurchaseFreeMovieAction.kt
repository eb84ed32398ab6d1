/*
 * For one movie, requests recommendations and reloads the showcase collection from local data in
 * both the movie and kids catalogues, flags the user's movies for refresh, then emits a single
 * Unit.
 */
package app.contentcard.flow

import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade

internal class PurchaseFreeMovieAction (
	private val facade: ContentCardFeatureFacade,
	private val movieId : String
) {

	suspend operator fun invoke(collector: FlowCollector<Unit>) {
		// The calls run one after another, and Unit is emitted only after all of them return, so
		// an exception in any call means no signal is sent.
		facade.moviesUseCase.collectionListRepository.requestRecommendations(movieId)
		facade.moviesUseCase.collectionListRepository.refreshCollectionFromLocal("movieshowcase")
		facade.kidsUseCase.collectionListRepository.requestRecommendations(movieId)
		facade.kidsUseCase.collectionListRepository.refreshCollectionFromLocal("mainkids")
		facade.markMyMoviesForRefreshUseCase()
		collector.emit(Unit)
	}
}
