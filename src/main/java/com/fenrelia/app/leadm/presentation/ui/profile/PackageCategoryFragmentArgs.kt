/*
 * Packs and unpacks the navigation arguments of the package-category and service-package screens
 * as Bundles under fixed string keys. ServiceFragment builds PackageCategoryFragmentArgs when a
 * service is tapped. The Directions object turns the six service-package values into a
 * NavDirections carrying the action id and ServicePackageFragmentArgs.toBundle(). Each toBundle
 * and fromBundle pair must agree on keys and types, or values come back as defaults without error.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ProPackage

/** Safe Args of packageCategoryFragment (profile_nav_graph). */
data class PackageCategoryFragmentArgs(val companyId: Long, val serviceUname: String?, val cityId: Long) : NavArgs {
    fun toBundle() = Bundle().apply {
        putLong("companyId", companyId)
        // serviceUname may be null; ServiceFragment passes the tapped service's uname as it is.
        putString("serviceUname", serviceUname)
        putLong("cityId", cityId)
    }

    companion object {
        /**
         * Missing keys do not fail here: getLong yields 0 and getString null. A bundle without
         * cityId, for example, gives cityId 0.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PackageCategoryFragmentArgs(bundle.getLong("companyId"), bundle.getString("serviceUname"), bundle.getLong("cityId"))
    }
}

class PackageCategoryFragmentDirections private constructor() {
    companion object {
        /**
         * Builds a new NavDirections on each call; its arguments bundle is computed once, when
         * that object is created.
         */
        fun actionPackageCategoryFragmentToServicePackageFragment(
            serviceUname: String, cityId: Long, companyId: Long, realCompanyId: Long, packages: Array<ProPackage>, serviceid: Long
        ): NavDirections = object : NavDirections {
            override val actionId = R.id.action_packageCategoryFragment_to_servicePackageFragment
            override val arguments = ServicePackageFragmentArgs(serviceUname, cityId, companyId, realCompanyId, packages, serviceid).toBundle()
        }
    }
}

/** Safe Args of servicePackageFragment (profile_nav_graph). */
class ServicePackageFragmentArgs(
    val serviceUname: String, val cityId: Long, val companyId: Long, val realCompanyId: Long, val packages: Array<ProPackage>, val serviceid: Long
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("serviceUname", serviceUname)
        putLong("cityId", cityId)
        putLong("companyId", companyId)
        putLong("realCompanyId", realCompanyId)
        // ProPackage must be Parcelable for this put to compile.
        putParcelableArray("packages", packages)
        putLong("serviceid", serviceid)
    }

    companion object {
        /**
         * Unlike the package-category args, a missing serviceUname or packages array throws at the
         * !!. Each element is cast back to ProPackage because getParcelableArray returns plain
         * Parcelables.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ServicePackageFragmentArgs(
            bundle.getString("serviceUname")!!, bundle.getLong("cityId"), bundle.getLong("companyId"), bundle.getLong("realCompanyId"),
            bundle.getParcelableArray("packages")!!.map { it as ProPackage }.toTypedArray(), bundle.getLong("serviceid")
        )
    }
}
