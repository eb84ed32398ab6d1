package app.deeplink

import ru.fenvinor.tv.navigation.deeplink.NavigationActionParser

/**
 * Builds the app's own deep links, the ones that [NavigationActionParser] reads back (and that the
 * launcher's channels are given).
 */
object DeepLinkUtils {

    /**
     * The link that plays [element] on top of its content card:
     * `okko://movie?uid=<id>&type=<TYPE>&extraElementToPlay=<id>&extraPlayVideo=true`; empty when
     * the element has no id or type.
     */
    fun getDeepLink(element: DeepLinkable): String {
        val id = element.elementId?.takeIf { it.isNotEmpty() } ?: return ""
        val type = element.elementType ?: return ""
        return "${NavigationActionParser.SCHEME}://movie?uid=$id&type=${type.name}&extraElementToPlay=$id&extraPlayVideo=true"
    }
}
