/*
 * An injectable StoreHolder built on the landing navigation and typed for the payment flow. Its
 * companion object is empty.
 */
package ru.fenvinor.feature.payment.tv.presentation.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import toothpick.InjectConstructor

@InjectConstructor
class PaymentNavigationTv(router: LandingNavigation) : StoreHolder(router) {

    companion object
}
