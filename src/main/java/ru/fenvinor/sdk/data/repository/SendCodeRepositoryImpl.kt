/*
 * Requests an SMS code for a phone number through the unauthenticated API and emits the normalized
 * phone instead of the API's response, so callers continue with exactly the number that was sent.
 */
package ru.fenvinor.sdk.data.repository

import app.mapper.toRequestPhone
import app.menu.repository.LoginContentSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.data.api.NonAuthScreenApi
import toothpick.InjectConstructor

@InjectConstructor
internal class SendCodeRepositoryImpl(
    private val clientType: String,
    private val nonAuthScreenApi: NonAuthScreenApi
) : LoginContentSource {

    override fun sendSms(phone: String, forConfirmation: Boolean): Flow<String> {
        val requestPhone = phone.toRequestPhone()
        return nonAuthScreenApi.sendSmsCode(clientType = clientType, phone = requestPhone, forConfirmation = forConfirmation).map { requestPhone }
    }
}
