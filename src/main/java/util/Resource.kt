/*
 * Every repository answer is wrapped in this. The status decides how a screen reads data and
 * message.
 */
package util

/** Result of a data operation: its status, its payload and an optional message. */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?, message: String? = null): Resource<T> = Resource(ResourceStatus.SUCCESS, data, message)

        fun <T> success(data: T?, @Suppress("UNUSED_PARAMETER") errorStatusExist: Boolean): Resource<T> =
            Resource(ResourceStatus.SUCCESS, data, null)

        /**
         * Here the message comes before the data, the reverse of success().
         */
        fun <T> error(message: String?, data: T?): Resource<T> = Resource(ResourceStatus.ERROR, data, message)

        /**
         * Used by load() and collect() before the answer arrives.
         */
        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceStatus.LOADING, data, null)

        /** Nothing to show (e.g. no stored session): an error without message or data. */
        fun <T> idle(): Resource<T> = Resource(ResourceStatus.ERROR, null, null)
    }
}
