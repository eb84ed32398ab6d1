package app.database.queries

import app.ui.contracts.ScreenApiOfferQueriesContract

/**
 * Holds the offer queries contract and declares no members of its own.
 */
class ScreenApiOfferRepository(
    private val screenApiOfferQueries: ScreenApiOfferQueriesContract
)
