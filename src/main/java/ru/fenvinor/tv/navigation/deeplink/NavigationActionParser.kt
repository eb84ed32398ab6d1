package ru.fenvinor.tv.navigation.deeplink

import android.content.Intent
import android.net.Uri
import app.content.card2.DeepLinkTarget
import app.navigation.action.NavigationAction
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

/**
 * Turns the data of a launch intent, an `okko://` link, into the navigation action that
 * [DeepLinkNavigation] makes screens of. The links are the ones that the app itself gives out to
 * the launcher's channels, watch-next row, notifications and media tables:
 * - `okko://movie?uid=&type=&extraElementToPlay=&extraPlayVideo=`: the content card, and the
 *   player on top of it when extraPlayVideo is true;
 * - `okko://collection?uid=&type=` and `okko://subscription?uid=`: the element's screen;
 * - `okko://promocode?code=`: the promocode;
 * - `okko://<tab>` with a [DeepLinkTarget] path (home, mymovies, movieshowcase, ...): that tab of
 *   the main screen.
 * No data, another scheme, an unknown host or a link without the parameters it needs give an
 * [NavigationAction.EmptyNavigation] that keeps the link, so the app starts as usual.
 */
object NavigationActionParser {

    const val SCHEME = "okko"

    private const val HOST_MOVIE = "movie"
    private const val HOST_COLLECTION = "collection"
    private const val HOST_SUBSCRIPTION = "subscription"
    private const val HOST_PROMOCODE = "promocode"

    private const val PARAM_UID = "uid"
    private const val PARAM_TYPE = "type"
    private const val PARAM_ELEMENT_TO_PLAY = "extraElementToPlay"
    private const val PARAM_PLAY_VIDEO = "extraPlayVideo"
    private const val PARAM_CODE = "code"

    fun parse(intent: Intent?): NavigationAction = parse(intent?.data)

    fun parse(uri: Uri?): NavigationAction {
        val url = uri?.toString()
        if (uri == null || !SCHEME.equals(uri.scheme, ignoreCase = true) || uri.isOpaque) {
            return NavigationAction.EmptyNavigation(url)
        }
        val host = uri.host.orEmpty()
        val uid = uri.getQueryParameter(PARAM_UID)?.takeIf { it.isNotEmpty() }
        val type = uri.getQueryParameter(PARAM_TYPE)
            ?.let { ElementType.fromWireName(it) }
            ?.takeIf { it != ElementType.UNKNOWN }
        return when (host) {
            HOST_MOVIE ->
                if (uid != null && type != null) {
                    NavigationAction.MovieDetailsNavigation(
                        url = url,
                        movieId = uid,
                        movieType = type,
                        movieIdToPlay = uri.getQueryParameter(PARAM_ELEMENT_TO_PLAY)?.takeIf { it.isNotEmpty() },
                        autoPlay = uri.getQueryParameter(PARAM_PLAY_VIDEO).toBoolean()
                    )
                } else {
                    NavigationAction.EmptyNavigation(url)
                }
            HOST_COLLECTION ->
                if (uid != null && type != null) {
                    NavigationAction.ElementNavigation(url, ElementResponse(id = uid, alias = uid, type = type))
                } else {
                    NavigationAction.EmptyNavigation(url)
                }
            HOST_SUBSCRIPTION ->
                if (uid != null) {
                    NavigationAction.ElementNavigation(url, ElementResponse(id = uid, type = ElementType.SUBSCRIPTION))
                } else {
                    NavigationAction.EmptyNavigation(url)
                }
            HOST_PROMOCODE ->
                NavigationAction.PromocodeNavigation(url, uri.getQueryParameter(PARAM_CODE))
            else ->
                DeepLinkTarget.values().firstOrNull { it.path == host }
                    ?.let { NavigationAction.MainScreenCollectionNavigation(url, it) }
                    ?: NavigationAction.EmptyNavigation(url)
        }
    }
}
