package ru.fenvinor.ui.tv.keyboard.models

import kotlinx.serialization.Serializable

/**
 * A keyboard layout: the keys it has and the rows of key ids in display order, top to bottom.
 * A row may name a key more than once or not at all. [name] is the layout's asset file name, by
 * which the keyboard view loads it again; empty when the layout is not to be reloaded.
 */
@Serializable
data class KeyboardModel(
    val keys: List<KeyModel>,
    val rows: List<List<String>>,
    val name: String = "",
)
