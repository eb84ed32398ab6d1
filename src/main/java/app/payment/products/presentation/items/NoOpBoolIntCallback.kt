/*
 * Callback for a Boolean and an Int that does nothing.
 */
package app.payment.products.presentation.items

internal object NoOpBoolIntCallback : Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int): Unit = Unit
}
