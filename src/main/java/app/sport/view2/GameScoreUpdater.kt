/*
 * Hides or shows the game score on an already loaded card, pushing the card again only when
 * visibility changes.
 */
package app.sport.view2

import ru.fenvinor.feature.draneTro.tv.presentation.GameCardViewModel
import ru.fenvinor.sdk.domain.entity.sport.Game

class GameScoreUpdater(
    listener: SportCollectionView,
    private val scoreUpdateListener: SportCollectionObserver,
    private val scoreVisibilityProvide: () -> Boolean
) : DraneTroUpdateDelegate<Game>(listener) {

    private var lastScoreVisible: Boolean? = null

    override fun onReload(willReloadCard: Boolean) {
        // The first load is skipped, and the visibility seen last is kept to drop repeats.
        if (willReloadCard) return

        val scoreVisible = scoreVisibilityProvide()
        if (lastScoreVisible != scoreVisible) {
            lastScoreVisible = scoreVisible
            // Fails with a ClassCastException unless the observer is a GameCardViewModel.
            val item = scoreUpdateListener as GameCardViewModel
            item.cardLiveData.value?.data?.let {
                it.isShowScoreEnabled = scoreVisible
                item.reloadedCardLiveData.value = it
            }
        }
    }
}
