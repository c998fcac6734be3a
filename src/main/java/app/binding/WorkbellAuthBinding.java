/*
 * Binds the activity_workbell_authentication layout, a LinearLayout root holding one required
 * FragmentContainerView. Either inflate overload creates the tree and passes its root to bind.
 * bind finds the container by id, or throws a NullPointerException naming that id if the container
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class WorkbellAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference to the container view is kept. The binding does not set up or start any
   * fragment in it.
   */
  @NonNull
  public final FragmentContainerView workbellAuthNavHostGraph;

  private WorkbellAuthBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView workbellAuthNavHostGraph) {
    this.rootView = rootView;
    this.workbellAuthNavHostGraph = workbellAuthNavHostGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkbellAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, as used when a layout becomes an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkbellAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workbell_authentication, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkbellAuthBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.fenrelia.app.leadm.R.id.workbell_auth_nav_host_graph;
      FragmentContainerView workbellAuthNavHostGraph = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.workbell_auth_nav_host_graph);
      if (workbellAuthNavHostGraph == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new WorkbellAuthBinding((LinearLayout) rootView, workbellAuthNavHostGraph);
    }
    // Reached only when the container id is absent. Its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
