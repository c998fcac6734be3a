package app.model

import com.fenrelia.app.leadm.data.remote.model.BankDetails
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.data.remote.model.PackageCategory
import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.Service
import com.fenrelia.app.leadm.data.remote.model.ServiceImage

/** Result of the package and service calls: the member each call fills, or the error. */
data class PackageResponse(
    val services: List<Service>? = null,
    val packageCategories: List<PackageCategory>? = null,
    val packages: List<ProPackage>? = null,
    val costs: List<Cost>? = null,
    val bankDetails: BankDetails? = null,
    val images: List<ServiceImage>? = null,
    val error: ApiError? = null
)
