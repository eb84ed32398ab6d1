package ru.fenvinor.sdk.data.repository

import app.menu.repository.CardStateStore
import app.serialization.codec.ContentPayload
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import ru.fenvinor.sdk.domain.entity.ElementType
import toothpick.InjectConstructor

/**
 * json is a plain constructor parameter, not a property, so it can only be used during
 * construction.
 */
@InjectConstructor
internal class DraneTroRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    val database: ContentPayload,
    json: Json,
    val catalogueEntityDomainConverter: CatalogueEntityDomainConverter,
) : CardStateStore {
    /**
     * The type field serializes as the ElementType constant name unless it carries a SerialName.
     */
    @Serializable
    private data class SetLikeRequest(
        val id: String,
        val type: ElementType,
        val like: Boolean,
    )
}
