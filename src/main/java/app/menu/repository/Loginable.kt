package app.menu.repository

import kotlinx.coroutines.flow.Flow

/** Something that can sign the app in again (by token or device). */
interface Loginable {

    fun login(): Flow<LoginableResult>
}
