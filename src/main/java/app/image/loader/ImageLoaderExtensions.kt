@file:JvmName("ImageLoaderKt")
@file:JvmMultifileClass

package app.image.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.core.resources.ResourceManager
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.Resource
import app.error.screen.SimpleScreenException
import app.preset.ImageParams
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.ui.common.converters.AllErrorConverter

/**
 * Loads [url] with rounded corners of [radius] px; a [placeholder] of 0 shows none.
 */
fun ImageView.loadImageWithCorner(
    url: String,
    @DrawableRes placeholder: Int = 0,
    width: Int = 0,
    height: Int = 0,
    radius: Int = 0,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
    vararg transformations: Transformation,
) = loadImage(url, placeholder, width, height, radius, cornerType, *transformations)

/**
 * Same as [loadImageWithCorner] with a placeholder drawable that the caller already holds.
 */
fun ImageView.loadImageWithDrawable(
    url: String,
    placeholder: Drawable?,
    width: Int = 0,
    height: Int = 0,
    radius: Int = 0,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
    vararg transformations: Transformation,
) = loadImage(url, placeholder, width, height, radius, cornerType, *transformations)

/**
 * Loads [image] through the image preset service: the url is built from [imageParams].
 */
fun ImageView.loadImageWithParams(
    imageParams: ImageParams,
    image: String,
    @DrawableRes placeholder: Int = 0,
    corners: Int = 0,
    vararg transformations: Transformation,
) = loadImage(imageParams, image, placeholder, corners, *transformations)

/**
 * Loads [url] resized to [width] x [height] when both are known, with the given transformations;
 * an empty url only cancels a pending request for this view.
 */
fun ImageView.loadImageWithTransformations(
    url: String?,
    width: Int = 0,
    height: Int = 0,
    vararg transformations: Transformation,
) {
    if (url.isNullOrEmpty()) {
        Picasso.get().cancelRequest(this)
        return
    }
    loadImage(url, null, width, height, 0, RoundedCornersTransformation.CornerType.ALL, *transformations)
}

/**
 * True for a failure shown by the full-screen service error view: an error without content,
 * which the error converter makes a SimpleScreenException (no network among them).
 */
fun Resource<*>?.isNetworkServiceError(): Boolean =
    this is Resource.Error && throwable is SimpleScreenException

@JvmName("isNetworkServiceErrorOf")
fun isNetworkServiceError(resource: Resource<*>?): Boolean = resource.isNetworkServiceError()

fun LiveEvent?.isNetworkOutcomeError(): Boolean = this?.isServiceError() == true

@JvmName("isNetworkOutcomeErrorOf")
fun isNetworkOutcomeError(outcome: LiveEvent?): Boolean = outcome.isNetworkOutcomeError()

/**
 * Failures of the flow come out converted to screen exceptions (see [wrapError]).
 */
fun <T> Flow<T>.wrapErrors(converter: AllErrorConverter, convertError: Boolean = true): Flow<T> =
    wrapError(converter, convertError)

fun getLongWatchTitle(liveType: LiveContentType, resources: ResourceManager): String? =
    liveType.longWatchTitle(resources)
