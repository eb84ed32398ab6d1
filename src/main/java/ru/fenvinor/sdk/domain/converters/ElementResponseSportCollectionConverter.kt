/*
 * Builds a SportCollection from a raw element response by reading its header fields and covers and
 * converting each nested item. Items whose type ordinal is 17 become a SportSubscription when the
 * given uiType is BANNER, and otherwise a nested SportCollection built recursively by this same
 * method. All other items go through toContentEntity and createEntity, and any that yield null are
 * dropped. Missing text fields become empty strings, and a missing total becomes zero.
 */
package ru.fenvinor.sdk.domain.converters

import app.mapper.getBasicCoverUrl
import app.mapper.toContentEntity
import app.domain.onair.SportCollection
import app.domain.onair.SportSubscription
import ru.fenvinor.sdk.domain.entity.UiType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.findCoverWithType
import app.view.extensions.intOrZero
import toothpick.InjectConstructor

@InjectConstructor
class ElementResponseSportCollectionConverter(
    private val catalogueEntityDomainConverter: CatalogueEntityDomainConverter,
) {

    fun toSportCollection(
        elementResponse: ElementResponse,
        uiType: UiType? = null
    ): SportCollection {
        val id = elementResponse.id
        val title = elementResponse.name.orEmpty()
        val cover = elementResponse.basicCovers?.findCoverWithType("COVER").orEmpty()
        val type = elementResponse.type
        val alias = elementResponse.alias.orEmpty()
        val items = elementResponse.collectionItems?.items?.mapNotNull { response ->
            // ветвление по порядковому номеру типа элемента
            when (response.element.type.ordinal) {
                17 -> {
                    with(response.element) {
                        // The recursive call below passes no uiType, so the default null applies
                        // inside nested collections and their ordinal-17 items never become
                        // SportSubscription.
                        when (uiType) {
                            UiType.BANNER -> SportSubscription(
                                id = this.id,
                                alias = this.alias.orEmpty(),
                                name = name.orEmpty(),
                                cover = getBasicCoverUrl(),
                                sportPromoBannerHeaderText = sportPromoBannerHeaderText.orEmpty(),
                                sportPromoBannerBodyText = sportPromoBannerBodyText.orEmpty()
                            )

                            else -> {
                                toSportCollection(this)
                            }
                        }
                    }
                }

                else -> {
                    // A sport entity whose ordinal has no sport branch comes back null from
                    // createEntity and is skipped by mapNotNull.
                    val toConverter = response.element.toContentEntity()
                    catalogueEntityDomainConverter.createEntity(toConverter)
                }
            }
        } ?: emptyList()

        val totalSize = elementResponse.collectionItems?.totalSize.intOrZero()
        // The cover found with type LOGO fills the logo field, or an empty string when there is
        // none.
        val incomingId = elementResponse.basicCovers?.findCoverWithType("LOGO").orEmpty()
        val updateInSeconds = elementResponse.updateInSeconds

        return SportCollection(
            id = id,
            name = title,
            cover = cover,
            type = type,
            alias = alias,
            uiType = uiType,
            items = items,
            totalSize = totalSize,
            logo = incomingId,
            updateInSec = updateInSeconds,
        )
    }
}
