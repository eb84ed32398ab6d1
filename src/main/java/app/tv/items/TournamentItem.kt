/*
 * Immutable tournament card data whose type is always TOURNAMENT, a body property outside equals,
 * hashCode and copy.
 */
package app.tv.items

import ru.fenvinor.sdk.domain.entity.ElementType

data class TournamentItem(
    val id: String,
    val alias: String,
    val shortName: String,
    val description: String,
    val coverUrl: String,
    val logoUrl: String,
    val goInsideButtonText: String
) {
    @Suppress("unused")
    val type = ElementType.TOURNAMENT
}
