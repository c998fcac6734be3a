/*
 * Returns ScheduleViewModel's fully qualified class name as a string; the private constructor
 * stops anyone from making an instance.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule;

/** What Hilt generates from @HiltViewModel: the key of ScheduleViewModel in the view-model map. */
public final class ScheduleViewModel_HiltModules_KeyModule_ProvideFactory {
  private ScheduleViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleViewModel";
  }
}
