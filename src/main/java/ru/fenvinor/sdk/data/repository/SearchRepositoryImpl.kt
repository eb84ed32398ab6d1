/*
 * Turns search queries and top-search requests into flows of elements. Each API flow is handed to
 * TopSearchFlow along with this repository, the requested offset and true.
 */
package ru.fenvinor.sdk.data.repository

import app.serialization.codec.ContentPayload
import app.menu.repository.SearchRepository
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import app.apm.repository.TopSearchFlow
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import toothpick.InjectConstructor

@InjectConstructor
class SearchRepositoryImpl(
    @JvmField val clientType: String,
    @JvmField val api: AuthScreenApi,
    @JvmField val database: ContentPayload,
) : SearchRepository {

    override fun search(query: String, limit: Int, offset: Int): Flow<ElementResponse> =
        TopSearchFlow(api.search(clientType, query, limit, offset), this, offset, true)

    override fun getTopSearch(limit: Int, offset: Int): Flow<ElementResponse> =
        TopSearchFlow(api.getTopSearch(clientType, limit, offset), this, offset, true)
}
