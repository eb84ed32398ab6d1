package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.Serializable

/**
 * Условия 0₽ при оформлении подписки
 */

@Serializable
enum class ActivationRule {
    /**
     * Покупка EPL 2.0 2019 с платежным средством «номер телефона»
     */
    EPL_2019_RU_PHONE,

    /**
     * Покупка подписки с платежным средством «Preview shortly»
     */
    PREVIEW_SHORT
}
