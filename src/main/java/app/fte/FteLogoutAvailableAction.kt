package app.fte

import ru.fenvinor.sdk.domain.usecase.fte.FteFeatureFacade

/**
 * Действие: запускает проверку доступности выхода через фасад Fte.
 */
class FteLogoutAvailableAction(
    private val facade: FteFeatureFacade,
) {
    /**
     * Suspends until the facade's logout-availability use case finishes; the caller gets nothing
     * back.
     */
    suspend operator fun invoke() {
        facade.isLogoutAvailableUseCase.isLogoutAvailable()
    }
}
