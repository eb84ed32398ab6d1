/*
 * A callback that takes a Boolean and an Int and does nothing with either.
 */
package ui.subscriptions.purchasedUpgradeOffer

object BooleanIntAction : (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) {
    }
}
