package ru.fenvinor.sdk.domain.usecase.payment

import app.menu.repository.ProductRepository
import toothpick.InjectConstructor

/**
 * Holds only the product repository; no behaviour is defined here.
 */
@InjectConstructor
class GetPurchaseActionUseCase(
    val productsRepository: ProductRepository
)
