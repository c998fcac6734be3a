package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenrelia.app.leadm.R;

/**
 * Views of the nav bar, bound from the included navbar view by the activity bindings.
 * getRoot() and appBar return the same AppBarLayout.
 */
public final class NavBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private NavBarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView rightIcon,
      @NonNull LinearLayout searchLayout, @NonNull SearchView searchView,
      @NonNull AppBarLayout appBar, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method, so this is the only entry point.
   */
  @NonNull
  public static NavBarBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below rootView. The
      // cast comes after three lookups, so a root that is not an AppBarLayout and also lacks one of
      // those three children reports the missing id rather than a ClassCastException.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.topToolBar;
      MaterialToolbar topToolBar = ViewBindings.findChildViewById(rootView, id);
      if (topToolBar == null) {
        break missingId;
      }

      return new NavBarBinding((AppBarLayout) rootView, rightIcon, searchLayout, searchView,
          appBar, topToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
