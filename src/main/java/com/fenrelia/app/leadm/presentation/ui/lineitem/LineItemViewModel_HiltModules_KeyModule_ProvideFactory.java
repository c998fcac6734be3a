/*
 * Supplies the fully qualified class name as the string key under which the view-model map finds
 * LineItemViewModel. The key has to match the class's real name.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem;

/** What Hilt generates from @HiltViewModel: the key of LineItemViewModel in the view-model map. */
public final class LineItemViewModel_HiltModules_KeyModule_ProvideFactory {
  private LineItemViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemViewModel";
  }
}
