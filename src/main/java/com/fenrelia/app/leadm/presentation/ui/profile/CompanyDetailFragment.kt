/*
 * Shows and edits a company profile. The form is filled from the session's company LiveData, and
 * the save menu item sends the edited values to the profile view model after a connection check
 * and field validation. A logo is picked from the gallery, decoded to a bitmap, written to a cache
 * file and uploaded for the company id held in the companion object. The save result and the
 * upload result are both observed. On success the returned company is stored back in the session
 * and the hosting activity is finished. onViewCreated must run first, because the other methods
 * read the binding it sets.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.binding.CompanyDetailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import logging.AppLog
import util.ConnectionChecker
import util.ResourceStatus
import dialog.DialogHelper
import callbacks.ConnectionCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CompanyDetailFragment : Hilt_CompanyDetailFragment(R.layout.fragment_company_detail) {
    /**
     * Assigned in onViewCreated; any earlier access throws, because it is lateinit.
     */
    private lateinit var binding: CompanyDetailBinding

    private lateinit var menuHost: MenuHost

    /**
     * Set by the image picker callback and read by startUploadLogo once the connection check
     * succeeds.
     */
    private var logoFile: File? = null

    /**
     * Called for each non-null company from the session LiveData, so the form is rewritten every
     * time the stored company changes.
     */
    private fun fillData(company: Company) {
        binding.companyName.editText?.setText(company.name)
        binding.email.editText?.setText(company.email)
        // The let ignores its argument and builds the text from company.mobileNumber. For example,
        // 9876543210 becomes "+919876543210", which is 13 characters and passes the length check
        // in isValid. A null number leaves just "+91".
        binding.mobileNumber.editText?.setText(company.mobileNumber.let {
            var countryCode = "+91"
            if(company.mobileNumber != null) {
                countryCode += company.mobileNumber
            }

            "$countryCode"
        })


        // Only non-null values are written, so a field the company lacks keeps whatever text it
        // already had.
        if(company.phoneNumber != null) {
            binding.phoneNumber.editText?.setText(company.phoneNumber.toString())
        }

        if(company.email != null) {
            binding.email.editText?.setText(company.email)
        }
        binding.address.editText?.setText(company.address)

        if(company.city != null) {
            binding.city.editText?.setText(company.city?.name)
        }

        binding.zipCode.editText?.setText(company.zipCode)

        // With a logo URL, the placeholder is hidden and the logo container shown. Without one,
        // the reverse happens.
        if(company.logoUrl != null) {
            binding.logoPlaceholder.visibility = View.GONE;
            binding.logoContainer.visibility = View.VISIBLE;

            // The base URL can be overridden by a JVM system property. Otherwise the given default
            // is used.
            val baseUrl = System.getProperty("leadm.portal.url", "https://portal.example")

            // The stored logo path is appended to the base, followed by a fixed size query.
            var url = baseUrl + company.logoUrl + "?size=150x150-0"


            // Glide with the automatic disk cache strategy. The load is tied to the fragment's
            // context.
            Glide.with(requireContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.logoImage)
        } else {
            binding.logoPlaceholder.visibility = View.VISIBLE;
            binding.logoContainer.visibility = View.GONE;
        }
    }

    /**
     * Fields are checked in this order, and the first empty one (or a short mobile number) gets
     * the error and stops the check, so only one field shows an error at a time.
     */
    private fun isValid(): Boolean {
        if(binding.address.editText?.text.isNullOrEmpty()) {
            binding.address.editText?.error = "Please enter valid address";
            return false;
        }

        if(binding.zipCode.editText?.text.isNullOrEmpty()) {
            binding.zipCode.editText?.error = "Please enter valid pincode";
            return false;
        }

        if(binding.city.editText?.text.isNullOrEmpty()) {
            binding.city.editText?.error = "Please enter valid city";
            return false;
        }

        if(binding.companyName.editText?.text.isNullOrEmpty()) {
            binding.companyName.editText?.error = "Please enter valid company name";
            return false;
        }

        val mobileNumber = binding.mobileNumber.editText?.text
        mobileNumber?.trim()
        // The field holds "+91" and ten digits, so an empty or shorter number is refused.
        if(mobileNumber != null) {
            if (mobileNumber.length < 13) {
                binding.mobileNumber.editText?.error = "Please enter valid mobile number";
                return false;
            }
        }

        val phoneNumber = binding.phoneNumber.editText?.text
        phoneNumber?.trim()
        if(phoneNumber.isNullOrEmpty()) {
            if(phoneNumber?.length!! < 13) {
                binding.phoneNumber.editText?.error = "Please enter valid phone number";
                return false;
            }
        }

        if(binding.email.editText?.text.isNullOrEmpty()) {
            binding.email.editText?.error = "Please enter valid email id";
            return false;
        }

        return true
    }

    // Declare the ActivityResultLauncher
    private val someActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data: Intent = result.data ?: return@registerForActivityResult
        val imageUri = data.data

        var bitmap : Bitmap? = null

        try {
            // Below API 28 (P) the older MediaStore decoder is used, and ImageDecoder from then
            // on. An IOException is printed and leaves bitmap null.
            bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getBitmap(
                    context!!.contentResolver,
                    imageUri
                )

            } else {
                val source = ImageDecoder.createSource(
                    context!!.contentResolver,
                    imageUri!!
                )
                ImageDecoder.decodeBitmap(source)
            }
        }
        catch (e: IOException) {
            e.printStackTrace()
        }

        var file : File? = null
        try {
            // The same cache file name is reused, so each pick overwrites the previous image.
            file = File(context!!.cacheDir, "image.jpg")
            val outStream = FileOutputStream(file)

            bitmap?.let {
                // Stream writing and closing happen only when a bitmap was decoded.
                it.compress(Bitmap.CompressFormat.PNG, 95, outStream)
                outStream.flush()
                outStream.close()
            }
        } catch (ec : Exception) {
            ec.printStackTrace()
        }

        if(file != null) {
            // The file is stored in logoFile before uploadLogo so that startUploadLogo can read it
            // after the asynchronous connection check.
            logoFile = file
            uploadLogo()
        }
    }

    private fun openGalleryForImage() {
        // ACTION_PICK with an image MIME type opens a gallery chooser, and the result arrives in
        // the launcher callback above.
        val pickPhoto = Intent(Intent.ACTION_PICK)
        pickPhoto.type = "image/*"
        someActivityResultLauncher.launch(pickPhoto)
    }

    private fun setMenu() {
        // The provider is bound to the view lifecycle at RESUMED. The save item appears only while
        // the view is resumed and is removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.save_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when(menuItem.itemId) {
                    // Only the save item is consumed. Any other item returns false so that other
                    // handlers can take it.
                    R.id.saveMenu -> {
                        saveCompany();
                        return true;
                    }
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun startUploadLogo() {
        // The upload request is sent only when both companyId and logoFile are non-null.
        companyId?.let {
            if(logoFile != null) {
                logoFile?.let { logoFile ->
                    profileViewModel.uploadCompanyLogo(it, logoFile)
                }
            }
        }

        // The result observer is attached after the request is issued, and is tied to the view
        // lifecycle.
        observeUploadedCompanyLogo()
    }

    private fun updateCompany() {
        val companyRequest = CompanyRequest()
        companyRequest.address = binding.address.editText?.text.toString()
        companyRequest.city = binding.city.editText?.text.toString()
        companyRequest.name = binding.companyName.editText?.text.toString()
        companyRequest.email = binding.email.editText?.text.toString()
        // The country code is sent on its own, so the mobile number is sent without it.
        companyRequest.countryCode = "91"

        val mobileNumber = binding.mobileNumber.editText?.text.toString()
        // replace removes every "+91" occurrence, so "+919876543210" becomes "9876543210".
        companyRequest.mobileNumber = if (mobileNumber.startsWith("+91")) mobileNumber.replace("+91", "") else mobileNumber

        companyRequest.phoneNumber = binding.phoneNumber.editText?.text.toString()
        companyRequest.zipcode = binding.zipCode.editText?.text.toString()
        companyRequest.email = binding.email.editText?.text.toString()

        // companyId must be set before saving, because the !! throws if it is null.
        profileViewModel.updateCompany(companyId!!, companyRequest)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CompanyDetailBinding.bind(view)
        // The hosting activity serves as the menu host, so it must be attached when the view is
        // created.
        menuHost = activity!!

        setMenu()

        // Asks the session to load the stored company. observeCompany then receives it and fills
        // the form.
        companyId?.let { sessionManager.loadCompany(it) }

        observeCompany()
        observeSavedCompany()
        onClickUploadLogo()
    }

    private fun observeCompany() {
        // Null emissions are ignored, so the form keeps its current content.
        sessionManager.getCompanyLiveData().observe(viewLifecycleOwner) { company ->
            if (company != null) {
                fillData(company)
            }
        }
    }

    private fun observeSavedCompany() {
        profileViewModel.getUpdatedCompanyResult()
            .observe(viewLifecycleOwner) { (content) ->
                val response = content ?: return@observe
                when (response.status) {
                    ResourceStatus.LOADING -> {
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        // On success the returned company replaces the session copy before the
                        // activity closes, so later screens read the saved values.
                        response.data?.company?.let { sessionManager.saveCompany(it) }
                        activity?.finish()
                        AppLog.info("success")
                    }
                    ResourceStatus.ERROR -> {
                        AppLog.error("error...")
                        AppLog.error(response.message)
                        // An error dialog appears only when the response carries an error body and
                        // the fragment still has a context. Otherwise the error is only logged.
                        val errorResponse = response.data?.errorResponse
                        if (errorResponse != null) {
                            context?.let { DialogHelper.showError(errorResponse, it) };
                        }

                    }
                    else -> {}
                }
            }
    }

    private fun observeUploadedCompanyLogo() {
        profileViewModel.uploadedLogoResult
            .observe(viewLifecycleOwner) { (content) ->
                val response = content ?: return@observe
                when (response.status) {
                    ResourceStatus.LOADING -> {
                        AppLog.info("loading...")
                    }
                    ResourceStatus.SUCCESS -> {
                        // Same handling as the save result, plus a confirmation toast before the
                        // activity finishes.
                        response.data?.company?.let { sessionManager.saveCompany(it) }
                        Toast.makeText(context, "Logo has been uploaded", Toast.LENGTH_SHORT).show();
                        activity?.finish()
                        AppLog.info("success")
                    }
                    ResourceStatus.ERROR -> {
                        AppLog.error("error...")
                        AppLog.error(response.message)
                        val errorResponse = response.data?.errorResponse
                        if (errorResponse != null) {
                            context?.let { DialogHelper.showError(errorResponse, it) };
                        }

                    }
                    else -> {}
                }
            }
    }

    private fun onClickUploadLogo() {
        binding.uploadButton.setOnClickListener {
            openGalleryForImage()
        }
    }

    private fun saveCompany() {
        // Validation and the update run only inside onSuccess, so an offline device never sends a
        // request.
        ConnectionChecker.checkConnection(requireActivity(), object :
            ConnectionCallback {
            override fun onFailure() {
                // A snackbar needs a view. When the fragment has none, a toast shows the message
                // instead.
                if (view != null) {
                    view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                } else {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess() {
                if (isValid()) {
                    updateCompany();
                }
            }

            override fun onRetry() {
                // A retry calls saveCompany again, repeating the connection check and then
                // validation.
                saveCompany()
            }
        })
    }

    private fun uploadLogo() {
        // Same connection flow as saveCompany, but onSuccess starts the logo upload with no form
        // validation.
        ConnectionChecker.checkConnection(activity!!, object : ConnectionCallback {
            override fun onFailure() {
                if (view != null) {
                    view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                } else {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess() {
                startUploadLogo()
            }

            override fun onRetry() {
                uploadLogo()
            }
        })
    }

    fun onConnectionEstablished(requestCode: Int) {
    }

    fun onUserCanceled(requestCode: Int) {
    }

    companion object {
        /**
         * Lives in the companion object, so the value is shared by every instance of this
         * fragment. It must be set before the fragment is shown for the load, save and upload
         * steps to act.
         */
        var companyId: Long? = null;
    }
}
