/*
 * The key is ProfileViewModel's fully qualified name as a literal, so moving or renaming the class
 * requires changing this string.
 */
package com.fenrelia.app.leadm.presentation.ui.profile;

/** What Hilt generates from @HiltViewModel: the key of ProfileViewModel in the view-model map. */
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory {
  private ProfileViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.fenrelia.app.leadm.presentation.ui.profile.ProfileViewModel";
  }
}
