package ru.fenvinor.sdk.data.repository

import app.menu.repository.SportItemRepository
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import toothpick.InjectConstructor

/**
 * Gets the database and catalogue converter through constructor injection.
 */
@InjectConstructor
class AddPhoneSuccessRepositoryImpl(
    private val database: ContentPayload,
    private val catalogueEntityDomainConverter: CatalogueEntityDomainConverter,
) : SportItemRepository {
}
