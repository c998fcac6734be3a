/*
 * A holder for up to ten upload parts, one per document kind. Each stays null until a part is
 * assigned. The class has no logic and is built empty, then filled field by field.
 */
package com.fenrelia.app.leadm.data.remote.model

import okhttp3.MultipartBody

/** The KYC files of an onboarding, each one multipart part. */
class Document {
    var adharFront: MultipartBody.Part? = null
    var adharBack: MultipartBody.Part? = null
    var pan: MultipartBody.Part? = null
    var license: MultipartBody.Part? = null
    var gst: MultipartBody.Part? = null
    var registration: MultipartBody.Part? = null
    var voterId: MultipartBody.Part? = null
    var passport: MultipartBody.Part? = null
    var photo: MultipartBody.Part? = null
    var invoice: MultipartBody.Part? = null
}
