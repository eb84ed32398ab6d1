// Stand-in for me.sianaki.flowretrofitadapter (FlowCallAdapterFactory), which no registry serves
// (it was published only on JitPack). A Retrofit 2 CallAdapter.Factory for API methods that
// return Flow<T> or Flow<Response<T>>: each collection runs the call once and emits one value.
// Like the library's callbacks (copied in app/network/callback2), Flow<T> emits response.body()!!,
// so a response without a body (an HTTP error among them) fails with a NullPointerException, and
// Flow<Response<T>> emits the whole response, error statuses included.
package me.sianaki.flowretrofitadapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        val valueType = getParameterUpperBound(0, returnType)
        if (getRawType(valueType) != Response::class.java) return FlowAdapter<Any>(valueType, wholeResponse = false)
        require(valueType is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
        return FlowAdapter<Any>(getParameterUpperBound(0, valueType), wholeResponse = true)
    }

    private class FlowAdapter<T>(
        private val bodyType: Type,
        private val wholeResponse: Boolean,
    ) : CallAdapter<T, Flow<Any>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Flow<Any> = flow {
            emit(await(call.clone()))
        }

        private suspend fun await(call: Call<T>): Any = suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    when {
                        wholeResponse -> continuation.resume(response)
                        body != null -> continuation.resume(body)
                        else -> continuation.resumeWithException(NullPointerException("Response body is null: $response"))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun create(): FlowCallAdapterFactory = FlowCallAdapterFactory()
    }
}
