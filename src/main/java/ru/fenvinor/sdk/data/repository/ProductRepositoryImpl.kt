/*
 * Turns the locally stored element for an id into lists of purchasable products, and emits again
 * each time the stored element's flow emits. Each public method reads the element through the
 * database queries and wraps that flow in a small hand-written Flow class. When that class is
 * collected, it makes one collector for each upstream value. That collector converts the element
 * with the repository's ConfigModel and emits the result downstream. The single-product flow is
 * built on top of the full product list flow and picks the entry with the requested id.
 */
package ru.fenvinor.sdk.data.repository

import app.serialization.codec.ContentPayload
import app.billing.product.Product
import app.billing.product.Product.SubscriptionProduct
import app.menu.repository.ProductRepository
import app.mapper.getProducts
import app.mapper.getSvodProducts
import app.view.extensions.takeFirstItem
import ru.fenvinor.core.util.flow.operators.wrapFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ProductResponse
import toothpick.InjectConstructor

@InjectConstructor
internal class ProductRepositoryImpl(
    val database: ContentPayload,
    val configModel: ConfigModel,
) : ProductRepository {
    override fun observeProducts(
        elementId: String
    ): Flow<List<Product>> {
        // The element is looked up by id alone, with no type, so every stored update for that id
        // produces a new product list.
        return database.createElementQueries()
            .observeElement(elementId)
            .let { elementFlow ->
                ObserveProductsFlow(elementFlow, this)
            }
    }

    override fun observeSvodProductList(
        elementId: String,
        type: ElementType,
        productsSort: Comparator<ProductResponse>?
    ): Flow<List<SubscriptionProduct>> {
        // wrapFlow is applied only to this subscription list, not to the plain product list from
        // observeProducts.
        return database.createElementQueries()
            .observeElement(elementId)
            .let { elementFlow ->
                ObserveSvodProductListFlow(elementFlow, this, productsSort)
            }.wrapFlow()
    }

    override fun observeProduct(
        elementId: String, productId: String
    ): Flow<Product> {
        // Because this builds on observeProducts, the id lookup runs again on every element change
        // before takeFirstItem is applied.
        return observeProducts(elementId).let { productsFlow ->
            ObserveProductFlow(productsFlow, productId)
        }.takeFirstItem()
    }

    class ObserveProductFlow(
        private val productsFlow: Flow<List<Product>>,
        private val productId: String,
    ) : Flow<Product> {
        override suspend fun collect(collector: FlowCollector<Product>) {
            productsFlow.collect {
                // A new ProductMatchCollector is made for each emitted list. It keeps no state, so
                // nothing carries over from one list to the next.
                return@collect ProductMatchCollector(
                    collector = collector,
                    parent = this
                ).emit(it)
            }
        }

        class ProductMatchCollector(
            private val collector: FlowCollector<Product>,
            private val parent: ObserveProductFlow,
        ) : FlowCollector<List<Product>> {
            // Throws NoSuchElementException when the list has no product with the requested id
            override suspend fun emit(value: List<Product>) {
                return collector.emit(
                    value = value.first {
                        it.id == parent.productId
                    }
                )
            }
        }
    }

    /**
     * Holds the repository only to reach its configModel, which is read again each time an element
     * arrives.
     */
    class ObserveProductsFlow(
        private val elementFlow: Flow<ElementResponse?>,
        private val repository: ProductRepositoryImpl,
    ) : Flow<List<Product>> {
        override suspend fun collect(collector: FlowCollector<List<Product>>) {
            elementFlow.collect { element: ElementResponse? ->
                return@collect ProductsListCollector(
                    collector = collector,
                    parent = this
                ).emit(element)
            }
        }

        class ProductsListCollector(
            private val collector: FlowCollector<List<Product>>,
            private val parent: ObserveProductsFlow,
        ) : FlowCollector<ElementResponse?> {
            /**
             * A null element produces an empty list instead of null, so downstream always receives
             * a list.
             */
            override suspend fun emit(elementResponse: ElementResponse?) {
                return collector.emit(
                    value = elementResponse?.getProducts(configModel = parent.repository.configModel)
                        ?: emptyList()
                )
            }
        }
    }

    /**
     * Carries the optional comparator so it can be passed to getSvodProducts for every element,
     * with null passed through unchanged.
     */
    class ObserveSvodProductListFlow(
        private val elementFlow: Flow<ElementResponse?>,
        private val repository: ProductRepositoryImpl,
        private val productsSort: Comparator<ProductResponse>?,
    ) : Flow<List<SubscriptionProduct>> {
        override suspend fun collect(collector: FlowCollector<List<SubscriptionProduct>>) {
            elementFlow.collect { element: ElementResponse? ->
                return@collect SvodProductListCollector(
                    collector = collector,
                    parent = this
                ).emit(element)
            }
        }

        class SvodProductListCollector(
            private val collector: FlowCollector<List<SubscriptionProduct>>,
            private val parent: ObserveSvodProductListFlow,
        ) : FlowCollector<ElementResponse?> {
            /**
             * As with the plain product list, a null element produces an empty list and the sort
             * order is left to the mapper.
             */
            override suspend fun emit(elementResponse: ElementResponse?) {
                return collector.emit(
                    value = elementResponse?.getSvodProducts(
                        configModel = parent.repository.configModel,
                        comparator = parent.productsSort
                    ) ?: emptyList()
                )
            }
        }
    }
}
