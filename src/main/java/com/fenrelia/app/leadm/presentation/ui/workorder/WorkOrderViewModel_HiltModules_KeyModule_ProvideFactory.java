/*
 * Returns the fully qualified class name of WorkOrderViewModel as a constant string, which serves
 * as that view model's key in the view-model map.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder;

/** What Hilt generates from @HiltViewModel: the key of WorkOrderViewModel in the view-model map. */
public final class WorkOrderViewModel_HiltModules_KeyModule_ProvideFactory {
  private WorkOrderViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel";
  }
}
