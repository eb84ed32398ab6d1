package ru.fenvinor.sdk.domain.usecase.subscriptions

import app.menu.repository.ProductRepository
import toothpick.InjectConstructor

/**
 * Toothpick-built holder of a ProductRepository; it declares no members of its own.
 */
@InjectConstructor
class GetSubscriptionDetailsPurchaseUseCase(
    private val productsRepository: ProductRepository
)
