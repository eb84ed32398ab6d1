package app.menu.repository

import kotlinx.coroutines.flow.Flow

/** Connecting a device or merging accounts by a pin code. */
interface AccountMergeGateway {

    /** Asks the server for a pin code that another device can enter; emits the pin. */
    fun getPinCode(): Flow<String>
}
