package ru.fenvinor.sdk.data.repository

import app.serialization.codec.ContentPayload
import app.sdk.core.domain.repository.PromocodeRepository
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor

/**
 * Declares only constructor dependencies; all PromocodeRepository behaviour comes from the
 * interface.
 */
@InjectConstructor
internal class PromocodeRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    private val database: ContentPayload,
    private val configModel: ConfigModel,
) : PromocodeRepository
