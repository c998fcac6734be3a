/*
 * Returns SharedViewModel's fully qualified class name, which Hilt uses as its key in the
 * view-model map. It must match the class's real name.
 */
package com.fenrelia.app.leadm.presentation.ui;

/** What Hilt generates from @HiltViewModel: the key of SharedViewModel in the view-model map. */
public final class SharedViewModel_HiltModules_KeyModule_ProvideFactory {
  private SharedViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.fenrelia.app.leadm.presentation.ui.SharedViewModel";
  }
}
