package app.menu.repository

import kotlinx.coroutines.flow.Flow

/** Login through the device management platform (APM). */
interface ApmRepository : Loginable {

    /** Logs in (registering when new) with the phone that received the SMS and its [code]. */
    fun loginByPhone(phone: String, code: String): Flow<LoginableResult>
}
