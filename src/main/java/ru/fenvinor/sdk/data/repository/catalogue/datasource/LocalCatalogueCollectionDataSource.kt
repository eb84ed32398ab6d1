/*
 * Gives repositories the database handle they create element queries from.
 */
package ru.fenvinor.sdk.data.repository.catalogue.datasource

import app.serialization.codec.ContentPayload
import toothpick.InjectConstructor

@InjectConstructor
class LocalCatalogueCollectionDataSource(
    val database: ContentPayload
)
