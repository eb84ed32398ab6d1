package ru.fenvinor.sdk.domain.analytics.transition

import ru.fenvinor.sdk.domain.analytics.buildKey
import app.menu.repository.ElementsRepository
import app.menu.repository.AnalyticsRepository
import toothpick.InjectConstructor

/**
 * Регистрация перехода из одной сущности в другую для аналитики
 */
@InjectConstructor
class TrackTransitionEventUseCase(
    private val elementsRepository: ElementsRepository,
    private val analytics: AnalyticsRepository
) {

    /**
     * Both lookups may return null; the null type and alias are still passed to buildKey, so a
     * redirect is tracked even for an unknown element id.
     */
    suspend fun execute(fromElementId: String, toElementId: String) {
        val from = elementsRepository.getElementById(fromElementId)
        val to = elementsRepository.getElementById(toElementId)

        val fromUrl = buildKey(from?.type?.name, from?.alias)
        val toUrl = buildKey(to?.type?.name, to?.alias)

        analytics.trackRedirect(fromUrl, toUrl)
    }

    /** A move between two screens already known by their analytics keys. */
    fun trackRedirect(fromUrl: String, toUrl: String) {
        analytics.trackRedirect(fromUrl, toUrl)
    }
}
