/*
 * Binds a RelativeLayout-rooted layout holding a MaterialButton, an ImageView, a TextView, a
 * TextInputEditText and a TextInputLayout. The caller inflates the layout and hands its root to
 * bind. bind looks up the five children by id in field order and returns a binding only when none
 * is null. Otherwise it throws NullPointerException with the first missing id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.leadm.R;

public final class WorkbellPhoneBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialButton btnWorkbellSubmit;

  public final ImageView ivClose;

  public final TextView tvItemError;

  /**
   * tvWorkbellPhoneNumber holds the TextInputEditText, while workbellPhoneNumber below holds the
   * TextInputLayout; the prefixes do not follow view type.
   */
  public final TextInputEditText tvWorkbellPhoneNumber;

  public final TextInputLayout workbellPhoneNumber;

  private WorkbellPhoneBinding(RelativeLayout rootView,
      MaterialButton btnWorkbellSubmit, ImageView ivClose,
      TextView tvItemError, TextInputEditText tvWorkbellPhoneNumber,
      TextInputLayout workbellPhoneNumber) {
    this.rootView = rootView;
    this.btnWorkbellSubmit = btnWorkbellSubmit;
    this.ivClose = ivClose;
    this.tvItemError = tvItemError;
    this.tvWorkbellPhoneNumber = tvWorkbellPhoneNumber;
    this.workbellPhoneNumber = workbellPhoneNumber;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WorkbellPhoneBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnWorkbellSubmit;
      MaterialButton btnWorkbellSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkbellSubmit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvItemError;
      TextView tvItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemError == null) {
        break missingId;
      }

      id = R.id.tvWorkbellPhoneNumber;
      // As with the other lookups, a view of a different class under this id throws
      // ClassCastException at the assignment instead of yielding null.
      TextInputEditText tvWorkbellPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbellPhoneNumber == null) {
        break missingId;
      }

      id = R.id.workbellPhoneNumber;
      TextInputLayout workbellPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (workbellPhoneNumber == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new WorkbellPhoneBinding((RelativeLayout) rootView, btnWorkbellSubmit, ivClose,
          tvItemError, tvWorkbellPhoneNumber, workbellPhoneNumber);
    }
    // Example: with iv_close missing, id is R.id.iv_close on exit and the message names it; the
    // three later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
