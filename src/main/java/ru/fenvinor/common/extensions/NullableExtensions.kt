package ru.fenvinor.common.extensions

/** The number, or 0 when there is none. */
fun Int?.orZero(): Int = this ?: 0

/** The number, or 0 when there is none. */
fun Long?.orZero(): Long = this ?: 0L
