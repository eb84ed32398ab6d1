package app.domain.payment;

/**
 * Тип продукта.
 */
public enum ProductType {
    /**
     * Подписка.
     */
    SUBSCRIPTION,

    /**
     * Подписка в настройках.
     */
    SETTINGS_SUBSCRIPTION,

    /**
     * Фильм.
     */
    MOVIE,

    /**
     * Игра.
     */
    GAME,

    /**
     * Программа.
     */
    PROGRAM,

    /**
     * Ивент.
     */
    LIVE_EVENT,

    /**
     * Спорт.
     */
    SPORT,
}
