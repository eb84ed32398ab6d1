package app.menu.repository

import kotlinx.coroutines.flow.Flow

/** The top menu, loaded from the server and stored with its offers. */
interface TopMenuRepository {

    fun loadTopMenu(): Flow<Unit>
}
