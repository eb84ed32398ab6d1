package app.ui.contracts

import app.core.codec.Codec
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.FteActionResponse

/**
 * Bundles String codecs by response type. Both landing adapters use FteActionResponse.
 */
class ScreenApiOfferAdapter(
    val subscriptionsAdapter: Codec<ElementRelationListResponse, String>,
    val landingActionAdapter: Codec<FteActionResponse, String>,
    val tvLandingActionAdapter: Codec<FteActionResponse, String>
)
