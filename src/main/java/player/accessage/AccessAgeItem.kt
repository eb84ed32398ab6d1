package player.accessage

import androidx.annotation.Keep

/**
 * Настройки для каждой возрастной категории
 * @param accessAge возрастная категория
 * @param visible признак - отображать или нет
 */
@Keep
data class AccessAgeItem(
    val accessAge: String,
    val visible: Boolean
)
