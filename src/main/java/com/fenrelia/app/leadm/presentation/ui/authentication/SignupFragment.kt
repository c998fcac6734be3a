/*
 * Runs a three-step provider signup form inside one fragment. Step 0 sends company details through
 * authViewModel.signup, step 1 sends the chosen services, city, pin code and a Places-resolved
 * location through addCompanyServices, and step 2 uploads the collected document parts. The
 * companion position LiveData decides which step the submit button handles. Its observer swaps the
 * visible layout when the companion flags show that a step has succeeded. Document buttons turn a
 * dropdown label into a key and start a pick through DocumentUploadHelper, whose LiveData result
 * is stored in a Document under that key.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.City
import com.fenrelia.app.leadm.data.remote.model.Document
import com.fenrelia.app.leadm.data.remote.model.Profession
import com.fenrelia.app.leadm.data.remote.model.Service
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.presentation.ui.json.StaticData
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SignUpFormBinding
import java.lang.reflect.Type
import logging.AppLog
import okhttp3.MultipartBody
import upload.DocumentUploadHelper
import util.ConnectionChecker

/**
 * All per-step state lives in instance fields, so a recreated fragment starts with no picked
 * documents or services, while the companion values keep theirs.
 */
@AndroidEntryPoint
class SignupFragment : Hilt_SignupFragment(R.layout.fragment_signup) {

    /**
     * Companion values are process-wide and outlive this fragment. The fragment reads them in its
     * observers and only ever sets the two step flags back to false.
     */
    companion object {
        var isProOnboardCreated = false
        var isProOnboardServiceLinkCreated = false
        var isDocumentUploaded = false
        /**
         * Id from the first step. Steps 1 and 2 send nothing while it is null.
         */
        var proOnboardId: Long? = null
        // Current step of the signup form
        var position : MutableLiveData<Int> = MutableLiveData()
        /**
         * Set from the cities dropdown. Its id and bounds feed the step 1 request, the step 1
         * validation and the autocomplete restriction.
         */
        var selectedCity: City? = null
        /**
         * Built from the selected city with longitude first, as
         * "bbox:minLon,minLat,maxLon,maxLat"; nothing in this file reads it back.
         */
        var boundingBox: String? = null
    }

    /**
     * Set to true, along with showing the logout link, once the first or second step has
     * succeeded.
     */
    var isLogoutEnabled = false

    private lateinit var binding: SignUpFormBinding
    private lateinit var placesClient: PlacesClient
    private lateinit var sessionToken: AutocompleteSessionToken
    private var professionId: Long? = null
    private var professionName: String? = null
    /**
     * Set when the matching button passes validation and never cleared here. observeDocuments
     * checks them to decide which buttons get the selection text.
     */
    private var isIdProofSelected = false
    private var isPhotoSelected = false
    private var isAddressProofSelected = false
    /**
     * Service ids kept in the same order as the chips in chipGroup; removing a chip depends on the
     * two orders matching.
     */
    private var serviceList: MutableList<Long> = mutableListOf()
    private var gson: Gson? = null
    /**
     * Gathers one MultipartBody.Part per document key through setDocuments and is sent whole in
     * step 2.
     */
    private var document: Document = Document()
    /**
     * Key from textConvertor for the most recently clicked document button; the next picked file
     * is stored under it.
     */
    private var documentName: String? = null
    private lateinit var autoCompleteTextView: AutoCompleteTextView
    /**
     * Place fetched for the clicked prediction. It stays null until a fetch succeeds, and while it
     * is null step 1 validation fails.
     */
    private var selectedLocation: Place? = null
    /**
     * Maps each prediction's full text to the prediction, so a clicked dropdown string can be
     * turned back into a place id; rebuilt on every successful response.
     */
    private val predictionMap = mutableMapOf<String, AutocompletePrediction>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DocumentUploadHelper.register(this)
        placesClient = Places.createClient(requireContext())
        // One token is reused for every prediction request this instance makes.
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    override fun onStart() {
        super.onStart()
        (activity as AuthActivity).supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SignUpFormBinding.bind(view)
        // Gson must be assigned before the three parse calls below, which dereference it with !!.
        gson = Gson()
        // The step indicator starts not done; only the document-upload branch of observeSignup
        // marks it done.
        binding.stepView.done(false)
        onClickEvents()
        parseCityFromJson()
        parseServicesFromJson()
        parseProfessionsFromJson()
        addDocumentProof()
        observeDocuments()
        onClickLogout()

        autoCompleteTextView = binding.locationAutoCompleteTextView
        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, mutableListOf<String>())
        autoCompleteTextView.setAdapter(adapter)

        autoCompleteTextView.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val query = s.toString()
                // Requests start at three characters, so "de" sends nothing and "del" sends a
                // query.
                if (query.length > 2) {
                    getAutocompletePredictions(query)
                }
            }
        })

        autoCompleteTextView.setOnItemClickListener { parent, view, position, id ->
            val selectedAddress = parent.getItemAtPosition(position) as String
            // The dropdown shows full-text strings, so the map lookup recovers the prediction. A
            // string with no entry is ignored.
            val prediction = predictionMap[selectedAddress]
            prediction?.let {
                val placeId = it.placeId
                fetchPlaceDetails(placeId)
            }
        }

    }

    private fun observeDocuments() {
        // Each non-null part is stored under the current documentName. A null emission changes
        // nothing.
        DocumentUploadHelper.selectedDocument()
            .observe(viewLifecycleOwner) {
                // These are independent ifs, so when several flags are set, one emission runs each
                // matching block and stores the part under the same documentName each time.
                if (isAddressProofSelected && it != null)
                {
                    documentName?.let { name -> setDocuments(name, it) }
                    binding.btnAddressProof.text = "1 file selected"
                }
                if(isPhotoSelected && it != null)
                {
                    documentName?.let { name -> setDocuments(name, it) }
                    binding.btnPhoto.text = "1 file selected"
                }
                if (isIdProofSelected && it != null) {
                    documentName?.let { name -> setDocuments(name, it) }
                    binding.btnIdProof.text = "1 file selected"
                }

            }
    }

    private fun observeSignup() {
        // Runs on every position change. Each flag is cleared once handled, so the same transition
        // is not replayed on the next emission.
        position
            .observe(viewLifecycleOwner) {
                // Step 0 succeeded: show the services layout and move the step view to the current
                // position.
                if (isProOnboardCreated) {
                    isProOnboardCreated = false
                    isLogoutEnabled = true
                    binding.tvLogout.visibility = View.VISIBLE
                    binding.layoutCompanyDetails.visibility = View.GONE
                    binding.layoutServiceDetails.visibility = View.VISIBLE
                    binding.layoutDocument.visibility = View.GONE
                    binding.stepView.done(false)
                    position.value?.let { step ->
                        binding.stepView.go(step, true)
                    }
                }
                // Step 1 succeeded: show the documents layout.
                if (isProOnboardServiceLinkCreated) {
                    isProOnboardServiceLinkCreated = false
                    isLogoutEnabled = true
                    binding.tvLogout.visibility = View.VISIBLE
                    binding.layoutCompanyDetails.visibility = View.GONE
                    binding.layoutServiceDetails.visibility = View.GONE
                    binding.layoutDocument.visibility = View.VISIBLE
                    binding.stepView.done(false)
                    position.value?.let { step ->
                        binding.stepView.go(step, true)
                    }
                }
                // Final step: navigate to the verification screen; done(true) is called after
                // navigate.
                if (isDocumentUploaded) {
                    findNavController().navigate(R.id.verificationFragment)
                    binding.stepView.done(true)
                }
            }
    }
    /**
     * Keys must match what textConvertor produces, and any other name drops the part. For example,
     * the label "PAN" gives "pan", which fills document.pan.
     */
    private fun setDocuments(documentName: String, part: MultipartBody.Part) {
        when (documentName)
        {
            "licence" ->{ document.license = part
            }
            "voterId" ->{ document.voterId = part
            }
            "pan" ->{ document.pan = part
            }
            "adharFront" ->{ document.adharFront = part
            }
            "adharBack" ->{ document.adharBack = part
            }
            "photo" ->{ document.photo = part
            }
        }
    }

    /**
     * Runs after binding is set, since every registration reads binding. The position observer is
     * also attached here.
     */
    private fun onClickEvents() {
        onBackPressed()
        onClickSignup()
        observeSignup()
        onClickBtnIdProof()
        onClickBtnAddressProof()
        onClickBtnPhoto()
    }

    /**
     * Back finishes the hosting activity instead of returning to an earlier step. The callback is
     * tied to the view lifecycle, so it goes away with the view.
     */
    private fun onBackPressed(){
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )
    }

    /**
     * An empty proof dropdown only shows an error. Otherwise the label sets documentName, the flag
     * is set and a pick starts with that key. A label textConvertor does not know keeps the
     * earlier documentName, or skips the pick if there is none.
     */
    private fun onClickBtnAddressProof() {
        binding.btnAddressProof.setOnClickListener {
            if (binding.addressProof.text == null || binding.addressProof.text.isEmpty()) {
                binding.addressProof.error = "please select valid proof"
            } else {
                textConvertor(binding.addressProof.text.toString())
                isAddressProofSelected = true
                documentName?.let { name -> DocumentUploadHelper.pickDocument(false, name) }
            }
        }
    }

    /**
     * Same flow as the address proof button, using the ID proof dropdown.
     */
    private fun onClickBtnIdProof() {
        binding.btnIdProof.setOnClickListener {
            if (binding.idProof.text == null || binding.idProof.text.isEmpty()) {
                binding.idProof.error = "please select valid id proof"
            } else {
                textConvertor(binding.idProof.text.toString())
                isIdProofSelected = true
                documentName?.let { name -> DocumentUploadHelper.pickDocument(false, name) }
            }
        }
    }

    /**
     * Same flow for the photo dropdown; its "Photo" label maps to the "photo" key.
     */
    private fun onClickBtnPhoto() {
        binding.btnPhoto.setOnClickListener {
            if (binding.passportPhoto.text == null || binding.passportPhoto.text.isEmpty()) {
                binding.passportPhoto.error = "please select valid photo"
            } else {
                textConvertor(binding.passportPhoto.text.toString())
                isPhotoSelected = true
                documentName?.let { name -> DocumentUploadHelper.pickDocument(false, name) }
            }
        }
    }


    /**
     * Clears the static auth token and the session before going to the landing screen.
     */
    private fun onClickLogout() {
        binding.tvLogout.setOnClickListener {
            AuthenticationInterceptor.authToken = null
            sessionManager.clearSession()
            findNavController().navigate(R.id.landingFragment)
        }
    }


    /**
     * Cities come from a bundled JSON string. The adapter shows their names, and a click resolves
     * the chosen name back to a city.
     */
    private fun parseCityFromJson() {
        val itemType: Type = object : TypeToken<Collection<City?>?>() {}.type


        val citiesCollection: Collection<City> = gson!!.fromJson(StaticData.cities, itemType)

        activity!!.let {
            val adapter = citiesCollection.map { it.name }.toMutableList()
                .let { names -> ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, names) }
            binding.cities.setAdapter(adapter)
        }

        binding.cities.setOnItemClickListener { parent, _, position, _ ->
            val city = citiesCollection.first { it.name == parent.getItemAtPosition(position) }
            SignupFragment.selectedCity = city
            // For bounds of latitude 28.4–28.9 and longitude 77.0–77.3 this gives
            // "bbox:77.0,28.4,77.3,28.9".
            boundingBox = "bbox:${city.minLongitude},${city.minLatitude},${city.maxLongitude},${city.maxLatitude}"
            AppLog.error("jordan city id is ${city.name}")
        }

    }

    private fun parseProfessionsFromJson() {
        val itemType: Type = object : TypeToken<Collection<Profession?>?>() {}.type

        val professionCollection: Collection<Profession> = gson!!.fromJson(StaticData.professions, itemType)

        activity!!.let {
            val adapter = professionCollection.map { it.name }.toMutableList()
                .let { names -> ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, names) }
            binding.profession.setAdapter(adapter)
        }


        binding.profession.setOnItemClickListener { parent, _, position, _ ->
            val profession = professionCollection.first { it.name == parent.getItemAtPosition(position) }
            // Throws if the chosen profession has no id or no name. The step 0 request still reads
            // the profession name from the text field.
            professionId = profession.id!!
            professionName = profession.name!!
        }
    }

    private fun parseServicesFromJson() {
        val itemType: Type = object : TypeToken<Collection<Service?>?>() {}.type

        val serviceCollection: Collection<Service> = gson!!.fromJson(StaticData.services, itemType)

        activity!!.let {
            val adapter = serviceCollection.map { it.name }.toMutableList()
                .let { names -> ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, names) }
            binding.services.setAdapter(adapter)
        }
        // Every service whose name equals the clicked item adds its id and a chip in the same
        // order, and the search text is cleared. Picking the same name twice adds it twice.
        binding.services.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.adapter.getItem(position)
            serviceCollection.forEach {
                if (it.name!! == selectedItem) {
                    serviceList.add(it.id!!)
                    addChipToGroup(it.name!!)
                    binding.etService.editText?.text?.clear()
                }
            }
        }
    }

    /**
     * The close handler finds the chip's current index among chipGroup's children and removes the
     * id at that index, so chipGroup must hold only these chips, in serviceList order.
     */
    private fun addChipToGroup(serviceName: String) {
        val chipGroup = binding.chipGroup
        val chip =  Chip(context)
        chip.text = serviceName
        chip.chipMinHeight = 35f
        chip.setEnsureMinTouchTargetSize(true)
        chip.ensureAccessibleTouchTarget(35)
        chip.isChipIconVisible = false
        chip.isCloseIconVisible = true
        chip.isClickable = true
        chip.isCheckable = false
        chipGroup.addView(chip)
        chip.setOnCloseIconClickListener {
            val index = chipGroup.indexOfChild(it)
            serviceList.removeAt(index)
            chipGroup.removeView(chip)
        }
    }

    /**
     * Sends the whole Document filled by setDocuments; nothing is sent without a proOnboardId from
     * step 0.
     */
    private fun uploadDocuments() {
        proOnboardId?.let {
            authViewModel.uploadDocuments(it, document)
        }
    }

    /**
     * Fills the two proof dropdowns from string-array resources; their labels are what
     * textConvertor maps to keys.
     */
    private fun addDocumentProof(){
        val idProofTypes = resources.getStringArray(R.array.idProof)
        val idProofAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, idProofTypes)
        val addressProofTypes = resources.getStringArray(R.array.addressProof)
        val addressProofAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, addressProofTypes)
        val idProofAutoCompleteTextView: AutoCompleteTextView = binding.idProof
        idProofAutoCompleteTextView.setAdapter(idProofAdapter)
        val addressProofAutoCompleteTextView: AutoCompleteTextView = binding.addressProof
        addressProofAutoCompleteTextView.setAdapter(addressProofAdapter)
    }

    /**
     * Runs only once a city with all four bounds is selected; otherwise typing sends nothing. The
     * city's min and max corners become the south-west and north-east corners of the restriction
     * rectangle, and the "IN" country filter is added.
     */
    private fun getAutocompletePredictions(query: String) {

        val minLatitude = selectedCity?.minLatitude
        val minLongitude = selectedCity?.minLongitude
        val maxLatitude = selectedCity?.maxLatitude
        val maxLongitude = selectedCity?.maxLongitude
        if (minLatitude != null && minLongitude != null && maxLatitude != null && maxLongitude != null)
        {
            val southWest = LatLng(minLatitude , minLongitude)
            val northEast = LatLng(maxLatitude , maxLongitude)
            val bounds = RectangularBounds.newInstance(southWest, northEast)
            val request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setCountries("IN")
                .setLocationRestriction(bounds)
                .setSessionToken(sessionToken)
                .build()

            // On success the map is cleared and refilled to match the new suggestions, and a
            // repeated full text keeps the later prediction. Failures are ignored, leaving the
            // previous suggestions in place.
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    val predictions = response.autocompletePredictions
                    val addressList = mutableListOf<String>()
                    predictionMap.clear()
                    predictions.forEach { prediction ->
                        val address = prediction.getFullText(null).toString()
                        addressList.add(address)
                        predictionMap[address] = prediction
                    }
                    updateAutoCompleteTextView(addressList)
                }
                .addOnFailureListener { }
        }
    }

    private fun fetchPlaceDetails(placeId: String) {
        // Requests id, name, address and coordinates; step 1 uses the coordinates and the address.
        val request = FetchPlaceRequest.builder(placeId, listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)).build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                val place = response.place
                selectedLocation = place
            }
            .addOnFailureListener { }
    }

    /**
     * Builds a new adapter for each response rather than changing the old one.
     */
    private fun updateAutoCompleteTextView(addressList: List<String>) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, addressList)
        autoCompleteTextView.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    /**
     * Checks company name, profession and owner name in that order and returns false at the first
     * failure, so later fields are not checked.
     */
    private fun isInputValidForSignUpForm1(): Boolean {

        if (!ConnectionChecker.validateField(
                requireContext(),
                binding.etCompanyName.editText!!
            )
        ) return false
        if (!ConnectionChecker.validateField(
                requireContext(),
                binding.etProfession.editText!!
            )
        ) return false
        if (!ConnectionChecker.validateField(
                requireContext(),
                binding.etOwnerName.editText!!
            )
        ) return false


        return true
    }
    /**
     * Checks the photo, ID and address proof fields in order, stopping at the first failure. It
     * looks at those text fields, not at whether a file was picked.
     */
    private fun isDocumentsValid(): Boolean
    {
        if (!ConnectionChecker.validateField(
                requireContext(),
                binding.etPassportPhoto.editText!!
            )
        ) return false
        if (!ConnectionChecker.validateField(
                requireContext(),
                binding.etIdProof.editText!!
            )
        ) return false
        if (!ConnectionChecker.validateField(
                requireContext(),
                binding.etAddressProof.editText!!
            )
        ) return false
        return true
    }

    /**
     * City id comes from the dropdown selection, while the city and profession names are read from
     * the text fields.
     */
    private fun signup() {
        val request = SignupFormRequest()
        request.cityId = selectedCity?.id
        request.cityName = binding.etCity.editText?.text.toString()
        request.email = binding.etEmail.editText?.text.toString()
        request.professionId = professionId
        request.professionName = binding.etProfession.editText?.text.toString()
        request.name = binding.etCompanyName.editText?.text.toString()
        request.userName = binding.etOwnerName.editText?.text.toString()
        request.address = binding.etAddress.editText?.text.toString()

        authViewModel.signup(request)
    }

    /**
     * Sends the service ids, the fetched place's coordinates and address, the selected city id and
     * the pin code. Nothing is sent while proOnboardId is null.
     */
    private fun doCompanyServiceLink() {
        val request = CompanyServiceRequest().apply {
            services = serviceList
            latLng = com.fenrelia.app.leadm.data.remote.model.LatLng(
                selectedLocation?.latLng?.latitude,
                selectedLocation?.latLng?.longitude,
                selectedLocation?.address
            )
            cityId = selectedCity?.id
            zipCode = binding.etPinCode.editText?.text.toString()
        }
        proOnboardId?.let { authViewModel.addCompanyServices(it,request) }
    }


    /**
     * Maps a label to a document key, for example "ADHAR FRONT" to "adharFront". Labels must match
     * exactly, and any other label leaves documentName unchanged.
     */
    private fun textConvertor(label: String) {
        when (label) {
            "PAN" -> {
                this.documentName = "pan"
            }
            "ADHAR FRONT" -> {
                this.documentName = "adharFront"
            }
            "ADHAR BACK" -> {
                this.documentName = "adharBack"
            }
            "Photo" -> {
                this.documentName = "photo"
            }
            "VOTER ID" -> {
                this.documentName = "voterId"
            }
            "DRIVING_LICENCE" -> {
                this.documentName = "licence"
            }
        }
    }
    /**
     * The action follows position: 0 signs up, 1 links services, 2 uploads documents. A null or
     * other value does nothing.
     */
    private fun onClickSignup() {
        binding.btnSignUp.setOnClickListener {
            when (position.value) {
                0 -> {
                    if (isInputValidForSignUpForm1()) {
                        signup()
                    }
                }
                1 -> {
                    if (isInputValidForCompanyService()) {
                     doCompanyServiceLink()
                    }
                }
                2 -> {
                    if (isDocumentsValid()) {
                        uploadDocuments()
                    }
                }
            }
        }
    }

    /**
     * Checks services, then city, then location, then pin code. The first three share the
     * locations view for their message, so only the first failure is shown.
     */
    private fun isInputValidForCompanyService(): Boolean {
        if (serviceList.isEmpty()) {
            binding.locations.text = "Please select valid service"
            binding.locations.visibility = View.VISIBLE
            return false
        }
        if (selectedCity?.id == null) {
            binding.locations.text = "Please select city"
            binding.locations.visibility = View.VISIBLE
            return false
        }
        if (selectedLocation == null) {
            binding.locations.text = "Please enter location"
            binding.locations.visibility = View.VISIBLE
            return false
        }
        return ConnectionChecker.validatePinCode(
            requireContext(),
            binding.etPinCode.editText!!
        )
    }

    /**
     * Empty handler; nothing in this fragment calls it.
     */
    fun onConnectionEstablished(code: Int) {}

    fun onUserCanceled(code: Int) {}

}
