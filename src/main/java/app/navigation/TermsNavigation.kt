/*
 * Holds the terms-of-use screen, made once. Its creator looks up the purchase screen provider in
 * the root scope only when the fragment is built, and asks it for a purchase fragment.
 */
package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import app.activation.PurchaseScreenProvider
import app.di.AppScopes
import com.github.terrakok.cicerone.androidx.FragmentScreen

class TermsNavigation(router: LandingNavigation) : StoreHolder(router) {

    val termsOfUseScreen = FragmentScreen(
        TERMS_OF_USE_SCREEN_NAME,
        fragmentCreator = {
            AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider::class.java)
                .api.createPurchaseFragment()
        }
    )

    companion object {
        private const val TERMS_OF_USE_SCREEN_NAME = "TERMS_OF_USE_SCREEN_NAME"
    }

}
