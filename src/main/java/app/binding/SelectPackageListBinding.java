/*
 * Binds the fragment_select_package_list layout. Its root is a FixedSwipeRefreshLayout that holds
 * a "no projects" text, a RecyclerView, a search field and the TextInputLayout around that field.
 * inflate inflates the layout and hands it to bind. bind resolves four children by id, and it
 * takes the swipe-refresh layout from the root itself. It fails on the first child it cannot find.
 * Otherwise it builds an instance in which rootView and projectSwipeRefreshLayout refer to the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;

/**
 * Binding for the fragment_select_package_list layout.
 */
public final class SelectPackageListBinding implements ViewBinding {
  /**
   * Same reference as projectSwipeRefreshLayout, because both are filled from the one root.
   */
  @NonNull
  private final FixedSwipeRefreshLayout rootView;

  @NonNull
  public final TextView noProjects;

  @NonNull
  public final RecyclerView packagesRecyclerview;

  @NonNull
  public final FixedSwipeRefreshLayout projectSwipeRefreshLayout;

  @NonNull
  public final TextInputEditText searchPackage;

  @NonNull
  public final TextInputLayout tvSearchPackage;

  private SelectPackageListBinding(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull TextView noProjects, @NonNull RecyclerView packagesRecyclerview,
      @NonNull FixedSwipeRefreshLayout projectSwipeRefreshLayout,
      @NonNull TextInputEditText searchPackage, @NonNull TextInputLayout tvSearchPackage) {
    this.rootView = rootView;
    this.noProjects = noProjects;
    this.packagesRecyclerview = packagesRecyclerview;
    this.projectSwipeRefreshLayout = projectSwipeRefreshLayout;
    this.searchPackage = searchPackage;
    this.tvSearchPackage = tvSearchPackage;
  }

  @Override
  @NonNull
  public FixedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout params; when
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPackageListBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labelled block; otherwise the block always ends in the
    // return, so the code after it runs only for a failed lookup.
    missingId: {
      id = R.id.no_projects;
      TextView noProjects = ViewBindings.findChildViewById(rootView, id);
      if (noProjects == null) {
        break missingId;
      }

      id = R.id.packages_recyclerview;
      RecyclerView packagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (packagesRecyclerview == null) {
        break missingId;
      }

      // No lookup or id is used because the swipe-refresh layout is the root itself. The cast
      // throws ClassCastException for any other root type, and it does so before searchPackage and
      // tvSearchPackage are checked.
      FixedSwipeRefreshLayout projectSwipeRefreshLayout = (FixedSwipeRefreshLayout) rootView;

      id = R.id.searchPackage;
      TextInputEditText searchPackage = ViewBindings.findChildViewById(rootView, id);
      if (searchPackage == null) {
        break missingId;
      }

      id = R.id.tvSearchPackage;
      TextInputLayout tvSearchPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPackage == null) {
        break missingId;
      }

      // rootView is cast a second time here, which gives the root field and
      // projectSwipeRefreshLayout the same value.
      return new SelectPackageListBinding((FixedSwipeRefreshLayout) rootView, noProjects,
          packagesRecyclerview, projectSwipeRefreshLayout, searchPackage, tvSearchPackage);
    }
    // id names the last lookup tried, that is, the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
