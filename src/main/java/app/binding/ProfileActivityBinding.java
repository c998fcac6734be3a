/*
 * Binds the activity_profile layout: a LinearLayout root holding an included nav bar and a
 * fragment container. The inflate overloads inflate that layout and then call bind. Callers that
 * already hold the root can call bind directly. bind finds the nav bar first and binds it through
 * NavBarBinding, then finds the container. It fails on the first absent view, and otherwise builds
 * one instance from the cast root and both results.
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

/**
 * Binding for the activity_profile layout.
 */
public final class ProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavBarBinding navbar;

  @NonNull
  public final FragmentContainerView profileNavHostFragment;

  private ProfileActivityBinding(@NonNull LinearLayout rootView, @NonNull NavBarBinding navbar,
      @NonNull FragmentContainerView profileNavHostFragment) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.profileNavHostFragment = profileNavHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is used only for layout params;
    // addView below attaches by hand, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      // The nav bar view is wrapped at once, and the binding stores the wrapper in navbar instead
      // of the view.
      NavBarBinding binding_navbar = NavBarBinding.bind(navbar);

      id = R.id.profile_nav_host_fragment;
      FragmentContainerView profileNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (profileNavHostFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout, and only after both
      // lookups succeed.
      return new ProfileActivityBinding((LinearLayout) rootView, binding_navbar,
          profileNavHostFragment);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
