package app.hover.previewer.task

import kotlinx.coroutines.delay

/**
 * Пауза при показе ограничения возраста
 */
class ShowAccessAgeDelayAction {

    /** "Основной" метод действия */
    suspend operator fun invoke() {
        // The age restriction stays on screen for 8000 ms, which is 8 seconds.
        delay(8000)
    }
}
