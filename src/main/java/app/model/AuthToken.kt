/*
 * Bundles registration and auth tokens, app version, the user, company data, onboarding state,
 * contact fields, address suggestions and errors, and makes them Parcelable. writeToParcel writes
 * the fields in a fixed order and puts an int flag of 0 or 1 before each nullable object, number
 * or list. AuthTokenCreator.createFromParcel reads them back in that same order. A change to
 * either method must be mirrored in the other, or every later field is read from the wrong
 * position.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

import app.auth.flow.Address
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.HereLocation
import com.fenrelia.app.leadm.data.remote.model.ProOnboard
import com.fenrelia.app.leadm.data.remote.model.User

/**
 * The address field is neither written nor read by the Parcelable methods, so an instance rebuilt
 * from a Parcel always has address null.
 */
data class AuthToken(
    val pk: Int? = null,
    var registrationToken: String? = null,
    var authToken: String? = null,
    var appVersion: String? = null,

    var user: User? = null,
    var companies: MutableList<Company>? = null,
    var company: Company? = null,
    var proOnboard: ProOnboard? = null,

    var user_id: Long? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var name: String? = null,
    val error: String? = null,

    var addressSuggestionList:List<HereLocation>? = null,
    val errorResponse: ApiError? = null,
    var address: Address? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // pk is a val, so the null check smart-casts it directly; a null pk writes only the flag
        // 0, while a value such as 7 writes 1 then 7.
        if (pk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pk)
        }
        // writeString accepts null, so the string fields need no presence flag.
        parcel.writeString(registrationToken)
        parcel.writeString(authToken)
        parcel.writeString(appVersion)
        // user is a var, so it is copied into a local val to allow a smart cast and to write the
        // same value that was checked.
        val user = this.user
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        val companies = this.companies
        if (companies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many to read; two
            // companies write 1, 2, then two company records, and an empty list writes 1 then 0.
            parcel.writeInt(companies.size)
            for (company in companies) {
                company.writeToParcel(parcel, flags)
            }
        }
        val company = this.company
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            company.writeToParcel(parcel, flags)
        }
        val proOnboard = this.proOnboard
        if (proOnboard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            proOnboard.writeToParcel(parcel, flags)
        }
        val user_id = this.user_id
        if (user_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(user_id)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(error)

        val hereLocationData = this.addressSuggestionList
        if (hereLocationData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hereLocationData.size)
            for (hereLocation in hereLocationData) {
                // These elements go through writeValue and come back through readValue, unlike
                // companies, which use their own writeToParcel and createFromParcel.
                parcel.writeValue(hereLocation)
            }
        }
        if (errorResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            errorResponse.writeToParcel(parcel, flags)
        }
    }

    /**
     * Named constructor arguments are evaluated in the order written, which keeps the reads in
     * step with the writes.
     */
    class AuthTokenCreator : Parcelable.Creator<AuthToken> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AuthToken {
            return AuthToken(
                pk = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                registrationToken = parcel.readString(),
                authToken = parcel.readString(),
                appVersion = parcel.readString(),
                user = if ((parcel.readInt() == 0)) {
                    null
                } else {
                    User.createFromParcel(parcel)
                },
                companies = if ((parcel.readInt() == 0)) {
                    null
                } else {
                    val companyListSize = parcel.readInt()
                    val companyList =
                        ArrayList<Company>(companyListSize)
                    for (i in 0 until companyListSize) {
                        companyList.add(Company.createFromParcel(parcel))
                    }
                    companyList
                },
                company = if ((parcel.readInt() == 0)) {
                    null
                } else {
                    Company.createFromParcel(parcel)
                },
                proOnboard = if ((parcel.readInt() == 0)) {
                    null
                } else {
                    ProOnboard.CREATOR.createFromParcel(parcel)
                },
                user_id = if ((parcel.readInt() == 0)) {
                    null
                } else {
                    parcel.readLong()
                },
                phoneNumber = parcel.readString(),
                email = parcel.readString(),
                name = parcel.readString(),
                error = parcel.readString(),
                addressSuggestionList = if ((parcel.readInt() == 0)) {
                    null
                } else {
                    val hereLocationListSize = parcel.readInt()
                    val hereLocationList =
                        ArrayList<Any?>(hereLocationListSize)
                    for (i in 0 until hereLocationListSize) {
                        // The class loader of AuthToken is passed so readValue can locate the
                        // classes of the stored values.
                        hereLocationList.add(parcel.readValue(AuthToken::class.java.classLoader))
                    }
                    // The cast is unchecked, so element types are not verified here, and a
                    // mismatch shows only when an element is used as a HereLocation.
                    hereLocationList as List<HereLocation>
                },
                errorResponse = if ((parcel.readInt() == 0)) {
                    null
                } else {
                    ApiError.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<AuthToken?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthToken> = AuthTokenCreator()
    }

}
