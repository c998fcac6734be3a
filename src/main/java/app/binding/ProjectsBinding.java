/*
 * Binds the projects screen layout, which holds a nav bar included under the id navbar and a
 * fragment container. bind resolves the included view, delegates its children to
 * NavBarBinding.bind, then looks up the container, so the nested binding is complete before this
 * one is built.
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

public final class ProjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavBarBinding navBar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ProjectsBinding(@NonNull LinearLayout rootView, @NonNull NavBarBinding navbar,
      @NonNull FragmentContainerView projectNavHostFragment) {
    this.rootView = rootView;
    this.navBar = navbar;
    this.navHostFragment = projectNavHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root's own layout attributes have no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      // NavBarBinding.bind throws its own missing-view exception, so a broken nav bar is reported
      // before the container is even checked. The included view must also be an AppBarLayout for
      // the cast inside that bind to pass.
      NavBarBinding binding_navbar = NavBarBinding.bind(navbar);

      id = R.id.project_nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ProjectsBinding((LinearLayout) rootView, binding_navbar, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
