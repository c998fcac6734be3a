/*
 * Lists the package categories of one service and leads from a chosen category to its service
 * packages. onViewCreated copies the navigation arguments into fields and asks profileViewModel
 * for the categories of serviceUname. The observer stores the result in
 * originalPackageCategoryList and, when it is not empty, builds the RecyclerView adapter through
 * updateUi. The adapter's item lambda requests the packages for the category's id and observes
 * that result, which on success navigates to the package screen with the kept arguments.
 * filterPackageCategories narrows the shown list by name and works only after a non-empty category
 * result has set the adapter.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.PackageCategory
import app.binding.FragmentPackageCategoriesBinding
import app.binding.ServiceItemLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogHelper
import java.util.Locale
import logging.AppLog
import util.ResourceStatus

@AndroidEntryPoint
class PackageCategoryFragment : Hilt_PackageCategoryFragment(R.layout.fragment_package_categories){

    /**
     * Starts at -1 and is overwritten from the navigation arguments in onViewCreated, as is
     * cityId. Both are unwrapped with !! when the navigation action is built, so a null value
     * throws there.
     */
    private var companyId : Long?=-1
    private var cityId : Long?=-1
    private var serviceUname: String? = null
    private val args: PackageCategoryFragmentArgs by navArgs()
    private lateinit var binding : FragmentPackageCategoriesBinding



    /**
     * Assigned only in updateUi, so it stays uninitialized when the first category result is empty
     * or an error.
     */
    private lateinit var adapter : GenericAdapterViewBinding<PackageCategory, ServiceItemLayoutBinding>
    /**
     * Holds the unfiltered categories from the last successful load. filterPackageCategories
     * always filters from this list, so successive searches do not narrow one another.
     */
    private lateinit var originalPackageCategoryList : List<PackageCategory>
    private lateinit var filteredPackageCategoryList: List<PackageCategory>
    /**
     * Set just before navigating to the package screen, and reset after each package SUCCESS and
     * in onDestroyView.
     */
    public var isApiCalled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPackageCategoriesBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers are bound to the view lifecycle, so the guard is cleared along with them.
        isApiCalled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.companyId = args.companyId
        this.serviceUname = args.serviceUname
        this.cityId = args.cityId

        // The !! throws if the serviceUname argument is null.
        initializeView(serviceUname!!)
    }
    private fun initializeView(serviceUname : String){
        // The request is sent before the observer is attached. A LiveData hands its current value
        // to a newly active observer, so a result that was already posted is still seen.
        profileViewModel.getPackageCategoriesByServiceUname(serviceUname)
        observePackageCategories()
    }



    /**
     * Stores the company, the city and an isSaved flag in the private myServicePref preferences.
     * The inner apply() is the editor's own, called inside Kotlin's apply block, and it writes to
     * disk asynchronously.
     */
    private fun saveServicePref(context: Context, companyId: Long, cityId: Long, companyName: String) {
        val sharedPref = context.getSharedPreferences("myServicePref", Context.MODE_PRIVATE)
        sharedPref.edit().apply {
            putBoolean("isSaved",true)
            putLong("companyId", companyId)
            putLong("cityId", cityId)
            putString("companyName", companyName)
            apply()
        }
    }


    private fun observePackageCategories(){
        // Only content returned by getContentIfNotHandled is handled. Because the observer is
        // bound to viewLifecycleOwner, it is attached again each time the view is created.
        profileViewModel.getPackageCategoriesResult.observe(viewLifecycleOwner){getPackageCategoriesResultEvent ->

            getPackageCategoriesResultEvent.getContentIfNotHandled()?.let { resource ->

                when(resource.status){
                    ResourceStatus.LOADING ->{
                        AppLog.info("loading...")
                        showLoading(true)
                    }
                    ResourceStatus.SUCCESS ->{
                        AppLog.info("success")
                        showLoading(false)
                        // A missing data object or a missing category list becomes an empty list,
                        // so both cases take the no-packages branch.
                        val packageCategories = resource?.data?.packageCategories ?: emptyList()
                        // The full list is stored even when it is empty.
                        originalPackageCategoryList = packageCategories

                        if(packageCategories.isNotEmpty() ){
                            filteredPackageCategoryList = packageCategories
                            updateUi(packageCategories)
                        }else{
                            // showLoading(false) above has just made the list visible, so the list
                            // is hidden again here. An empty result therefore ends with only
                            // txtNoPackages shown.
                            binding.txtNoPackages.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        }
                        DialogHelper.hideLoading()

                    }
                    ResourceStatus.ERROR-> {
                        AppLog.error("error...")
                        Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                        showLoading(false)
                        AppLog.error(resource.message)

                        // The error dialog appears only when the response carries an error object
                        // and the fragment still has a context. The toast and the logs run in
                        // every error case.
                        resource.data?.error?.let {
                            context?.let { context ->
                                DialogHelper.showError(
                                    it,
                                    context
                                )
                            }
                        }
                    }
                    else -> {}

                }

            }

        }
    }


    private fun observeServicePackages(serviceid: Long) {
        // Handles the package result for one category id, which it forwards to the navigation
        // action. updateUi removes any earlier observer before calling this method.
        profileViewModel.getServicePackagesResult.observe(viewLifecycleOwner) { getServicePackagesResultEvent ->

            getServicePackagesResultEvent.getContentIfNotHandled()?.let { resource ->

                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        // Unlike the category load, this shows a dialog as well as the progress
                        // bar. Both SUCCESS and ERROR close the dialog.
                        DialogHelper.showLoading(
                            requireContext(),
                            "Loading....",
                            false)
                        showLoading(true)
                    }

                    ResourceStatus.SUCCESS -> {
                        AppLog.info("success")
                        showLoading(false)
                        val packages = resource?.data?.packages

                        // isApiCalled guards against navigating twice for the same result
                        if (!packages.isNullOrEmpty()  && !isApiCalled ) {
                            isApiCalled = true
                            // The list is converted to an array for the navigation arguments, and
                            // companyId is passed as both companyId and realCompanyId.
                            val action = PackageCategoryFragmentDirections.actionPackageCategoryFragmentToServicePackageFragment(serviceUname = serviceUname!!,
                                cityId = cityId!!,
                                companyId = companyId!!,
                                realCompanyId = companyId!!,
                                packages = packages.toTypedArray(),
                                serviceid = serviceid)

                            findNavController().navigate(action)
                        } else {
                            // Shown when packages is null or empty, and also when isApiCalled was
                            // already true.
                            Toast.makeText(requireContext(), "No packages found", Toast.LENGTH_SHORT).show()
                        }


                        // This runs right after the navigation call, so the guard holds only while
                        // this SUCCESS branch runs.
                        isApiCalled = false
                        DialogHelper.hideLoading()
                    }

                    ResourceStatus.ERROR -> {
                        AppLog.error("error...")
                        DialogHelper.hideLoading()
                        showLoading(false)
                        AppLog.error(resource.message)

                        resource.data?.error?.let {
                            context?.let { context ->
                                DialogHelper.showError(
                                    it,
                                    context
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }



    /**
     * The false branch leaves txtNoPackages unchanged, so callers that need it shown set it
     * afterwards.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.txtNoPackages.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun updateUi(packageCategories : List<PackageCategory>){
        // Each successful load creates a new layout manager and a new adapter over the given list.
        // Inside the bind lambda, binding refers to the item's binding, not the fragment's.
        binding.recyclerView.layoutManager =  LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = GenericAdapterViewBinding(items = packageCategories,
            createBinding = ServiceItemLayoutBinding::inflate,
            bind = { binding, item ->
                binding.txtServicesItem.text = item.name
            },
            {
                val serviceid = it.id
                // A category with a null id does nothing when chosen.
                serviceid?.let {
                    // The observer of an earlier tap is removed before the request (whose answer
                    // may come before the call returns), so the result is handled with the category
                    // tapped last. The observer is bound to the view lifecycle, so it is removed in
                    // onDestroyView.
                    profileViewModel.getServicePackagesResult.removeObservers(viewLifecycleOwner)
                    profileViewModel.getServicePackagesByPackageCategoryId(it) // API call
                    observeServicePackages(it)
                }
            })
        binding.recyclerView.adapter = adapter

    }



    /**
     * Requires an earlier non-empty category load, because adapter is lateinit and only updateUi
     * sets it. Matching ignores case and surrounding spaces. For example, the query "  Spa "
     * becomes "spa", which matches a category named "Day SPA" (lowercased to "day spa").
     * Categories with a null name never match.
     */
    fun filterPackageCategories(query: String?) {
        val searchText = query?.lowercase(Locale.getDefault())?.trim().orEmpty()

        // A null query, an empty query or one made only of spaces restores the full list.
        if (searchText.isEmpty()) {
            // Show original list if query is empty
            filteredPackageCategoryList = originalPackageCategoryList
        } else {
            // Filter categories whose name contains the searchText
            filteredPackageCategoryList = originalPackageCategoryList.filter { category ->
                category.name?.lowercase(Locale.getDefault())?.trim()?.contains(searchText) == true
            }
        }

        // Update adapter
        adapter.updateItems(filteredPackageCategoryList)
    }

    override fun onResume() {
        super.onResume()
    }
}
