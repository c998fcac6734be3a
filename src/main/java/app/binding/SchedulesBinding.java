/*
 * Binds a LinearLayout root holding a ViewPager2 and a TabLayout, found by id in bind, which
 * throws if either is absent. There is no inflate, so the view must already be inflated. Nothing
 * here links the tabs to the pager; callers do that wiring.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenrelia.app.leadm.R;

public final class SchedulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 schedulesViewPager;

  @NonNull
  public final TabLayout tabsSchedules;

  private SchedulesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 schedulesViewPager, @NonNull TabLayout tabsSchedules) {
    this.rootView = rootView;
    this.schedulesViewPager = schedulesViewPager;
    this.tabsSchedules = tabsSchedules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is checked first, so if both views are missing, the message names
      // schedules_viewPager.
      id = R.id.schedules_viewPager;
      ViewPager2 schedulesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (schedulesViewPager == null) {
        break missingId;
      }

      id = R.id.tabs_schedules;
      TabLayout tabsSchedules = ViewBindings.findChildViewById(rootView, id);
      if (tabsSchedules == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new SchedulesBinding((LinearLayout) rootView, schedulesViewPager, tabsSchedules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
