package app.subscriptions.tv.main.rows

/**
 * Has the same (Boolean, Int) signature and the same no-op body as BooleanIntNoOp.
 */
internal object IntBooleanNoOp: (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) = Unit
}
