package ru.fenvinor.sdk.data.repository

import app.menu.repository.FteOffersRepository
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor

/**
 * Implements FteOffersRepository with the database and config injected.
 */
@InjectConstructor
class FteOffersRepositoryImpl(
    private val database: ContentPayload,
    private val config: ConfigModel,
) : FteOffersRepository
