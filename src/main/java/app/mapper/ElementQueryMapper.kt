/*
 * Encodes an element query as JSON for the player repository.
 */
@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.preset.JsonCodec
import kotlinx.serialization.builtins.ListSerializer
import ru.fenvinor.sdk.data.repository.PlayerRepositoryImpl
import ru.fenvinor.sdk.domain.entity.ElementType

/**
 * The result is a one-item JSON array, with the type given by its enum name.
 */
fun loadElement(id: String, type: ElementType): String =
    JsonCodec.json().encodeToString(
        ListSerializer(PlayerRepositoryImpl.ElementsQuery.serializer()),
        listOf(
            PlayerRepositoryImpl.ElementsQuery(id, type.name)
        )
    )
