/*
 * Both helpers set LOADING synchronously, so they must be called on the main thread, and then post
 * the answer from viewModelScope.
 */
package util

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Posts LOADING into [result], then the answer of [request]. */
fun <T> ViewModel.load(result: MutableLiveData<ResourceEvent<Resource<T>>>, request: suspend () -> Resource<T>) {
    result.value = ResourceEvent(Resource.loading())
    // If the ViewModel is cleared first, the coroutine is cancelled and no answer is posted.
    viewModelScope.launch { result.value = ResourceEvent(request()) }
}

/** Posts LOADING into [result], then each value [request]'s flow emits. */
fun <T> ViewModel.collect(result: MutableLiveData<ResourceEvent<Resource<T>>>, request: suspend () -> Flow<Resource<T>>) {
    result.value = ResourceEvent(Resource.loading())
    // Each emission gets its own event, so each one is handled once.
    viewModelScope.launch { request().collect { result.value = ResourceEvent(it) } }
}
