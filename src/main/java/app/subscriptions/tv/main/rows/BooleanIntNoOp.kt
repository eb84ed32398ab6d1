package app.subscriptions.tv.main.rows

/**
 * Discards both arguments. Use it where a callback is required but no reaction is wanted.
 */
internal object BooleanIntNoOp : (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) = Unit
}
