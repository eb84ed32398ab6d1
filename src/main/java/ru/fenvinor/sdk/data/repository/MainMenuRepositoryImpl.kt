package ru.fenvinor.sdk.data.repository

import app.menu.repository.MainMenuRepository
import app.serialization.codec.ContentPayload
import toothpick.InjectConstructor

/**
 * Reads the main menu from the injected database.
 */
@InjectConstructor
class MainMenuRepositoryImpl(
    val database: ContentPayload,
) : MainMenuRepository {

    /**
     * Drops the stored items of the collection behind this menu alias (such as "readytoplay" after
     * a purchase), so the menu loads them anew.
     */
    override fun refreshMenu(alias: String) = database.createElementQueries().invalidateCollection(alias)

    companion object
}
