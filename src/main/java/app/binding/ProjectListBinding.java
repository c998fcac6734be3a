/*
 * Binds an already inflated project list screen whose root is a FixedSwipeRefreshLayout, exposing
 * three text views, a recycler view and the refresh layout itself. The class offers only bind, so
 * callers inflate the layout themselves and pass its root in. bind resolves the four child views
 * in order and throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;

public final class ProjectListBinding implements ViewBinding {
  @NonNull
  private final FixedSwipeRefreshLayout rootView;

  @NonNull
  public final TextView companyMessage;

  @NonNull
  public final TextView noOpportunities;

  @NonNull
  public final TextView noOpportunitiesAfterTime;

  @NonNull
  public final RecyclerView projectRecyclerview;

  /**
   * Same object as rootView: the refresh layout is the screen's root, so both fields hold one
   * reference.
   */
  @NonNull
  public final FixedSwipeRefreshLayout projectSwiperefreshlayout;

  private ProjectListBinding(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull TextView companyMessage, @NonNull TextView noOpportunities,
      @NonNull TextView noOpportunitiesAfterTime, @NonNull RecyclerView projectRecyclerview,
      @NonNull FixedSwipeRefreshLayout projectSwiperefreshlayout) {
    this.rootView = rootView;
    this.companyMessage = companyMessage;
    this.noOpportunities = noOpportunities;
    this.noOpportunitiesAfterTime = noOpportunitiesAfterTime;
    this.projectRecyclerview = projectRecyclerview;
    this.projectSwiperefreshlayout = projectSwiperefreshlayout;
  }

  @Override
  @NonNull
  public FixedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.company_message;
      // A view found under this id but of another type fails the implicit cast to TextView with
      // ClassCastException, so the null check below catches only absence.
      TextView companyMessage = ViewBindings.findChildViewById(rootView, id);
      if (companyMessage == null) {
        break missingId;
      }

      id = R.id.no_opportunities;
      TextView noOpportunities = ViewBindings.findChildViewById(rootView, id);
      if (noOpportunities == null) {
        break missingId;
      }

      id = R.id.no_opportunities_after_time;
      TextView noOpportunitiesAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (noOpportunitiesAfterTime == null) {
        break missingId;
      }

      id = R.id.project_recyclerview;
      RecyclerView projectRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerview == null) {
        break missingId;
      }

      // The child search looks only below rootView, so the refresh layout, being the root itself,
      // is taken by cast rather than by id; a root of another type throws ClassCastException.
      FixedSwipeRefreshLayout projectSwiperefreshlayout = (FixedSwipeRefreshLayout) rootView;

      return new ProjectListBinding((FixedSwipeRefreshLayout) rootView, companyMessage,
          noOpportunities, noOpportunitiesAfterTime, projectRecyclerview, projectSwiperefreshlayout);
    }
    // Example: if the recycler view is absent, id was last set to R.id.project_recyclerview, so
    // that name is reported even though all three text views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
