package app.about.panel

import app.contentcard.flow.ContentCardState
import app.contentcard.flow.ContentCardState.ContentCardPurchasable
import app.contentcard.flow.ContentCardState.ContentCardPurchasable.SeasonPurchase
import app.contentcard.flow.ContentCardState.ContentCardPurchasable.ZonePurchase
import app.contentcard.flow.ContentCardState.LiveEventState
import app.contentcard.flow.ContentCardState.OfferState

/**
 * Состояние отображения карточки контента на странице about.
 *
 * @param TAboutState Тип состояния страницы about, который содержит
 * информацию, необходимую для построения кнопки, а также данные.
 * @param TContentCard Тип состояния карточки контента.
 */
sealed class AboutCard<out TAboutState : AboutState, out TContentCard : ContentCardState<*>> {

    /**
     * Состояние страницы about. Содержит информацию, необходимую для построения кнопки,
     * а также дополнительные данные.
     */
    abstract val aboutState: TAboutState

    /**
     * Состояние контент карточки.
     */
    abstract val contentCard: TContentCard

    /**
     * Состояние отображения фильма или сериала на about странице.
     *
     * @param TAboutState Тип состояния страницы about, который содержит
     * информацию, необходимую для построения кнопки, а также данные.
     * @param TContentCard Тип состояния карточки контента.
     */
    sealed class GenericAboutCard<out TAboutState : ContentParams, out TContentCard : ContentCardPurchasable<*>> :
        AboutCard<TAboutState, TContentCard>() {

        /**
         * Фильм.
         *
         * @property aboutState Состояние страницы about.
         * @property contentCard Состояние контент карточки.
         */
        data class Movie(
            override val aboutState: PanelItem,
            override val contentCard: ZonePurchase,
        ) : GenericAboutCard<PanelItem, ZonePurchase>()

        /**
         * Сериал.
         *
         * @property aboutState Состояние страницы about.
         * @property contentCard Состояние контент карточки.
         */
        data class Serial(
            override val aboutState: Availability,
            override val contentCard: SeasonPurchase,
        ) : GenericAboutCard<Availability, SeasonPurchase>()
    }

    /**
     * Событие.
     *
     * @property aboutState Состояние страницы about.
     * @property contentCard Состояние контент карточки.
     */
    data class Event(
        override val aboutState: WatchOption,
        override val contentCard: LiveEventState,
    ) : AboutCard<WatchOption, LiveEventState>()

    /**
     * Канал.
     *
     * @property aboutState Состояние страницы about.
     * @property contentCard Состояние контент карточки.
     */
    data class Channel(
        override val aboutState: AvailabilityState,
        override val contentCard: OfferState,
    ) : AboutCard<AvailabilityState, OfferState>()
}
