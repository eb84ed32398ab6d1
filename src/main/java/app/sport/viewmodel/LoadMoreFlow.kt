/*
 * Turns each later page of a tournament into one flat list. Collecting LoadMoreFlow collects the
 * source through LoadMoreCollector, which converts the page's items and appends them to the view
 * model's gridItems. It then emits the header plus every item held so far as PlainItems.
 */
package app.sport.viewmodel

import app.domain.onair.TournamentShowcase
import app.sport.model2.RailItemList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreFlow(
    val source: Flow<TournamentShowcase>,
    val viewModel: TournamentViewModel
) : Flow<RailItemList.PlainItems> {
    override suspend fun collect(collector: FlowCollector<RailItemList.PlainItems>) {
        source.collect(LoadMoreCollector(collector, this))
    }

    class LoadMoreCollector(
        val collector: FlowCollector<RailItemList.PlainItems>,
        val flow: LoadMoreFlow
    ) : FlowCollector<TournamentShowcase> {
        override suspend fun emit(value: TournamentShowcase) {
            val result = with(flow.viewModel) {
                gridItems.addAll(
                    collectionConverter.convertItems(
                        value.tournamentCollection.items,
                        sportFeatureInteractor.isSportScoreEnabled()
                    )
                )
                // The whole accumulated grid is emitted, not only the new page, so the screen gets
                // one longer list each time.
                RailItemList.PlainItems(value.withTournamentHeader(gridItems))
            }
            collector.emit(result)
        }
    }
}
