/*
 * One picker shared by the whole app. register() binds the launcher to a fragment, and
 * pickDocument() stores the form key and opens the picker. The callback then reads the file into a
 * multipart part and posts it.
 */
package upload

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Lets a fragment pick a document with the system picker. The picked file comes back through
 * [selectedDocument] as a multipart part whose form name is the key given to [pickDocument].
 */
object DocumentUploadHelper {
    private val document = MutableLiveData<MultipartBody.Part?>()
    private var launcher: ActivityResultLauncher<String>? = null
    private var key = ""

    /** Call from the fragment's onCreate. */
    fun register(fragment: Fragment) {
        // Registering replaces the previous launcher, so results go to the fragment registered
        // last. The result API requires registration before the fragment starts.
        launcher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                val resolver = fragment.requireContext().contentResolver
                // The whole file is read into memory.
                val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
                val type = resolver.getType(uri) ?: "application/octet-stream"
                document.value = MultipartBody.Part.createFormData(key, uri.lastPathSegment ?: key, bytes.toRequestBody(type.toMediaTypeOrNull()))
            }
        }
    }

    /**
     * The LiveData keeps the last part, so a new observer receives the previous pick at once.
     */
    fun selectedDocument(): LiveData<MultipartBody.Part?> = document

    fun pickDocument(isImage: Boolean, key: String) {
        this.key = key
        launcher?.launch(if (isImage) "image/*" else "*/*")
    }
}
