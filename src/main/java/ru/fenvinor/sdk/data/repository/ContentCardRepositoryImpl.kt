package ru.fenvinor.sdk.data.repository

import app.common.marker.Dismissible
import app.menu.repository.ContentCardRepository
import app.serialization.codec.ContentPayload
import kotlinx.serialization.json.Json
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor

/**
 * Constructor-injected dependencies for content card data.
 */
@InjectConstructor
internal class ContentCardRepositoryImpl(
    private val clientType: String,
    private val authApi: AuthScreenApi,
    private val database: ContentPayload,
    private val dataSource: Dismissible,
    private val configModel: ConfigModel,
    private val json: Json
) : ContentCardRepository {
}
