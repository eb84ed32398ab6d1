package app.menu.repository

import app.content.card2.FteOffer
import kotlinx.coroutines.flow.Flow

/** The special offers shown at first-time setup. */
interface FteOffersRepository {

    fun getFteOffers(): Flow<List<FteOffer>>
}
