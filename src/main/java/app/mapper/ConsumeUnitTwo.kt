/*
 * Function1 that accepts any value, ignores it and returns Unit.
 */
package app.mapper

object ConsumeUnitTwo : Function1<Any, Unit> {
    override fun invoke(p1: Any) {}
}
