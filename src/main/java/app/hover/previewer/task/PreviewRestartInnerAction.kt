package app.hover.previewer.task

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Задача перезагрузки превью
 */
class PreviewRestartInnerAction(
    @JvmField val task: PreviewRestartAction,
) {

    /** "Основной" метод действия */
    suspend operator fun invoke() {
        val t = task.playerTask
        val previewer = t.previewer
        withContext(previewer.stopScope.coroutineContext) {
            ClearHoverAction(this@PreviewRestartInnerAction, null).invokeSuspend(Unit)
        }
        // без принудительного перезапуска выдерживаем паузу
        if (!task.forceRestart) {
            // The 500 ms pause applies only without a forced restart. With forceRestart the hover
            // state is set at once.
            delay(500)
        }
        withContext(previewer.stopScope.coroutineContext) {
            SetHoveredAction(this@PreviewRestartInnerAction, null).invokeSuspend(Unit)
        }
        // проверяем, требует ли текущий выделенный контент превью, определяем его URL
        val previewItem = t.item.watchable ?: return
        val previewUrl = previewItem.url
        if (previewUrl.isNullOrEmpty()) return
        // ждём обдумывания
        delay(2000)
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(previewUrl))
            .setMimeType(previewItem.mimeType.type)
            .build()
        // Playback is launched in stopScope without waiting, so the age update below runs at the
        // same time as playback starts; the launch is awaited afterwards.
        val playJob = previewer.stopScope.launch {
            StartPlayingAction(t, mediaItem, null)
                .invokeSuspend(Unit)
        }
        try {
            withContext(previewer.stopScope.coroutineContext) {
                AccessAgeUpdateAction(null, this@PreviewRestartInnerAction).invokeSuspend(Unit)
            }
            playJob.join()
        } catch (e: CancellationException) {
            playJob.cancel()
            throw e
        }
    }
}
