package ru.fenvinor.sdk.data.repository

import app.menu.repository.SportHomeRepository
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.converters.ElementResponseSportCollectionConverter
import toothpick.InjectConstructor

/**
 * Toothpick builds this through the annotated constructor, so every parameter type must be bound
 * in scope.
 */
@InjectConstructor
internal class SportRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    private val database: ContentPayload,
    private val elementResponseSportCollectionConverter: ElementResponseSportCollectionConverter
) : SportHomeRepository
