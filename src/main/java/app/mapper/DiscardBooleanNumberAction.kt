/*
 * Function2 that takes a Boolean and an Int and does nothing.
 */
package app.mapper

object DiscardBooleanNumberAction : Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {}
}
