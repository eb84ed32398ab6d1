package app.menu.repository

import kotlinx.coroutines.flow.Flow

/** The profile changes made from the settings menu (UpdateUserRepository). */
interface MenuRepository {

    /** Sets the confirmed phone of the profile; the code is the one sent by SMS. */
    suspend fun updatePhone(phone: String, code: String, sportActivationType: String?): Flow<Unit>
}
