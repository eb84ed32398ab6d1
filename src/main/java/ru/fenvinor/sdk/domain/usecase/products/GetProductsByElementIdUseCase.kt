/*
 * Reads an element's products once from the repository's observed stream.
 */
package ru.fenvinor.sdk.domain.usecase.products

import app.billing.product.Product
import app.menu.repository.ProductRepository
import kotlinx.coroutines.flow.first
import toothpick.InjectConstructor

/**
 * first() suspends until the stream emits, then stops collecting. A stream that never emits leaves
 * the caller suspended, and one that completes empty throws NoSuchElementException.
 */
@InjectConstructor
class GetProductsByElementIdUseCase(
  private val productsRepository: ProductRepository
) {
  /** The element's products as stored in the database now. */
  suspend fun getProductsDb(elementId: String): List<Product> =
    productsRepository.observeProducts(elementId).first()
}
