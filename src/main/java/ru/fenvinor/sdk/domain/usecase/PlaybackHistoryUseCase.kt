/*
 * Writes a played item's position into watch history through the injected repository.
 */
package ru.fenvinor.sdk.domain.usecase

import app.domain.media.MediaItem
import app.menu.repository.PatchWallRepository as HistoryRepository
import toothpick.InjectConstructor

/**
 * Инкапсулирует работу с историей воспроизведения
 */
@InjectConstructor
class PlaybackHistoryUseCase(private val historyRepository: HistoryRepository) {

    fun savePlaybackPosition(playableItem: MediaItem?, position: Long?) {
        // A null item or position makes the call a silent no-op, with nothing saved or thrown.
        if (playableItem !== null && position !== null)
            historyRepository.saveWatchHistory(playableItem, position)
    }
}
