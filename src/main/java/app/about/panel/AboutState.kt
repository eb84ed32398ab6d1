package app.about.panel

import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.LiveContentType
import java.io.Serializable

/**
 * Состояние страницы about.
 *
 * Содержит информацию, необходимую для построения кнопки в
 * UI, а также действия по ее нажатию.
 */
sealed class AboutState {

    /**
     * Кнопка.
     *
     * Содержит состояние кнопки.
     *
     * @property text Текст кнопки.
     * @property clickAction Действие, выполняющееся при нажатии на кнопку.
     */
    data class Button2(
        val text: String,
        val clickAction: ClickAction,
    )

    /**
     * Возможная основная кнопка на странице about.
     */
    open val button: Button2?
        get() = null

    /**
     * Действие на странице about.
     */
    sealed class ClickAction : Serializable {

        /**
         * Действие при нажатии на кнопку на странице about, которое
         * ничего не делает.
         */
        object NoClickAction : ClickAction()

        /**
         * Открытие панели выбора сезонов.
         */
        object Panel : ClickAction()

        /**
         * Покупка элемента.
         *
         * @property id ID элемента.
         * @property type Тип элемента.
         * @property name Название элемента, для которого выполняется покупка.
         * @property consumptionMode Режим потребления контента.
         */
        data class Purchase(
            val id: String,
            val type: ElementType,
            val name: String,
            val consumptionMode: ConsumptionMode,
        ) : ClickAction()

        /**
         * Просмотр события.
         *
         * @property id ID элемента.
         * @property type Тип элемента.
         * @property isFreeContent Идет ли просмотр бесплатного контента.
         * @property isLiveFromStart Флаг, обозначающий трансляцию события
         * с начала или прямой эфир.
         * @property liveContentType Тип трансляции.
         */
        data class WatchEvent(
            val id: String,
            val type: ElementType,
            val isFreeContent: Boolean = false,
            val isLiveFromStart: Boolean = false,
            val liveContentType: LiveContentType?,
        ) : ClickAction()

        /**
         * Просмотр канала.
         *
         * @property id ID элемента.
         * @property type Тип элемента.
         * @property isFreeContent Идет ли просмотр бесплатного контента.
         */
        data class WatchChannel(
            val id: String,
            val type: ElementType,
            val isFreeContent: Boolean = false,
        ) : ClickAction()

        /**
         * Просмотр фильма или сериала.
         *
         * @property id ID элемента.
         * @property type Тип элемента.
         * @property isFreeContent Идет ли просмотр бесплатного контента.
         * @property subscriptionId ID подписки, если есть.
         */
        data class WatchCinema(
            val id: String,
            val type: ElementType,
            val isFreeContent: Boolean = false,
            val subscriptionId: String? = null,
        ) : ClickAction()
    }
}
