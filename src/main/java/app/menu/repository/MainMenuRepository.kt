package app.menu.repository

/** The stored main menu. */
interface MainMenuRepository {

    /** Marks the menu item with the given alias for reloading. */
    fun refreshMenu(alias: String)
}
