/*
 * Holds an app's name, code and package name, with defaults allowing construction without
 * arguments.
 */
package ru.fenvinor.sdk.domain.oldEntity.model

data class AppVersionModel(
    val name: String = "",
    val code: Int = 0,
    val packageName: String = "",
)
