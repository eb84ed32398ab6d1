package ru.fenvinor.sdk.domain.entity.landing

import kotlinx.serialization.Serializable

/**
 * Поддерживаемые SDK действия лендингов
 *
 * @property CLOSE закрыть лендинг
 *
 * @property OPEN_SPORT открыть спорт
 *
 * @property USE_OFFER выполнить действие с оффером
 *
 * @property OPEN_CATALOG открыть каталог
 *
 * @property OPEN_RECOMMENDATION открыть рекомендацию
 *
 * @property OPEN_ENTITY открыть сущность
 *
 * @property OPEN_SETTINGS открыть настройки
 *
 * @property OPEN_SUBSCRIPTIONS открыть таб с подписками
 *
 * @property OPEN_MULTI_SUBSCRIPTIONS открыть таб с мультиподписками
 */
@Serializable
enum class LandingActionType {
    /**
     * Serialized by constant name, so renaming an entry changes the wire value; an unrecognised
     * name fails decoding with SerializationException.
     */
    CLOSE,
    OPEN_SPORT,
    USE_OFFER,
    OPEN_CATALOG,
    OPEN_RECOMMENDATION,
    OPEN_ENTITY,
    OPEN_SETTINGS,
    OPEN_SUBSCRIPTIONS,
    OPEN_MULTI_SUBSCRIPTIONS
}
