package ru.fenvinor.sdk.data.repository

import app.menu.repository.MainMenuRepository
import app.serialization.codec.ContentPayload
import toothpick.InjectConstructor

/**
 * Reads the main menu from the injected database.
 */
@InjectConstructor
class MainMenuRepositoryImpl(
    private val database: ContentPayload,
) : MainMenuRepository {

    companion object
}
