/*
 * Gathers top-level helpers that the JVM sees as one multifile facade class. The helpers cover
 * Picasso loading into views with optional resize, rounding and placeholders, a layered-image path
 * and prefetching with fetch(). The layered path reuses bitmaps from a shared LRU cache and
 * otherwise falls back to a Picasso request bound to a cancellable target. The three loadImage
 * overloads all end in the Drawable-placeholder one. loadImageWithBackgroundLayers and
 * loadRoundedImage both build a LayeredTransformation, and the first feeds its key() into
 * buildCacheKey. The rest formats durations, remaining time and phone numbers, maps content types
 * to titles, tests for service errors and converts Flow errors.
 */
@file:JvmName("ImageLoaderKt")
@file:JvmMultifileClass
package app.image.loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toDrawable
import app.core.resources.ResourceManager
import app.core.viewmodel.rx.Resource
import app.error.screen.SimpleScreenException
import app.image.layered.BitmapLruCache2
import app.image.layered.DetachCallback
import app.image.layered.LayeredImageLoader
import app.image.layered.LayeredTransformation
import app.mapper.makeImageUrl
import app.preset.ImageParams
import java.util.Date
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import androidx.appcompat.content.res.AppCompatResources
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.tinkoff.decoro.MaskImpl
import tv.fenvinor.androidtv.R

//extensions
fun ImageView.loadImage(imageUrl: String,
                        placeHolder: Drawable? = null,
                        imageWidth: Int = 0,
                        imageHeight: Int = 0,
                        blurRadius : Int = 0,
                        cornerType : RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
                        vararg transformations: Transformation) = Picasso.get().load(imageUrl).apply {
    // Picasso's centerCrop needs a target size from resize, so both run only when width and height
    // are both nonzero; with either at 0 the image loads at its own size.
    if (imageWidth != 0 && imageHeight != 0) {
        resize(imageWidth, imageHeight)
        centerCrop()
    }
    placeHolder?.let {
        placeholder(it)
    }
    // Custom transformations are added first, in their given order, so the rounding added below is
    // applied after them.
    if (transformations.isNotEmpty()) transform(transformations.toList())
    // blurRadius is used as the corner radius of a RoundedCornersTransformation with zero margin,
    // rounding only the corners picked by cornerType.
    if (blurRadius > 0) transform(RoundedCornersTransformation(blurRadius, 0, cornerType))
}.into(this@loadImage, null)
/**
 * Builds the full URL with makeImageUrl and passes placeHolder as a resource id, so the call
 * resolves to the Int-placeholder overload below, with no resize and all corners rounded.
 */
fun ImageView.loadImage(params: ImageParams,
                        imageUrl: String,
                        placeHolder: Int = 0,
                        blurRadius: Int = 0,
                        vararg transformations: Transformation) =
    this@loadImage.loadImage(
        makeImageUrl(params, imageUrl), placeHolder, 0, 0, blurRadius, RoundedCornersTransformation.CornerType.ALL, *transformations
    )
/**
 * A placeHolder of 0 means no placeholder; any other value is resolved to a Drawable from this
 * view's resources and handed to the Drawable overload above.
 */
fun ImageView.loadImage(imageUrl: String,
                        placeHolder: Int = 0,
                        imageWidth: Int = 0,
                        imageHeight: Int = 0,
                        blurRadius: Int = 0,
                        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
                        vararg transformations: Transformation) =
    loadImage(
        imageUrl,
        if (placeHolder == 0) null else resources.getDrawable(placeHolder, null),
        imageWidth,
        imageHeight,
        blurRadius,
        cornerType,
        *transformations
    )

/**
 * Shows the main image in this view and the stacked background layers in layersImageView, taking
 * both from the shared LRU cache when it can and otherwise from a Picasso request.
 */
fun ImageView.loadImageWithBackgroundLayers(
    layersImageView: ImageView,
    imageUrl: String,
    placeHolder: Drawable? = null,
    loaderWidth: Int = 0,
    loaderHeight: Int = 0,
    rightOffsetDp: Int = 0,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
    layerCount: Int,
    layerOffset: Float
) {
    val lruCache = BitmapLruCache2.getInstance(context)
    val transformation = LayeredTransformation(context, layerOffset, layerCount, rightOffsetDp, cornerType)
    // Both keys join the URL and transformation.key() and differ only in their suffix, so the same
    // URL with another layer setup gets separate entries; e.g. buildCacheKey(url, k, "main") gives
    // url_k_main.
    val (layersCacheKey, imageCacheKey) =
        buildCacheKey(imageUrl, transformation.key(), "layers") to
        buildCacheKey(imageUrl, transformation.key(), "main")
    val (layersBitmap, imageBitmap) = lruCache[layersCacheKey] to lruCache[imageCacheKey]
    // Cached bitmaps are used only when both are present; if just one is found, the whole image is
    // requested again.
    if (layersBitmap != null && imageBitmap != null) {
        layersImageView.setImageDrawable(
            layersBitmap.toDrawable(resources)
        )
        setImageDrawable(
            imageBitmap.toDrawable(resources)
        )
    } else {
        // The transformation's layer offset times its background layer count, e.g. 8f with 3
        // layers gives 24f, handed to LayeredImageLoader as its margin.
        val margin = (transformation.layerOffset * transformation.backgroundLayersCount)
        val request = Picasso.get().load(imageUrl).apply {
            // NO_STORE keeps the transformed result out of Picasso's memory cache; the lookups
            // above read only lruCache.
            memoryPolicy(MemoryPolicy.NO_STORE)
            transform(transformation)
            if (loaderWidth != 0 && loaderHeight != 0) {
                resize(loaderWidth, loaderHeight)
                centerCrop()
            }
            placeHolder?.let {
                placeholder(it)
            }
        }
        val targetCallback = LayeredImageLoader(
            /* imageView = */ this,
            /* margin = */ margin,
            /* layersBg = */ layersImageView,
            /* imageUrl = */ imageUrl,
            /* cacheKey = */ transformation,
            /* lruCache = */ lruCache
        )
        // The lambda given to DetachCallback cancels the Picasso request bound to targetCallback,
        // so a pending load for this view can be dropped.
        addOnAttachStateChangeListener(
            DetachCallback(
                /* view = */ this,
                /* disposable = */ { Picasso.get().cancelRequest(targetCallback) }
            )
        )
        // The request is issued through RequestCreator.into(Target) (R8 had inlined it here): a
        // bitmap found in the memory cache is delivered at once, otherwise the placeholder is shown
        // and the request is queued.
        request.into(targetCallback)
    }
}

fun View.createLayeredIcons(
    @DrawableRes resIds: List<Int>,
    iconsSpacing: Int
): LayerDrawable {
    // The !! throws if a resource id yields no drawable.
    val drawables = resIds.map { drawableRes -> AppCompatResources.getDrawable(context, drawableRes)!! }
    // Null only for an empty list, in which case every topOffset falls back to 0.
    val maxDrawableHeight = drawables.maxBy { it.intrinsicHeight }?.intrinsicHeight

    return LayerDrawable(drawables.toTypedArray()).apply {
        // Layers sit side by side: each is inset on the left by the widths plus spacing of all
        // earlier icons and on the right by those of all later ones. Example: widths 10 and 20,
        // heights 10 and 20, spacing 4 give layer 0 insets (0, 5, 24, 5) and layer 1 insets (14,
        // 0, 0, 0).
        drawables.forEachIndexed { index, drawable ->
            val leftOffset = drawables.filterIndexed { i, d -> i < index }.sumBy {
                it.intrinsicWidth + iconsSpacing
            }
            val rightOffset = drawables.filterIndexed { i, d -> i > index }.sumBy {
                it.intrinsicWidth + iconsSpacing
            }
            // Centers each icon against the tallest one; integer division rounds odd differences
            // down, e.g. a height difference of 5 gives 2 above and 2 below.
            val topOffset = maxDrawableHeight?.let { maxHeight -> (maxHeight - drawable.intrinsicHeight) / 2 } ?: 0
            setLayerInset(index, leftOffset, topOffset, rightOffset, topOffset)
        }
    }

}

/**
 * Joins the parts with underscores, so the layer and main bitmaps of one image differ only in the
 * last part.
 */
inline fun buildCacheKey(imageUrl: String, layersKey: String, imageKey: String) : String = "${imageUrl}_${layersKey}_$imageKey"

/**
 * Prefetches through a LayeredTransformation built without a cornerType, so its default applies;
 * fetch() loads with no view or target, and NO_STORE keeps the result out of Picasso's memory
 * cache.
 */
fun loadRoundedImage(
    context: Context,
    imageUrl: String,
    loaderWidth: Int,
    loaderHeight: Int,
    rightOffsetDp: Int,
    layerCount: Int,
    layerOffset: Float
) {
    val imageCacheKey = LayeredTransformation(context, layerOffset, layerCount, rightOffsetDp)
    Picasso.get().load(imageUrl).apply {
        memoryPolicy(MemoryPolicy.NO_STORE)
        transform(imageCacheKey)
        if (loaderWidth != 0 && loaderHeight != 0) {
            resize(loaderWidth, loaderHeight)
            centerCrop()
        }
    }.fetch()
}

/**
 * Prefetch with a selectable priority, LOW unless given; resize and custom transformations follow
 * the same rules as loadImage, and rounding uses the two-argument constructor's default corner
 * type.
 */
fun loadImageWithPriority(
    imageUrl: String,
    loaderWidth: Int = 0,
    loaderHeight: Int = 0,
    blurRadius : Int = 0,
    priority: Picasso.Priority = Picasso.Priority.LOW,
    vararg transformations: Transformation
) =
    Picasso.get().load(imageUrl).apply {
        if (loaderWidth != 0 && loaderHeight != 0) {
            resize(loaderWidth, loaderHeight)
            centerCrop()
        }
        if (transformations.isNotEmpty()) transform(transformations.toList())
        if (blurRadius > 0) transform(RoundedCornersTransformation(blurRadius, 0))
        priority(priority)
    }.fetch()

/**
 * Divides the receiver by 30 and rounds to the nearest whole number; exactly 12 is shown as one
 * year. Examples: 365 gives 12.17, then 12, then years with 1; 45 gives 1.5, then 2; 10 gives 0.
 */
fun Int.formatDurationInMonths(resources: ResourceManager) : String {
    var durationMonths = (this.toDouble() / 30).roundToInt()
    return if (durationMonths == 12) {
        durationMonths = 1
        resources.getQuantityString(R.plurals.global_years, durationMonths, durationMonths)
    } else {
        // A count of one uses its own plural resource; every other count, 0 included, uses
        // global_months_with_count.
        if (durationMonths == 1) {
            resources.getQuantityString(R.plurals.global_months, durationMonths, durationMonths)
        } else {
            resources.getQuantityString(R.plurals.global_months_with_count, durationMonths, durationMonths)
        }
    }
}

/**
 * Time left is this date minus selectedDateMs; the branches pick the largest unit strictly
 * exceeded and floor the count. Examples: 1.5 days gives 1 day; exactly 24 h falls to the hour
 * branch as 24; 90 s gives 1; negative gives global_empty_line.
 */
fun Date.formatTimeLeft(selectedDateMs: Long, resources: ResourceManager) : String {
    val timeLeft = this.time - selectedDateMs
    return when {
        timeLeft < 0 -> resources.getString(R.string.global_empty_line)
        timeLeft > 24 * 60 * 60 * 1000 -> {
            val daysLeft = floor(timeLeft.toFloat()/(24 * 60 * 60 * 1000)).toInt()
            resources.getQuantityString(R.plurals.global_day_with_count, daysLeft, daysLeft)
        }
        timeLeft > 60 * 60 * 1000 -> {
            val minLeft = floor(timeLeft.toFloat()/(60 * 60 * 1000)).toInt()
            resources.getQuantityString(R.plurals.global_hour, minLeft, minLeft)
        }
        else -> {
            val hoursLeft = floor(timeLeft.toFloat()/( 60 * 1000)).toInt()
            resources.getQuantityString(R.plurals.global_minute, hoursLeft, hoursLeft)
        }
    }
}
/**
 * Input starting with +7 or 8 gets the 11-slot mask, and a bare leading 7 gets it with + put in
 * front; anything else goes into a mask of 15 plain digit slots.
 */
fun String.formatPhone() : String {
    return when {
        startsWith("+7") || startsWith("8") -> toRusPhone()
        startsWith("7") -> "+${toRusPhone()}"
        else -> this.formatPhone("_______________")
    }
}

/**
 * The mask is one leading digit slot, then groups of three, three, two and two, separated by
 * non-breaking spaces, parentheses and hyphens.
 */
fun String.toRusPhone() : String = formatPhone("_\u00a0(___)\u00a0___-__-__")

/**
 * Keeps only the digits and puts + in front, e.g. "8 (999) 123-45-67" gives "+89991234567"; input
 * with no digits gives just "+".
 */
fun String.getNumberWithPrefix() = buildString {
    append("+")
    toCharArray().forEach {
        if (it.isDigit()) this.append(it)
    }
}

/**
 * Parses the mask's underscores into digit slots, inserts this string from the front and returns
 * the masked text.
 */
fun String.formatPhone(mask: String) = ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser().parseSlots(mask).run {
    MaskImpl(this, false).let {
        it.insertFront(this@formatPhone)
        it.toString()
    }
}


/**
 * Several content types share one title; types not listed give null.
 */
fun LiveContentType.longWatchTitle(resources: ResourceManager): String? {
    return when (this) {
        LiveContentType.LIVE_ON_AIR, LiveContentType.LIVE_GAME -> resources.getString(R.string.sport_long_watch_live_title)
        LiveContentType.FULL_GAME, LiveContentType.LIVE_RECORD -> resources.getString(R.string.sport_long_watch_record_title)
        LiveContentType.REVIEW, LiveContentType.REVIEW_SHORT -> resources.getString(R.string.sport_long_watch_review_title)
        LiveContentType.HIGHLIGHTS -> resources.getString(R.string.sport_long_watch_highlights_title)
        LiveContentType.GENERAL -> resources.getString(R.string.sport_long_watch_general_title)
        LiveContentType.PREVIEW, LiveContentType.PREVIEW_SHORT -> resources.getString(R.string.sport_long_watch_preview_title)
        else -> null
    }
}

/**
 * True only for an Error whose throwable is a SimpleScreenException; other states and other errors
 * give false.
 */
fun <T> Resource<out T>.isServiceError() : Boolean {
    return this is Resource.Error && throwable is SimpleScreenException
}
/**
 * A non-ErrorEvent makes the safe cast null, and null is not a SimpleScreenException, so the
 * result is false.
 */
fun app.core.viewmodel.rx.LiveEvent.isServiceError(): Boolean = (this as? app.core.viewmodel.rx.LiveEvent.ErrorEvent)?.throwable is SimpleScreenException

/**
 * catch sees only upstream exceptions; each one is passed to the converter with convertError and
 * its result is thrown to the collector.
 */
fun <T> Flow<T>.wrapError(converter: AllErrorConverter, convertError: Boolean = true): Flow<T> =
    catch { cause -> throw converter.convertError(cause, convertError) }

/**
 * Loads [url] into this view with stacked background layers drawn into [withLayers]: each layer
 * is [widthCoef] of the one in front of it and [layerHeight] px above it, corners rounded by
 * [cornerRadius].
 */
fun ImageView.loadLayeredImage(
    url: String,
    withLayers: ImageView,
    placeholder: Drawable? = null,
    cornerRadius: Int = 0,
    layerHeight: Int,
    widthCoef: Float
) = loadImageWithBackgroundLayers(
    layersImageView = withLayers,
    imageUrl = url,
    placeHolder = placeholder,
    rightOffsetDp = cornerRadius,
    layerCount = layerHeight,
    layerOffset = widthCoef
)
