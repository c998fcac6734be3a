/*
 * Shows the wallet balances of the user's companies in a pull-to-refresh list. onViewCreated sets
 * up the list and attaches one observer to homeViewModel.companiesResult. It then requests
 * companies after a connection check, while onResume and a swipe request them directly. The
 * observer drives the refresh spinner from the result status. On a non-empty success it copies the
 * companies into the session token's list and into the adapter. A tap on a row is blocked, sent to
 * payments or sent to a call-support dialog, depending on the company's flags.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentDetailFragment
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WalletListBinding
import dialogs.AlertDialogBuilder
import logging.AppLog
import util.ConnectionChecker
import util.ResourceStatus
import dialog.DialogHelper
import callbacks.ConnectionCallback

@AndroidEntryPoint
class WalletFragment : Hilt_WalletFragment(R.layout.fragment_wallet),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onViewCreated; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: WalletListBinding
    private lateinit var walletAdapter: WalletAdapter
    /**
     * Holds the companies from the latest successful result and is cleared at the start of every
     * success, even when that result turns out to be empty.
     */
    private val companiesList = ArrayList<Company>()

    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance rather than once per view, so a recreated view gets the
        // same adapter and its rows back.
        walletAdapter = WalletAdapter(
            ArrayList(),
            onClickListener = WalletAdapter.OnClickListener { company: Company ->
                if (company.isBlocked == true) {
                    Toast.makeText(
                        requireContext(),
                        "Company is blocked, please contact your sales manager.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (company.isPaidLeadsEnable == true)
                        navigateToPayments(company)
                    else
                        dialogContactCustomerCare()
                }

            }
        )
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so on first display companies are requested here and
        // again from fetchCompanies if its connection check succeeds.
        getCompanies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WalletListBinding.bind(view)
        mSwipeRefreshLayout = binding.walletRefreshLayout
        // The fragment is its own refresh listener; see onRefresh.
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
        binding.walletRecyclerview.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.walletRecyclerview.layoutManager = layoutManager
        binding.walletRecyclerview.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.walletRecyclerview.adapter = walletAdapter
        // The observer is attached once per view, whether or not the first check finds a
        // connection, so a later refresh or resume still shows its result.
        observeCompanies()
        fetchCompanies()
    }


    /**
     * Only this path checks the connection first. If there is no connection, nothing is requested
     * and only a message is shown. onRetry runs the whole check again.
     */
    private fun fetchCompanies() {
        ConnectionChecker.checkConnection(requireActivity(), object : ConnectionCallback {
            override fun onSuccess() {
                getCompanies()
            }

            override fun onFailure() {
                // The callback can arrive after the view is gone, so the snackbar needs a live
                // view and otherwise a toast is shown instead.
                if (view != null) {
                    view?.let {
                        Snackbar.make(
                            it,
                            "No internet Connection",
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onRetry() {
                fetchCompanies()
            }
        })
    }

    private fun getCompanies() {
        homeViewModel.getAllCompanies()
    }

    private fun observeCompanies() {
        homeViewModel.companiesResult.observe(viewLifecycleOwner) {
            // A result with no content is ignored and leaves the list and spinner as they are.
            val resource = it.content ?: return@observe
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    mSwipeRefreshLayout?.isRefreshing = false
                    companiesList.clear()
                    val companyResponse = resource.data
                    // A missing or empty list leaves the adapter rows and the session's list
                    // unchanged; only the spinner stops.
                    if (!companyResponse?.companies.isNullOrEmpty()) {
                        // Replaces the company list on the session's current token in place.
                        // Nothing happens if there is no token or it has no list.
                        sessionManager.authToken.value?.companies?.clear()
                        sessionManager.authToken.value?.companies?.addAll(companyResponse?.companies!!)
                        companiesList.addAll(companyResponse?.companies!!)
                        // The adapter keeps its own list, separate from companiesList, so its
                        // contents are copied across. notifyDataSetChanged is needed because clear
                        // and addAll do not notify.
                        walletAdapter.clear()
                        walletAdapter.addAll(companiesList)
                        walletAdapter.notifyDataSetChanged()
                        // Called only after a success that contains companies.
                        homeViewModel.checkPreviousAuthUser()
                    }
                    AppLog.log("success")

                }
                ResourceStatus.LOADING -> {
                    AppLog.log("loading...")
                    // The spinner is shown for every request, including the ones from onResume
                    // that no swipe started.
                    mSwipeRefreshLayout?.isRefreshing = true

                }
                ResourceStatus.ERROR -> {
                    mSwipeRefreshLayout?.isRefreshing = false
                    AppLog.error("error...")
                    AppLog.error(resource.message)
                    val companyResponse = resource.data
                    // A dialog appears only when the response carries an errorResponse and the
                    // fragment still has a context; otherwise the error is only logged.
                    if (companyResponse?.errorResponse != null)
                        context?.let { it1 ->
                            companyResponse.errorResponse?.let { it2 ->
                                DialogHelper.showError(
                                    it2,
                                    it1
                                )
                            }
                        }
                }
            }
        }
    }

    private fun dialogContactCustomerCare() {
        // The Call button dials the support number taken from string resources and then closes the
        // dialog.
        AlertDialogBuilder(activity!!, R.style.AlertDialogTheme).setTitle("Recharge")
            .setMessage("To recharge please contact customer care team.")
            .setPositiveButton("Call") { dialog, _ ->
                ConnectionChecker.dialNumber(
                    requireActivity(),
                    activity!!.resources.getString(R.string.support_mobile)
                )
                dialog.dismiss()
            }.show()
    }

    private fun navigateToPayments(homeCompany: Company) {
        // The company reaches the payment screen through properties on PaymentDetailFragment, not
        // Intent extras, and both are set before the activity is started.
        PaymentDetailFragment.company = homeCompany
        PaymentDetailFragment.companyId = homeCompany.id
        startActivity(Intent(activity, PaymentActivity::class.java))
    }

    fun onConnectionEstablished(code: Int) {}

    fun onUserCanceled(code: Int) {}

    /**
     * A swipe requests companies without a connection check; the observer turns the spinner off
     * when a success or error arrives.
     */
    override fun onRefresh() {
        getCompanies()
    }

}
