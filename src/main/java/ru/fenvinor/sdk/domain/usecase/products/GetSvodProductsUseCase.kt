/*
 * Takes one snapshot of an element's subscription products by collecting the first list from the
 * repository's observed stream. The element type and the optional sort are passed straight through
 * to the repository.
 */
package ru.fenvinor.sdk.domain.usecase.products

import app.billing.product.Product
import app.menu.repository.ProductRepository
import kotlinx.coroutines.flow.first
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ProductResponse
import toothpick.InjectConstructor

@InjectConstructor
class GetSvodProductsUseCase(
  @JvmField val repository: ProductRepository
) {
  /**
   * The element's subscription products as they stand now, sorted by [productsSort] if given.
   */
  suspend operator fun invoke(
    elementId: String,
    type: ElementType,
    productsSort: Comparator<ProductResponse>? = null,
  ): List<Product.SubscriptionProduct> = repository.observeSvodProductList(elementId, type, productsSort).first()
}
