package app.domain.query

/**
 * The query-string form of request params: entries without a value are left out and the
 * params' own key order is kept.
 */
fun toQuery(params: Map<String, String?>): Map<String, String> {
    val query = LinkedHashMap<String, String>()
    params.forEach { (name, value) ->
        if (value != null) query[name] = value
    }
    return query
}
