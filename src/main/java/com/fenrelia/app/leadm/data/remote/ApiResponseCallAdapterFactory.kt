/*
 * get recognises Call<ApiResponse<T>> return types and tells Retrofit to convert bodies as T.
 * ApiResponseCall wraps the real call and forwards control calls to it. It rewraps each outcome:
 * answers go through toApiResponse, and transport failures go through ApiResponse.failure. Both
 * reach the caller as a successful Retrofit Response.
 */
package com.fenrelia.app.leadm.data.remote

import app.network.ApiResponse
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets HtrServices methods return ApiResponse<T>: the call never throws; the answer (also an error
 * answer, parsed as T) or the failure is put into the ApiResponse.
 */
class ApiResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories, so a plain Call, or a Call
        // of anything other than ApiResponse<T>, is left to them.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val wrapped = getParameterUpperBound(0, returnType)
        if (getRawType(wrapped) != ApiResponse::class.java || wrapped !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, wrapped)
        // The same converter for T is reused on error bodies, so an error answer is parsed as the
        // same type as a successful one.
        val converter = retrofit.responseBodyConverter<Any>(bodyType, annotations)
        return object : CallAdapter<Any, Call<ApiResponse<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> = ApiResponseCall(call, converter)
        }
    }

    private class ApiResponseCall(
        private val delegate: Call<Any>,
        private val errorConverter: Converter<okhttp3.ResponseBody, Any>
    ) : Call<ApiResponse<Any>> {

        private fun toApiResponse(response: Response<Any>): ApiResponse<Any> {
            if (response.isSuccessful) return ApiResponse(response.body(), response.code(), response.message(), null, null)
            // string() consumes the error body, so the text is read once. It is kept raw for the
            // ApiResponse and re-wrapped with the original content type for the converter. If
            // parsing fails, for example an HTML error page for a JSON T, parsed is null but the
            // text remains.
            val text = response.errorBody()?.string()
            val parsed = try {
                text?.let { errorConverter.convert(it.toResponseBody(response.errorBody()?.contentType())) }
            } catch (e: Exception) {
                null
            }
            return ApiResponse(parsed, response.code(), response.message(), text, null)
        }

        override fun enqueue(callback: Callback<ApiResponse<Any>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // The callback receives this wrapper rather than the delegate, and its
                    // onFailure is never called: network failures also arrive through onResponse.
                    callback.onResponse(this@ApiResponseCall, Response.success(toApiResponse(response)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.failure<Any>(t)))
                }
            })
        }

        override fun execute(): Response<ApiResponse<Any>> = try {
            Response.success(toApiResponse(delegate.execute()))
        } catch (t: Exception) {
            Response.success(ApiResponse.failure<Any>(t))
        }

        /**
         * Cloning the delegate keeps the clone adapted.
         */
        override fun clone(): Call<ApiResponse<Any>> = ApiResponseCall(delegate.clone(), errorConverter)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
