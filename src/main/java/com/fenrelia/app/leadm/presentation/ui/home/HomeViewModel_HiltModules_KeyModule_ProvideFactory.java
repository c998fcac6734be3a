/*
 * Holds one static method that returns HomeViewModel's fully qualified class name as a string. The
 * private constructor means it is never instantiated.
 */
package com.fenrelia.app.leadm.presentation.ui.home;

/** What Hilt generates from @HiltViewModel: the key of HomeViewModel in the view-model map. */
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory {
  private HomeViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel";
  }
}
