/*
 * Holds typed references for a RelativeLayout-rooted layout with a MaterialButton, an ImageView, a
 * CircularProgressIndicator, two TextViews and a PinEntryEditText. bind is the only factory: the
 * caller inflates the layout and passes in its root. It gets back a binding whose six child fields
 * are all set, or a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.PinEntryEditText;

public final class WorkbellOtpBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialButton btnWorkbellLogin;

  public final ImageView ivClose;

  public final CircularProgressIndicator loadingIndicator;

  public final TextView tvItemError;

  public final TextView tvWorkbellOtp;

  public final PinEntryEditText workbellOtp;

  private WorkbellOtpBinding(RelativeLayout rootView,
      MaterialButton btnWorkbellLogin, ImageView ivClose,
      CircularProgressIndicator loadingIndicator, TextView tvItemError,
      TextView tvWorkbellOtp, PinEntryEditText workbellOtp) {
    this.rootView = rootView;
    this.btnWorkbellLogin = btnWorkbellLogin;
    this.ivClose = ivClose;
    this.loadingIndicator = loadingIndicator;
    this.tvItemError = tvItemError;
    this.tvWorkbellOtp = tvWorkbellOtp;
    this.workbellOtp = workbellOtp;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order and stop at the first null, leaving id set to that view's constant.
   */
  public static WorkbellOtpBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnWorkbellLogin;
      MaterialButton btnWorkbellLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkbellLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading_indicatior;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tvItemError;
      TextView tvItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemError == null) {
        break missingId;
      }

      id = R.id.tvWorkbellOtp;
      TextView tvWorkbellOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbellOtp == null) {
        break missingId;
      }

      id = R.id.workbellOtp;
      // The generic findChildViewById takes PinEntryEditText from the assignment; a view of
      // another class under this id fails with ClassCastException rather than returning null.
      PinEntryEditText workbellOtp = ViewBindings.findChildViewById(rootView, id);
      if (workbellOtp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new WorkbellOtpBinding((RelativeLayout) rootView, btnWorkbellLogin, ivClose,
          loadingIndicator, tvItemError, tvWorkbellOtp, workbellOtp);
    }
    // Example: if only tvWorkbellOtp is absent, the first four lookups succeed and workbellOtp is
    // never searched. The message carries the package:type/entry name of tvWorkbellOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
