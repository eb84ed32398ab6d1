package ru.fenvinor.sdk.domain.oldEntity.model

import ru.fenvinor.sdk.domain.oldEntity.utils.QualityConstants

/**
 * Класс, который обрабатывает все варианты качества видео и содержит все возможные варианты (качество + fps).
 *
 * @property quality - полученное качество видео (480, 720 и другие)
 * @property fps - полученное количество кадров видео (25, 50)
 */
data class Quality(
    val quality: String?,
    val fps: Int,
) {
    /**
     * Показывает, является ли частота кадров данного Quality высокой (50 и выше).
     */
    val isHighFps: Boolean
        get() = fps >= 50

    companion object {
        /**
         * Order by resolution is delegated to QualityConstants.comparator; fps only breaks ties.
         */
        val comparator = Comparator<Quality> { o1, o2 ->
            val resolutionResult = QualityConstants.comparator.compare(o1.quality, o2.quality)
            if (resolutionResult == 0) {
                // On equal resolution the higher fps sorts first, e.g. fps 50 vs 25 gives 25 - 50
                // = -25, so 50 comes before 25.
                o2.fps - o1.fps
            } else {
                resolutionResult
            }
        }
    }
}
