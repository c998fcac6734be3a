/*
 * Binds a small layout whose LinearLayout root holds one MaterialButton. Only bind is offered, so
 * the view must already be inflated. bind looks up btnWorkbell and returns the binding, or throws
 * a NullPointerException naming that id when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkbellButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnWorkbell;

  private WorkbellButtonBinding(LinearLayout rootView, MaterialButton btnWorkbell) {
    this.rootView = rootView;
    this.btnWorkbell = btnWorkbell;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WorkbellButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnWorkbell;
      MaterialButton btnWorkbell = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkbell == null) {
        break missingId;
      }

      // With a single lookup, any failure always reports btnWorkbell.
      return new WorkbellButtonBinding((LinearLayout) rootView, btnWorkbell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
