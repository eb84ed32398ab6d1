package app.login.di

/**
 * The login's moves between its own screens, as the login view model asks for them.
 */
interface LoginRouter {

    /** Opens the phone screen over the current one. */
    fun openAuth()

    /** Opens the code screen over the phone screen. */
    fun openCode()

    /** Goes back to the phone screen, dropping the screens above it. */
    fun backToAuth()
}
