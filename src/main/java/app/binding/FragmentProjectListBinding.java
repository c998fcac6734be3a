/*
 * Binds the project list screen to typed fields. The company message, the empty-list text and the
 * project list are found by id under the root, and the root also serves as
 * projectSwiperefreshlayout. A missing child stops bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the project list screen, whose root is itself the swipe refresh layout. No
 * inflate is provided, so callers bind an existing view.
 */
public final class FragmentProjectListBinding implements ViewBinding {
  private final FixedSwipeRefreshLayout rootView;

  /**
   * Found by id company_message.
   */
  public final TextView companyMessage;

  /**
   * Found by id no_projects.
   */
  public final TextView noProjects;

  /**
   * Found by id project_recyclerview.
   */
  public final RecyclerView projectRecyclerview;

  /**
   * Not looked up by id; it is the root, so it is the same object getRoot() returns.
   */
  public final FixedSwipeRefreshLayout projectSwiperefreshlayout;

  private FragmentProjectListBinding(FixedSwipeRefreshLayout rootView, TextView companyMessage,
      TextView noProjects, RecyclerView projectRecyclerview,
      FixedSwipeRefreshLayout projectSwiperefreshlayout) {
    this.rootView = rootView;
    this.companyMessage = companyMessage;
    this.noProjects = noProjects;
    this.projectRecyclerview = projectRecyclerview;
    this.projectSwiperefreshlayout = projectSwiperefreshlayout;
  }

  @Override
  public FixedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentProjectListBinding bind(View rootView) {
    // Starts unset; each step assigns it before its lookup, so it is always set when the block
    // breaks.
    int id;
    // Only the three child views are looked up; the first missing one ends the block with id
    // naming it.
    missingId: {
      id = R.id.company_message;
      // The generic lookup casts on assignment, so a view that is not a TextView at this id throws
      // ClassCastException rather than reaching the null check.
      TextView companyMessage = ViewBindings.findChildViewById(rootView, id);
      if (companyMessage == null) {
        break missingId;
      }

      id = R.id.no_projects;
      TextView noProjects = ViewBindings.findChildViewById(rootView, id);
      if (noProjects == null) {
        break missingId;
      }

      id = R.id.project_recyclerview;
      RecyclerView projectRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerview == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout.
      FixedSwipeRefreshLayout projectSwiperefreshlayout = (FixedSwipeRefreshLayout) rootView;

      // rootView and projectSwiperefreshlayout are the same object, so either field reaches the
      // same layout; a root of another type throws ClassCastException before this.
      return new FragmentProjectListBinding((FixedSwipeRefreshLayout) rootView, companyMessage,
          noProjects, projectRecyclerview, projectSwiperefreshlayout);
    }
    // id holds the first failed lookup; getResourceName turns it into package:id/name text for the
    // message, ending in id/no_projects for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
