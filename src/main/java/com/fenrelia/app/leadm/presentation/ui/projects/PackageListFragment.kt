/*
 * Loads the packages of the company of ProjectDetailFragment.project into packages and copies into
 * shown only those whose name contains the search text. Loading runs when the view is created and
 * on pull-to-refresh. Every search edit and every successful load call show(), which filters again
 * and redraws the whole list. A tap on a row navigates to the quotation screen with the project id
 * and the chosen package.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PackageListItemBinding
import app.binding.SelectPackageListBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import dagger.hilt.android.AndroidEntryPoint
import util.ResourceStatus

/** The company's packages, searchable by name; the one picked prefills the quotation. */
@AndroidEntryPoint
class PackageListFragment : Hilt_PackageListFragment(R.layout.fragment_select_package_list) {
    private lateinit var binding: SelectPackageListBinding
    /**
     * Full list from the last successful load; each load replaces it and never merges.
     */
    private val packages = ArrayList<ProPackage>()
    /**
     * The filtered subset the adapter reads; it must change only together with
     * notifyDataSetChanged.
     */
    private val shown = ArrayList<ProPackage>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SelectPackageListBinding.bind(view)
        binding.packagesRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.packagesRecyclerview.adapter = Adapter()
        // Filters locally and sends no request.
        binding.searchPackage.doAfterTextChanged { show() }
        binding.projectSwipeRefreshLayout.setOnRefreshListener { load() }
        profileViewModel.packagesResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The refresh spinner stops on success or error and keeps spinning while loading.
                if (it.status != ResourceStatus.LOADING) binding.projectSwipeRefreshLayout.isRefreshing = false
                // An error keeps the previous list on screen.
                if (it.status == ResourceStatus.SUCCESS) {
                    packages.clear()
                    packages.addAll(it.data?.packages.orEmpty())
                    show()
                }
            }
        }
        load()
    }

    private fun load() {
        // Nothing is requested when there is no open project or it has no company id.
        ProjectDetailFragment.project?.companyId?.let { profileViewModel.getCompanyPackages(it) }
    }

    private fun show() {
        // Trimmed so spaces around the query don't affect matching.
        val query = binding.searchPackage.text.toString().trim()
        shown.clear()
        // Matching ignores case and treats a null name as empty text; the query "roof" keeps "Roof
        // repair" and "Flat ROOF" but drops "Gutter clean".
        shown.addAll(packages.filter { (it.packageName ?: "").contains(query, ignoreCase = true) })
        binding.noProjects.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        // Redraws every row, since the filter can change any position.
        binding.packagesRecyclerview.adapter?.notifyDataSetChanged()
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A plain holder; the row binding is looked up again in onBindViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            PackageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = shown[position]
            val row = PackageListItemBinding.bind(holder.itemView)
            row.packageName.text = item.packageName
            row.packageShortDescription.text = item.shortDescription
            // The cost follows a fixed currency prefix, and a null cost prints as null.
            row.packageVariants.text = "\u20B9 ${item.cost}"
            holder.itemView.setOnClickListener {
                // The !! throws if the open project or its id is null when the row is tapped.
                findNavController().navigate(PackageListFragmentDirections.actionPackageListFragmentToQuotationFragment(
                    ProjectDetailFragment.project?.id!!, item))
            }
        }

        override fun getItemCount() = shown.size
    }
}
