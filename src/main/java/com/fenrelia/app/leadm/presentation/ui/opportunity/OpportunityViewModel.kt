/*
 * Wraps three repository calls, each feeding its own LiveData through collect, so observers such
 * as RechargeDialog see a LOADING status and then a result as events. It also holds the Razorpay
 * success channel. Scoped to OpportunityActivity, one instance serves every fragment and dialog
 * there, so results from initPayment and paymentTransactionDetail reach whichever screen observes
 * them.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import android.content.Context
import util.collect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.PaymentResponse
import com.fenrelia.app.leadm.data.remote.model.UserRequest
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

    /**
     * Exposed as mutable so the activity can write the order id straight into it.
     */
    fun getSendRazorPaySuccessResponse(): MutableLiveData<String?> = sendRazorPaySuccessResponse

    fun getOpportunities(companyId: Long) = collect(opportunityData) { opportunityRepository.getUserRequests(companyId) }

    /**
     * orderId is the caller's own reference; RechargeDialog builds it from a fixed prefix and the
     * current time.
     */
    fun initPayment(companyId: Long, orderId: String, amount: Double, paymentMode: String, source: String) =
        collect(initPaymentResult) { opportunityRepository.initPayment(companyId, orderId, amount, paymentMode, source) }

    /**
     * transactionId comes from the initPayment response, so this call follows a successful
     * initPayment.
     */
    fun paymentTransactionDetail(companyId: Long, transactionId: Long, orderId: String, paymentMode: String) =
        collect(paymentDetailResult) { opportunityRepository.paymentTransactionDetail(companyId, transactionId, orderId, paymentMode) }

}
