/*
 * Turns a catalogue element entity into one of a sealed set of view-side element classes through
 * chained constructors. The base keeps five identity and cover fields, FullElement copies detail
 * fields, RatedElement then adds a rating, and the nested live variant adds caller-supplied watch
 * state.
 */
package app.catalogue.state

import app.view.extensions.longOrZero
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.Sticker
import ru.fenvinor.sdk.domain.entity.Trailer
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity

sealed class CatalogueElement(
    override val id: String,
    open val name: String,
    override val type: ElementType,
    override val alias: String,
    override val cover: String
) : ContentItem {

    /**
     * Copies the five base fields; FullElement, LiveElement and SimpleElement all reach the base
     * through this constructor.
     */
    constructor(entity: CatalogueElementEntity) : this(
        id = entity.id,
        name = entity.name,
        type = entity.type,
        alias = entity.alias,
        cover = entity.cover
    )

    /**
     * Being a data class, this variant compares and copies by its five fields, while the other
     * variants keep reference equality.
     */
    data class CollectionElement(
        override val id: String,
        override val name: String,
        override val type: ElementType,
        override val alias: String,
        override val cover: String
    ) : CatalogueElement(id, name, type, alias, cover) {

        constructor(entity: CatalogueElementEntity) : this(
            id = entity.id,
            name = entity.name,
            type = entity.type,
            alias = entity.alias,
            cover = entity.cover
        )
    }

    /**
     * Every field is assigned in the one constructor below, so each subclass must pass an entity
     * to build it.
     */
    sealed class FullElement : CatalogueElement {

        val directors: List<String>
        val actors: List<String>
        val genres: List<String>
        val ageRating: String?
        val shortDescription: String?
        val durationMinutes: Long?
        val hasSubscription: Boolean
        final override val description: String?
        val originalName: String?
        val startTime: Long
        val endTime: Long
        val isAvailable: Boolean
        val sticker: Sticker?
        val subtitle: String?
        val hasTrailer: Boolean
        val posterUrl: String?
        val backdropUrl: String?
        val trailers: List<Trailer>?

        constructor(entity: CatalogueElementEntity) : super(entity) {
            // The entity carries no cast, originalName, subtitle or subscription flag.
            directors = emptyList()
            actors = emptyList()
            genres = entity.genres
            ageRating = entity.accessAge
            shortDescription = entity.promoText
            durationMinutes = entity.duration
            hasSubscription = false
            description = entity.description
            originalName = null
            // longOrZero yields the non-null Long these two fields require.
            startTime = entity.worldFeedStartDateMs.longOrZero()
            endTime = entity.worldFeedEndDateMs.longOrZero()
            // Inverted flag: an entity with needActivate true gives isAvailable false.
            isAvailable = !entity.needActivate
            sticker = entity.sticker
            subtitle = null
            // The flag is true only when the entity lists a trailer.
            hasTrailer = entity.trailersList.isNotEmpty()
            posterUrl = entity.titleCover
            backdropUrl = entity.backgroundCover
            trailers = entity.trailersList
        }

        class BasicFullElement(entity: CatalogueElementEntity) : FullElement(entity)

        sealed class RatedElement : FullElement {

            /**
             * The super call fills every FullElement field first, and only then is rating copied
             * from the entity.
             */
            constructor(entity: CatalogueElementEntity) : super(entity) {
                rating = entity.okkoRating
            }

            /**
             * Both rated variants are built identically and differ only by their class.
             */
            class RatedVariantA(entity: CatalogueElementEntity) : RatedElement(entity)
            class RatedVariantB(entity: CatalogueElementEntity) : RatedElement(entity)

            val rating: Float?
        }

        /**
         * Unlike the outer LiveElement, this one has all full fields plus a nullable watch state
         * and live type from the caller.
         */
        class LiveElement(
            entity: CatalogueElementEntity,
            val state: WatchState?,
            val liveContentType: LiveContentType?
        ) : FullElement(entity)
    }

    /**
     * A TV channel: only the five base fields.
     */
    class LiveElement(entity: CatalogueElementEntity) : CatalogueElement(entity)

    /**
     * Like the outer LiveElement, holds only the five base fields.
     */
    class SimpleElement(entity: CatalogueElementEntity) : CatalogueElement(entity)
}
