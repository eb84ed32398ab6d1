package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.Serializable

/**
Описывает разные модели потребления из ассета
 */
@Serializable
enum class ConsumptionMode {
    /**
    Разовая покупка
     */
    DTO,

    /**
    Аренда
     */
    RENT,

    /**
    Подписка
     */
    SUBSCRIPTION
}
