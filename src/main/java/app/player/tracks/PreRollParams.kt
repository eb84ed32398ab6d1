package app.player.tracks

import androidx.annotation.Keep

/**
 * Параметры необходимые для настройки проигрывания рекламы Pre Roll
 * @property show показывать или нет рекламу
 * @property preRollUrl адрес ролика с рекламой
 */
@Keep
data class PreRollParams(
    val show: Boolean = false,
    val preRollUrl: String? = null
) {
    /**
     * Доступность PreRoll
     * @return true - можно показывать, false - нет
     */
    fun isPreRollAvailable(): Boolean = show && preRollUrl.isNullOrEmpty().not()
}
