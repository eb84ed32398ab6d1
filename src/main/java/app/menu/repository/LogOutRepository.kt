package app.menu.repository

import kotlinx.coroutines.flow.Flow

/** Signs the user out on the server and drops the stored session data. */
interface LogOutRepository {

    fun logout(): Flow<Unit>
}
