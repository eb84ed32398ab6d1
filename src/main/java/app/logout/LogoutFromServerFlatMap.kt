/*
 * Clears local collection, history and playback data, then forwards the values of the server
 * logout flow to the given collector. upstreamValue is ignored.
 */
package app.logout

import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.login.LogOutUseCase

class LogoutFromServerFlatMap(private val logOutUseCase: LogOutUseCase) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, upstreamValue: Unit) {
        // Сброс локальных данных перед выходом на сервере
        logOutUseCase.collectionListRepository.resetCollection(null)
        logOutUseCase.historyRepository.clearAll()
        logOutUseCase.channelsUseCase.clearPlaybackProgress()

        // Suspends until the logout flow completes.
        logOutUseCase.logoutRepository.logout().collect(collector)
    }
}
