// Stands in for the app's backend API (the HtrServices endpoints) and the HERE autosuggest host: an in-memory HTTP server for tests and the start command.
package com.fenrelia.app.leadm.stub

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.Collections
import java.util.Date

/** One area's part of the server: answers the calls it knows, null for the others. */
interface Routes {
    fun handle(call: ApiCall): MockResponse?
}

/**
 * The stand-in API server. Each request goes to the routes in turn; the first answer wins, none
 * gives 404. Every request received is kept in [received].
 */
class ApiServer {
    val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .addLast(KotlinJsonAdapterFactory())
        .build()

    val auth = AuthRoutes(this)
    val home = HomeRoutes(this)
    val estimates = EstimateRoutes(this)
    val workOrders = WorkOrderRoutes(this)
    val opportunities = OpportunityRoutes(this)
    val profile = ProfileRoutes(this)
    val routes: List<Routes> = listOf(auth, home, estimates, workOrders, opportunities, profile)

    private val calls: MutableList<ApiCall> = Collections.synchronizedList(mutableListOf())

    /** Every request received so far, oldest first. */
    val received: List<ApiCall> get() = synchronized(calls) { calls.toList() }

    /** The requests received with this method whose path starts with [pathPrefix] (no leading slash). */
    fun receivedOn(method: String, pathPrefix: String): List<ApiCall> =
        received.filter { it.method == method && it.path.startsWith(pathPrefix) }

    private var next = 1000L

    /** A new id, unique across all routes. */
    @Synchronized
    fun newId(): Long = ++next

    private val web = MockWebServer()

    init {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val call = ApiCall(request, this@ApiServer)
                calls.add(call)
                return try {
                    routes.firstNotNullOfOrNull { it.handle(call) } ?: error("No route for ${call.method} /${call.path}", 404)
                } catch (e: Exception) {
                    error(e.toString(), 500)
                }
            }
        }
    }

    /** Starts the server, points leadm.api.url and leadm.here.url at it and returns the base URL. */
    fun start(): String {
        web.start()
        val base = web.url("/").toString()
        System.setProperty("leadm.api.url", base)
        System.setProperty("leadm.here.url", base + "v1/autosuggest")
        System.setProperty("leadm.portal.url", base.removeSuffix("/"))
        return base
    }

    fun shutdown() {
        web.shutdown()
    }

    /** A JSON answer of any value (maps, lists, model objects). */
    fun json(body: Any?, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
            .setBody(moshi.adapter<Any>(Any::class.java).toJson(toPlain(body)))

    /** The app's success envelope: {"status":"SUCCESS","data":...}. */
    fun ok(data: Any?): MockResponse = json(mapOf("status" to "SUCCESS", "data" to data))

    /** The app's error envelope: {"status":"ERROR","error":message} with an HTTP error code. */
    fun error(message: String, code: Int = 400): MockResponse = json(mapOf("status" to "ERROR", "error" to message), code)

    /** A model object as plain maps/lists (through Moshi), so it can be put into a map. */
    fun toPlain(value: Any?): Any? = when (value) {
        null, is String, is Number, is Boolean -> value
        is Map<*, *> -> value.mapValues { toPlain(it.value) }
        is Iterable<*> -> value.map { toPlain(it) }
        is Date -> Rfc3339DateJsonAdapter().toJsonValue(value)
        else -> {
            @Suppress("UNCHECKED_CAST")
            val adapter = moshi.adapter(value.javaClass) as com.squareup.moshi.JsonAdapter<Any>
            adapter.toJsonValue(value)
        }
    }
}

/** One received request with helpers to read it. Paths have no leading slash: "companies/12". */
class ApiCall(val request: RecordedRequest, private val server: ApiServer) {
    val method: String = request.method ?: "GET"
    val path: String = (request.requestUrl?.encodedPath ?: "/").trimStart('/')
    val segments: List<String> = path.split('/').filter { it.isNotEmpty() }
    val bodyText: String = request.body.readUtf8()
    val contentType: String? = request.getHeader("Content-Type")

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)

    fun header(name: String): String? = request.getHeader(name)

    /** The bearer token of the Authorization header, if any. */
    val token: String? get() = header("Authorization")?.removePrefix("Bearer ")?.trim()

    /** True when method matches and each pattern part equals the segment ("*" matches any one). */
    fun matches(method: String, vararg pattern: String): Boolean =
        this.method == method && segments.size == pattern.size &&
            pattern.indices.all { pattern[it] == "*" || pattern[it] == segments[it] }

    /** Segment i as a Long. */
    fun id(i: Int): Long = segments[i].toLong()

    /** The JSON body as a map (null when it is not a JSON object). */
    @Suppress("UNCHECKED_CAST")
    val json: Map<String, Any?>? by lazy {
        if (bodyText.isBlank() || isMultipart) null
        else try {
            server.moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).fromJson(bodyText)
        } catch (e: Exception) {
            null
        }
    }

    /** The JSON body read as [type]. */
    fun <T> body(type: Class<T>): T? = if (bodyText.isBlank()) null else server.moshi.adapter(type).fromJson(bodyText)

    val isMultipart: Boolean get() = contentType?.startsWith("multipart/") == true

    /** The form names of the parts of a multipart body. */
    val partNames: List<String>
        get() = Regex("Content-Disposition: form-data; name=\"([^\"]+)\"").findAll(bodyText).map { it.groupValues[1] }.toList()
}
