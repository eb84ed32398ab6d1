package app.menu.repository

import kotlinx.coroutines.flow.Flow

/** Sends the SMS code for login or for confirming a phone. */
interface LoginContentSource {

    /** Sends the code and emits the normalized phone it went to. */
    fun sendSms(phone: String, forConfirmation: Boolean): Flow<String>
}
