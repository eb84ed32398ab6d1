package ru.fenvinor.sdk.data.repository

import app.serialization.codec.ContentPayload
import app.menu.repository.SearchRepository
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import toothpick.InjectConstructor

/**
 * Holds injected client type, API and database; no members are declared in this class body.
 */
@InjectConstructor
internal class SearchRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    private val database: ContentPayload,
) : SearchRepository
