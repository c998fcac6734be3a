package com.fenrelia.app.leadm.presentation.ui.payment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.PaymentResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import model.WalletBalanceResponse
import repository.OpportunityRepository
import repository.ProfileRepository
import repository.UserRepository
import util.Resource
import util.ResourceEvent

/** Activity-scoped state of PaymentActivity: wallet, gateway config, payment start and verification. */
class PaymentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val profileRepository: ProfileRepository,
    private val opportunityRepository: OpportunityRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    val walletBalanceResult = MutableLiveData<ResourceEvent<Resource<WalletBalanceResponse>>>()
    val walletTransactionsResult = MutableLiveData<ResourceEvent<Resource<WalletBalanceResponse>>>()
    val paymentConfigDetailsResult = MutableLiveData<ResourceEvent<Resource<PaymentResponse>>>()
    val initPaymentResult = MutableLiveData<ResourceEvent<Resource<PaymentResponse>>>()
    @get:JvmName("paymentDetailResultData")
    val paymentDetailResult = MutableLiveData<ResourceEvent<Resource<PaymentResponse>>>()

    /** The same result under the getter name ProjectDetailFragment calls. */
    fun getPaymentDetailResult(): MutableLiveData<ResourceEvent<Resource<PaymentResponse>>> = paymentDetailResult

    /** The order id of a Razorpay payment the activity was told succeeded (null once handled). */
    val sendRazorPaySuccessResponse = MutableLiveData<String?>()

    fun getWalletBalance(companyId: Long) = load(walletBalanceResult) { profileRepository.getWalletBalance(companyId) }

    fun getWalletTransactions(companyId: Long) = load(walletTransactionsResult) { profileRepository.getWalletTransactions(companyId) }

    fun getPaymentConfigsKeysDetails() = load(paymentConfigDetailsResult) { userRepository.getPaymentConfigKeyDetails() }

    fun initPayment(companyId: Long, orderId: String, amount: Double, paymentMode: String, source: String) =
        load(initPaymentResult) { opportunityRepository.initPayment(companyId, orderId, amount, paymentMode, source) }

    fun paymentTransactionDetail(companyId: Long, transactionId: Long, orderId: String, paymentMode: String) =
        load(paymentDetailResult) { opportunityRepository.paymentTransactionDetail(companyId, transactionId, orderId, paymentMode) }

    fun getPaymentGatewayDetails(companyId: Long) = load(paymentDetailResult) { opportunityRepository.getPaymentGatewayDetails(companyId) }

    fun getPaymentsForJob(jobId: Long) = load(paymentDetailResult) { opportunityRepository.getPaymentsForJob(jobId) }

    private fun <T> load(target: MutableLiveData<ResourceEvent<Resource<T>>>, call: suspend () -> Flow<Resource<T>>) {
        target.value = ResourceEvent(Resource.loading())
        viewModelScope.launch { call().collect { target.value = ResourceEvent(it) } }
    }
}
