package ru.fenvinor.sdk.data.repository

import app.serialization.codec.ContentPayload
import app.domain.download.ActivatedElement
import app.mapper.getBasicCoverUrl
import app.menu.repository.PromocodeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor

/**
 * Activates promo codes through the screen API; the client type and the API are public for the
 * promo code flow, which loads the activated element's products with them.
 */
@InjectConstructor
internal class PromocodeRepositoryImpl(
    val clientType: String,
    val authScreenApi: AuthScreenApi,
    private val database: ContentPayload,
    private val configModel: ConfigModel,
) : PromocodeRepository {

    /** The code is activated without forcing it over what the user already has. */
    override fun activatePromocode(promocode: String): Flow<ActivatedElement?> =
        authScreenApi.activatePromoCode(clientType, false, promocode).map { response ->
            val element = response.element
            val offer = response.activatedOffers?.items?.firstOrNull()
            if (element == null || offer == null) null else ActivatedElement(
                elementId = element.id,
                elementName = element.name.orEmpty(),
                elementAlias = element.alias.orEmpty(),
                elementType = element.type,
                elementCover = element.getBasicCoverUrl(),
                activatedOffer = offer
            )
        }
}
