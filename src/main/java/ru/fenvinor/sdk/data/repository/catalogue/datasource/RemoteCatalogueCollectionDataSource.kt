package ru.fenvinor.sdk.data.repository.catalogue.datasource

import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import toothpick.InjectConstructor

/**
 * Holds the API client and the client type string used for remote requests.
 */
@InjectConstructor
class RemoteCatalogueCollectionDataSource(
    private val api: AuthScreenApi,
    private val clientType: String
) {
}
