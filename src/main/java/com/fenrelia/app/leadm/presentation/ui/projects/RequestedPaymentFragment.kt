/*
 * Shows the payment requests of one job, with jobId, project and the cached userProPaymentList
 * kept in the companion as state shared with the screen that opens it. onViewCreated builds the
 * adapter and subscribes to paymentDetailResult before onResume runs fillData. fillData either
 * shows the cached list or, when it is empty, checks the connection and asks the view model for
 * the job's payments. A successful result replaces both the cache and the adapter contents, and
 * onDestroyView empties the cache again.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ConnectionCallback
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.UserProPayment
import util.ConnectionChecker
import util.ResourceStatus
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RequestedPaymentsBinding
import dialog.DialogHelper
import logging.AppLog

@AndroidEntryPoint
class RequestedPaymentFragment :
    Hilt_RequestedPaymentFragment(R.layout.fragment_requested_payment_list) {

    /**
     * Created with an empty list and filled later through clear and addAll.
     */
    private lateinit var requestedPaymentRecyclerAdapter: RequestedPaymentRecyclerAdapter
    private lateinit var binding: RequestedPaymentsBinding

    companion object {
        /**
         * Read only when the adapter is built, so a change after onViewCreated reaches the list
         * only when the view is rebuilt.
         */
        var project: Project? = null
        var jobId: Long? = null
        /**
         * Held in the companion, so every instance of this fragment shares one cache.
         */
        var userProPaymentList: MutableList<UserProPayment> = mutableListOf()
    }

    /**
     * A non-empty cache is shown without any request; an empty one starts a fetch. The cached path
     * leaves the visibility of tvNoPayments and the list untouched.
     */
    private fun fillData() {
        if (userProPaymentList.isNotEmpty()) {
            requestedPaymentRecyclerAdapter.clear()
            requestedPaymentRecyclerAdapter.addAll(userProPaymentList)
            requestedPaymentRecyclerAdapter.notifyDataSetChanged()
        } else {
            paymentRequests()
        }
    }

    private fun initiateRequestedPaymentAdapter() {
        requestedPaymentRecyclerAdapter = RequestedPaymentRecyclerAdapter(
            mutableListOf(),
            project,
            RequestedPaymentRecyclerAdapter.OnClickListener { }
        )
        binding.rvRequestedPayments.setHasFixedSize(true)
        binding.rvRequestedPayments.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.rvRequestedPayments.addItemDecoration(
            DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
            )
        )
        binding.rvRequestedPayments.adapter = requestedPaymentRecyclerAdapter
    }

    /**
     * Clearing the cache here rather than in onDestroy means a view rebuilt from the back stack
     * finds an empty cache and reloads the job's payments.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        userProPaymentList.clear()
    }

    private fun observePaymentRequestData() {
        // Subscribing here, before onResume starts a fetch, lets the LOADING event reach the
        // observer.
        paymentViewModel.paymentDetailResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        DialogHelper.showLoading(context,"Loading..",true)
                        AppLog.log("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        DialogHelper.hideLoading()
                        val data = it.data?.payments
                        // Null or empty payments show the empty message and leave the cache as it
                        // was.
                        if (!data.isNullOrEmpty()) {
                            binding.tvNoPayments.visibility = View.GONE
                            binding.rvRequestedPayments.visibility = View.VISIBLE
                            // The cache is filled first and the adapter is copied from it, so the
                            // next onResume shows the same rows without a request.
                            userProPaymentList.apply {
                                clear()
                                addAll(data)
                            }
                            requestedPaymentRecyclerAdapter.clear()
                            requestedPaymentRecyclerAdapter.addAll(userProPaymentList)
                            requestedPaymentRecyclerAdapter.notifyDataSetChanged()
                        } else {
                            binding.tvNoPayments.visibility = View.VISIBLE
                            binding.rvRequestedPayments.visibility = View.GONE
                        }
                    }
                    ResourceStatus.ERROR -> {
                        DialogHelper.hideLoading()
                        AppLog.error("error...")

                        // An error dialog appears only when the response carries error text;
                        // otherwise the failure is only logged.
                        it.data?.let { it1 ->
                            it1.error?.let { it2 ->
                                context?.let { it1 -> DialogHelper.showError(it2, it1) }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        fillData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RequestedPaymentsBinding.bind(view)
        initiateRequestedPaymentAdapter()
        observePaymentRequestData()
    }

    // Loads the job's payments once a connection is available
    private fun paymentRequests() {
        ConnectionChecker.checkConnection(
            requireActivity(),
            object : ConnectionCallback {
                // Cancelling does nothing, so the list stays empty until the next onResume tries
                // again.
                override fun onUserCanceled(code: Int) {

                }

                override fun onSuccess() {
                    val id = jobId
                    // With no jobId nothing is requested, and no loading dialog or empty message
                    // appears.
                    if (id != null) {
                        paymentViewModel.getPaymentsForJob(id)
                    }

                }

                override fun onConnectionEstablished(code: Int) {}
                override fun onRetry() {
                    // Each retry starts a fresh connection check, which can in turn lead to
                    // another retry.
                    paymentRequests()
                }

                override fun onFailure() {
                    // The Snackbar needs an attached view; once the view is gone, a Toast on the
                    // context is used instead.
                    if (view != null) {
                        view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                    } else {
                        Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )
    }
}
