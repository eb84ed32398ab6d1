/*
 * A landing action's element is marked transient, so Java serialization skips it, while its JSON
 * text is kept in serializedElement.
 */
package ui.landing

import app.preset.JsonCodec
import java.io.Serializable
import ru.fenvinor.sdk.domain.entity.landing.LandingActionType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

/**
 *  Модель landing действий
 */
class LandingAction(
    val name: String,
    val type: LandingActionType,
    @Transient
    var element: ElementResponse? = null
) : Serializable {

    /**
     * JSON-представление [element], которое сохраняется при сериализации вместо transient-поля.
     */
    var serializedElement: String? = element?.let {
        // Encoded once, at construction, from the constructor's element. A null element gives
        // null, and later assignments to element leave this string unchanged.
        JsonCodec.json().encodeToString(
            serializer = ElementResponse.serializer(),
            value = it
        )
    }
}
