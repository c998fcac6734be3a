/*
 * Returns ProjectViewModel's fully qualified class name as a fixed string, so this key must be
 * changed whenever that class moves or is renamed.
 */
package com.fenrelia.app.leadm.presentation.ui.projects;

/** What Hilt generates from @HiltViewModel: the key of ProjectViewModel in the view-model map. */
public final class ProjectViewModel_HiltModules_KeyModule_ProvideFactory {
  private ProjectViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.fenrelia.app.leadm.presentation.ui.projects.ProjectViewModel";
  }
}
