/*
 * Binds the dashboard screen, whose NestedScrollView root holds eleven TextViews, eleven
 * MaterialCardViews and two LinearLayouts. There is only bind and no inflate, so callers must pass
 * a view that is already inflated. bind looks up each child by id in field-name order and stops at
 * the first that is missing, turning its id into a readable name for the thrown
 * NullPointerException. When every lookup succeeds, the private constructor stores all the views
 * in final fields, so a binding never holds a partial set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrelia.app.leadm.R;

public final class HomeDashboardBinding implements ViewBinding {
  /**
   * Holds the same object as homeSwiperefreshlayout, because bind passes the cast root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView allFollowupsToday;

  @NonNull
  public final TextView allFollowupsTomorrow;

  @NonNull
  public final TextView allJobsToday;

  @NonNull
  public final TextView allJobsTomorrow;

  @NonNull
  public final TextView allLeads;

  @NonNull
  public final TextView allVisitsToday;

  @NonNull
  public final TextView allVisitsTomorrow;

  @NonNull
  public final TextView closedJobs;

  /**
   * Not found by id: bind casts the root itself into this field, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final NestedScrollView homeSwiperefreshlayout;

  @NonNull
  public final MaterialCardView layoutAllLeads;

  @NonNull
  public final MaterialCardView layoutAllVisitsToday;

  @NonNull
  public final MaterialCardView layoutAllVisitsTomorrow;

  /**
   * One of the two LinearLayout fields among the layout names; the others are MaterialCardView. If
   * a view's type changes in the layout without this field changing too, the assignment in bind
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout layoutBlocked;

  @NonNull
  public final MaterialCardView layoutClosedJobs;

  @NonNull
  public final LinearLayout layoutDashboard;

  @NonNull
  public final MaterialCardView layoutFollowupsToday;

  @NonNull
  public final MaterialCardView layoutFollowupsTomorrow;

  @NonNull
  public final MaterialCardView layoutJobsToday;

  @NonNull
  public final MaterialCardView layoutJobsTomorrow;

  @NonNull
  public final MaterialCardView layoutOpenJobs;

  @NonNull
  public final MaterialCardView layoutOverdueJobs;

  @NonNull
  public final MaterialCardView layoutUpcomingJobs;

  @NonNull
  public final TextView openJobs;

  @NonNull
  public final TextView overDueJobs;

  @NonNull
  public final TextView upcomingJobs;

  /**
   * Private, so bind is the only way to get an instance, and bind passes non-null views only.
   * Arguments are positional in field-name order: swapping two of the same type still compiles but
   * binds the wrong views.
   */
  private HomeDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView allFollowupsToday, @NonNull TextView allFollowupsTomorrow,
      @NonNull TextView allJobsToday, @NonNull TextView allJobsTomorrow,
      @NonNull TextView allLeads, @NonNull TextView allVisitsToday,
      @NonNull TextView allVisitsTomorrow, @NonNull TextView closedJobs,
      @NonNull NestedScrollView homeSwiperefreshlayout, @NonNull MaterialCardView layoutAllLeads,
      @NonNull MaterialCardView layoutAllVisitsToday,
      @NonNull MaterialCardView layoutAllVisitsTomorrow,
      @NonNull LinearLayout layoutBlocked,
      @NonNull MaterialCardView layoutClosedJobs,
      @NonNull LinearLayout layoutDashboard,
      @NonNull MaterialCardView layoutFollowupsToday,
      @NonNull MaterialCardView layoutFollowupsTomorrow,
      @NonNull MaterialCardView layoutJobsToday,
      @NonNull MaterialCardView layoutJobsTomorrow,
      @NonNull MaterialCardView layoutOpenJobs,
      @NonNull MaterialCardView layoutOverdueJobs,
      @NonNull MaterialCardView layoutUpcomingJobs, @NonNull TextView openJobs,
      @NonNull TextView overDueJobs, @NonNull TextView upcomingJobs) {
    this.rootView = rootView;
    this.allFollowupsToday = allFollowupsToday;
    this.allFollowupsTomorrow = allFollowupsTomorrow;
    this.allJobsToday = allJobsToday;
    this.allJobsTomorrow = allJobsTomorrow;
    this.allLeads = allLeads;
    this.allVisitsToday = allVisitsToday;
    this.allVisitsTomorrow = allVisitsTomorrow;
    this.closedJobs = closedJobs;
    this.homeSwiperefreshlayout = homeSwiperefreshlayout;
    this.layoutAllLeads = layoutAllLeads;
    this.layoutAllVisitsToday = layoutAllVisitsToday;
    this.layoutAllVisitsTomorrow = layoutAllVisitsTomorrow;
    this.layoutBlocked = layoutBlocked;
    this.layoutClosedJobs = layoutClosedJobs;
    this.layoutDashboard = layoutDashboard;
    this.layoutFollowupsToday = layoutFollowupsToday;
    this.layoutFollowupsTomorrow = layoutFollowupsTomorrow;
    this.layoutJobsToday = layoutJobsToday;
    this.layoutJobsTomorrow = layoutJobsTomorrow;
    this.layoutOpenJobs = layoutOpenJobs;
    this.layoutOverdueJobs = layoutOverdueJobs;
    this.layoutUpcomingJobs = layoutUpcomingJobs;
    this.openJobs = openJobs;
    this.overDueJobs = overDueJobs;
    this.upcomingJobs = upcomingJobs;
  }

  /**
   * Returns the scroll-view root, which is the same object held in homeSwiperefreshlayout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a NestedScrollView containing every listed id. findChildViewById searches the
   * root's children rather than the root itself, which is why the root is cast instead of looked
   * up.
   */
  @NonNull
  public static HomeDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last id
    // tried.
    int id;
    // break missingId skips the return and falls to the error path; the block ends normally only
    // by returning a finished binding.
    missingId: {
      id = R.id.all_followups_today;
      TextView allFollowupsToday = ViewBindings.findChildViewById(rootView, id);
      if (allFollowupsToday == null) {
        break missingId;
      }

      id = R.id.all_followups_tomorrow;
      TextView allFollowupsTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (allFollowupsTomorrow == null) {
        break missingId;
      }

      id = R.id.all_jobs_today;
      TextView allJobsToday = ViewBindings.findChildViewById(rootView, id);
      if (allJobsToday == null) {
        break missingId;
      }

      id = R.id.all_jobs_tomorrow;
      TextView allJobsTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (allJobsTomorrow == null) {
        break missingId;
      }

      id = R.id.all_leads;
      TextView allLeads = ViewBindings.findChildViewById(rootView, id);
      if (allLeads == null) {
        break missingId;
      }

      // Example: if the first five lookups succeed and this one fails, id holds
      // R.id.allVisitsToday, and the message ends with that resource's id/allVisitsToday name.
      // Later views are never checked.
      id = R.id.allVisitsToday;
      TextView allVisitsToday = ViewBindings.findChildViewById(rootView, id);
      if (allVisitsToday == null) {
        break missingId;
      }

      id = R.id.all_visits_tomorrow;
      TextView allVisitsTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (allVisitsTomorrow == null) {
        break missingId;
      }

      id = R.id.closedJobs;
      TextView closedJobs = ViewBindings.findChildViewById(rootView, id);
      if (closedJobs == null) {
        break missingId;
      }

      // The root view itself is the home scroll view.
      NestedScrollView homeSwiperefreshlayout = (NestedScrollView) rootView;

      // id is not reassigned for the root cast above, so no missing-view message can point at the
      // root.
      id = R.id.layout_all_leads;
      MaterialCardView layoutAllLeads = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllLeads == null) {
        break missingId;
      }

      id = R.id.layout_all_visits_today;
      MaterialCardView layoutAllVisitsToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllVisitsToday == null) {
        break missingId;
      }

      id = R.id.layout_all_visits_tomorrow;
      MaterialCardView layoutAllVisitsTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllVisitsTomorrow == null) {
        break missingId;
      }

      // Looked up as a LinearLayout, unlike the card fields around it; the layout must declare
      // this id with a matching type.
      id = R.id.layoutBlocked;
      LinearLayout layoutBlocked = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlocked == null) {
        break missingId;
      }

      id = R.id.layout_closed_jobs;
      MaterialCardView layoutClosedJobs = ViewBindings.findChildViewById(rootView, id);
      if (layoutClosedJobs == null) {
        break missingId;
      }

      // The second LinearLayout field, with the same type rule as layoutBlocked.
      id = R.id.layoutDashboard;
      LinearLayout layoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboard == null) {
        break missingId;
      }

      id = R.id.layout_followups_today;
      MaterialCardView layoutFollowupsToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowupsToday == null) {
        break missingId;
      }

      id = R.id.layout_followups_tomorrow;
      MaterialCardView layoutFollowupsTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowupsTomorrow == null) {
        break missingId;
      }

      id = R.id.layout_jobs_today;
      MaterialCardView layoutJobsToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobsToday == null) {
        break missingId;
      }

      id = R.id.layout_jobs_tomorrow;
      MaterialCardView layoutJobsTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobsTomorrow == null) {
        break missingId;
      }

      id = R.id.layout_open_jobs;
      MaterialCardView layoutOpenJobs = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenJobs == null) {
        break missingId;
      }

      id = R.id.layout_overdue_jobs;
      MaterialCardView layoutOverdueJobs = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverdueJobs == null) {
        break missingId;
      }

      id = R.id.layout_upcoming_jobs;
      MaterialCardView layoutUpcomingJobs = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpcomingJobs == null) {
        break missingId;
      }

      id = R.id.openJobs;
      TextView openJobs = ViewBindings.findChildViewById(rootView, id);
      if (openJobs == null) {
        break missingId;
      }

      id = R.id.over_due_jobs;
      TextView overDueJobs = ViewBindings.findChildViewById(rootView, id);
      if (overDueJobs == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all twenty-four lookups succeeded.
      id = R.id.upcoming_jobs;
      TextView upcomingJobs = ViewBindings.findChildViewById(rootView, id);
      if (upcomingJobs == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as homeSwiperefreshlayout, following the
      // constructor's positional order.
      return new HomeDashboardBinding((NestedScrollView) rootView, allFollowupsToday,
          allFollowupsTomorrow, allJobsToday, allJobsTomorrow, allLeads, allVisitsToday,
          allVisitsTomorrow, closedJobs, homeSwiperefreshlayout, layoutAllLeads, layoutAllVisitsToday,
          layoutAllVisitsTomorrow, layoutBlocked, layoutClosedJobs, layoutDashboard,
          layoutFollowupsToday, layoutFollowupsTomorrow, layoutJobsToday, layoutJobsTomorrow,
          layoutOpenJobs, layoutOverdueJobs, layoutUpcomingJobs, openJobs, overDueJobs, upcomingJobs);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
