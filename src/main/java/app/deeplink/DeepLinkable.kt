package app.deeplink

import ru.fenvinor.sdk.domain.entity.ElementType

/** An element that a deep link can name (PromocodeActivatedDialog's element, say). */
interface DeepLinkable {
    val elementId: String?
    val elementType: ElementType?
}
