/*
 * Each non-blank edit of the text field asks authViewModel for suggestions inside
 * SignupFragment.boundingBox. Successful results replace the rows in the RecyclerView, and tapping
 * a row posts that HereLocation and dismisses the dialog. Because authViewModel is scoped to the
 * activity, requests and results go through the same ViewModel the activity's other screens use.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogSearchAddressBinding
import com.fenrelia.app.leadm.data.remote.model.HereLocation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import session.SessionManager
import util.ResourceStatus

/**
 * Address search within the chosen city's bounding box: suggestions follow the typed text; a picked
 * address is handed back as the fragment result [REQUEST_KEY] (a HereLocation) and the dialog closes.
 */
@AndroidEntryPoint
class SearchAddressDialog : Hilt_SearchAddressDialog() {
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Activity-scoped, so its suggestion LiveData outlives this dialog and is the same instance
     * other screens in the activity see.
     */
    private val authViewModel: AuthViewModel by activityViewModels()
    /**
     * Passed to the adapter and refilled in place on each successful result, after which the
     * adapter is told the whole data set changed.
     */
    private val addresses = mutableListOf<HereLocation>()
    private lateinit var binding: DialogSearchAddressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSearchAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = HereAddressAdapter(addresses, HereAddressAdapter.OnClickListener {
            // The HereLocation is put in the Bundle under REQUEST_KEY as well, so a listener
            // registered for that key reads it back with the same string.
            setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_KEY to it))
            dismiss()
        })
        binding.rvHereAddress.layoutManager = LinearLayoutManager(context)
        binding.rvHereAddress.adapter = adapter
        // Blank or cleared text sends nothing, so the previous suggestions stay on screen;
        // SignupFragment.boundingBox must be set before typing starts, as the !! throws on null.
        binding.tvAddress.doAfterTextChanged { text ->
            if (!text.isNullOrBlank()) authViewModel.getAddressAutoSuggestion(SignupFragment.boundingBox!!, text.toString())
        }
        // Only SUCCESS content returned by getContentIfNotHandled refills the list; LOADING, ERROR
        // and a null return leave the rows as they are.
        authViewModel.addressSuggestionResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.takeIf { it.status == ResourceStatus.SUCCESS }?.let {
                addresses.clear()
                // A null data or a null suggestion list empties the rows.
                addresses.addAll(it.data?.addressSuggestionList.orEmpty())
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "searchAddress"
    }
}
