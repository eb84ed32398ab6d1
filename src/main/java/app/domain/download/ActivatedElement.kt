/*
 * Holds an element's id, name, alias, type and optional cover, together with the offer response
 * activated for it.
 */
package app.domain.download

import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.OfferResponse

data class ActivatedElement(
    val elementId: String,
    val elementName: String,
    val elementAlias: String,
    val elementType: ElementType,
    val elementCover: String?,
    val activatedOffer: OfferResponse
)
