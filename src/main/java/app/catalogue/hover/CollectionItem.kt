/*
 * Defines the items of a catalogue collection as a sealed hierarchy, each carrying a string key. A
 * navigation item and an empty placeholder sit beside card items that wrap a CommonCatalogueData
 * plus a typed element. Some cards add a background catalogue item, and watch cards also add
 * WatchData. The on-air and scheduled watch cards implement Resolver: given another item of the
 * same class, they build a new item. It keeps their own common and watch data and takes only the
 * live-state fields from the other item.
 */
package app.catalogue.hover

import app.catalogue.hover.CatalogueItem.CatalogueCard.GameCard
import app.catalogue.hover.CatalogueItem.CatalogueCard.LiveCard
import app.catalogue.hover.CatalogueItem.CatalogueCard.SimpleCard
import app.catalogue.hover.CatalogueItem.CatalogueCard.VodCard
import app.catalogue.hover.CatalogueItem.ElementItem
import app.catalogue.hover.TypedElement.BannerElement
import app.catalogue.hover.TypedElement.ChannelElement
import app.catalogue.hover.TypedElement.SportCollectionElement
import app.catalogue.hover.TypedElement.StickerElement.DefaultElement
import app.catalogue.hover.TypedElement.StickerElement.GameElement
import app.catalogue.hover.TypedElement.StickerElement.LiveElement
import app.catalogue.hover.TypedElement.StickerElement.SubStickerElement
import app.catalogue.hover.TypedElement.TournamentElement

/**
 * The key is the item's identity string. Card items pass commonData.id through unchanged, so two
 * cards with the same id get equal keys whatever their class.
 */
sealed class CollectionItem(val key: String) {

    /**
     * A single shared instance whose key is the empty string.
     */
    object EmptyItem : CollectionItem("")

    /**
     * As a data class it compares by type and commonData. For id "42" the key is "TO_START_42" or
     * "SHOW_ALL_42", so both buttons for one id keep distinct keys.
     */
    data class NavigateItem(
        val type: NavigateType,
        val commonData: CommonCatalogueData
    ) : CollectionItem(
        key = "${type.name}_${commonData.id}"
    ) {
        /**
         * The constant names become part of NavigateItem keys, so renaming one changes every key
         * built from it.
         */
        enum class NavigateType {
            TO_START,
            SHOW_ALL
        }
    }

    /**
     * None of the card classes here override equals. Two separately built cards with identical
     * data are therefore unequal even though their keys match.
     */
    sealed class CardItem<TCard : TypedElement>(
        val commonData: CommonCatalogueData,
        val cardData: TCard
    ) : CollectionItem(commonData.id) {

        /**
         * TBackground fixes which CatalogueItem subtype each subclass may carry as backgroundData.
         */
        sealed class BackgroundCardItem<TCard : TypedElement, TBackground : CatalogueItem>(
            commonData: CommonCatalogueData,
            cardData: TCard,
            val backgroundData: TBackground
        ) : CardItem<TCard>(commonData, cardData) {

            /**
             * Accepts any CatalogueItem as background, unlike the other background cards.
             */
            class StandardCardItem(
                commonData: CommonCatalogueData,
                cardData: SportCollectionElement,
                backgroundData: CatalogueItem
            ) : BackgroundCardItem<SportCollectionElement, CatalogueItem>(
                commonData, cardData, backgroundData
            )

            class VariantCardItem(
                commonData: CommonCatalogueData,
                cardData: SubStickerElement.RegularSubElement,
                backgroundData: ElementItem
            ) : BackgroundCardItem<SubStickerElement.RegularSubElement, ElementItem>(
                commonData, cardData, backgroundData
            )

            /**
             * Narrows the card to a StickerElement and the background to a CatalogueCard, and adds
             * watchData, which resolve passes through unchanged.
             */
            sealed class WatchCardItem<TCard : TypedElement.StickerElement, TBackground : CatalogueItem.CatalogueCard>(
                commonData: CommonCatalogueData,
                val watchData: WatchData,
                cardData: TCard,
                backgroundData: TBackground
            ) : BackgroundCardItem<TCard, TBackground>(commonData, cardData, backgroundData) {

                /**
                 * Does not implement Resolver, so it offers no state merging.
                 */
                class PlainWatchCardItem(
                    commonData: CommonCatalogueData,
                    watchData: WatchData,
                    cardData: DefaultElement,
                    backgroundData: SimpleCard
                ) : WatchCardItem<DefaultElement, SimpleCard>(
                    commonData, watchData, cardData, backgroundData
                )

                /**
                 * The two subclasses take identical arguments and differ only by class, so code
                 * can tell them apart only by type checks.
                 */
                sealed class WatchVariantCardItem(
                    commonData: CommonCatalogueData,
                    watchData: WatchData,
                    cardData: SubStickerElement,
                    backgroundData: VodCard
                ) : WatchCardItem<SubStickerElement, VodCard>(
                    commonData, watchData, cardData, backgroundData
                ) {
                    class WatchVariantCardItemA(
                        commonData: CommonCatalogueData,
                        watchData: WatchData,
                        cardData: SubStickerElement,
                        backgroundData: VodCard
                    ) : WatchVariantCardItem(
                        commonData, watchData, cardData, backgroundData
                    )

                    class WatchVariantCardItemB(
                        commonData: CommonCatalogueData,
                        watchData: WatchData,
                        cardData: SubStickerElement,
                        backgroundData: VodCard
                    ) : WatchVariantCardItem(
                        commonData, watchData, cardData, backgroundData
                    )
                }

                class OnAirWatchCardItem(
                    commonData: CommonCatalogueData,
                    watchData: WatchData,
                    cardData: LiveElement,
                    backgroundData: LiveCard
                ) : WatchCardItem<LiveElement, LiveCard>(
                    commonData, watchData, cardData, backgroundData
                ),
                    Resolver {

                    /**
                     * Переносит эфирное состояние из [onAirData] того же типа, иначе возвращает текущий элемент.
                     */
                    override fun resolve(onAirData: Resolver): CollectionItem {
                        // Any other Resolver, a ScheduledWatchCardItem for example, leaves this
                        // item as is. The check also smart-casts onAirData so its cardData and
                        // backgroundData can be read below.
                        if (onAirData !is OnAirWatchCardItem) {
                            return this
                        }
                        // Only state is copied from onAirData into the card and the background.
                        // commonData, and so the key, watchData and every other field come from
                        // this item.
                        return OnAirWatchCardItem(
                            commonData,
                            watchData,
                            cardData = cardData.copy(
                                state = onAirData.cardData.state
                            ),
                            backgroundData = backgroundData.copy(
                                state = onAirData.backgroundData.state
                            )
                        )
                    }
                }

                class ScheduledWatchCardItem(
                    commonData: CommonCatalogueData,
                    watchData: WatchData,
                    cardData: GameElement,
                    backgroundData: GameCard
                ) : WatchCardItem<GameElement, GameCard>(
                    commonData, watchData, cardData, backgroundData
                ),
                    Resolver {

                    /**
                     * Переносит состояние матча из [onAirData] того же типа, иначе возвращает текущий элемент.
                     */
                    override fun resolve(onAirData: Resolver): CollectionItem {
                        // A Resolver of any other class returns this unchanged. A match
                        // smart-casts onAirData for the reads below.
                        if (onAirData !is ScheduledWatchCardItem) {
                            return this
                        }
                        // The card takes kick-off time and status from onAirData. The background
                        // takes status, kick-off time, game minute, catch-up end time and both
                        // goal counts. commonData, watchData and all remaining fields stay from
                        // this item.
                        return ScheduledWatchCardItem(
                            commonData,
                            watchData,
                            cardData = cardData.copy(
                                kickOffDateMs = onAirData.cardData.kickOffDateMs,
                                fullStatus = onAirData.cardData.fullStatus
                            ),
                            backgroundData = backgroundData.copy(
                                fullStatus = onAirData.backgroundData.fullStatus,
                                kickOffDateMs = onAirData.backgroundData.kickOffDateMs,
                                gameMinute = onAirData.backgroundData.gameMinute,
                                catchUpEndDateMs = onAirData.backgroundData.catchUpEndDateMs,
                                homeGoals = onAirData.backgroundData.homeGoals,
                                awayGoals = onAirData.backgroundData.awayGoals
                            )
                        )
                    }
                }
            }
        }

        /**
         * These three cards have no background and no watch data, and carry only their typed
         * element.
         */
        class SimpleCardItem(
            commonData: CommonCatalogueData,
            cardData: BannerElement
        ) : CardItem<BannerElement>(commonData, cardData)

        class ContentCardItem(
            commonData: CommonCatalogueData,
            cardData: ChannelElement
        ) : CardItem<ChannelElement>(commonData, cardData)

        class ExtraCardItem(
            commonData: CommonCatalogueData,
            cardData: TournamentElement
        ) : CardItem<TournamentElement>(commonData, cardData)
    }
}
