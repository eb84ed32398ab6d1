/*
 * Base error for screens, holding an image, three texts and an optional code. Its message is the
 * cause's message, or null when there is no cause.
 */
package app.error.screen

import tv.fenvinor.androidtv.R

open class ScreenException(
    open val imageRes: Int = R.drawable.image_general_error_something_went_wrong ,
    open val title: String,
    open val description: String,
    open val footer: String,
    override val cause: Throwable?,
    open val errorCode: String? = null,
) : Throwable(cause?.message)
