/*
 * Models hover elements as a sealed hierarchy keyed by id, type and cover URL, with branches that
 * add sticker and age data, live watch state, match status, banner text or tournament details.
 * Most constructors take a domain object passed as a ContentItem and unpack its id, type and cover
 * into the base fields. Explicit-field constructors let the copy methods rebuild an element
 * without its source object. Every class that adds fields overrides hashCode by folding those
 * fields onto the parent's value.
 */
package app.catalogue.hover

import app.catalogue.state.CatalogueElement
import app.catalogue.state.ContentItem
import app.catalogue.state.WatchState
import app.domain.onair.SportCollection
import app.domain.onair.SportSubscription
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.Sticker
import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.entity.sport.Tournament

/**
 * The base for hover elements. The coverUrl slot is filled from the element cover when built
 * from a ContentItem.
 */
sealed class TypedElement(
    val id: String,
    val type: ElementType,
    val coverUrl: String
) {
    /**
     * Maps the content item onto the primary constructor: id, type, then cover as coverUrl.
     */
    constructor(catalogueElement: ContentItem) : this(
        catalogueElement.id,
        catalogueElement.type,
        catalogueElement.cover
    )

    /**
     * Seeds the hash from id and folds in type and coverUrl as result = 31 * result + next; field
     * hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026. Int arithmetic wraps on overflow, so
     * large results turn negative rather than failing.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + coverUrl.hashCode()
        return result
    }

    /**
     * Has no primary constructor, so each of its three constructors must set sticker and
     * accessAge; the FullElement one delegates to the ContentItem one, passing the element's
     * sticker and its shortDescription as accessAge.
     */
    sealed class StickerElement : TypedElement {
        val sticker: Sticker?
        val accessAge: String?

        constructor(
            catalogueElement: CatalogueElement.FullElement
        ) : this(catalogueElement.sticker, catalogueElement.shortDescription, catalogueElement)

        constructor(
            sticker: Sticker?,
            accessAge: String?,
            catalogueElement: ContentItem
        ) : super(catalogueElement) {
            this.sticker = sticker
            this.accessAge = accessAge
        }

        /**
         * Serves callers that already hold the unpacked id, type and cover, as LiveElement and
         * GameElement do when rebuilding copies from their own fields.
         */
        constructor(
            id: String,
            type: ElementType,
            coverUrl: String,
            sticker: Sticker?,
            accessAge: String?
        ) : super(id, type, coverUrl) {
            this.sticker = sticker
            this.accessAge = accessAge
        }

        /**
         * Extends the base hash with sticker and accessAge; a null one contributes 0 after the
         * multiply by 31.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (sticker?.hashCode() ?: 0)
            result = 31 * result + (accessAge?.hashCode() ?: 0)
            return result
        }

        /**
         * Each subclass passes its element through the FullElement constructor, so sticker comes
         * from the element and accessAge from its shortDescription; they differ only in which
         * element subtype they accept.
         */
        sealed class SubStickerElement(
            catalogueElement: CatalogueElement.FullElement
        ) : StickerElement(catalogueElement) {
            class RegularSubElement(
                catalogueElement: CatalogueElement.FullElement.BasicFullElement
            ) : SubStickerElement(catalogueElement)

            class BasicSubElement(
                catalogueElement: CatalogueElement.FullElement.RatedElement.RatedVariantA
            ) : SubStickerElement(catalogueElement)

            class PromoSubElement(
                catalogueElement: CatalogueElement.FullElement.RatedElement.RatedVariantB
            ) : SubStickerElement(catalogueElement)
        }

        /**
         * Its constructors chain from FullElement to the ContentItem form to the explicit-field
         * form, which alone assigns state and liveContentType and calls StickerElement.
         */
        class LiveElement : StickerElement {
            val state: WatchState?
            val liveContentType: LiveContentType?

            constructor(catalogueElement: CatalogueElement.FullElement.LiveElement) : this(
                catalogueElement.state,
                catalogueElement.liveContentType,
                catalogueElement.sticker,
                catalogueElement.shortDescription,
                catalogueElement
            )

            /**
             * Unpacks id, type and cover (as coverUrl) from the content item before
             * delegating.
             */
            constructor(
                state: WatchState?,
                liveContentType: LiveContentType?,
                sticker: Sticker?,
                accessAge: String?,
                catalogueElement: ContentItem
            ) : this(
                catalogueElement.id,
                catalogueElement.type,
                catalogueElement.cover,
                state,
                liveContentType,
                sticker,
                accessAge
            ) {

            }

            constructor(
                id: String,
                type: ElementType,
                coverUrl: String,
                state: WatchState?,
                liveContentType: LiveContentType?,
                sticker: Sticker?,
                accessAge: String?
            ) : super(id, type, coverUrl, sticker, accessAge) {
                // The other LiveElement constructors all delegate to this one, which is how each
                // instance gets both vals assigned exactly once.
                this.state = state;
                this.liveContentType = liveContentType;
            }

            /**
             * Adds state and liveContentType to the sticker-level hash, so a copy with a different
             * watch state usually hashes differently.
             */
            override fun hashCode(): Int {
                var result = super.hashCode()
                result = 31 * result + (state?.hashCode() ?: 0)
                result = 31 * result + (liveContentType?.hashCode() ?: 0)
                return result
            }

            /**
             * A copy with the given watch state; every other field stays.
             */
            fun copy(state: WatchState? = this.state): LiveElement =
                LiveElement(id, type, coverUrl, state, liveContentType, sticker, accessAge)
        }

        /**
         * Calls the explicit StickerElement constructor with a null sticker, so a game element has
         * no sticker whichever constructor built it.
         */
        class GameElement : StickerElement {
            val kickOffDateMs: Long?
            val fullStatus: Game.FullStatus
            val liveContentType: LiveContentType?

            constructor(
                kickOffDateMs: Long?,
                fullStatus: Game.FullStatus,
                liveContentType: LiveContentType?,
                accessAge: String?,
                catalogueElement: ContentItem
            ) : this(
                catalogueElement.id,
                catalogueElement.type,
                catalogueElement.cover,
                kickOffDateMs,
                fullStatus,
                liveContentType,
                accessAge
            )

            constructor(
                id: String,
                type: ElementType,
                coverUrl: String,
                kickOffDateMs: Long?,
                fullStatus: Game.FullStatus,
                liveContentType: LiveContentType?,
                accessAge: String?
            ) : super(id, type, coverUrl, null, accessAge) {
                // The ContentItem constructor delegates here, so this is the single place these
                // three vals get their values.
                this.kickOffDateMs = kickOffDateMs;
                this.fullStatus = fullStatus;
                this.liveContentType = liveContentType;
            }

            /**
             * Folds kickOffDateMs, fullStatus and liveContentType onto the sticker-level hash,
             * where sticker always contributes 0 because it is null for this class.
             */
            override fun hashCode(): Int {
                var result = super.hashCode()
                result = 31 * result + (kickOffDateMs?.hashCode() ?: 0)
                result = 31 * result + fullStatus.hashCode()
                result = 31 * result + (liveContentType?.hashCode() ?: 0)
                return result
            }

            /**
             * A copy with the given kick-off time and status; every other field stays.
             */
            fun copy(
                kickOffDateMs: Long? = this.kickOffDateMs,
                fullStatus: Game.FullStatus = this.fullStatus
            ): GameElement =
                GameElement(id, type, coverUrl, kickOffDateMs, fullStatus, liveContentType, accessAge)
        }

        /**
         * Passes a null sticker and the given access age through the ContentItem constructor, so
         * only id, type, cover and age are set.
         */
        class DefaultElement(
            accessAge: String?,
            catalogueElement: ContentItem
        ) : StickerElement(null, accessAge, catalogueElement)
    }

    /**
     * Keeps only id, type and cover from the live element, with no sticker, age or watch state,
     * and inherits the base hashCode unchanged.
     */
    class ChannelElement(
        catalogueElement: CatalogueElement.LiveElement
    ) : TypedElement(catalogueElement)

    class BannerElement(
        val name: String,
        val headerText: String,
        val bodyText: String,
        catalogueElement: SportSubscription
    ) : TypedElement(catalogueElement) {
        /**
         * Adds name, header and body text to the base hash; all three are non-null, so none needs
         * a null check.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + headerText.hashCode()
            result = 31 * result + bodyText.hashCode()
            return result
        }
    }

    /**
     * Accepts either collection type through the base ContentItem constructor and adds no fields,
     * so it hashes like the base element.
     */
    class SportCollectionElement : TypedElement {
        constructor(muviCatalogueElement: CatalogueElement.CollectionElement) : super(
            muviCatalogueElement
        )

        constructor(sportCollection: SportCollection) : super(
            sportCollection
        )
    }

    class TournamentElement(
        val name: String,
        val description: String?,
        val logoUrl: String,
        catalogueElement: Tournament
    ) : TypedElement(catalogueElement) {
        /**
         * Adds name, description and logo URL to the base hash; a null description contributes 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + logoUrl.hashCode()
            return result
        }
    }

}
