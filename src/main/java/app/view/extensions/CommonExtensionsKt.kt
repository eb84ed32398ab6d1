/*
 * Collects small extension helpers used across the view layer: JSON and resource lookups, view
 * margin and visibility tweaks, RecyclerView and fragment transaction helpers, date formatting and
 * null-to-zero defaults. A group of helpers posts Resource and LiveEvent states into
 * MutableLiveData, and most of them reuse the current value's data when none is given.
 * StructureNode saveState and restoreState form a pair that walks the same tree and shares one
 * Bundle keyed by scope name, so restoreState only finds what saveState wrote for open scopes.
 */
@file:JvmMultifileClass
@file:JvmName("CommonExtensionsKt")

package app.view.extensions

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.RecyclerView
import app.component.holder.ApiProvider
import app.component.holder.LazyComponentHolder
import x0.a.o.c.timezone.TimeZones
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.Resource
import app.nav.fragment.command.TransitionAnimations
import feature.structure.FeatureMediatorStructure
import feature.structure.ScopeStructure
import feature.structure.StructureNode
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

/**
 * Maps true to 1 and false to -1, for use as a multiplier.
 */
fun Boolean.booleanToSign(): Int = if (this) 1 else -1

fun JsonElement.asJsonObjectOrNull(): JsonObject? = this as? JsonObject

/**
 * Returns null when the receiver is not an object, the key is absent, or the value under the key
 * is not an object.
 */
fun JsonElement.getJsonObjectOrNull(key: String): JsonObject? =
    asJsonObjectOrNull()?.get(key)?.asJsonObjectOrNull()


/**
 * Uses setValue, so it must run on the main thread, unlike the postValue helpers below.
 */
fun <T> MutableLiveData<T>.mutateValue(actions: MutableLiveData<T>.() -> T) = setValue(actions())

fun Context.resolveDrawable(@DrawableRes resId: Int?) = resId?.let {
    ContextCompat.getDrawable(this, it)
}

/**
 * Both null and Resources.ID_NULL hide the view, and a real id shows it again, so a reused view
 * never stays hidden.
 */
fun ImageView.setImageResourceOrGone(@DrawableRes resId: Int?) =
    if (resId == null || resId == Resources.ID_NULL) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setImageResource(resId)
    }

/**
 * A null id clears any background rather than leaving the old one in place.
 */
fun View.setBackgroundResourceOrClear(@DrawableRes resId: Int?) = resId?.let {
    setBackgroundResource(it)
} ?: run { background = null }

fun Context.resolveColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * Strips every non-digit, so "a1-b2" gives "12".
 */
val String.onlyDigits
    get() = replace(Regex("[^0-9]"), "")

/**
 * The cast throws if the view's params are not MarginLayoutParams; assigning the params back makes
 * the view request a new layout. Number.toInt truncates, so 12.7 gives 12.
 */
fun View.setViewMarginStart(margin: Number) {
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.marginStart = margin.toInt()
    layoutParams = lp
}

fun View.setViewMarginEnd(margin: Number) {
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.marginEnd = margin.toInt()
    layoutParams = lp
}

fun View.setViewMarginTop(margin: Number) {
    val lp = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = margin.toInt()
    }
    layoutParams = lp
}

/**
 * Put replaces any value already stored under the same key.
 */
fun SparseIntArray.putSparseValue(key: Int, value: Int) = put(key, value)

fun <TInflatedView : View> ViewGroup.inflateViewWithRoot(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = false
): TInflatedView {
    val inflatedView = LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
    // With attachToRoot true, inflate returns this parent rather than the new view, so the newly
    // added last child is taken instead; the cast to the caller's type is unchecked.
    return (if (attachToRoot) getChildAt(childCount - 1) else inflatedView) as TInflatedView
}

fun RecyclerView.ViewHolder.getViewHolderContext(): Context =
    itemView.context

fun RecyclerView.ViewHolder.getViewHolderResources(): Resources =
    getViewHolderContext().resources

/**
 * Does nothing when no holder is bound at that position, for example when it is scrolled off
 * screen.
 */
inline fun RecyclerView.requestFocusForAdapterPosition(position: Int) =
    findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()

fun RecyclerView.removeAllItemDecorations() {
    for (i in 0 until itemDecorationCount) {
        // Index 0 is removed each time because removal shifts the rest down; the range is fixed at
        // the starting count.
        removeItemDecorationAt(0)
    }
}

/**
 * Pop animations are used only when both are set; otherwise 0 is passed for both, which means no
 * pop animation.
 */
fun FragmentTransaction.applyTransitionAnimation(transitionAnimation: TransitionAnimations) {
    if (transitionAnimation.popEnter != null && transitionAnimation.popExit != null) {
        setCustomAnimations(
            transitionAnimation.enter,
            transitionAnimation.exit,
            transitionAnimation.popEnter,
            transitionAnimation.popExit
        )
    } else {
        setCustomAnimations(
            transitionAnimation.enter,
            transitionAnimation.exit,
            0,
            0
        )
    }
}

fun <T : Any> Flow<T>.takeFirstItem() = take(1)

fun <T, R> LiveData<T>.switchMapLiveData(
    switchMapFunction: (T) -> LiveData<R>
): LiveData<R> = Transformations.switchMap(this, switchMapFunction)

/**
 * Keeps this LiveData active for the owner's lifecycle without reading its values, for LiveData whose
 * work runs while it is observed.
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner) = observe(owner) { }

/**
 * A new formatter is built per call; HH gives 24-hour time, and the zone defaults to
 * TimeZones.MOSCOW_ZONE.
 */
fun Date.formatDateTime(tz: TimeZone = TimeZones.MOSCOW_ZONE): String =
    SimpleDateFormat(
        "HH:mm",
        Locale.getDefault()
    ).apply { timeZone = tz }
        .format(this)

/**
 * The month name in "d MMMM" follows the device's default locale.
 */
fun Date.formatDateDayMonth(tz: TimeZone = TimeZones.MOSCOW_ZONE): String =
    SimpleDateFormat(
        "d MMMM",
        Locale.getDefault()
    ).apply { timeZone = tz }
        .format(this)


// Resource LiveData values

fun <T> MutableLiveData<Resource<T>>.loadingWithValue(data: T? = getValue()?.data) =
    postValue(Resource.Loading(data))

/**
 * The default data is read with getValue when the call is made, so a value posted but not yet
 * delivered is not seen.
 */
fun <T> MutableLiveData<Resource<T>>.successWithValue(data: T) =
    postValue(Resource.Success(data))

fun <T> MutableLiveData<Resource<T>>.completeWithValue(data: T? = getValue()?.data) =
    postValue(Resource.Complete(data))

fun <T> MutableLiveData<Resource<T>>.errorWithValue(
    throwable: Throwable,
    data: T? = getValue()?.data
) =
    postValue(Resource.Error(throwable, data))

fun <T> MutableLiveData<Resource<T>>.errorKeepingValue(throwable: Throwable) =
    errorWithValue(throwable = throwable, data = getValue()?.data)
// End


// Single LiveData values

fun MutableLiveData<LiveEvent>.loadingState() =
    postValue(LiveEvent.LoadingEvent)

/**
 * Completion is signalled by posting ClearEvent.
 */
fun MutableLiveData<LiveEvent>.completeState() =
    postValue(LiveEvent.ClearEvent)

fun MutableLiveData<LiveEvent>.errorState(throwable: Throwable) =
    postValue(LiveEvent.ErrorEvent(throwable))
// End


fun millisToDays(millis: Long): Int = (millis / 86400000).toInt()

fun Int?.intOrZero() = this ?: 0

fun Long?.longOrZero(): Long = this ?: 0L

fun Double?.doubleOrZero() = this ?: 0.0

fun Float?.floatOrZero() = this ?: 0.0f

/**
 * The reader is closed by use whether reading succeeds or fails; an IOException is logged and
 * gives null.
 */
fun InputStream.safetyReadText(): String? = try {
    bufferedReader().use(BufferedReader::readText)
} catch (e: IOException) {
    Timber.d("safetyRead with exception: $e")
    null
}

/**
 * Only open scopes write their name as true, and children of a closed scope are skipped; scopes
 * sharing a name share one key.
 */
fun StructureNode.saveState(outState: Bundle) {
    if (scope.isOpen()) {
        outState.putBoolean(scope.scopeName, true)

        children.forEach {
            it.saveState(outState)
        }
    }
}

fun StructureNode.restoreState(
    savedInstanceState: Bundle,
    restoreScope: ScopeStructure.() -> Unit,
    mediatorProvider: (Class<out ApiProvider<*>>) -> ApiProvider<*>
) {
    // Missing keys read as false, so nodes not saved as open are skipped along with their
    // children.
    if (savedInstanceState.getBoolean(scope.scopeName)) {
        when (this) {
            is ScopeStructure -> {
                // For a FeatureMediatorStructure, reading component is the only effect, and the
                // result is discarded; other node types only recurse into their children.
                restoreScope()
            }
            is FeatureMediatorStructure -> {
                (mediatorProvider.invoke(mediatorClass) as LazyComponentHolder<*, *>).component
            }
        }

        children.forEach {
            it.restoreState(savedInstanceState, restoreScope, mediatorProvider)
        }
    }
}

val RecyclerView.ViewHolder.context: Context
    get() = getViewHolderContext()

val RecyclerView.ViewHolder.resources: Resources
    get() = getViewHolderResources()

/**
 * Reads an asset as text; a missing asset or a read failure gives null.
 */
fun AssetManager.safetyRead(path: String): String? = try {
    open(path)
} catch (e: IOException) {
    Timber.d("safetyRead with exception: $e")
    null
}?.safetyReadText()

/**
 * postValue variants, for callers off the main thread.
 */
fun MutableLiveData<LiveEvent>.postError(throwable: Throwable) =
    postValue(LiveEvent.ErrorEvent(throwable))

/**
 * Same as errorWithValue; it is kept as a separately named entry point.
 */
fun <T> MutableLiveData<Resource<T>>.postError(
    throwable: Throwable,
    data: T? = getValue()?.data
) =
    postValue(Resource.Error(throwable, data))
