/*
 * Concrete ScreenException that passes all six values to the base class unchanged.
 */
package app.error.screen

class SimpleScreenException(
    imageRes: Int,
    title: String,
    description: String,
    footer: String,
    cause: Throwable?,
    errorCode: String? = null
) : ScreenException(imageRes, title, description, footer, cause, errorCode)
