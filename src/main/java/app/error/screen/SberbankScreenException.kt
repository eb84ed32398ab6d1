/*
 * Screen error that forwards logo as the inherited imageRes and adds error text, a boolean flag
 * and an optional phone.
 */
package app.error.screen

import java.io.Serializable

class SberbankScreenException(
    val logo : Int,
    val error: String,
    val isSberbank: Boolean,
    title: String,
    description: String,
    footer: String,
    cause: Throwable?,
    val phone : String? = null
) : ScreenException(
    imageRes = logo,
    title = title,
    description = description,
    footer = footer,
    cause = cause
), Serializable
