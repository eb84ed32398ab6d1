/*
 * Builds subscription data as flows from the screen API: the first page of a subscription
 * collection, and the lists of active and upgrade subscriptions. getSubscriptions saves each
 * returned subscription element to the local database, maps both lists to Subscription models and
 * stores the result in a shared state flow. observeSubscriptionById reads that state and runs
 * getSubscriptions only while it is still null, then picks one subscription by id.
 */
package ru.fenvinor.sdk.data.repository

import ru.fenvinor.sdk.data.network.api.loadElementPage
import app.mapper.toContentEntity
import app.mapper.toSubscription
import app.menu.repository.SubscriptionRepository
import app.serialization.codec.ContentPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import subscription.model.ActiveAndUpgradeSubscriptions
import subscription.model.Subscription
import subscription.model.SubscriptionContent
import toothpick.InjectConstructor

@InjectConstructor
internal class SubscriptionsRepositoryImpl(
    private val clientType: String,
    private val api: AuthScreenApi,
    private val database: ContentPayload,
    private val configModel: ConfigModel,
    private val contentEntityDomainConverter: CatalogueEntityDomainConverter
) : SubscriptionRepository {

    /**
     * Null until getSubscriptions first emits; every observeSubscriptionById collector re-emits
     * whenever this value changes.
     */
    private val subscriptionsState: MutableStateFlow<ActiveAndUpgradeSubscriptions?> = MutableStateFlow(null)

    override fun getSubscriptionContent(elementId: String, limit: Int): Flow<SubscriptionContent> {
        // Always asks for the element as a COLLECTION starting at offset 0, so at most the first
        // page of `limit` items is returned.
        return api.loadElementPage(
            clientType = clientType,
            elementId = elementId,
            elementType = ElementType.COLLECTION.name,
            limit = limit,
            offset = 0,
            forceRefresh = true
        )
            .map {
                // A missing element name or alias becomes an empty string and missing items an
                // empty list; items whose converted entity is null are dropped, and the id comes
                // from the argument rather than the response.
                SubscriptionContent(
                    title = it.element?.name.orEmpty(),
                    alias = it.element?.alias.orEmpty(),
                    id = elementId,
                    contentList = it.element?.collectionItems?.items?.mapNotNull { item ->
                        contentEntityDomainConverter.createEntity(item.element.toContentEntity())
                    } ?: listOf()
                )
            }
    }

    override fun getSubscriptions(): Flow<ActiveAndUpgradeSubscriptions> {
        return api.getSubscriptions(clientType)
            // The subscriptions are stored as elements, where their products are read for a purchase.
            .onEach { response ->
                listOfNotNull(response.activeSubscriptions, response.upgradeSubscriptions)
                    .flatMap { it.collectionItems?.items.orEmpty() }
                    .forEach { database.createElementQueries().saveElement(it.element) }
            }
            .map {
                // A missing upgrade or active collection maps to an empty list, never null.
                ActiveAndUpgradeSubscriptions(
                    upgradeSubscriptions = it.upgradeSubscriptions
                        ?.collectionItems?.items?.map { it.element.toSubscription(configModel) }
                        ?: listOf(),
                    activeSubscriptions = it.activeSubscriptions
                        ?.collectionItems?.items?.map { it.element.toSubscription(configModel) }
                        ?: listOf()
                )
            }
            .onEach { subscriptionsState.value = it }
    }

    override fun observeSubscriptionById(id: String): Flow<Subscription?> {
        // When the state is null this collects getSubscriptions(), whose emission sets the state;
        // the new non-null value makes flatMapLatest cancel that inner flow and switch to flowOf.
        // Active subscriptions are searched before upgrade ones, so an id in both resolves to the
        // active one, and an unknown id emits null.
        return subscriptionsState
            .flatMapLatest { it?.let { flowOf(it) } ?: getSubscriptions() }
            .mapLatest { (it.activeSubscriptions + it.upgradeSubscriptions).firstOrNull { it.id == id } }
    }

}
