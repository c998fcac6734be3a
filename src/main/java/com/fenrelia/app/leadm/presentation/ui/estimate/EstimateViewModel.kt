/*
 * Every call goes through load, which first posts a LOADING event and then, inside viewModelScope,
 * posts the repository's Resource as a new event on the same LiveData. An observer therefore sees
 * both states in order on one LiveData per call type. Requests still running when the ViewModel is
 * cleared are cancelled with viewModelScope.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrelia.app.leadm.data.remote.model.Estimate
import kotlinx.coroutines.launch
import network.EstimateResponse
import repository.EstimateRepository
import util.Resource
import util.ResourceEvent

/** Estimate calls; each posts LOADING and then its result to its own LiveData. */
class EstimateViewModel(private val estimateRepository: EstimateRepository) : ViewModel() {
    val estimateResult = MutableLiveData<ResourceEvent<Resource<EstimateResponse?>?>>()
    val saveEstimateResult = MutableLiveData<ResourceEvent<Resource<EstimateResponse?>?>>()
    /**
     * The delete and send results are typed with a non-null EstimateResponse, so their repository
     * calls must return Resource<EstimateResponse>.
     */
    val deleteEstimateResult = MutableLiveData<ResourceEvent<Resource<EstimateResponse>?>>()
    val sendEstimateResult = MutableLiveData<ResourceEvent<Resource<EstimateResponse>?>>()
    val updateEstimateStatusResult = MutableLiveData<ResourceEvent<Resource<EstimateResponse?>?>>()

    fun getEstimate(id: Long) = load(estimateResult) { estimateRepository.getEstimate(id) }

    fun saveEstimate(estimate: Estimate) = load(saveEstimateResult) { estimateRepository.saveEstimate(estimate) }

    fun deleteEstimate(id: Long) = load(deleteEstimateResult) { estimateRepository.deleteEstimate(id) }

    fun sendEstimate(id: Long) = load(sendEstimateResult) { estimateRepository.sendEstimate(id) }

    fun updateEstimateStatus(estimate: Estimate) =
        load(updateEstimateStatusResult) { estimateRepository.updateEstimateStatus(estimate) }
}

/** Posts LOADING, then the request's result, each as a new event. */
internal fun <T> ViewModel.load(result: MutableLiveData<ResourceEvent<Resource<T>?>>, request: suspend () -> Resource<T>) {
    // Assigned synchronously so observers show loading before the request suspends; LiveData.value
    // may only be set on the main thread, so load must be called there.
    result.value = ResourceEvent(Resource.loading())
    // viewModelScope runs on the main dispatcher, so the result is assigned there as well; if the
    // ViewModel is cleared first, the request is cancelled and no result is posted.
    viewModelScope.launch { result.value = ResourceEvent(request()) }
}
