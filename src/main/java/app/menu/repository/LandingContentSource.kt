package app.menu.repository

import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.flow.Flow

/** The landing shown after login and its notification. */
interface LandingContentSource {

    /** The stored first-time-setup state, read anew on each access. */
    val fteState: KMutableProperty0<String?>

    /** Marks the landing's notification [notificationId] as seen on the server; emits once when done. */
    fun consumeNotification(notificationId: String): Flow<Unit>
}
