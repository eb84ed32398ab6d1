package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import app.contentcard.flow.ContentCardState
import app.payment.success.model.tabs.RolesScreenItem
import toothpick.InjectConstructor

/**
 * Has no dependencies, so Toothpick can always construct it.
 */
@InjectConstructor
class ConvertToRoles {

    /**
     * The roles tab: the card's directors and actors. Null when it names nobody.
     */
    operator fun invoke(contentCard: ContentCardState.ContentCardPurchasable<*>): RolesScreenItem? =
        RolesScreenItem(contentCard.entity.directors, contentCard.entity.actors)
            .takeIf { it.directors.isNotEmpty() || it.actors.isNotEmpty() }
}
