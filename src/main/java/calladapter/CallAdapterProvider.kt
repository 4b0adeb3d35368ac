/*
 * Adapts Retrofit calls to coroutine Deferred values. The factory picks one of two adapters from
 * the declared return type, and that adapter enqueues the call and completes a CompletableDeferred
 * from its callback. A completion handler registered before enqueueing cancels the HTTP call when
 * the Deferred is cancelled.
 */
package calladapter

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a Retrofit service method return Deferred<Response<T>> (completed with every response) or
 * Deferred<T> (completed with the body of a 2xx response, else failed with an HttpException). The
 * call is enqueued at once and cancelled when the Deferred is cancelled.
 */
class CallAdapterProvider private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returns null for any other type, or for a raw Deferred, so Retrofit asks the next
        // factory.
        if (getRawType(returnType) != Deferred::class.java || returnType !is ParameterizedType) return null
        val innerType = getParameterUpperBound(0, returnType)
        // For example, Deferred<Response<Show>> picks ResponseAdapter with Show as the body type,
        // while Deferred<Show> picks BodyAdapter with Show.
        return if (getRawType(innerType) == Response::class.java && innerType is ParameterizedType) {
            ResponseAdapter<Any>(getParameterUpperBound(0, innerType))
        } else {
            BodyAdapter<Any>(innerType)
        }
    }

    private class ResponseAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<Response<T>>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            // Registered before enqueue, so a cancel arriving at any time after adapt still
            // reaches the call. Normal or failed completion leaves the call alone.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    deferred.complete(response)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }

    private class BodyAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // A 2xx response with no body also fails with an HttpException, so callers
                    // never receive a null body.
                    if (response.isSuccessful && body != null) {
                        deferred.complete(body)
                    } else {
                        deferred.completeExceptionally(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }

    companion object {
        /**
         * The constructor is private, so the factory is added to Retrofit through create().
         */
        fun create(): CallAdapterProvider = CallAdapterProvider()
    }
}
