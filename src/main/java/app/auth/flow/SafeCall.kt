/*
 * Wraps one API request in a cold Flow that emits one Resource, running the request again on every
 * collection. Every variant treats the request as successful only when the status is successful
 * and a body is present; otherwise it derives an error text with errorTextOf. An exception from
 * the request or the mapper becomes an error Resource with the exception message or "Something
 * went wrong".
 */
package app.auth.flow

import app.model.ErrorTypes
import app.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import util.Resource

/** The error text of a failed call: the body's error field, else the failure or error body text. */
fun errorTextOf(response: ApiResponse<*>): String? {
    val body = response.body()
    // Reflection finds a public getError method on the body's runtime class. A missing method, a
    // failing call or a non-String result all give null, so a body whose error is an ApiError
    // object falls through.
    val field = body?.let { b -> runCatching { b.javaClass.getMethod("getError").invoke(b) as? String }.getOrNull() }
    // Returns null when all three are absent; the three-argument safeCall and safeResultCall then
    // use "Something went wrong".
    return field ?: response.throwable()?.message ?: response.errors
}

/**
 * A successful status with a null body counts as a failure in every variant.
 */
private fun <D> succeeded(response: ApiResponse<D>) = response.isSuccessful && response.body() != null

/** Runs the call; the mapper gets (body, code, null, null) on success, (null, code, UNKNOWN, error text) otherwise. */
fun <D, R> safeCall(
    requestApiCall: suspend () -> ApiResponse<D>,
    resultMapper: suspend (D?, String?, ErrorTypes?, String?) -> Resource<R>
): Flow<Resource<R>> = flow {
    val response = requestApiCall()
    // The status code travels as text, so 200 becomes "200"; failures always get the UNKNOWN
    // category, whatever the code.
    if (succeeded(response)) emit(resultMapper(response.body(), response.code().toString(), null, null))
    else emit(resultMapper(null, response.code().toString(), ErrorTypes.ErrorCategory.UNKNOWN, errorTextOf(response)))
}.catch { e -> emit(Resource.error(e.message ?: "Something went wrong", null)) }

/** Runs the call; success maps the body, failure gives an error with the server's text. */
fun <D, R> safeCall(
    requestApiCall: suspend () -> ApiResponse<D>,
    resultMapper: suspend (D) -> R
): Flow<Resource<R>> = safeCall(requestApiCall, resultMapper, errorHandler = { null })

/** Runs the call; success maps the body, failure goes to errorHandler (or, when it gives null, an error with the server's text). */
fun <D, R> safeCall(
    requestApiCall: suspend () -> ApiResponse<D>,
    resultMapper: suspend (D) -> R,
    errorHandler: suspend (D?) -> Resource<R>?
): Flow<Resource<R>> = flow {
    val response = requestApiCall()
    val body = response.body()
    // The extra body check only lets the compiler treat body as non-null. On failure, errorHandler
    // sees whatever body there is, possibly null, and a null return falls back to the error text,
    // which the two-argument form always does.
    if (succeeded(response) && body != null) emit(Resource.success(resultMapper(body)))
    else emit(errorHandler(body) ?: Resource.error(errorTextOf(response) ?: "Something went wrong", null))
}.catch { e -> emit(Resource.error(e.message ?: "Something went wrong", null)) }

/** Like safeCall, for mappers that build the whole Resource themselves. */
fun <D, R> safeResultCall(
    requestApiCall: suspend () -> ApiResponse<D>,
    resultMapper: suspend (D) -> Resource<R>
): Flow<Resource<R>> = flow {
    val response = requestApiCall()
    val body = response.body()
    if (succeeded(response) && body != null) emit(resultMapper(body))
    else emit(Resource.error(errorTextOf(response) ?: "Something went wrong", null))
}.catch { e -> emit(Resource.error(e.message ?: "Something went wrong", null)) }

/** Like the four-argument safeCall, with a first argument telling whether the call failed. */
fun <D, R> safeApiCall(
    requestApiCall: suspend () -> ApiResponse<D>,
    resultMapper: suspend (Boolean, D?, String?, ErrorTypes?, String?) -> Resource<R>
): Flow<Resource<R>> = flow {
    val response = requestApiCall()
    if (succeeded(response)) emit(resultMapper(false, response.body(), response.code().toString(), null, null))
    else emit(resultMapper(true, null, response.code().toString(), ErrorTypes.ErrorCategory.UNKNOWN, errorTextOf(response)))
}.catch { e -> emit(Resource.error(e.message ?: "Something went wrong", null)) }
