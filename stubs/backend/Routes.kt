// Part of the backend stand-in (see BackendStandIn.kt): the screen API methods that answer from
// state rather than straight from data.json, by method name. Each job's routes stand in their own
// file beside this one.
package backend

/** Answers one screen API call of a known session: HTTP method, session, parameters, body. */
internal typealias ScreenRoute = BackendStandIn.(String, BackendStandIn.Session, Map<String, String>, String) -> BackendStandIn.Answer

internal val screenRoutes: Map<String, ScreenRoute> = mapOf(
    "multisubscriptions" to BackendStandIn::multiSubscriptions,
    "logout" to BackendStandIn::logout,
    "profile" to BackendStandIn::profile,
    "pin" to BackendStandIn::pin,
    "prepareplayback" to BackendStandIn::preparePlayback,
    "notifications" to BackendStandIn::consumeNotifications,
    "activatepromocode" to BackendStandIn::activatePromocode,
    "collection" to BackendStandIn::catalogueCollectionPage,
    "home" to BackendStandIn::catalogueHome,
    "categories" to BackendStandIn::catalogueCategories,
    "moviecard" to BackendStandIn::movieCard,
    "elements" to BackendStandIn::elements,
    "mymovies" to BackendStandIn::myMovies,
    "search" to BackendStandIn::search,
    "top" to BackendStandIn::searchTop,
    "sporthome" to BackendStandIn::sportHome,
    "sportcollection" to BackendStandIn::sportCollection,
    "onair" to BackendStandIn::sportOnAir,
    "sportelement" to BackendStandIn::sportElementCard,
    "dopurchase" to BackendStandIn::doPurchase,
    "paymentmethod" to BackendStandIn::paymentMethodInfo,
    "paymentstatus" to BackendStandIn::paymentStatus,
    "topup" to BackendStandIn::topUp,
)
