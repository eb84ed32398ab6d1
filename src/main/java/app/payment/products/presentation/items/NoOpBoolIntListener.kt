/*
 * Does nothing with its Boolean and Int arguments and returns Unit.
 */
package app.payment.products.presentation.items

internal object NoOpBoolIntListener : Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int): Unit = Unit
}
