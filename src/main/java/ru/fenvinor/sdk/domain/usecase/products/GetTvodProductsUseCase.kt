/*
 * Receives a ProductRepository through Toothpick constructor injection and stores it as a private
 * property.
 */
package ru.fenvinor.sdk.domain.usecase.products

import app.menu.repository.ProductRepository
import toothpick.InjectConstructor

@InjectConstructor
class GetTvodProductsUseCase(
  private val productsRepository: ProductRepository
)
