/*
 * Lists the line items of one service, taken from navigation arguments, and lets the user search
 * them or open one in the add-line-item screen. Each resume checks connectivity; on success it
 * asks LineItemViewModel for the service's items and observes serviceLineItemsResult, whose
 * SUCCESS data refills the adapter through setData. The adapter is built in onViewCreated before
 * the first onResume, so results always find it ready. Tapping an item or either custom-item
 * button navigates forward and pops this fragment off the back stack, and each path requires
 * flowType from the arguments to be non-null.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import app.binding.SelectServiceLineItemListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem
import dagger.hilt.android.AndroidEntryPoint
import logging.error
import logging.info
import util.ConnectionChecker
import util.ResourceStatus
import dialog.DialogHelper
import callbacks.ConnectionCallback

@AndroidEntryPoint
class ServiceLineItemListFragment : Hilt_ServiceLineItemListFragment(R.layout.fragment_select_service_line_item_list){

    private lateinit var binding: SelectServiceLineItemListBinding
    private lateinit var serviceLineItemsRecyclerAdapter: ServiceLineItemRecyclerAdapter
    private val args:ServiceLineItemListFragmentArgs by navArgs()
    private var serviceId: Long? = null
    private var serviceUname: String? = null
    private val lineItemViewModel :LineItemViewModel by viewModels()
    private var flowType:String? = null

    /**
     * Rebuilds the adapter from the whole list each time, never merging. Null or empty switches to
     * the no-items layout and hides the list, the custom-item button and the search box; a
     * non-empty list reverses all four.
     */
    private fun setData(list: List<ServiceLineItem>?) {
        if (list.isNullOrEmpty()) {
            serviceLineItemsRecyclerAdapter.clear()
            serviceLineItemsRecyclerAdapter.notifyDataSetChanged()
            binding.serviceLineItemsRecyclerview.visibility = View.GONE
            binding.btnCustomItem.visibility = View.GONE
            binding.tvSearchPackage.visibility = View.GONE
            binding.layoutNoItems.visibility = View.VISIBLE
        }else {
            serviceLineItemsRecyclerAdapter.clear()
            serviceLineItemsRecyclerAdapter.addAll(list)
            serviceLineItemsRecyclerAdapter.notifyDataSetChanged()
            binding.serviceLineItemsRecyclerview.visibility = View.VISIBLE
            binding.btnCustomItem.visibility = View.VISIBLE
            binding.tvSearchPackage.visibility = View.VISIBLE
            binding.layoutNoItems.visibility = View.GONE
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments are copied into fields here, before onViewCreated and onResume read them.
        binding = SelectServiceLineItemListBinding.inflate(layoutInflater, container, false)
        binding.apply {
            serviceId = args.serviceId
            serviceUname = args.serviceUname
            flowType = args.flowType
        }

        return binding.root
    }

    /**
     * Fetches on every resume, so returning to this screen always reloads the items.
     */
    override fun onResume() {
        super.onResume()
        fetchPackages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Selecting a row passes that item on. setPopUpTo with inclusive true removes this list
        // from the back stack, so Back from the next screen skips it. A null flowType makes the !!
        // throw.
        serviceLineItemsRecyclerAdapter = ServiceLineItemRecyclerAdapter(
            ArrayList(), ServiceLineItemRecyclerAdapter.OnClickListener { serviceLineItem ->
                val navDirections =
                    ServiceLineItemListFragmentDirections.actionServiceLineItemListFragmentToAddServiceLineItemFragment(
                        serviceLineItem, flowType!!
                    )
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.serviceLineItemListFragment, true, false)
                    .build()
                this@ServiceLineItemListFragment.findNavController().navigate(navDirections, navOptions)
            }
        )

        // Fixed size here means the RecyclerView's own size does not depend on its contents, so
        // item changes need no full relayout.
        binding.serviceLineItemsRecyclerview.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.serviceLineItemsRecyclerview.layoutManager = linearLayoutManager
        binding.serviceLineItemsRecyclerview.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.serviceLineItemsRecyclerview.adapter = serviceLineItemsRecyclerAdapter

        // The listeners are attached once per created view, while fetching happens in onResume.
        onSearch()
        noItemAddCustomItem()
        onClickBtnAddCustomItem()
    }

    private fun fetchPackages() {

                // Connectivity decides the outcome. On failure a Snackbar is used when the view
                // exists, otherwise a Toast. onRetry reruns the whole check.
                ConnectionChecker.checkConnection(requireActivity(), object : ConnectionCallback {
            override fun onFailure() {
                val currentView = view
                if (currentView != null) {
                    Snackbar.make(currentView, "No internet Connection", Snackbar.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess() {
                // With no serviceId nothing is requested, and the list keeps whatever it showed
                // before.
                if (serviceId != null) {
                    // Each resume fetches again; the earlier observer is removed before the request
                    // (whose answer may come before the call returns), so one result is handled once.
                    lineItemViewModel.serviceLineItemsResult.removeObservers(viewLifecycleOwner)
                    lineItemViewModel.getServiceLineItemsByServiceId(serviceId!!)
                    observePackages()
                }
            }

            override fun onRetry() {
                fetchPackages()
            }

        })
    }

    private fun noItemAddCustomItem() {
        binding.noItemsCustomItem.setOnClickListener{

            // Builds a placeholder item with id -1 and fixed name and description for this
            // service. onClickBtnAddCustomItem builds the same item and navigates the same way.
            val serviceLineItem = ServiceLineItem(
                id = -1,
                serviceId = serviceId,
                serviceUname = serviceUname,
                name = "Add custom service line item",
                description = "Write custom description"
            )
            val navDirections =
                ServiceLineItemListFragmentDirections.actionServiceLineItemListFragmentToAddServiceLineItemFragment(
                    serviceLineItem, flowType!!
                )
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.serviceLineItemListFragment, true, false)
                .build()
            this@ServiceLineItemListFragment.findNavController().navigate(navDirections, navOptions)

        }
    }

    private fun observePackages() {
        // Emissions whose content is null are ignored. LOADING only logs. SUCCESS hands over the
        // items, and null data or items ends in the empty state. ERROR logs the message and shows
        // a dialog only when the response data carries an error and the fragment still has a
        // context. Any other status is ignored.
        lineItemViewModel.serviceLineItemsResult.observe(viewLifecycleOwner) {
            val resource = it.content
            if (resource != null) {
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        info("loading...")

                    }
                    ResourceStatus.SUCCESS -> {
                        setData(resource.data?.items)
                        info("success")
                    }
                    ResourceStatus.ERROR -> {
                        error("error...")
                        error(resource.message)
                        val response = resource.data

                        response?.error?.let {
                            context?.let { it1 -> DialogHelper.showError(it, it1) }
                        }
                    }
                    else -> {}
                }
            }

        }
    }

    /**
     * Goes to the same destination as the no-items button, with the same pop behaviour and the
     * same flowType requirement.
     */
    private fun onClickBtnAddCustomItem() {
        binding.btnCustomItem.setOnClickListener{
            val serviceLineItem = ServiceLineItem(
                id = -1,
                serviceId = serviceId,
                serviceUname = serviceUname,
                name = "Add custom service line item",
                description = "Write custom description"
            )
            val navDirections =
                ServiceLineItemListFragmentDirections.actionServiceLineItemListFragmentToAddServiceLineItemFragment(
                    serviceLineItem, flowType!!
                )
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.serviceLineItemListFragment, true, false)
                .build()
            this@ServiceLineItemListFragment.findNavController().navigate(navDirections, navOptions)
        }
    }

    private fun onSearch() {
        binding.searchPackage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change sends the whole current text to the adapter's filter, not just the
                // edited part.
                serviceLineItemsRecyclerAdapter.filter(s.toString())
            }
        })
    }


    /**
     * Nothing is set up here beyond the superclass. Views and arguments are handled in
     * onCreateView and onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
