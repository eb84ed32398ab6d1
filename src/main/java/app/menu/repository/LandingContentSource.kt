package app.menu.repository

import kotlin.reflect.KMutableProperty0

/** The landing shown after login and its notification. */
interface LandingContentSource {

    /** The stored first-time-setup state, read anew on each access. */
    val fteState: KMutableProperty0<String?>
}
