/*
 * Holds one static method that returns EstimateViewModel's fully qualified class name as a string.
 * The private constructor means no instance is ever made.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate;

/** What Hilt generates from @HiltViewModel: the key of EstimateViewModel in the view-model map. */
public final class EstimateViewModel_HiltModules_KeyModule_ProvideFactory {
  private EstimateViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.fenrelia.app.leadm.presentation.ui.estimate.EstimateViewModel";
  }
}
