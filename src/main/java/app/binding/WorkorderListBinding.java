/*
 * Binds the work-order list screen: a swipe-refresh container from the app's snackbar UI package,
 * the list RecyclerView, an empty-list message layout and two extended floating action buttons.
 * bind checks the ids in a fixed order. On the first absent id it turns that id into its resource
 * name and throws a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the layout_workorder_list views to a root the caller has already inflated; this class offers bind
 * only. No instance exists unless all five views were found.
 */
public final class WorkorderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyListMessageLayout;

  /**
   * fab and fabNoEstimate share the ExtendedFloatingActionButton type and are told apart only by
   * their ids.
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fabNoEstimate;

  @NonNull
  public final RecyclerView workorderRecyclerview;

  /**
   * Typed as the app's own FixedSwipeRefreshLayout, so the view at workorder_swiperefreshlayout
   * must be that class. A different class there would fail with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final FixedSwipeRefreshLayout workorderSwiperefreshlayout;

  private WorkorderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyListMessageLayout,
      @NonNull ExtendedFloatingActionButton fab,
      @NonNull ExtendedFloatingActionButton fabNoEstimate,
      @NonNull RecyclerView workorderRecyclerview,
      @NonNull FixedSwipeRefreshLayout workorderSwiperefreshlayout) {
    this.rootView = rootView;
    this.emptyListMessageLayout = emptyListMessageLayout;
    this.fab = fab;
    this.fabNoEstimate = fabNoEstimate;
    this.workorderRecyclerview = workorderRecyclerview;
    this.workorderSwiperefreshlayout = workorderSwiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkorderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    // id is reassigned before each lookup. For example, if fabNoEstimate is missing, the
    // empty-list layout and fab are found first, id ends at R.id.fabNoEstimate, and the list and
    // refresh-layout lookups are skipped.
    missingId: {
      id = R.id.emptyListMessageLayout;
      LinearLayout emptyListMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessageLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabNoEstimate;
      ExtendedFloatingActionButton fabNoEstimate = ViewBindings.findChildViewById(rootView, id);
      if (fabNoEstimate == null) {
        break missingId;
      }

      id = R.id.workorder_recyclerview;
      RecyclerView workorderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (workorderRecyclerview == null) {
        break missingId;
      }

      id = R.id.workorder_swiperefreshlayout;
      FixedSwipeRefreshLayout workorderSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (workorderSwiperefreshlayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; callers must pass that
      // root, not a child or parent of it.
      return new WorkorderListBinding((LinearLayout) rootView, emptyListMessageLayout, fab, fabNoEstimate, workorderRecyclerview, workorderSwiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
