/*
 * Holds one static method that returns ExternalAuthViewModel's fully qualified class name as a
 * string. The private constructor means it is never instantiated.
 */
package com.fenrelia.app.leadm.presentation.ui.externalAuthentication;

/** What Hilt generates from @HiltViewModel: the key of ExternalAuthViewModel in the view-model map. */
public final class ExternalAuthViewModel_HiltModules_KeyModule_ProvideFactory {
  private ExternalAuthViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.fenrelia.app.leadm.presentation.ui.externalAuthentication.ExternalAuthViewModel";
  }
}
