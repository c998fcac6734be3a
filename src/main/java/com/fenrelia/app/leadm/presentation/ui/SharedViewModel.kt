/*
 * Keeps the list of picked employee links that fragments of one activity write and observe. null
 * and an empty list are both possible values.
 */
package com.fenrelia.app.leadm.presentation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import com.fenrelia.app.leadm.data.remote.model.WorkOrder

/** Activity-scoped hand-over between fragments: the picked team. */
class SharedViewModel : ViewModel() {
    val selectedEmployeeDataToShare = MutableLiveData<List<CompanyUserLink>?>()

    fun onWorkOrderSaveSuccess(workOrder: WorkOrder) {}
}
