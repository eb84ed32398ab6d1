package app.hover.previewer.task

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer

/**
 * Задача перезагрузки превью
 * @param [playerTask] исходная задача
 * @param [forceRestart] перезапуск без паузы перед загрузкой превью
 */
class PreviewRestartAction(
    val playerTask: HoverPreviewer.PreviewTask,
    val forceRestart: Boolean
) {
    /** The preview task being restarted (the same as [playerTask]). */
    @JvmField val state: HoverPreviewer.PreviewTask = playerTask

    /** "Основной" метод действия */
    suspend operator fun invoke() {
        // The previous preview job is cancelled and awaited, so at most one restart job runs for
        // this task. This also keeps an old preview from starting after a new one.
        playerTask.previewJob?.cancelAndJoin()
        playerTask.previewJob = playerTask.previewer.scope.launch {
            PreviewRestartInnerAction(task = this@PreviewRestartAction)
                .invoke()
        }
    }
}
