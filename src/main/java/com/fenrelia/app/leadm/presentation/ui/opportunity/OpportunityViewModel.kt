package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.PaymentResponse
import com.fenrelia.app.leadm.data.remote.model.UserRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import repository.OpportunityRepository
import repository.ProfileRepository
import util.Resource
import util.ResourceEvent

/** Activity-scoped state of OpportunityActivity: the open customer requests and the recharge payments. */
class OpportunityViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val profileRepository: ProfileRepository,
    private val opportunityRepository: OpportunityRepository
) : ViewModel() {

    val opportunityData = MutableLiveData<ResourceEvent<Resource<List<UserRequest>>>>()
    val initPaymentResult = MutableLiveData<ResourceEvent<Resource<PaymentResponse>>>()
    val paymentDetailResult = MutableLiveData<ResourceEvent<Resource<PaymentResponse>>>()

    /** The order id of a Razorpay payment the activity was told succeeded (null once handled). */
    private val sendRazorPaySuccessResponse = MutableLiveData<String?>()

    fun getSendRazorPaySuccessResponse(): MutableLiveData<String?> = sendRazorPaySuccessResponse

    fun getOpportunities(companyId: Long) = load(opportunityData) { opportunityRepository.getUserRequests(companyId) }

    fun initPayment(companyId: Long, orderId: String, amount: Double, paymentMode: String, source: String) =
        load(initPaymentResult) { opportunityRepository.initPayment(companyId, orderId, amount, paymentMode, source) }

    fun paymentTransactionDetail(companyId: Long, transactionId: Long, orderId: String, paymentMode: String) =
        load(paymentDetailResult) { opportunityRepository.paymentTransactionDetail(companyId, transactionId, orderId, paymentMode) }

    private fun <T> load(target: MutableLiveData<ResourceEvent<Resource<T>>>, call: suspend () -> Flow<Resource<T>>) {
        target.value = ResourceEvent(Resource.loading())
        viewModelScope.launch { call().collect { target.value = ResourceEvent(it) } }
    }
}
