/*
 * Maps a card to a subscription purchase option: Inactive when purchased or free, otherwise Svod
 * in subscription mode, else Tvod if transactional, else Pending.
 */
package app.network.callback

import app.content.card2.ContentCard
import app.domain.entry.BaseState
import app.domain.entry.PurchaseOption
import app.mapper.getSvodAction
import app.mapper.getTvodAction

class SvodActionResolver : ResultMapper {
    override fun map(
        contentCard: ContentCard,
    ): BaseState {
        val purchaseInfo = contentCard.purchaseInfo

        return when {
            purchaseInfo.isPurchased || purchaseInfo.isFreeContent -> {
                PurchaseOption.Inactive
            }

            // Subscription mode is checked before transactional, so a card with both flags gets
            // only the Svod option.
            purchaseInfo.isInSubscriptionMode -> {
                val svodAction = contentCard.getSvodAction()

                PurchaseOption.Svod(svodAction)
            }

            contentCard.purchaseInfo.isTransactional -> {
                val tvodAction = contentCard.getTvodAction()
                PurchaseOption.Tvod(tvodAction)
            }

            else -> PurchaseOption.Pending
        }
    }
}
