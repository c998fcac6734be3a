package com.fenrelia.app.leadm.presentation.ui.opportunity;

/** What Hilt generates from @HiltViewModel: the key of OpportunityViewModel in the view-model map. */
public final class OpportunityViewModel_HiltModules_KeyModule_ProvideFactory {
  private OpportunityViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityViewModel";
  }
}
