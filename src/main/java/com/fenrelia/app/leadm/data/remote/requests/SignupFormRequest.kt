/*
 * Body of signup; city and profession each come as an id and a display name.
 */
package com.fenrelia.app.leadm.data.remote.requests

data class SignupFormRequest(
    var cityId: Long? = null,
    var cityName: String? = null,
    var email: String? = null,
    var professionId: Long? = null,
    var professionName: String? = null,
    var name: String? = null,
    var userName: String? = null,
    var address: String? = null
)
