/*
 * Tags a value with its load state; Complete, Loading and Error default their data to null, so
 * each can optionally carry a value.
 */
package app.core.viewmodel.rx

sealed class Resource<out T>(private val dataBacking: T?) {
    open val data: T? get() = dataBacking

    data class Success<T>(override val data: T) : Resource<T>(data)

    data class Complete<T>(override val data: T? = null) : Resource<T>(data)

    data class Loading<T>(override val data: T? = null) : Resource<T>(data)

    data class Error<T>(val throwable: Throwable, override val data: T? = null) : Resource<T>(data)
}
