/*
 * Binds the activity_workorder layout, a LinearLayout root holding one included nav bar. The nav
 * bar is exposed as a nested NavBarBinding rather than as a plain view. bind finds the nav bar's
 * container and hands it to NavBarBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class WorkOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavBarBinding navbar;

  private WorkOrderBinding(@NonNull LinearLayout rootView, @NonNull NavBarBinding navbar) {
    this.rootView = rootView;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, which suits an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workorder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.fenrelia.app.leadm.R.id.navbar;
      // Fetched as a plain View, because its only use is as the root handed to NavBarBinding.bind.
      View navbar = ViewBindings.findChildViewById(rootView, com.fenrelia.app.leadm.R.id.navbar);
      if (navbar == null) {
        break missingId;
      }
      // Any exception thrown by NavBarBinding.bind propagates unchanged, so callers see that error
      // instead of this method's message.
      NavBarBinding binding_navbar = NavBarBinding.bind(navbar);

      return new WorkOrderBinding((LinearLayout) rootView, binding_navbar);
    }
    // Only a missing navbar id reaches this point. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
