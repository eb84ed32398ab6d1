/*
 * Takes a ProductRepository through injection but does not keep it as a property.
 */
package ru.fenvinor.sdk.domain.usecase.products

import app.menu.repository.ProductRepository
import toothpick.InjectConstructor

@InjectConstructor
class GetProductByIdUseCase(
  productsRepository: ProductRepository
)
