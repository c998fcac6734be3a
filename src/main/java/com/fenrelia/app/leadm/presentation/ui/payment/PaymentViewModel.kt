/*
 * Holds one LiveData per kind of payment request and fills it through collect with the given
 * repository call; each screen observes the field that matches the call it made. Balance and
 * transactions go to ProfileRepository, gateway keys to UserRepository, and payment start,
 * verification and job payments to OpportunityRepository. The Razorpay order id reported by the
 * activity is held here for the screens that verify it.
 */
package com.fenrelia.app.leadm.presentation.ui.payment

import android.content.Context
import util.collect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.PaymentResponse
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
    /**
     * Typed as WalletBalanceResponse as well; the transaction list arrives inside that response.
     */
    val walletTransactionsResult = MutableLiveData<ResourceEvent<Resource<WalletBalanceResponse>>>()
    val paymentConfigDetailsResult = MutableLiveData<ResourceEvent<Resource<PaymentResponse>>>()
    val initPaymentResult = MutableLiveData<ResourceEvent<Resource<PaymentResponse>>>()
    /**
     * Renames the property's JVM getter, which would otherwise clash with the
     * getPaymentDetailResult function below.
     */
    @get:JvmName("paymentDetailResultData")
    val paymentDetailResult = MutableLiveData<ResourceEvent<Resource<PaymentResponse>>>()

    /** The same result under the getter name ProjectDetailFragment calls. */
    fun getPaymentDetailResult(): MutableLiveData<ResourceEvent<Resource<PaymentResponse>>> = paymentDetailResult

    /** The order id of a Razorpay payment the activity was told succeeded (null once handled). */
    val sendRazorPaySuccessResponse = MutableLiveData<String?>()

    fun getWalletBalance(companyId: Long) = collect(walletBalanceResult) { profileRepository.getWalletBalance(companyId) }

    fun getWalletTransactions(companyId: Long) = collect(walletTransactionsResult) { profileRepository.getWalletTransactions(companyId) }

    fun getPaymentConfigsKeysDetails() = collect(paymentConfigDetailsResult) { userRepository.getPaymentConfigKeyDetails() }

    fun initPayment(companyId: Long, orderId: String, amount: Double, paymentMode: String, source: String) =
        collect(initPaymentResult) { opportunityRepository.initPayment(companyId, orderId, amount, paymentMode, source) }

    /**
     * paymentTransactionDetail, getPaymentGatewayDetails and getPaymentsForJob all write to
     * paymentDetailResult, so an observer cannot tell which call an answer came from when two of
     * them run at once.
     */
    fun paymentTransactionDetail(companyId: Long, transactionId: Long, orderId: String, paymentMode: String) =
        collect(paymentDetailResult) { opportunityRepository.paymentTransactionDetail(companyId, transactionId, orderId, paymentMode) }

    fun getPaymentGatewayDetails(companyId: Long) = collect(paymentDetailResult) { opportunityRepository.getPaymentGatewayDetails(companyId) }

    fun getPaymentsForJob(jobId: Long) = collect(paymentDetailResult) { opportunityRepository.getPaymentsForJob(jobId) }

}
