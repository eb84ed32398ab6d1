package ru.fenvinor.sdk.domain.analytics

/** The key of an element in analytics: its type and alias, joined by a slash; a missing part is empty. */
fun buildKey(type: String?, alias: String?): String = listOf(type.orEmpty(), alias.orEmpty()).joinToString("/")

/** The path of the screen element an event came from: its name and alias, joined by a slash. */
fun buildSourcePath(name: String, alias: String): String = listOf(name, alias).joinToString("/")
