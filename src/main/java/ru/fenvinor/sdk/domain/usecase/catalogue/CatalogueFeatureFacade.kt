package ru.fenvinor.sdk.domain.usecase.catalogue

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveUserActiveSubscriptionsUseCase
import toothpick.InjectConstructor

/**
 * Выступает некой прослойкой между потребителем и юзкейсами для каталога.
 */
@InjectConstructor
class CatalogueFeatureFacade(
    private val requestCollectionUseCase: RequestCollectionUseCase,
    getCollectionUseCase: GetCollectionUseCase,
    val observeCollectionUseCase: ObserveCollectionUseCase,
    private val invalidateCollectionUseCase: InvalidateCollectionUseCase,
    observeUserActiveSubscriptionsUseCase: ObserveUserActiveSubscriptionsUseCase
) {

    companion object {
        /** The catalogue of subscription bundles. */
        const val BUNDLES_CATALOGUE_ID = "bundles"
    }

    /** Drops the stored relations of the bundles catalogue, so it is loaded anew after a purchase. */
    fun invalidateBundlesCatalogue() = invalidateCollectionUseCase(BUNDLES_CATALOGUE_ID)

    /**
     * Volatile because the flag is set inside onCompletion, which may run on a different thread
     * from the one that reads it. onCompletion also fires on an exception or a cancellation, so a
     * true value means some request ended, not that it succeeded. Once set, it never goes back to
     * false.
     */
    @Volatile
    @JvmField var isLoaded = false

    /**
     * Возвращает коллекцию по её [collectionId]
     * @param type Тип коллекции
     * @param offset Отступ для данных коллекции (постраничная подгрузка данных)
     * @param limit Лимит для данных из коллекции
     * @param useSvodFilter Использовать фильтр svod
     * @param saveToCache Сохранять ли коллекцию в кэш
     */
    fun getCollection(
        collectionId: String,
        type: ElementType,
        offset: Int,
        limit: Int,
        useSvodFilter: Boolean = false,
        saveToCache: Boolean = true
    ) = requestCollectionUseCase.repository.getCollection(
        collectionId,
        type,
        offset,
        limit,
        useSvodFilter,
        saveToCache
    ).map { requestCollectionUseCase.contentEntityDomainConverter.convertCollection(it) }
        .onCompletion { isLoaded = true }
}
