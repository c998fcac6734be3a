/*
 * Uploads photos of work for one service of a chosen company, in a fixed order. Picking a company
 * sets companyId and loads its services. A tap on a service stores it and opens the system image
 * picker. The picker result copies each image into the cache directory and passes the files to
 * ProfileViewModel.uploadServiceImages. The upload result then shows a toast with sentImages and
 * the service name, or an error dialog. companyId, service and sentImages carry state between
 * these callbacks.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ServiceBinding
import app.binding.ServiceItemLayoutBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Service
import dialog.DialogHelper
import util.ResourceStatus
import java.io.File

/** "My services": the company's services; a tap picks photos of the work and uploads them for that service. */
class UploadProjectImageFragment : Hilt_UploadProjectImageFragment(R.layout.fragment_service) {
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Stays -1 until a company is picked; the upload uses whatever value is set when the picker
     * returns.
     */
    private var companyId: Long = -1
    private var service: Service? = null
    /**
     * Number of files in the last pick, read by the success toast.
     */
    private var sentImages = 0

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as registerForActivityResult requires.
     */
    private val pickImages = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        // Several picked images arrive in clipData, and a single one may come only in data; with
        // neither, the list is empty.
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
        val files = uris.mapIndexed { index, uri ->
            File(requireContext().cacheDir, "service_image_$index.jpg").also { file ->
                requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            }
        }
        // Set before the upload check, so it is updated even when nothing is sent.
        sentImages = files.size
        // Nothing is sent when no service with an id is selected or when the list is empty.
        service?.id?.let { if (files.isNotEmpty()) viewModel.uploadServiceImages(companyId, it, files) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ServiceBinding.bind(view)
        binding.serviceList.layoutManager = LinearLayoutManager(requireContext())
        viewModel.servicesResult.observe(viewLifecycleOwner) { event ->
            val result = event.content ?: return@observe
            binding.progressBar.visibility = if (result.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
            val services = result.data?.services.orEmpty()
            // The empty label shows only after a successful load with no services, never while
            // loading or on error.
            binding.emptyText.visibility = if (result.status == ResourceStatus.SUCCESS && services.isEmpty()) View.VISIBLE else View.GONE
            binding.serviceList.adapter = GenericAdapterViewBinding(services, ServiceItemLayoutBinding::inflate,
                { row, item -> row.txtServicesItem.text = item.name }) { item ->
                service = item
                // EXTRA_ALLOW_MULTIPLE lets the picker return several images through clipData.
                pickImages.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
            }
        }
        viewModel.imagesResult.observe(viewLifecycleOwner) { event ->
            val result = event.getContentIfNotHandled() ?: return@observe
            when (result.status) {
                ResourceStatus.SUCCESS -> Toast.makeText(context,
                    getString(R.string.images_uploaded, sentImages, service?.name), Toast.LENGTH_SHORT).show()
                ResourceStatus.ERROR -> DialogHelper.showError(result.data?.error, requireContext())
                else -> {}
            }
        }
        // Reads the session's current company list once; when there is none, the list is empty.
        binding.companyInput.bindCompanies(sessionManager.companies.value.orEmpty()) {
            // The !! throws if the chosen company has no id.
            companyId = it.id!!
            viewModel.getCompanyServices(companyId)
        }
    }
}
