/*
 * Holds the string keys for one table of element data: the table name, root keys, plain column
 * keys and relation keys. Plain columns are bare string constants, while each relation entry also
 * carries a TypeRelationColumn whose lambda reads the matching related object or list from an
 * ElementResponse. A caller can pass a field name to RelationColumn.isRelationField or
 * getRelationColumn to learn whether it is a relation, then branch on ListElements versus Element
 * to pull a list or a single relation from the response. The lookup map is built once from the
 * enum entries, so no setup call is needed first.
 */
package ru.fenvinor.sdk.domain.oldEntity.table

import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

object ElementTable {
    /**
     * Table name, separate from Columns.NAME, which shadows it inside Columns and holds the column
     * key "name".
     */
    const val NAME = "screenapielement"

    /**
     * Keys for top-level entries, where each constant's value is the key string, so compare
     * against value rather than the enum name. "tournament" is also a RelationColumn value, so
     * isRelationField returns true for that string.
     */
    enum class RootColumns(val value: String) {
        MY_MOVIES_RESPONSE("myMovies"),
        TOURNAMENT("tournament"),
        ELEMENT("element"),
        ELEMENTS("elements"),
        USER_INFO("userInfo"),
    }

    /**
     * Plain keys with no extractor attached. Some constant names differ from their strings, for
     * example TVOD_PRODUCTS_LIST is "tvodProducts" and PRODUCTS_LIST is "products", so match on
     * the string. None of these strings is also a RelationColumn value.
     */
    object Columns {
        const val ID = "id"
        const val SHORT_NAME = "shortName"
        const val TYPE = "type"
        const val GAMES_WON = "gamesWon"
        const val SEASON_SUBSCRIPTION_END_DATE = "seasonSubscriptionEndDate"
        const val HAS_HIGH_FPS = "hasHighFps"
        const val WORLD_FEED_END_DATE = "worldFeedEndDate"
        const val GAMES_DRAWN = "gamesDrawn"
        const val RENEWABLE = "renewable"
        const val GAMES_PLAYED = "gamesPlayed"
        const val HOME_GOALS = "homeGoals"
        const val AUDIO_LANGUAGES = "audioLanguages"
        const val TITLE = "title"
        const val GAME_MINUTE = "gameMinute"
        const val TOUR_NUMBER = "tourNumber"
        const val ACTORS = "actors"
        const val NICK_NAME = "nickName"
        const val CATCHUP_END_DATE = "catchupEndDate"
        const val FULL_SEASON_PRICE_TEXT = "fullSeasonPriceText"
        const val AWAY_GOALS = "awayGoals"
        const val USER_RATING = "userRating"
        const val KICK_OFF_DATE = "kickOffDate"
        const val UI_TYPE = "uiType"
        const val GOALS_AGAINST = "goalsAgainst"
        const val FREE_CONTENT = "freeContent"
        const val SUBSCRIPTION_BUNDLE = "subscriptionBundle"
        const val COVERS = "covers"
        const val TVOD_PRODUCTS_LIST = "tvodProducts"
        const val SUBSCRIPTION_BILLING_START_DATE = "subscriptionBillingStartDate"
        const val ACTIVATION_RULES = "activationRules"
        const val POINTS = "points"
        const val ALIAS = "alias"
        const val GAME_STATUS = "gameStatus"
        const val BASIC_COVERS = "basicCovers"
        const val HAS_HD = "hasHd"
        const val WORLD_FEED_START_DATE = "worldFeedStartDate"
        const val ALL_LIVE_CONTENT_TYPES = "allLiveContentTypes"
        const val GENRES = "genres"
        const val SUBSCRIPTION_BOUGHT_WITH_OFFER_DATE = "subscriptionBoughtWithOfferDate"
        const val GOALS_DIFFERENCE = "goalsDifference"
        const val STANDINGS_POSITION = "standingsPosition"
        const val DESCRIPTION = "description"
        const val LIVE_CONTENT_TYPE = "liveContentType"
        const val TRAILERS = "trailers"
        const val PROMO_TEXT = "promoText"
        const val UPGRADEABLE = "upgradeable"
        const val HAS_FULL_HD = "hasFullHd"
        const val GAMES_LOST = "gamesLost"
        const val NAME = "name"
        const val SVOD_PRODUCTS_LIST = "svodProducts"
        const val STORE_TYPE = "storeType"
        const val DIRECTORS = "directors"
        const val PRODUCTS_LIST = "products"
        const val ASSETS = "assets"
        const val UPDATE_IN_SECONDS = "updateInSeconds"
        const val LICENSES = "licenses"
        const val COUNTRIES = "countries"
        const val GOALS_FOR = "goalsFor"
        const val STUDIOS = "studios"
    }

    /**
     * Each relation key pairs its string with a way to read it: ListElements for relations holding
     * several related elements, Element for a single one. Lookups go by value, not by enum name,
     * for example "onAir" resolves to ON_AIR, whose Element lambda returns it.onAir.
     */
    enum class RelationColumn(val value: String, val typeRelationField: TypeRelationColumn) {
        COLLECTION_ITEMS(
            value = "collectionItems",
            typeRelationField = TypeRelationColumn.ListElements {
                it.collectionItems
            }
        ),
        COLLECTIONS(
            value = "collections",
            typeRelationField = TypeRelationColumn.ListElements {
                it.collections
            }
        ),
        /**
         * Single relation: the getter yields an ElementRelationResponse, which may be null.
         */
        ON_AIR(
            value = "onAir",
            typeRelationField = TypeRelationColumn.Element {
                it.onAir
            }
        ),
        HOME_TEAM(
            value = "homeTeam",
            typeRelationField = TypeRelationColumn.Element {
                it.homeTeam
            }
        ),
        AWAY_TEAM(
            value = "awayTeam",
            typeRelationField = TypeRelationColumn.Element {
                it.awayTeam
            }
        ),
        PARENT(
            value = "parent",
            typeRelationField = TypeRelationColumn.Element {
                it.parent
            }
        ),
        CHILDREN(
            value = "children",
            typeRelationField = TypeRelationColumn.ListElements {
                it.children
            }
        ),
        SIMILAR(
            value = "similar",
            typeRelationField = TypeRelationColumn.ListElements {
                it.similar
            }
        ),
        TOURS(
            value = "tours",
            typeRelationField = TypeRelationColumn.ListElements {
                it.tours
            }
        ),
        GAMES(
            value = "games",
            typeRelationField = TypeRelationColumn.ListElements {
                it.games
            }
        ),
        TEAMS(
            value = "teams",
            typeRelationField = TypeRelationColumn.ListElements {
                it.teams
            }
        ),
        PROGRAMS(
            value = "programs",
            typeRelationField = TypeRelationColumn.ListElements {
                it.programs
            }
        ),
        TOURNAMENT(
            value = "tournament",
            typeRelationField = TypeRelationColumn.Element {
                it.tournament
            }
        ),
        FEATURED_GAMES(
            value = "featuredGames",
            typeRelationField = TypeRelationColumn.Element {
                it.featuredGames
            }
        ),
        AVAILABLE_FOR_FREE_CHILD(
            value = "availableForFreeChild",
            typeRelationField = TypeRelationColumn.Element {
                it.availableForFreeChild
            }
        ),
        SUBSCRIPTIONS(
            value = "subscriptions",
            typeRelationField = TypeRelationColumn.ListElements {
                it.subscriptions
            }
        );

        companion object {
            /**
             * Built once when the companion initializes. associateBy keeps the last entry for a
             * repeated key, so every value must stay unique or earlier entries become unreachable
             * by lookup. The sixteen current values are all distinct.
             */
            private val valuesMap = entries.associateBy { it.value }

            /**
             * The map's own key set, so it always matches exactly what getRelationColumn accepts.
             */
            val valuesSet: Set<String> = valuesMap.keys
            /**
             * Returns null for any string that is not a relation key, including plain Columns
             * strings such as "title". Matching is exact and case-sensitive.
             */
            fun getRelationColumn(field: String): RelationColumn? = valuesMap[field]

            /**
             * Same result as getRelationColumn(field) != null, without returning the entry.
             */
            fun isRelationField(field: String): Boolean {
                return valuesMap.containsKey(key = field)
            }
        }
    }

    /**
     * Sealed, so a when over it can cover both cases exhaustively. Each case holds a function
     * rather than data, so nothing is read until the caller invokes it with an ElementResponse.
     */
    sealed class TypeRelationColumn {
        /**
         * Used for list relations; the getter's result may be null.
         */
        class ListElements(val getElementRelationList: (ElementResponse) -> ElementRelationListResponse?) :
            TypeRelationColumn()

        /**
         * Used for single relations; the getter may also return null.
         */
        class Element(val getElement: (ElementResponse) -> ElementRelationResponse?) :
            TypeRelationColumn()
    }
}
