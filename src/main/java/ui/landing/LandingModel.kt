package ui.landing

import java.io.Serializable

/**
 * Модель лендинга
 *
 * @property layoutUrl         Ссылка на макет лендинга
 * @property actions           Действия из Landing
 * @property notificationId    id оповещения
 */
data class LandingModel(
    val notificationId: String,
    val layoutUrl: String? = null,
    val actions: List<LandingAction>? = null,
) : Serializable
