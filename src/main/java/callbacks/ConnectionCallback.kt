/*
 * Every event has an empty default, so implementers override only the ones they handle.
 */
package callbacks

/** Answer of ConnectionChecker: onSuccess when the network is up, onFailure otherwise. */
interface ConnectionCallback {
    fun onSuccess() {}
    fun onFailure() {}
    fun onRetry() {}
    fun onConnectionEstablished(code: Int) {}
    fun onUserCanceled(code: Int) {}
}
