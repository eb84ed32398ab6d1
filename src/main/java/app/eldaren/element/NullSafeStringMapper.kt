package app.eldaren.element

/**
 * Stateless singleton that turns a null String into the literal "null" and returns every other
 * string unchanged; a joinToString transform.
 */
object NullSafeStringMapper : (String?) -> CharSequence {

    override fun invoke(str: String?): CharSequence = str ?: "null"
}
