/*
 * Pairs an element response with a server time value stored as Long.
 */
package app.content.card2

import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

data class ElementResponseWithTime(
        val element: ElementResponse,
        val serverTime: Long
)
