/*
 * Wraps an untyped item list in one of three sealed variants, which all expose it through items.
 */
package app.rail.model

sealed class SubscriptionDetailsRailItems {
    abstract val items: List<Any>

    class Primary(override val items: List<Any>) : SubscriptionDetailsRailItems()

    class Secondary(override val items: List<Any>) : SubscriptionDetailsRailItems()

    class Tertiary(override val items: List<Any>) : SubscriptionDetailsRailItems()
}
